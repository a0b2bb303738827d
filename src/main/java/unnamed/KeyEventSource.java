/*
 * Type of the policy's keyEventSource field, which nothing in the module sets or reads.
 */
package unnamed;

public interface KeyEventSource {
}
