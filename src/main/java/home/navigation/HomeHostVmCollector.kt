/*
 * Routes values from the view model's data flows back into the view model. Each flow gets its own
 * collector instance, and that instance's fixed id decides how every value is cast and where it
 * goes. A configuration is stored, forwarded and then triggers a background callBack. Banner pages
 * and wallet lists are saved on the view model before they are re-emitted. Every other response
 * state passes straight through to its event stream.
 */
package home.navigation

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.BaseState
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM
import kotlinx.coroutines.flow.FlowCollector
import com.telnorio.ewano.core.data.source.entity.banner.NewHomeBannerEntity
import com.telnorio.ewano.core.data.extension.banner.toHomeBannerEntityList
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class HomeHostVmCollector(
    private val viewModel: HomeHostFragmentVM,
    private val id: Int
    ) : FlowCollector<Any?> {

    // The id selects which view-model stream receives the collected value
    override suspend fun emit(value: Any?) {
            // Any id outside 0 to 6 falls through to responseEvents. A value whose type does not
            // match its id fails the cast.
            when(id){
                // A BaseState with null data is dropped without any change to state.
                0 ->{onConfiguration((value as BaseState<*>).data as NewConfigurationEntity? ?: return)}
                1 ->{onPageState(value as ResponseState<*>)}
                2 ->{onDialogState(value as ResponseState<*>)}
                3 ->{onCreditState(value as ResponseState<*>)}
                4 ->{onVoucherState(value as ResponseState<*>)}
                5 ->{onWalletList(value as List<HomeBalanceEntity>)}
                6 ->{onWalletState(value as ResponseState<*>)}
                else ->{onResponseState(value as ResponseState<*>)}
            }
    }

    private suspend fun onConfiguration(value : NewConfigurationEntity) {
            // Stored before the emit, so whatever reacts to navigationEvents already finds the new
            // configuration on the view model.
            viewModel.configuration = value
        viewModel.navigationEvents.emit(value)
        // callBack runs on the IO dispatcher in viewModelScope, so emit returns without waiting
        // for it to finish.
        viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
            viewModel.callBack()
        }
    }

    private suspend fun onPageState(value: ResponseState<*>) {
        if (value is ResponseState.Success) {
                    // Non-success states are ignored. A success with null data or a null result
                    // replaces the pages with an empty list.
                    viewModel.pageList = (value.data as NewHomeBannerEntity?)?.result?.toHomeBannerEntityList() ?: mutableListOf()
                    viewModel.hiderState.emit(viewModel.pageList)
        }
    }

    private suspend fun onDialogState(value: ResponseState<*>) {
        viewModel.dialogEvents.emit(value)
    }

    private suspend fun onCreditState(value: ResponseState<*>) {
                viewModel.creditEvents.emit(value)
    }

    private suspend fun onVoucherState(value: ResponseState<*>) {
                viewModel.voucherEvents.emit(value)
    }

    private suspend fun onWalletList(value: List<HomeBalanceEntity>) {
                // Balance and credit are read again from the aggregator on every list emission,
                // before walletList and balanceState are updated.
                viewModel.walletBalance = viewModel.walletBalanceAggregatorUseCase.getWalletBalanceEntity()
                viewModel.credit = viewModel.walletBalanceAggregatorUseCase.getWalletCreditEntity()
                viewModel.walletList = value
                viewModel.balanceState.emit(value)
    }

    private suspend fun onWalletState(value: ResponseState<*>) {
                viewModel.walletEvents.emit(value)
    }

    private suspend fun onResponseState(value: ResponseState<*>) {
                viewModel.responseEvents.emit(value)
    }
}
