/*
 * Text span holding a LinkTarget; onClick only calls getClass on the target.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLink extends ClickableSpan {
    public final LinkTarget target;

    public ClickableLink(LinkTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.getClass();
    }
}
