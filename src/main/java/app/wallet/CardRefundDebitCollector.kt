/*
 * Collects the view model's refund events into a CardRefundCollector built with case 1, suspending
 * for as long as that collection runs.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import kotlinx.coroutines.CoroutineScope

class CardRefundDebitCollector(private val fragment: CardRefundFragment) {

    // اشتراک‌های وابسته به وضعیت یا دیتای نمایشی
    suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.refundEvents.collect(CardRefundCollector(fragment, 1))
    }
}
