/*
 * Gives each RecyclerView item offsets in pixels from spacing. The column modes read the item's
 * adapter position to find its column. The context constructor resolves a dimension resource and
 * always selects the uniform mode.
 */
package app.carprice

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

public class SpacingItemDecoration public constructor(
  public val spacing: Int,
  public val type: Int,
) : RecyclerView.ItemDecoration() {
  public constructor(context: Context, spacingId: Int) : this(context.getResources().getDimensionPixelSize(spacingId),
      type = 2)

  // type 0: two columns, type 1: four-column grid, otherwise uniform spacing on all sides
  public override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
  ) {
    if (type != 0) {
      if (type != 1) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(spacing, spacing, spacing, spacing)
      } else {
        val position: Int = parent.getChildAdapterPosition(view)
        val col: Int = position % 4
        // Every gap adds up to spacing. With spacing 16, columns 0 to 3 get left/right offsets of
        // 16/4, 12/8, 8/12 and 4/16, so neighbouring columns sum to 16. Integer division truncates
        // when spacing is not divisible by 4.
        outRect.left = spacing - col * spacing / 4
        outRect.right = (col + 1) * spacing / 4
        // Only the first row gets a top offset, while every row gets a bottom one, so each gap
        // between rows is counted once.
        if (position < 4) {
          outRect.top = spacing
        }
        outRect.bottom = spacing
      }
    } else {
      val position: Int = parent.getChildAdapterPosition(view)
      val col: Int = position % 2
      // A negative position, such as an item no longer in the adapter, zeroes all four offsets.
      // Otherwise only even columns get a right gap, and top and bottom are left as passed in.
      if (position >= 0) {
        if (col == 0) {
          outRect.right = spacing
          outRect.left = 0
        }
        if (col == 1) {
          outRect.left = 0
          outRect.right = 0
        }
      } else {
        outRect.left = 0
        outRect.right = 0
        outRect.top = 0
        outRect.bottom = 0
      }
    }
  }
}
