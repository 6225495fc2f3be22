/*
 * A long-click listener that does nothing but return true, so Android treats each long click as
 * consumed.
 */
package app.helpers;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
