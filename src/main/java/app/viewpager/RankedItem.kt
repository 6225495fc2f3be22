package app.viewpager

/** An item that EntityComparator kind 4 sorts by its [rank], lowest first. */
interface RankedItem {
    val rank: Int
}
