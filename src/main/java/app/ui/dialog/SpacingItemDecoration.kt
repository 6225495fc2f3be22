/*
 * Gives RecyclerView items fixed pixel offsets with no dp conversion: mode 0 puts 4 on all four
 * sides, and any other mode puts 100 on left and right only, leaving top and bottom unset.
 */
package app.ui.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacingMode: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when(spacingMode){
            0->{
                outRect.left = 4
                outRect.right = 4
                outRect.top = 4
                outRect.bottom = 4

            }
            else->{
                outRect.right = 100
                outRect.left = 100
            }
        }
    }
}
