package app.shop

/** The height of one shop item row in dp, recorded once a row is laid out (0 until then). */
class ItemHeightTracker {
    var itemHeightDp: Int = 0
}
