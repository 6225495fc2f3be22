package app.transaction

import app.mqtt.ui.MqttTransactionUiModel

/**
 * The private constructor keeps showEmptyView false for every instance.
 */
data class TransactionDetailViewState private constructor(

    val showLoadingView: Boolean,
    val showEmptyView: Boolean,
    val transaction: MqttTransactionUiModel
) {
    // The empty view is never shown for a transaction detail.
    constructor(showLoadingView: Boolean, transaction: MqttTransactionUiModel) :
        this(showLoadingView, false, transaction)
}
