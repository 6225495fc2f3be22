package galnotia

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragmentDirections
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of [GalnoTiaFragment]'s flows: mode 0 takes the loading flag, any other mode the block
 * request's states (loading while it runs, the error message, or the success screen).
 */
class GalnoTiaFlowCollector(private val fragment: GalnoTiaFragment, private val mode: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> fragment.applyLoading(value as Boolean)
            else -> when (val state = value as ResponseState<*>) {
                is ResponseState.Loading -> fragment.viewModel.setLoading(true)
                is ResponseState.Error<*> -> {
                    fragment.viewModel.setLoading(false)
                    fragment.showMessage(state.localException?.errorMessage ?: fragment.getString(2132017722))
                }
                is ResponseState.Success<*> -> {
                    fragment.viewModel.setLoading(false)
                    fragment.navigateTo(GalnoTiaFragmentDirections.actionGalnoTiaFragmentToSuccessOfGalnoTiaFragment())
                }
            }
        }
    }
}
