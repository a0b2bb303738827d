/*
 * Stand-in for Kotlin's function type without arguments.
 */
package unnamed;

public interface Effect {
    Object invoke();
}
