package app.wallet

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM
import kotlinx.coroutines.launch

class WalletDebitStateHandler(
    private val response: ResponseState<*>,
    private val vm: WalletIncreaseFragmentVM
) {
    suspend operator fun invoke() {
        // Success, Error and Loading are each re-emitted on fifthFlow; any other state is
        // dropped.
        if (response is ResponseState.Success<*>) {
            // Casting a null payload is allowed, so every field read below is null-safe.
            val data = response.data as WalletBalanceEntity?
            vm.selectedDate = data?.vellarel?.commissionAmount
            vm.selectedAmount = data?.vellarel?.remainingAmount
            // The description and vellarel are captured before launching, so the update uses these
            // values even if the view model changes meanwhile.
            val desc = vm.descriptionText
            val vellarel = data?.vellarel
            vm.viewModelScope.launch {
                CalculateDirectDebitLambda(vm, desc, vellarel)()
            }
            vm.fifthFlow.emit(response)
        } else if (response is ResponseState.Error<*>) {
            // A missing localException is replaced with a default one, so collectors always
            // receive a non-null exception.
            val e = ResponseState.Error<Any>(
                response.localException ?: LocalException(),
                response.data
            )
            vm.fifthFlow.emit(e)
        } else if (response is ResponseState.Loading) {
            vm.fifthFlow.emit(ResponseState.Loading)
        }
    }
}
