/*
 * Array-backed binary min-heap of ThreadSafeHeapNode items, where each node stores its own slot
 * index and owning heap so it can be removed directly. addItem appends a node and sifts it up, and
 * removeAt fills the hole with the last item and sifts it up or down; both rely on swap to keep
 * node.index in step with the array. The element count lives in _size and is read and written
 * through an atomic field updater. Only peek and removeItem take the heap's lock.
 */
package coroutines.threads

import coroutines.ThreadSafeHeap
import coroutines.ThreadSafeHeapNode
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class PriorityHeap() {
    // accessed only through SIZE_UPDATER
    @Volatile
    private var _size = 0
    var items: Array<ThreadSafeHeapNode?>? = null
    fun peek(): ThreadSafeHeapNode? = kotlin.synchronized(this) { items?.get(0) }
    /**
     * The size shrinks first, so the old last slot supplies the filler for the hole. Example: with
     * size 5, removeAt(1) sets size to 4, swaps slot 1 with slot 4, restores order, then clears
     * and returns slot 4.
     */
    fun removeAt(index: Int): ThreadSafeHeapNode {
        val squares = items!!
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1)
        // When index was the last slot, nothing needs to move.
        if (index < SIZE_UPDATER.get(this)) {
            swap(index, SIZE_UPDATER.get(this))
            var pos = index
            val parentIndex = (pos - 1) / 2
            // A moved-in item smaller than its parent can only go upward; otherwise it may need to
            // go down.
            if (pos > 0 && squares[pos]!! < squares[parentIndex]!!) {
                swap(pos, parentIndex)
                siftUp(parentIndex)
            } else {
                // sift down towards the smaller child
                while (true) {
                    var firstChild = 2 * pos + 1
                    if (firstChild >= SIZE_UPDATER.get(this)) break
                    val buffer = items!!
                    val secondChild = firstChild + 1
                    if (secondChild < SIZE_UPDATER.get(this)) {
                        val c2 = buffer[secondChild]!!
                        val c1 = buffer[firstChild]!!
                        if (c2 < c1) firstChild = secondChild
                    }

                    val curItem = buffer[pos]!!
                    val childItem = buffer[firstChild]!!
                    if (curItem <= childItem) break
                    swap(pos, firstChild)
                    pos = firstChild
                }
            }
        }

        // The removed node now sits in the old last slot, and it is detached by clearing heap,
        // setting index to -1 and nulling the slot.
        val res = squares[SIZE_UPDATER.get(this)]!!
        res.heap = null
        res.index = -1
        squares[SIZE_UPDATER.get(this)] = null
        return res
    }


    fun addItem( node: ThreadSafeHeapNode) {
        // The cast requires this instance to be a ThreadSafeHeap; otherwise it throws
        // ClassCastException.
        node.heap = this as ThreadSafeHeap
        // Capacity starts at 4 and doubles when full, so 4 slots become 8, then 16.
        if (items == null) items = arrayOfNulls(4)
        else if(SIZE_UPDATER.get(this) >= items!!.size) {
            items = items!!.copyOf(SIZE_UPDATER.get(this) * 2)
        }
        val pos = SIZE_UPDATER.get(this)
        SIZE_UPDATER.set(this, pos + 1)
        items!![pos] = node
        node.index = pos
        siftUp(pos = pos)
    }

    fun removeItem(node: ThreadSafeHeapNode) {
        synchronized(this) {
            // A node with no heap was already removed, so a second call does nothing.
            if (node.heap == null) return
            removeAt( node.index)
        }
    }

    // moves the item up while its parent is greater
    fun siftUp(pos: Int) {
        var pos = pos
        while (pos > 0) {
            val buffer = items!!
            // The parent of slot pos is (pos - 1) / 2; for pos 5 that is slot 2.
            val p = buffer[(pos - 1) ushr 1]!!
            val t = buffer[pos]!!
            if (p <= t) break
            swap(pos, ((pos - 1) ushr 1).also { pos = it })
        }
    }

    /**
     * Each node's index is updated along with the slots, so removeAt can later find it by index.
     */
    fun swap(i: Int, j: Int) {
        val buffer = items!!
        val i1 = buffer[j]!!
        val j1 = buffer[i]!!
        buffer[i] = i1
        buffer[j] = j1
        i1.index = i
        j1.index = j
    }

    companion object {
        private val SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(PriorityHeap::class.java, "_size")
    }
}
