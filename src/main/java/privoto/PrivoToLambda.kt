/*
 * Zero-argument action on the pre-payment fragment, chosen by kind. With 0, it logs the confirm
 * event with empty parameters, shows loading on the pay button and launches order submission on
 * the IO dispatcher, returning Unit. With 1, it returns the fragment's arguments or throws if they
 * are null. Any other kind returns the fragment itself.
 */
package privoto

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment
import kotlinx.coroutines.launch

class PrivoToLambda(private val fragment:PrivoToPDPPrePaymentFragment,private val kind: Int) : Function0<Any> {
    override fun invoke():Any {
        return when(kind){
            0->{
                val event = "cl_privoTo_payment_confirm"
                val params = HashMap<String, String>()
                fragment.recordInTrackEvent(event, params)
                fragment.binding.btnPay.setLoading(true)
                val vm=fragment.viewModel
                vm.viewModelScope.launch(vm.coroutineDispatchers.ioDispatchers()) { SubmitOrderLambda(vm).invoke(this) }
                Unit
            }
            1->{
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> fragment
        }
    }
}
