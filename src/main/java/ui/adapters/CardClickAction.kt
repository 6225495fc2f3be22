package ui.adapters

import app.ui.adapter.MultiItemAdapter
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity

/**
 * Click of a bank card row's buttons in MultiItemAdapter's card mode, handed to the screen (the
 * adapter's primary callback, a [CardManagementCallBack]): built (adapter, card) for the more button
 * it opens the card's options, built (card, adapter) for the mark button it makes the card the default.
 */
class CardClickAction private constructor(
    private val adapter: MultiItemAdapter,
    private val card: BankCardEntity,
    private val setDefault: Boolean,
) : () -> Unit {

    constructor(adapter: MultiItemAdapter, card: BankCardEntity) : this(adapter, card, false)

    constructor(card: BankCardEntity, adapter: MultiItemAdapter) : this(adapter, card, true)

    override fun invoke() {
        val callback = adapter.primaryCallback as CardManagementCallBack
        if (setDefault) callback.onSetDefaultCard(card) else callback.onCardOptions(card)
    }
}
