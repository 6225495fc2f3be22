/*
 * Drives the loading dialog and the animationEvents flow for each block event, and always shows
 * the dialog first. A SUCCESS, FAILED or ERROR status with no refreshState updates the dialog at
 * once. An event that carries a refreshState first emits LOADING and then starts a wallet refresh
 * tagged "BLOCK" in the fragment's lifecycleScope. It reports the event's own status only after
 * that refresh succeeds, or FAILED if the refresh errors.
 */
package card.management

import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun CardFragmentCollectO(fragment: EwanoCardManagementFragment) {
    fragment.viewModel.blockEventsFlow.collect { event ->
        val dialogs = fragment.commonDialogs
        dialogs.showLoadingDialog()
        val status = event.status
        // Example: SUCCESS with a null refreshState makes this true. SUCCESS with a refreshState
        // makes it false, so the result waits for the refresh.
        val isImmediateFinal = (status == BottomSheetAnimatedStatusEnum.SUCCESS ||
                status == BottomSheetAnimatedStatusEnum.FAILED ||
                status == BottomSheetAnimatedStatusEnum.ERROR) && event.refreshState == null
        if (isImmediateFinal) {
            dialogs.updateLoadingDialog(event.status)
        }
        if (event.refreshState != null) {
            if (event.status != BottomSheetAnimatedStatusEnum.LOADING) {
                fragment.viewModel.animationEvents.emit(BottomSheetAnimatedStatusEnum.LOADING)
            }
            // launchIn returns at once, so this collector moves on to the next block event without
            // waiting for the refresh to finish.
            fragment.viewModel.getWalletsFromUseCase(event.refreshState, "BLOCK").onEach { refreshState ->
                when (refreshState) {
                    is ResponseState.Loading -> {}
                    is ResponseState.Success<*> -> {
                        dialogs.updateLoadingDialog(event.status)
                        // On success the wallet is first marked as held in memory, and then the
                        // animation shows the event's status.
                        fragment.viewModel.setWalletOnRam(true)
                        fragment.viewModel.animationEvents.emit(event.status)
                    }
                    is ResponseState.Error<*> -> {
                        // An error replaces the event's status, so a SUCCESS event whose refresh
                        // fails ends as FAILED.
                        dialogs.updateLoadingDialog(BottomSheetAnimatedStatusEnum.FAILED)
                        fragment.viewModel.animationEvents.emit(BottomSheetAnimatedStatusEnum.FAILED)
                    }
                }
            }.launchIn(fragment.lifecycleScope)
        }
        // A non-loading event emits LOADING before any refresh starts, so it cannot override the
        // refresh result; a final status with no refresh pending follows at once.
        if (event.status != BottomSheetAnimatedStatusEnum.LOADING && event.refreshState == null) {
            fragment.viewModel.animationEvents.emit(BottomSheetAnimatedStatusEnum.LOADING)
            if (isImmediateFinal) {
                fragment.viewModel.animationEvents.emit(event.status)
            }
        }
    }
}
