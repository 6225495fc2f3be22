package adapters

/** The payment screen's balance types list: MultiItemAdapter in balance mode. */
typealias BalanceListAdapter = app.ui.adapter.MultiItemAdapter

/** The payment screen's sub-balance list: PaymentListAdapter type 0. */
typealias SubBalanceListAdapter = app.ui.adapter.PaymentListAdapter
