// Stand-in for androidx.paging.LoadStateAdapter (not served here): a list footer or header that shows
// one row while its load state is loading or failed, and none otherwise.
package androidx.paging

import androidx.recyclerview.widget.RecyclerView

abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /** The state shown; setting it inserts, changes or removes the row. */
    var loadState: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
        set(value) {
            if (field == value) return
            val had = displayLoadStateAsItem(field)
            val has = displayLoadStateAsItem(value)
            field = value
            when {
                had && !has -> notifyItemRemoved(0)
                has && !had -> notifyItemInserted(0)
                has -> notifyItemChanged(0)
            }
        }

    open fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading || loadState is LoadState.Error

    override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) 1 else 0
}
