/*
 * The header above a card of the settings screen.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class FontLoadCallback {
    private FontLoadCallback() {
    }

    public static void showHeader(String title, ComposeSession composer) {
        TextView header = SettingsItems.text(composer, title, 14, SettingsItems.theme(composer).accent);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        int side = SettingsItems.dp(composer.context, 16);
        header.setPadding(side, SettingsItems.dp(composer.context, 8), side, 0);
        composer.emit(header);
    }
}
