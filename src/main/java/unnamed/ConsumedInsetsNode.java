/*
 * Modifier node that keeps the insets it received and the result of its subclass's consume step,
 * both under the ConsumedInsetsProvider key. On attach it visits ancestors with that key and then
 * recomputes. Each recompute or detach then visits descendants with the same key through a
 * callback.
 */
package unnamed;

public abstract class ConsumedInsetsNode extends ModifierNode implements ConsumedInsetsModifier {

    public WindowInsets2 baseInsets;
    public WindowInsets2 consumedInsets;

    public ConsumedInsetsNode() {
        baseInsets = InsetsDefaults.EMPTY;
        consumedInsets = baseInsets;
    }

    @Override
    public final Object getKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    @Override
    public void onAttach() {
        VideoResolutionKt.visitAncestorsWithKey(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsCallback(this, (byte)1));
        // Runs after the ancestor visit, so consume works on baseInsets as they stand after that
        // visit.
        updateConsumedInsets();
    }

    @Override
    public void onDetach() {
        // Resets to the unconsumed base before descendants are visited, so they see no consumption
        // from this node.
        consumedInsets = baseInsets;
        VideoResolutionKt.visitSubtreeWithKey(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsCallback(this, (byte)0));
    }

    @Override
    public final void onReset() {
        // Only baseInsets is reset, and consumedInsets keeps its value until the next update or
        // detach.
        baseInsets = InsetsDefaults.EMPTY;
    }

    public abstract WindowInsets2 consume(WindowInsets2 insets);

    public void updateConsumedInsets() {
        WindowInsets2 baseInsets0 = baseInsets;
        WindowInsets2 consumed = consume(baseInsets0);
        consumedInsets = consumed;
        VideoResolutionKt.visitSubtreeWithKey(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsCallback(this, (byte)0));
    }
}
