/*
 * Sends a long press to onItemLongClick with the entity and the position captured at bind time.
 * Returning true consumes the press, so no ordinary click follows it.
 */
package ui.charity

import android.view.View
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity

class CharityLongClickListener(
    private val adapter: AllCharitiesAdapter,
    private val item: AllCharitiesEntity,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.onItemLongClick.invoke(item, position)
        return true
    }
}
