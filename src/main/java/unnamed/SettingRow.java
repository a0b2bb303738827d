/*
 * A settings row with a title, an optional value below it and optional trailing content; with
 * onClick set, a click on the row runs it.
 */
package unnamed;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SettingRow {
    private SettingRow() {
    }

    public static void render(Object modifier, String title, Object titleColors, String value, Object valueColors,
            Function3 trailing, Object padding, Function0 onClick, Object role, boolean selected, boolean enabled,
            Object interaction, ComposeSession composer, int changed, int changed1, int defaults) {
        LinearLayout row = SettingsItems.row(composer, title, value);
        if (trailing != null) {
            composer.enter(row);
            composer.startGroup(0);
            trailing.invoke(null, composer, 0);
            composer.endGroup(false);
            composer.pop();
        }
        if (onClick != null) {
            row.setOnClickListener(v -> onClick.invoke());
        }
    }
}
