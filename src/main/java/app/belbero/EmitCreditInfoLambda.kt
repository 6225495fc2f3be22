/*
 * A suspend block that publishes a response state on the view model's addressEventState and, only
 * when that state is a success, saves the given credit info locally through the profile-attribute
 * use case.
 */
package app.belbero

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM
import kotlinx.coroutines.CoroutineScope

/**
 * The state is emitted before the success check, so collectors receive every state, while the
 * local update is skipped for any non-success state.
 */
class EmitCreditInfoLambda(
    private val viewModel: CreditCardReissueFragmentVM,
    private val state: ResponseState<*>,
    private val creditInfo: ProfileCreditInfoEntity,
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { viewModel.addressEventState.emit(state); state.toString(); if (state is ResponseState.Success<*>) { val profileAttrUseCase = viewModel.profileAttrUseCase; profileAttrUseCase.updateCreditInfoInLocal(creditInfo) } } }
