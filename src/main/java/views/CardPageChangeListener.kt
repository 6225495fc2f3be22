package views

/** The card style pager's page spacing: the item decoration whose mode 1 keeps 100 px either side. */
typealias CardPageChangeListener = app.ui.dialog.SpacingItemDecoration
