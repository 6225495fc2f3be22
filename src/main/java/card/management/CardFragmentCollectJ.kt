/*
 * Forwards each toast request from the view model's toastEvents flow to the fragment's showToast
 * in emission order, suspending until the flow ends or collection is cancelled.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun CardFragmentCollectJ(fragment: EwanoCardManagementFragment) {
    fragment.viewModel.toastEvents.collect(object : FlowCollector<CommonDialogFactory.ToastRequest> {
        override suspend fun emit(value: CommonDialogFactory.ToastRequest) {
            fragment.showToast(value)
        }
    })
}
