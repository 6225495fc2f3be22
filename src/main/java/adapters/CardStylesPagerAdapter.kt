package adapters

/** The card style pager's adapter: the row adapter whose type 3 binds card styles. */
typealias CardStylesPagerAdapter = app.shop.ui.MultiItemAdapter
