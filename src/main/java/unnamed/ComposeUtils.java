/*
 * An action row of the settings screen, and Kotlin's null-safe equality.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** A row whose title, in the accent colour, runs onClick when clicked. */
    public static void actionItem(String title, Function0 onClick, ComposeSession composer) {
        LinearLayout row = SettingsItems.row(composer, title, null);
        LinearLayout texts = (LinearLayout) row.getChildAt(0);
        ((TextView) texts.getChildAt(0)).setTextColor(SettingsItems.theme(composer).accent);
        row.setOnClickListener(v -> onClick.invoke());
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
