package app.belbero

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

internal suspend fun loadProfileCreditInfo(viewModel: CreditCardReissueFragmentVM): ProfileCreditInfoEntity {
    viewModel.profileAttrUseCase.getCreditInfoFromLocal().collect(CreditStateCollector(viewModel, 2))
    // This runs only after the flow completes, and a null creditInfo yields a default-constructed
    // entity instead of null.
    return viewModel.creditInfo ?: ProfileCreditInfoEntity()
}
