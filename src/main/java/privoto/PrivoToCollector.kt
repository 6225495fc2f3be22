/*
 * Routes each flow value to the view model by kind. With 0, a response state goes to
 * PrivoToStateHandler on the main dispatcher. With 1, the profile's national code is stored as
 * cardNumber. With 2, first and last name joined by a space are stored as recipientNumber. Any
 * other kind runs EmitResponseLambda on the main dispatcher.
 */
package privoto

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragmentVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PrivoToCollector(private val vm: PrivoToPDPPrePaymentFragmentVM,private val kind:Int) :FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        when(kind){
            0->{
                // The value must have the type that kind expects; otherwise the cast throws
                // ClassCastException.
                val state=value as ResponseState<*>
                withContext(vm.coroutineDispatchers.mainDispatchers(), PrivoToStateHandler(state,vm))
            }
            1->{
                val state=value as ProfileEntity
                vm.cardNumber=state.attributes.nationalCode
            }
            2->{
                val state=value as ProfileEntity
                vm.recipientNumber=state.firstName+" "+state.lastName
            }
            else->{
                val state=value as ResponseState<*>
                withContext(vm.coroutineDispatchers.mainDispatchers()) { EmitResponseLambda(state, vm).invoke(this) }

            }
        }

    }
}
