/*
 * Turns each response state of the payment request into button and navigation changes on the
 * fragment. Loading shows the button's spinner. Success and error clear it, then either hand off
 * to handleMpgOutcome or send a result and go back.
 */
package app.mpg

import androidx.fragment.app.setFragmentResult
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects
import androidx.core.os.bundleOf

internal class MpgResponseCollector(
    private val fragment: MpgFragment
) : FlowCollector<ResponseState<*>> {
    override suspend fun emit(state: ResponseState<*>) {
        when (state) {
            is ResponseState.Success<*> -> {
                Objects.toString(state.data)
                fragment.binding.btnMpgPay.setLoading(false)
                if (fragment.args.fromIncreaseWallet){
                    MpgFragment.handleMpgOutcome(fragment , fragment.viewModel.outcome)
              }else  {
                    // The bundle is empty, so the listener keyed by MPG_RESULT learns only that
                    // the payment succeeded.
                    fragment.setFragmentResult("MPG_RESULT", bundleOf())
                    fragment.navigateBack()
              }
            }

            is ResponseState.Error<*> -> {
                state.localException
                fragment.binding.btnMpgPay.setLoading(false)
                fragment.showLocalException(state.localException)
                // Unlike success, every error goes to handleMpgOutcome whatever fromIncreaseWallet
                // holds.
                MpgFragment.handleMpgOutcome(fragment , fragment.viewModel.outcome)
            }

            // Loading is a single object, so it is matched without is.
            ResponseState.Loading -> {
                fragment.binding.btnMpgPay.setLoading(true)
            }
        }
    }
}
