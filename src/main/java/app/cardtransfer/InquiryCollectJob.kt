/*
 * Collects the view model's dialog event flow with a CardInquiryCollector, handing it a fresh
 * card-number holder that starts as an empty string.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
import kotlin.jvm.internal.Ref

class InquiryCollectJob(private val fragment: CardTransferFragment) {
    suspend fun execute() {
        val cardNumberRef = Ref.ObjectRef<String>().apply { element = "" }
        fragment.viewModel.dialogEventsFlow.collect(CardInquiryCollector(fragment, cardNumberRef))
    }
}
