/*
 * Stand-in for Kotlin's one-argument function type returning a Boolean.
 */
package unnamed;

public interface Predicate {
    boolean test(Object value);
}
