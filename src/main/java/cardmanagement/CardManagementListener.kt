package cardmanagement

/**
 * The card management screen as its card list tabs know it: the parent that they report their
 * tab state to.
 */
interface CardManagementListener
