package shopdetails

/**
 * The tab of the shop details screen that lists the shop's branches or its stores.
 */
enum class MoreButtonClickAction {
    BRANCHES,
    STORES
}
