package util.pool

/** An item that EntityComparator kind 0 sorts by its [order], lowest first. */
interface OrderedItem {
    val order: Int
}
