package app.garlenex

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity

/** What the card selection sheet shows: the cards, or that fetching them failed (try again). */
data class CardBottomSheetState(val isFetchingCardsFailed: Boolean, val cardList: List<BankCardEntity>)

