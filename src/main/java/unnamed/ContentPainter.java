/*
 * Composable callback that checks its Integer argument is non-null and otherwise ignores it. It
 * paints the stored state, enabled flag and top and bottom content through FontLoadCallback.paint,
 * with fixed change flags from updateChangedFlags(3073).
 */
package unnamed;

public final class ContentPainter implements Effect2 {
    public final Effect bottomContent;
    public final boolean enabled;
    public final PaintState state;
    public final Effect topContent;

    public ContentPainter(PaintState paintState, boolean z, Effect effect, Effect effect2, int i) {
        this.state = paintState;
        this.enabled = z;
        this.topContent = effect;
        this.bottomContent = effect2;
    }

    @Override // unnamed.Effect2
    public final Object invoke(Object obj, Object obj2) {
        ComposeSession composer = (ComposeSession) obj;
        ((Integer) obj2).getClass();
        FontLoadCallback.paint(this.state, this.enabled, this.topContent, this.bottomContent, composer, RememberHelpers.updateChangedFlags(3073));
        return UnitValue.INSTANCE;
    }
}
