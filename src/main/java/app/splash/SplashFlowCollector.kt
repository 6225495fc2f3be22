/*
 * Handles each value emitted by the splash screen's flows according to an integer mode fixed at
 * construction. Modes 0 and 2 react to a maintenance flag, 1 to an error flag, 3 to an update
 * kind, 4 to 6 to response states, and any other mode to a hashed config entity. Each branch casts
 * the untyped value to the type its flow is expected to emit, so pairing a mode with the wrong
 * flow throws on the first value. Errors in modes 5, 6 and the default branch write true into
 * errorEvents, which the mode 1 collector turns into the no-internet sheet.
 */
package app.splash

import android.content.Intent
import androidx.navigation.ActionOnlyNavDirections
import androidx.lifecycle.viewModelScope
import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity
import com.telnorio.ewano.core.domain.appConfig.HashedConfigUseCase
import com.telnorio.ewano.core.domain.auth.AuthUseCase
import com.telnorio.ewano.core.domain.device.DeviceUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.splash.SplashFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * FlowCollector shared by the splash screen's flows; [mode] selects how an emitted value is handled:
 * maintenance flags, the no-internet sheet, update checks, response states and the hashed config.
 */
class SplashFlowCollector(
    val fragment: SplashFragment,
    val mode: Int,
) : FlowCollector<Any?> {

    // Collector for the error-events flow
    constructor(fragment: SplashFragment, scope: CoroutineScope) : this(fragment, 1)

    /**
     * Runs once per emitted value on the collecting coroutine. The requireContext and
     * requireActivity calls below throw if the fragment is no longer attached when a value
     * arrives.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Only true has an effect here; false is ignored, and a null value fails the cast.
                if (value as Boolean) {
                    SplashFragment.showMaintenanceDialog(fragment)
                }
            }

            1 -> {
                val isError = value as Boolean
                // Any exception from showing or dismissing the sheet, such as a fragment manager
                // state error, is caught and discarded, so the collector keeps running.
                runCatching {
                    if (isError) {
                        SplashFragment.showNoInternetDialog(fragment)
                    } else {
                        // The sheet is looked up by its tag. If nothing is found, the result is
                        // null, so the type check fails and the sheet is left alone.
                        val noInternetSheet = fragment.childFragmentManager.findFragmentByTag("NoInternetBsh")
                        if (noInternetSheet is BottomSheetDialogFragment)
                            noInternetSheet.dismiss()
                    }
                }
            }

            // Unlike mode 0, false is not ignored here: it starts loadAllConfigs, so every false
            // emission loads the configs again.
            2 -> {
                if (value as Boolean) {
                    SplashFragment.showMaintenanceDialog(fragment)
                } else {
                    fragment.viewModel.loadAllConfigs(fragment.requireContext())
                }
            }

            3 -> {
                // Only "soft", "force" and "none" are handled; any other string does nothing.
                when (value as String) {
                    "soft" -> {
                        val context = fragment.requireContext()
                        // The soft update dialog cannot be dismissed by tapping outside it. It
                        // offers both cancel and update, and SplashResultHandler mode 1 receives
                        // the choice. Its message is read from the remote config use case each
                        // time the dialog is shown.
                        DialogHelper.showAlertDialog(
                            context = WeakReference(fragment.requireActivity()),
                            title = fragment.getString(R.string.alert_header_notification_empty),
                            message = (EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent)
                                .allConfigsFromRemoteUseCase.getMessageListOfSoftUpdate(),
                            cancelBtnTitle = fragment.getString(R.string.cancel),
                            okBtnTitle = fragment.getString(R.string.update),
                            cancelable = false,
                            callback = SplashResultHandler(fragment, 1)
                        )
                    }

                    "force" -> {
                        val context = fragment.requireContext()
                        // The force update dialog hides the cancel button, so update is the only
                        // way out of it. The result goes to SplashResultHandler mode 0.
                        DialogHelper.showAlertDialog(
                            context = WeakReference(fragment.requireActivity()),
                            title = fragment.getString(R.string.alert_header_notification_empty),
                            message = (EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent)
                                .allConfigsFromRemoteUseCase.getMessageListOfForceUpdate(),
                            okBtnTitle = fragment.getString(R.string.update),
                            hideCancel = true,
                            cancelable = false,
                            callback = SplashResultHandler(fragment, 0)
                        )
                    }

                    "none" -> {
                        SplashFragment.handleAppIntro(fragment)
                    }
                }
            }

            4 -> {
                // Only Error and Success states act; any other state is ignored.
                val state = value as ResponseState<*>
                if (state is ResponseState.Error) {
                    val context = fragment.requireContext()
                    // On error, the device is logged out and the in-memory wallet balance is
                    // cleared before MainActivity is restarted. Because of CLEAR_TASK with
                    // NEW_TASK, the existing back stack is dropped.
                    val component = EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent
                    (component.deviceUseCaseProvider.get() as DeviceUseCase).logOut()
                    (component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get() as WalletBalanceInMemoryOrLocalOrRemoteUseCase)
                        .clearBalanceInstance()
                    fragment.startActivity(
                        Intent(fragment.requireContext(), MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else if (state is ResponseState.Success) {
                    // The balance update is only launched, not awaited, so continueStartup below
                    // runs before it finishes.
                    fragment.viewModel.handleSuccess(fragment.requireContext().applicationContext)
                    val model = fragment.viewModel
                    val context = fragment.requireContext()
                    // The context is taken when the value is handled, not inside the coroutine, so
                    // the block does not call requireContext after the fragment may have detached.
                    model.viewModelScope.launch(
                        model.dispatchers.ioDispatchersWithSupervisorJob(),
                        block = { WalletBalanceUpdater(context).run() }
                    )
                    fragment.viewModel.continueStartup(fragment.requireContext().applicationContext)
                }
            }

            5 -> {
                val state = value as ResponseState<*>
                if (state is ResponseState.Success) {
                    fragment.viewModel.handleSuccess(fragment.requireContext().applicationContext)
                    val context = fragment.requireContext()
                    val component = EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent
                    // When the check returns true, the profile fetch is launched and
                    // continueStartup is not called from this branch. Otherwise the path matches
                    // the mode 4 success path.
                    if ((component.authUseCaseProvider.get() as AuthUseCase).checkEightHoursPassed()) {
                        val model = fragment.viewModel
                        val startupContext = fragment.requireContext()
                        // The profile is read again; its state (mode 4) goes on.
                        model.viewModelScope.launch(
                            model.dispatchers.ioDispatchersWithSupervisorJob(),
                            block = { profileFetchLambda(component.getProfileFromRemoteUseCaseProvider.get() as GetProfileFromRemoteUseCase, model) }
                        )
                    } else {
                        val model = fragment.viewModel
                        val startupContext = fragment.requireContext()
                        model.viewModelScope.launch(
                            model.dispatchers.ioDispatchersWithSupervisorJob(),
                            block = { WalletBalanceUpdater(startupContext).run() }
                        )
                        fragment.viewModel.continueStartup(fragment.requireContext().applicationContext)
                    }
                } else if (state is ResponseState.Error) {
                    // 401 and 403 lead to the same destination as http code 1
                    if (state.localException?.httpCode == 401 || state.localException?.httpCode == 403) {
                        // The numeric action id is used as it stands; all three status cases go to
                        // the same destination.
                        fragment.navigate(ActionOnlyNavDirections(2131361960))
                    } else if (state.localException?.httpCode == 1) {
                        fragment.navigate(ActionOnlyNavDirections(2131361960))
                    } else {
                        // Every other error ends here, including a null localException. For
                        // example, httpCode 500 or a missing exception fails all three
                        // comparisons, so errorEvents is set to true.
                        fragment.viewModel.errorEvents.value = true
                    }
                }
            }

            // Success navigates by a fixed action id, and Error raises errorEvents. All other
            // states are ignored.
            6 -> {
                val state = value as ResponseState<*>
                if (state is ResponseState.Success) {
                    fragment.navigate(ActionOnlyNavDirections(2131361909))
                } else if (state is ResponseState.Error) {
                    fragment.viewModel.errorEvents.value = true
                }
            }

            else -> {
                // This branch covers every mode not listed above. A null entity counts as a
                // failure and raises errorEvents.
                val entity = value as HashedConfigEntity?
                if (entity != null) {
                    val context = fragment.requireContext()
                    // The use case's result for the entity is passed to checkAppStatus, which
                    // decides how the splash flow continues.
                    SplashFragment.checkAppStatus(
                        fragment,
                        ((EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent)
                            .hashedConfigUseCaseProvider.get() as HashedConfigUseCase)
                            .isConfigOrContentOrMessageNullOrIsHashedNewStoreIt(entity)
                    )
                } else {
                    fragment.viewModel.errorEvents.value = true
                }
            }
        }
    }
}
