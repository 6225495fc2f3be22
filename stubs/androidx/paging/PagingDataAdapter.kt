// Stand-in for androidx.paging.PagingDataAdapter (not served here): shows the pages of the PagingData
// that it is given and asks for the next page as items near the end are bound.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var hints: Hints? = null
    private val submitted = MutableStateFlow(0)
    private val loadStates = MutableStateFlow<CombinedLoadStates?>(null)
    private val loadStateListeners = mutableListOf<(CombinedLoadStates) -> Unit>()

    val loadStateFlow: Flow<CombinedLoadStates> = loadStates.filterNotNull()

    /** Shows [pagingData] until another PagingData is submitted; returns then, or when its pages end (a fixed list). */
    suspend fun submitData(pagingData: PagingData<T>) {
        val mine = submitted.value + 1
        submitted.value = mine
        coroutineScope {
            val replaced = launch { submitted.first { it != mine } }
            launch {
                hints = pagingData.hints
                pagingData.snapshots.collect { show(it) }
            }.also { showing -> replaced.invokeOnCompletion { showing.cancel() } }.join()
            replaced.cancel()
        }
    }

    /** Shows [pagingData] while [lifecycle] lasts (submitData in the lifecycle's scope). */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    /** Calls [listener] with the current load states and with each change. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
        loadStates.value?.let(listener)
    }

    private fun show(snapshot: Snapshot<T>) {
        val old = items
        val new = snapshot.items
        items = new
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], new[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], new[n])
        }).dispatchUpdatesTo(this)
        loadStates.value = snapshot.states
        loadStateListeners.toList().forEach { it(snapshot.states) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The item at [position]; reading it near the end loads the next page. The hint goes on after the list's layout pass,
     * as the library's does: a page that arrives during the pass would change the list while it lays out.
     */
    protected fun getItem(position: Int): T? {
        hints?.let { hints -> mainHandler.post { hints.access(position) } }
        return items.getOrNull(position)
    }

    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    /** This list with [footer] below it; the footer shows the load state of the next page. */
    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }

    fun retry() {
        hints?.retry()
    }

    /** Loads the shown PagingData again from its first page. */
    fun refresh() {
        hints?.refresh()
    }
}
