/*
 * Casts the given pair to nullable strings and stores it in bankNameAndOwner's value.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM
import kotlin.Pair

suspend fun pushPairCoroutine(viewModel: CardTransferFragmentVM, value: Pair<*, *>) {
    viewModel.bankNameAndOwner.value = value as Pair<String?, String?>
}
