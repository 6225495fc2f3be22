package app.navigation3

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import com.telnorio.ewano.ui.fragments.direct_debit.intro.DirectDebitParentFragment
import app.di.ActionGlobalToManageVellaRelFromPayment

/**
 * Handles DirectDebit state changes:
 * - Success: navigate based on the DirectDebitState
 * - Error: do nothing
 * - Loading: do nothing
 *
 * DirectDebitState cases:
 * - Active: navigate with the direct debit entity
 * - FirstTimeActivation: set the title and open the direct debit parent fragment
 * - Inactive: navigate with the direct debit entity
 * - MoreThanDailyRemain: do nothing
 * - Renew: navigate with the direct debit entity
 * - Disable: show a message
 */
class DirectDebitStateHandler(
    private val fragment: MoreHostFragment,
) : suspend (ResponseState<*>) -> Unit {

    /**
     * Only Success has an effect. Error and Loading are ignored, so a failed request shows nothing
     * here.
     */
    override suspend fun invoke(state: ResponseState<*>) {
        when (state) {
            is ResponseState.Error -> {
                // do nothing
            }
            is ResponseState.Loading -> {
                // do nothing
            }
            is ResponseState.Success -> {
                // The payload is cast to a nullable DirectDebitState. A null payload reaches the
                // else branch and does nothing, while a payload of another type throws
                // ClassCastException.
                val data = state.data as DirectDebitState?
                data.toString()
                // Active, Inactive and Renew all navigate through the same action with their
                // entity. Only FirstTimeActivation goes to a different destination.
                when (data) {
                    is DirectDebitState.Active -> {
                        fragment.navigateTo(ActionGlobalToManageVellaRelFromPayment(false, data.directDebitEntity))
                    }
                    is DirectDebitState.FirstTimeActivation -> {
                        // The title is set only when the class has a simple name. Navigation
                        // happens either way.
                        DirectDebitParentFragment::class.simpleName?.let { fragment.setActivityTitle(it) }
                        fragment.navigateTo(ActionOnlyNavDirections(R.id.directDebitParentFragment))
                    }
                    is DirectDebitState.Inactive -> {
                        data.directDebitEntity.toString()
                        fragment.navigateTo(ActionGlobalToManageVellaRelFromPayment(false, data.directDebitEntity))
                    }
                    DirectDebitState.MoreThanDailyRemain -> {
                        // do nothing
                    }
                    is DirectDebitState.Renew -> {
                        fragment.navigateTo(ActionGlobalToManageVellaRelFromPayment(false, data.directDebitEntity))
                    }
                    // Disable shows a message and does not navigate.
                    DirectDebitState.Disable -> {
                        fragment.showMessage(fragment.getString(R.string.direct_debit_is_not_active))
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }
}
