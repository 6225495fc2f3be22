package app.garlenex

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity

/** What the card selection sheet shows: the cards, or that fetching them failed (try again). */
data class CardBottomSheetState(val isFetchingCardsFailed: Boolean, val cardList: List<BankCardEntity>)

/** After the cards arrive on the user's request the list is shown (the VM's ClearSelectionEvent). */
typealias CardRefundEventCollector = ClearSelectionEvent
