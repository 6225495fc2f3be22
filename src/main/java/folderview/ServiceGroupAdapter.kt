/*
 * Splits a flat list of services into pages of nine for a RecyclerView. Each page's view holder
 * owns its own grid adapter built on this adapter's shared delegates. Binding a page submits that
 * page's slice of items to the grid. The page count is worked out from items on every query, so
 * callers that change items must notify the adapter.
 */
package folderview

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.services.ui.ServiceCodeAdapter
import app.feedback.CreditSupportAction
import app.violation.CallbackDispatcher
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import kotlin.math.min

public final
class ServiceGroupAdapter(context: Context, val onItemClick: CreditSupportAction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ServiceCodeEntity>()

    /**
     * The delegate map holds a single ServiceCodeAdapter under key 0, and every page adapter
     * reuses it.
     */
    val delegatesManager: DelegateAdapter =
        DelegateAdapter(SparseArray<ServiceCodeAdapter>().also { it.put(0, ServiceCodeAdapter(context, CallbackDispatcher(this, 20))) }, null)

    private fun onIconClicked(entity: ServiceCodeEntity, position: Int, page: Int) {
        // Only the entity reaches onItemClick.
        onItemClick(entity)
    }

    // one page per nine services
    override fun getItemCount(): Int {
        val items = this.items.size.toFloat()
        // For example, 20 items give 20 / 9 = 2.22, which rounds up to 3 pages; an empty list
        // gives 0 pages.
        return Math.ceil(items / 9.0).toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ServiceGroupViewHolder
        // For example, page 2 of 20 items covers indices 18 up to min(27, 20) = 20, so the last
        // page shows two services.
        val i = 9 * position
        val tt = viewHolder.adapter
        // Takes a fresh list, so later changes to items do not alter the submitted page.
        viewHolder.pageAdapter.submitList(
            ArrayList(tt.items).subList(i, min(9 + i, tt.items.size)).toList()
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.row_service_group, parent, false)
        return ServiceGroupViewHolder(this, view)
    }

}
