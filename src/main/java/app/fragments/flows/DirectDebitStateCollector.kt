/*
 * Reacts to a direct debit state by showing a message or opening the matching direct debit screen,
 * then clears the view model's bannerState. DirectDebitStatusLambda writes that state, and
 * DirectDebitStateLambda feeds it here.
 */
package app.fragments.flows

import app.di.ActionGlobalToManageVellaRelFromDLink
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class DirectDebitStateCollector(
    val fragment: BaseFragment,
) : FlowCollector<DirectDebitState?> {

    /**
     * Inactive and Renew both open ActionGlobalToManageVellaRelFromDLink with the state's
     * directDebitEntity; a null value or any other state does nothing before the reset.
     */
    override suspend fun emit(value: DirectDebitState?) {
        fragment.apply {
            Objects.toString(value)
            when (value) {
                is DirectDebitState.Disable -> showMessage(getString(R.string.you_cant_activate_d_link_with_this_product))
                is DirectDebitState.FirstTimeActivation -> try {
                    // FirstTimeActivation and Active navigate by resource id with isFromDLink set
                    // to true, and Active also adds its entity as directDebitModel; an exception
                    // from navigate is swallowed.
                    findNavController().navigate(
                        R.id.action_global_to_directDebitFragment,
                        bundleOf("isFromDLink" to true),
                        null,
                        null
                    )
                } catch (e: Exception) {
                    // a failed navigation is ignored
                }

                is DirectDebitState.Inactive -> navigateTo(
                    ActionGlobalToManageVellaRelFromDLink(
                        value.directDebitEntity
                    )
                )

                is DirectDebitState.Active -> try {
                    findNavController().navigate(
                        R.id.action_global_to_dlinkActiveFragment,
                        bundleOf(
                            "isFromDLink" to true,
                            "directDebitModel" to value.directDebitEntity
                        ),
                        null,
                        null
                    )
                } catch (e: Exception) {
                    // a failed navigation is ignored
                }

                is DirectDebitState.Renew -> navigateTo(
                    ActionGlobalToManageVellaRelFromDLink(
                        value.directDebitEntity
                    )
                )

                else -> {}
            }
            // Runs after every branch, including a swallowed failure; this null, if it is emitted,
            // falls to the else branch and triggers nothing.
            baseViewModel.bannerState.value = null
        }
    }
}
