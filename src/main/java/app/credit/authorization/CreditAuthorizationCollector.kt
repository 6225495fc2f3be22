package app.credit.authorization

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of [CreditAuthorizationFragment]'s flows: kind 0 takes the profile states, kind 1 the
 * register request states, any other kind the form's validity.
 */
class CreditAuthorizationCollector(
    private val fragment: CreditAuthorizationFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The loaded profile supplies the phone number the register request sends.
                val profile = (value as ResponseState<*>).data as? ProfileEntity
                if (profile != null) fragment.viewModel.phoneNumber = profile.attributes.msisdn
            }
            1 -> when (val state = value as ResponseState<*>) {
                is ResponseState.Success<*> -> {
                    fragment.binding.confirmButton.setLoading(false)
                    fragment.navigateBack()
                }
                is ResponseState.Error<*> -> {
                    fragment.binding.confirmButton.setLoading(false)
                    fragment.showLocalException(state.localException)
                }
                else -> {}
            }
            else -> fragment.binding.loadingButton.setLbIsEnable(value as Boolean)
        }
    }
}
