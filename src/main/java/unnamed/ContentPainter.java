/*
 * Composable callback that checks its Integer argument is non-null and otherwise ignores it. It
 * paints the stored state, enabled flag and top and bottom content through FontLoadCallback.paint,
 * with fixed change flags from updateChangedFlags(3073).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentPainter implements Function2 {
    public final Function0 bottomContent;
    public final boolean enabled;
    public final PaintState state;
    public final Function0 topContent;

    public ContentPainter(PaintState state, boolean enabled, Function0 topContent, Function0 bottomContent, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        ComposeSession composer = (ComposeSession) obj;
        ((Integer) changed).getClass();
        FontLoadCallback.paint(this.state, this.enabled, this.topContent, this.bottomContent, composer, RememberHelpers.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
