/*
 * Composable lambda adapter that unpacks six untyped arguments and computes change flags for each.
 * It then either renders LabeledContent.show with Marker.instance inserted or skips the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LabeledComposable implements SevenArgComposable {
    @Override // unnamed.SevenArgComposable
    public final Object invoke(Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, ComposeSession composer, Integer num) {
        String label = (String) obj;
        boolean enabled = bool;
        ContentStyle contentStyle = (ContentStyle) obj2;
        Function3 modifierSource = (Function3) obj3;
        Function0 content = (Function0) obj4;
        int changed = num;
        Marker marker = Marker.instance;
        // Each argument owns a 3-bit slot, from bit 1 upward, in this order: marker, label,
        // enabled, contentStyle, modifierSource, content. A slot the caller left 0 is filled by
        // asking the composer, the higher bit meaning changed and the lower unchanged.
        int a = (changed & 6) == 0 ? (composer.changed(marker) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            a |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            a |= composer.changedFlag(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            a |= composer.changed(contentStyle) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            a |= composer.changedInstance(modifierSource) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            a |= composer.changedInstance(content) ? 131072 : 65536;
        }
        if (composer.shouldSkip(a & 1, (599187 & a) != 599186)) {
            // Reorders the slots to match show's parameters: label, enabled and contentStyle move
            // down one slot, marker moves up three slots, and modifierSource and content stay.
            // Example: marker flags in bits 1-3, shifted left 9, land in 7168 (bits 10-12).
            LabeledContent.show(label, enabled, contentStyle, marker, modifierSource, content, composer, (a & 458752) | ((a >> 3) & 1022) | ((a << 9) & 7168) | (57344 & a));
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
