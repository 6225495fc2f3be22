/*
 * Reacts to card action statuses from the view model only while the fragment is visible. A Dopsy
 * status is handed to the dialog factory. A SpyClick status opens a search sheet whose result goes
 * to the search listener, and then the search dialog is shown. Every other status, and any status
 * that arrives while the fragment is hidden, is dropped.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment

suspend fun CardFragmentCollectM(fragment: EwanoCardManagementFragment) {
    fragment.viewModel.cardActionsFlow.collect { status ->
        if (!fragment.isVisible) return@collect
        when (status) {
            is CommonDialogFactory.DialogStatus.Dopsy -> {
                val dialog = CommonDialogFactory.showFromViewModelStatus(fragment, status, fragment.spyViewModel)
                if (dialog != null) return@collect
            }

            is CommonDialogFactory.DialogStatus.SpyClick -> {
                val spySheet = fragment.dialogFactory.showSpySheet(
                    activity = fragment.requireActivity(),
                    token = X509RC.getInstance().getSpyKey(fragment.rq()).getString(),
                    lifecycleOwner = fragment,
                    onApplyResult = { result -> fragment.requireSearchListener()?.onSearch(result) }
                )
                // The completion toast is wired only if a search listener exists and the fragment
                // is still visible after the sheet is created.
                val showDoneToast = fragment.searchListener != null && fragment.isVisible
                if (showDoneToast) {
                    spySheet?.onDone = {
                        fragment.requireToastMessageListener()
                            .showFatal(MessageHelper.getLastDone(fragment.rq()))
                    }
                }
                // If no sheet is returned, orEmpty gives searchStatus an empty value instead of
                // null.
                fragment.searchStatus = spySheet?.searchStatus.orEmpty()
                fragment.showSearchDialog(fragment.spyViewModel)
            }

            else -> {}
        }
    }
}
