/*
 * Stand-in for Compose's LazyColumn: content adds its item blocks to the list it is given, and
 * they are laid out in a scrolling column with the padding and spacing asked for. The scroll
 * position is kept across passes.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ListLayouts {
    private ListLayouts() {
    }

    /**
     * Unlike LazyColumn, every item is built on each pass, not only the visible ones, and
     * modifier, state, flingBehavior, horizontalAlignment, reverse and userScroll are ignored.
     */
    public static void lazyColumn(ElementChain modifier, Object state, PaddingSpec padding, SpacingSpec spacing,
            Object flingBehavior, Object horizontalAlignment, boolean reverse, Object userScroll,
            Function1 content, ComposeSession composer, int flags) {
        composer.startGroup(-1);
        Object previous = composer.rememberedValue();
        int scrollY = previous instanceof ScrollView ? ((ScrollView) previous).getScrollY() : 0;
        ScrollView scroll = new ScrollView(composer.context);
        composer.updateRememberedValue(scroll);
        LinearLayout column = new LinearLayout(composer.context);
        column.setOrientation(LinearLayout.VERTICAL);
        float density = composer.context.getResources().getDisplayMetrics().density;
        // Start and end go to left and right even in right-to-left layouts, unlike Compose.
        column.setPadding((int) (padding.start * density), (int) (padding.top * density),
                (int) (padding.end * density), (int) (padding.bottom * density));
        composer.emit(scroll);
        scroll.addView(column);
        List<Function3> items = new ArrayList<>();
        content.invoke(items);
        composer.enter(column);
        for (int i = 0; i < items.size(); i++) {
            composer.startGroup(i);
            items.get(i).invoke(null, composer, 0);
            composer.endGroup(false);
        }
        composer.pop();
        int gap = (int) (spacing.space * density);
        for (int i = 1; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.topMargin = gap;
        }
        scroll.post(() -> scroll.scrollTo(0, scrollY));
        composer.endGroup(false);
    }
}
