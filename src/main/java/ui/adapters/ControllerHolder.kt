package ui.adapters

/** The card list adapter that a destination card row (BankCardListViewHolder) belongs to. */
typealias ControllerHolder = MultiTypeAdapter
