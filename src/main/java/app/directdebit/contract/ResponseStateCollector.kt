/*
 * Turns each state of the activation switch request into screen feedback. Loading shows the
 * progress view. Error hides it, shows a generic error and toggles the switch back. Success hides
 * it, copies the view model's switch state onto the binding and shows a message for the active or
 * inactive result. CollectResponseStateLambda feeds it from the view model's nullable flow.
 */
package app.directdebit.contract

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment.Companion.setViewVisibility
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the fragment for each state of the switch request.
 */
class ResponseStateCollector(private val fragment: ManageVellaRelFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        with(fragment) {
            // A null value or any value that is not a ResponseState fails this cast and throws.
            val v = value as ResponseState<*>
            when {
                v is ResponseState.Error<*> -> {
                    val msg = (v as ResponseState.Error<*>).localException
                    setViewVisibility(false)
                    showMessage(getString(R.string.unknown_error))
                    // Revert the switch to its previous position
                    requireActivity().findViewById<SwitchMaterial>(R.id.switchActivation)!!.toggle()
                }
                v is ResponseState.Loading -> {
                    setViewVisibility(true)
                }
                v is ResponseState.Success<*> -> {
                    setViewVisibility(false)
                    // On success the checked state comes from viewModel.switchChecked rather than
                    // from the tapped switch, so the view follows the view model.
                    binding.activeSwitch.isChecked = viewModel.switchChecked.value
                    // The message is chosen by the isActive value at the time of success, with the
                    // info icon when inactive and the done icon when active.
                    if (!viewModel.isActive.value) {
                        val msg = getString(R.string.vellarel_inactive_success_message)
                        showMessageWithIcon(R.drawable.ic_info_message, msg)
                    } else {
                        showMessageWithIcon(R.drawable.ic_done_message, "حله! سرویس برداشت مستقیم فعال شد.")
                    }
                }
            }
        }
    }
}
