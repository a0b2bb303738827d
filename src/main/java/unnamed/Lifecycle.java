/*
 * A connection that can be started and ended.
 */
package unnamed;

public interface Lifecycle {
    boolean connect();

    void disconnect();
}
