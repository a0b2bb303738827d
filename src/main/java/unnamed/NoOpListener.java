/*
 * Modifier node registered as an event handler that has no effect.
 */
package unnamed;

public final class NoOpListener extends ModifierNode implements EventHandler {
    // Ignores every event.
    @Override
    public final void onEvent(Event event) {
    }
}
