package app.ui.delegates

import androidx.paging.PagingDataAdapter
import android.util.SparseArray
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import app.transaction.adapter.LoadStateAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.core.util.DelegateAdapterItem

class DelegateListAdapter(
    val delegates: SparseArray<out Any>
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(
    DelegateItemDiffCallback()
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val adapterDelegate = delegate(getItemViewType(position))
        // Throws only when both delegate and item are null; a null delegate with an item present
        // fails later.
        if (adapterDelegate == null && getItem(position) == null) {
            throw NullPointerException("can not find adapter for position $position")
        }
        val items = ArrayList<Any>()
        payloads.forEach { items.add(it as DelegateAdapterItem.Payloadable) }
        // The item must be non-null here, otherwise the double-bang throws.
        adapterDelegate!!.bindViewHolder(getItem(position)!!, holder, items, position)
    }

    override fun getItemViewType(position: Int): Int {

        for (i in 0 until delegates.size()){
            // A null item never matches a model class, so its position throws below.
            @Suppress("UNCHECKED_CAST")
            if((delegates.valueAt(i) as DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>?)!!.modelClass == getItem(position)?.javaClass) return delegates.keyAt(i)
        }
        throw NullPointerException("Can not get viewType for position $position")
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegate(viewType)!!.createViewHolder(parent)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder.itemViewType.let { delegate(it)!!.javaClass }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder.itemViewType.let { delegate(it)!!.javaClass }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegate(holder.itemViewType)!!.onViewRecycled(holder)
    }

    /** Shows [pages] while [lifecycle] lasts. */
    fun attach(lifecycle: Lifecycle, pages: PagingData<Any>) = submitData(lifecycle, pages)

    /** Shows [pages] while [lifecycle] lasts (the operator bill screen's name for [attach]). */
    fun setState(lifecycle: Lifecycle, pages: PagingData<Any>) = attach(lifecycle, pages)

    /** [attach], under the transactions screens' name (FilterResultFragment, card transfer list). */
    fun C(lifecycle: Lifecycle, pages: PagingData<Any>) = attach(lifecycle, pages)

    /** [withFooter], under the transactions screens' name. */
    fun D(footer: LoadStateAdapter): ConcatAdapter = withFooter(footer)

    /** Empties the list and tells the RecyclerView (an empty PagingData, shown until the next one comes). */
    fun clear() {
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main.immediate).launch { submitData(PagingData.empty()) }
    }

    /** Loads the list again from its first page (the transactions screens' z()). */
    fun z() = refresh()

    /** Retries the failed page load (transactions.filterresult.FilterResultLambda's A()). */
    fun A() = retry()

    /** [withFooter], under the operator bill screen's name. */
    fun createAdapter(footer: LoadStateAdapter): ConcatAdapter = withFooter(footer)

    /** This list with [footer] below it; the footer follows the load state of the next page. */
    fun withFooter(footer: LoadStateAdapter): ConcatAdapter {
        addLoadStateListener {
            footer.loadState = it.append
            footer.notifyDataSetChanged()
        }
        return ConcatAdapter(this, footer)
    }

    // The callers hand in arrays of their own delegate types; each element is a DelegateAdapterDelegate.
    @Suppress("UNCHECKED_CAST")
    private fun delegate(key: Int) = delegates[key] as DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>?
}
