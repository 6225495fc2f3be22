package cardmanagement.fragment

/**
 * The card management screen as the screens that open it know it; it asks nothing of its
 * implementer.
 */
interface ShowInfoAction
