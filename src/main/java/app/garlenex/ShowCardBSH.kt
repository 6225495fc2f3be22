/*
 * An event that carries the cards to show and whether fetching them failed.
 */
package app.garlenex

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity

data class ShowCardBSH(
    val cardList: List<BankCardEntity>,
    val isFetchingCardsFailed: Boolean,
)
