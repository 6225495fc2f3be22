package androidx.recyclerview.widget

/**
 * A nested adapter as a concatenating adapter holds it (NestedAdapterWrapper, package-private in the
 * library): [c] the adapter, [e] its item count, kept current through the adapter's observer.
 */
class NestedAdapterHolder(@JvmField val c: RecyclerView.Adapter<*>) {
    @JvmField
    var e: Int = c.itemCount

    init {
        c.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                e = c.itemCount
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                e += itemCount
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                e -= itemCount
            }
        })
    }
}
