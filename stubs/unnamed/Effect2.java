/*
 * Stand-in for Kotlin's two-argument function type.
 */
package unnamed;

public interface Effect2 {
    Object invoke(Object first, Object second);
}
