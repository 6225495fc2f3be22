/*
 * Emits the PAN of the locally stored linked card through the view model's errorMessage flow, or
 * an empty string when no card or PAN is stored.
 */
package card.issuance

import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerVM

internal suspend fun fetchLinkedCardPan(viewModelCardRegistrationContainerVM: CardRegistrationContainerVM) {
    viewModelCardRegistrationContainerVM.errorMessage.emit(viewModelCardRegistrationContainerVM.walletBalanceUseCase.getLinkedCardFromLocal()?.pan?:"")
}
