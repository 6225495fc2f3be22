/*
 * Builds an update request from the view model's selected card, defaulting to an empty id, a
 * single-space title and non-default, then collects the update into a BalanceStateCollector tagged
 * 4.
 */
package app.balance

import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

suspend fun updateOriginBankCard(vm: CardBalanceFragmentVM) {
    val request = UpdateOriginBankCardRequest()
    request.id = vm.selectedCard.value?.id ?: ""
    request.cardTitle = vm.selectedCard.value?.cardTitle ?: " "
    request.defaultCard = vm.selectedCard.value?.isDefault ?: false
    // Every slash is removed, so "12/34" becomes "1234"; a null card or expiry throws at the !!.
    request.expireDate =
        vm.selectedCard.value?.expireDate
            ?.let { if (it.contains("/")) it.replace("/", "") else it }!!
    request.toString()
    vm.crudUseCase
        .updateOriginBankCard(request)
        .collect(BalanceStateCollector(vm, 4))
}
