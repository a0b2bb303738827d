/*
 * Stand-in for Kotlin's one-argument function type.
 */
package unnamed;

public interface ValueListener {
    Object invoke(Object value);
}
