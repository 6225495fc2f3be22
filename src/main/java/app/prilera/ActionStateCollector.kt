/*
 * Reacts to each event from the management screen's event flow by driving the fragment's loading
 * indicator: it navigates on success and shows the error on failure.
 */
package app.prilera

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class ActionStateCollector(private val fragment: PrileRaManagementFragment) :
    FlowCollector<ResponseState<*>> {
    override suspend fun emit(value: ResponseState<*>) {
        when (value) {
            is ResponseState.Success -> {
                Objects.toString(value.data)
                fragment.setLoading(false)
                // Success turns loading off before navigating with an action that carries no
                // arguments.
                fragment.navigateTo(ActionOnlyNavDirections(2131361983))

            }

            is ResponseState.Error -> {
                Objects.toString(value.localException)
                fragment.setLoading(false)
                fragment.showLocalException(value.localException)
            }

            // Loading only turns the indicator on; any other state falls into the empty else
            // branch and is ignored.
            ResponseState.Loading -> {
                fragment.setLoading(true)
            }

            else -> {}
        }
    }
}
