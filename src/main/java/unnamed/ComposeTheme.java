/*
 * Colours of the settings screen, light or dark after the system's night mode.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class ComposeTheme {
    public final boolean dark;
    public final int background;
    public final int card;
    public final int text;
    public final int secondaryText;
    public final int accent;

    public ComposeTheme(boolean dark) {
        this.dark = dark;
        background = dark ? 0xFF121316 : 0xFFF3F4F8;
        card = dark ? 0xFF202228 : 0xFFFFFFFF;
        text = dark ? 0xFFECEDF2 : 0xFF1B1C20;
        secondaryText = dark ? 0xFFB4B7C0 : 0xFF5A5D66;
        accent = dark ? 0xFF9CC3FF : 0xFF1F5FBF;
    }

    public static ComposeTheme of(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new ComposeTheme(night == Configuration.UI_MODE_NIGHT_YES);
    }

    /** The accent as a colour value for text: ARGB in the low 32 bits. */
    public long accentColor() {
        return accent & 0xFFFFFFFFL;
    }
}
