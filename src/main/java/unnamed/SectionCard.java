/*
 * A card of the settings screen: a rounded surface holding the content block's rows.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function3;

public final class SectionCard {
    private SectionCard() {
    }

    public static void show(ElementChain modifier, Function3 content, ComposeSession composer) {
        ComposeTheme theme = SettingsItems.theme(composer);
        LinearLayout card = new LinearLayout(composer.context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable surface = new GradientDrawable();
        surface.setColor(theme.card);
        surface.setCornerRadius(SettingsItems.dp(composer.context, 16));
        card.setBackground(surface);
        int padding = SettingsItems.dp(composer.context, 4);
        card.setPadding(0, padding, 0, padding);
        composer.push(card);
        composer.startGroup(0);
        content.invoke(ScopeReceiver.INSTANCE, composer, 0);
        composer.endGroup(false);
        composer.pop();
    }
}
