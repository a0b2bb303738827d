/*
 * Stand-in for Compose's ColumnScope, the receiver of a card's content.
 */
package unnamed;

public final class ScopeReceiver {
    public static final ScopeReceiver INSTANCE = new ScopeReceiver();

    private ScopeReceiver() {
    }
}
