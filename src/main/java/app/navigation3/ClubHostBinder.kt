/*
 * Binds an inflated view to FragmentClubHostBinding through a function type from View. This lets
 * the single shared INSTANCE be passed wherever a View-to-binding function is expected.
 */
package app.navigation3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.databinding.FragmentClubHostBinding

internal class ClubHostBinder : (View) -> FragmentClubHostBinding {
    /**
     * The cast throws ClassCastException before any binding is created if the view is not a
     * ConstraintLayout.
     */
    override fun invoke(p0: View): FragmentClubHostBinding {
        // the root view must be a ConstraintLayout
        p0 as ConstraintLayout
        return FragmentClubHostBinding(p0)
    }

    public companion object {
        @JvmField
        public val INSTANCE: ClubHostBinder = ClubHostBinder()
    }
}
