package layouts

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** A list sheet's views: its title ([firstView]) and its list ([secondView]); [kind] names the sheet's layout. */
class ListSheetBinding(val root: ConstraintLayout, val firstView: View, val secondView: View, val kind: Int)
