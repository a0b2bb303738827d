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

    public ContentPainter(PaintState paintState, boolean z, Function0 effect, Function0 effect2, int i) {
        this.state = paintState;
        this.enabled = z;
        this.topContent = effect;
        this.bottomContent = effect2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeSession composer = (ComposeSession) obj;
        ((Integer) obj2).getClass();
        FontLoadCallback.paint(this.state, this.enabled, this.topContent, this.bottomContent, composer, RememberHelpers.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
