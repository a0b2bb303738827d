/*
 * Choice lists of the settings screen: a title, an optional message, then one radio row per
 * option. The enabled argument counts only where the call supplies it (its bit in defaults is
 * clear); a defaulted one is true.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RememberHelpers {
    private RememberHelpers() {
    }

    /** Options given as labels; a click passes the option's index to onSelect. */
    public static void singleChoiceList(List<String> labels, int selected, String title, Object modifier,
            Object description, String message, Object icon, Object colors, Object maxHeight, boolean enabled,
            boolean compact, Function1 onSelect, ComposeSession composer, int changed, int defaults) {
        boolean active = (defaults & 0x1000) != 0 || enabled;
        SettingsItems.listHeader(title, message, composer);
        for (int i = 0; i < labels.size(); i++) {
            int index = i;
            SettingsItems.radioRow(labels.get(i), null, i == selected, active, () -> onSelect.invoke(index),
                    composer);
        }
    }

    /** Options given as entries, each with its own click; maxHeight is not applied by this screen. */
    public static void choiceList(ListItems items, String title, Object modifier, Object description,
            String message, Object icon, Object colors, Object shape, SizeSpec maxHeight, boolean enabled,
            boolean compact, boolean dense, ComposeSession composer, int changed, int changed1, int defaults) {
        boolean active = (defaults & 0x800) != 0 || enabled;
        SettingsItems.listHeader(title, message, composer);
        for (ListEntry entry : items.entries) {
            SettingsItems.radioRow(entry.label, entry.description, entry.selected, active, entry.onClick, composer);
        }
    }
}
