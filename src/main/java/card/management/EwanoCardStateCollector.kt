/*
 * Sends each value emitted by one of the card-management view model's flows to the fragment's UI,
 * and the branch number chosen at construction decides how the value is read. Each top-level
 * collect function pairs one flow with a fixed branch, so that flow's value type must match what
 * the branch expects. Most branches read a ResponseState and set the progress indicator, show
 * error text or a success toast. Branch 4 reads a card status enum, 5 a second-password status, 6
 * a card-number string and 7 an image/title pair. Several branches launch further view-model
 * coroutines or write the view model's shared isInitialized flag, so later branches can observe
 * earlier ones.
 */
package card.management

import app.helpers.insertDashesEvery4
import app.helpers.makeGone
import app.helpers.makeVisible
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.enums.LinkedCardCardStatusEnum
import com.telnorio.ewano.data.enums.SecondPasswordStatusEnum
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment
import com.google.gson.Gson
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The branch never changes after construction, and any number outside 0 to 9 uses the final
 * handler, which moves the second password to INACTIVE on success.
 */
class EwanoCardStateCollector(private val fragment: EwanoCardManagementFragment,private val branch: Int) : FlowCollector<Any?> {

    /**
     * Runs once per emitted value on the collecting coroutine. The ResponseState branches use a
     * safe cast, so a null value or one of another type matches no case and does nothing.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
        0 -> {
            val status = value as? ResponseState<*>
            when (status) {
                is ResponseState.Success<*> -> {
                    val viewModel = fragment.viewModel
                    // These three coroutines are launched without waiting, so progress is hidden
                    // before they finish, and this code does not fix the order in which they
                    // complete.
                    viewModel.viewModelScope.launch(block = WalletIncreaseFlowHandler(viewModel))
                    viewModel.viewModelScope.launch(block = SdkRegistry(viewModel))
                    viewModel.viewModelScope.launch(block = SubBalancesUpdateTask(viewModel))
                    fragment.setProgressVisible(false)
                }
                is ResponseState.Loading -> {
                    fragment.setProgressVisible(true)
                }
                is ResponseState.Error<*> -> {
                    fragment.setProgressVisible(false)
                    // When localException is null, the message shown is the literal text "null",
                    // because toString on a null receiver returns that string.
                    fragment.showMessage(status.localException?.errorMessage.toString())
                }
                else -> {}
            }
        }
        1 -> {
            val status = value as? ResponseState<*>
            when (status) {
                is ResponseState.Success<*> -> {
                    fragment.setProgressVisible(false)
                    val viewModel = fragment.viewModel
                    // The balance fetch runs in the context returned by
                    // ioDispatchersWithSupervisorJob, not on the scope's default dispatcher.
                    // Progress is already hidden before it starts.
                    viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob(), block = WalletBalanceFetcher(viewModel))
                }
                is ResponseState.Loading -> {
                    fragment.setProgressVisible(true)
                }
                is ResponseState.Error<*> -> {
                    fragment.showMessage(status.localException?.errorMessage.toString())
                    fragment.setProgressVisible(false)
                }
                else -> {}
            }
        }
        // Details only drive the progress indicator and the error message, and the success payload
        // is not read here.
        2 -> {
            val status = value as? ResponseState<*>
            when (status) {
                is ResponseState.Success<*> -> {
                    fragment.setProgressVisible(false)
                }
                is ResponseState.Loading -> {
                    fragment.setProgressVisible(true)
                }
                is ResponseState.Error<*> -> {
                    fragment.showMessage(status.localException?.errorMessage.toString())
                    fragment.setProgressVisible(false)
                }
                else -> {}
            }
        }
        3 -> {
            val status = value as? ResponseState<*>
            when (status) {
                is ResponseState.Success<*> -> {
                    // Launches the same follow-ups as branch 0, in the same order, and adds a
                    // success toast after progress is hidden.
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch(block = WalletIncreaseFlowHandler(viewModel))
                    viewModel.viewModelScope.launch(block = SdkRegistry(viewModel))
                    viewModel.viewModelScope.launch(block = SubBalancesUpdateTask(viewModel))
                    fragment.setProgressVisible(false)
                    fragment.showMessageWithIcon(
                        R.drawable.green_toast,
                        fragment.getString(R.string.delete_limit_message_success) // پیام موفقیت
                    )
                }
                is ResponseState.Loading -> {
                    fragment.setProgressVisible(true)
                }
                is ResponseState.Error<*> -> {
                    fragment.showMessage(status.localException?.errorMessage.toString())
                    fragment.setProgressVisible(false)
                }
                else -> {}
            }
        }
        4 -> {
            // This is a hard cast to a non-null type, so a null value or a value of another type
            // throws ClassCastException and stops collection.
            val status = value as LinkedCardCardStatusEnum
            when (status) {
                LinkedCardCardStatusEnum.ACTIVE -> {

                    fragment.services.forEach { ewanoCardService ->
                        ewanoCardService.setEnabledItem(true)
                    }

                    fragment.binding.blockedMessageContainer.makeGone()
                    fragment.binding.infoMessageContainer.makeGone()
                }
                LinkedCardCardStatusEnum.INACTIVE -> {
                    fragment.services.forEach { ewanoCardService -> ewanoCardService.setEnabledItem(false) }

                    fragment.binding.blockedMessageContainer.makeGone()
                    fragment.binding.infoMessageContainer.makeVisible()
                }
                LinkedCardCardStatusEnum.CLOSED -> {
                    // every service except the one at index 1 is disabled
                    fragment.services.forEachIndexed { index, ewanoCardService ->
                        if (index != 1) {
                            ewanoCardService.setEnabledItem(false)
                        }
                    }

                    fragment.binding.blockedMessageContainer.makeVisible()
                    fragment.binding.infoMessageContainer.makeGone()
                }
                else -> {
                    // Any other status enables every service but leaves both message containers
                    // exactly as they were.
                    fragment.services.forEach { ewanoCardService ->
                        ewanoCardService.setEnabledItem(true)
                    }
                }
            }
            // Runs after the enable and visibility changes for every status. It is launched in the
            // view lifecycle scope, so destroying the view cancels it, and progress is hidden
            // without waiting for it.
            fragment.viewLifecycleOwner.lifecycleScope.launch(block = AdapterRefreshCoroutine(status,fragment))
            fragment.setProgressVisible(false)
        }
        5 ->{
            // This is a hard cast like branch 4, so null or any other type throws here.
            val status = value as SecondPasswordStatusEnum

                // Only ACTIVE sets isInitialized to true. INACTIVE and every other value clear it,
                // which branches 9 and the final handler mirror.
                when (status){
                    SecondPasswordStatusEnum.ACTIVE ->{

                        fragment.viewModel.isInitialized = true

                    }
                    SecondPasswordStatusEnum.INACTIVE -> {

                        fragment.viewModel.isInitialized = false
                    }
                    else ->{
                        fragment.viewModel.isInitialized = false
                    }
                }

        }
        6 -> {
            val status = value as String
            // An empty string is skipped, so the view keeps its current text. Otherwise the number
            // goes through insertDashesEvery4 before it is shown.
            if (status.isNotEmpty()) {
                fragment.binding!!.cardNumberView.setText(
                    status.insertDashesEvery4()
                )
            }
        }
        7->{
            // Only the Pair type is checked at run time here. A component that is not a String
            // fails later, when isNotEmpty first touches it.
            val status = value as Pair<String, String>
            Gson().toJson(status)

            // Each part is applied only when it is non-empty, so an empty URL keeps the current
            // image and an empty title keeps the current text.
            if (status.first.isNotEmpty()) {
                fragment.imageUtil.loadUrl(fragment.binding.cardImageView,status.first)
            }
            if (status.second.isNotEmpty()) {
                fragment.binding.cardTitleView.setText(status.second)
            }
        }
        8->{
            val status = value as? ResponseState<*>
            when(status){
                is ResponseState.Success<*> -> {
                    fragment.setProgressVisible(false)

                    // requireActivity throws if the fragment is detached when success arrives. The
                    // dialog receives the activity only through a WeakReference.
                    DialogHelper.showDialog(
                        WeakReference(fragment.requireActivity()),
                        dialogTitle =  fragment.getString(R.string.conversation_confirm_btn_label),
                        dialogBody =  fragment.getString(R.string.confirm_set_second_password),
                        irightBtnLabel = fragment.getString(R.string.agreement),
                        toDislpaySpinner = true,
                        leftButtonLabel = fragment.getString(R.string.exit)
                    )

                }
                is ResponseState.Loading -> {
                    fragment.setProgressVisible(true)
                }
                is ResponseState.Error<*> -> {
                    fragment.showMessage(status.localException?.errorMessage.toString())
                    fragment.setProgressVisible(false)
                }
                else -> {}
            }
        }
        9 ->{
            val status = value as? ResponseState<*>
            when(status){
                is ResponseState.Success<*> -> {
                    fragment.setProgressVisible(false)
                    fragment.showMessageWithIcon(
                        R.drawable.green_toast,
                        fragment.getString(R.string.delete_password_limit_message_success) // پیام موفقیت
                    )
                    // Sets both the flag and the stored status to ACTIVE, which keeps them in step
                    // with branch 5, where ACTIVE means isInitialized is true.
                    fragment.viewModel.isInitialized = true
                    fragment.viewModel.updateSecondPasswordStatus(
                        SecondPasswordStatusEnum.ACTIVE)
                }
                is ResponseState.Loading -> {
                    fragment.setProgressVisible(true)
                }
                is ResponseState.Error<*> -> {
                    fragment.showMessage(status.localException?.errorMessage.toString())
                    fragment.setProgressVisible(false)
                }
                else -> {}
            }
        }
        else -> {
            // This safe cast means that for an unknown branch number, a value that is not a
            // ResponseState is ignored.
            val status = value as? ResponseState<*>
            when(status){
                is ResponseState.Success<*> -> {
                    fragment.setProgressVisible(false)
                    fragment.showMessageWithIcon(
                        R.drawable.green_toast,
                        fragment.getString(R.string.delete_password_success) // پیام موفقیت
                    )
                    // Mirrors branch 9: the flag becomes false and the status INACTIVE, matching
                    // branch 5's INACTIVE mapping.
                    fragment.viewModel.isInitialized = false
                    fragment.viewModel.updateSecondPasswordStatus(
                        SecondPasswordStatusEnum.INACTIVE)
                }
                is ResponseState.Loading -> {
                    fragment.setProgressVisible(true)
                }
                is ResponseState.Error<*> -> {
                    fragment.showMessage(status.localException?.errorMessage.toString())
                    fragment.setProgressVisible(false)
                }
                else -> {}
            }
        }
        }
    }
}
