/*
 * Routes a single one-argument callback to one of several screens, chosen by t2. Each branch casts
 * t to the object it acts on and input to the type it expects. Depending on the branch, the
 * callback resumes a continuation, clears a map entry under a lock, keeps a history-list selection
 * in sync with typed text, gates a confirm button, forwards a service click, navigates, refreshes,
 * shows a dialog or schedules banners. If t, t2 and input don't fit together, the first cast in
 * the branch throws ClassCastException.
 */
package app.feedback

import android.widget.ListView
import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import com.telnorio.ewano.core.util.addZeroForPhoneNumber
import com.telnorio.ewano.ui.bottom_sheet.password.SecuritySettingPasswordBSH
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferBSH
import com.telnorio.ewano.ui.dialog.folder_view.BlurFolderDialogFragment
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import com.telnorio.ewano.ui.fragments.credit.credit_support.CreditSupportFragment
import com.google.android.material.button.MaterialButton
import app.helpers.setViewEnabled
import app.ui.dialog.DateUtils
import androidx.lifecycle.lifecycleScope
import g0.E_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sync.segments.Refreshable

class CreditSupportAction(val t:Any, val t2:Int) : (Any?) -> Unit {
    /**
     * Wraps any one-argument function in mode 5, where invoke just hands the input on to that
     * function.
     */
    constructor(function: Function1<*, *>) : this(function, 5)

    override fun invoke(input: Any?) {
        when (t2) {
            1 -> {
                // The throwable is cast but its value is not used, so the continuation resumes
                // with Unit whether or not input is null.
                input as Throwable?
                (t as CancellableContinuation<Unit>).resume(Unit)
            }
            2 -> {
                // A non-null error is wrapped and stored in f, but the path removal below runs in
                // both cases.
                input as Throwable?
                if (input != null) {
                    val loader = t as E_2
                    loader.f.value = g0.h_2(input)
                }
                // The entry is removed by absolute path while holding the E_2.j lock, so callers
                // that lock the same object see the map in a consistent state.
                synchronized(E_2.j) { E_2.i_2.remove((t as E_2).c().absolutePath) }
            }
            3 -> {
                input as String
                val fragment = t as WalletTransferBSH
                fragment.TAG
                input.length
                val binding = t.binding!!
                // Any non-empty text enables the button, whether or not it matches a history
                // entry.
                binding.confirmTransferButton.isEnabled = input.isNotEmpty()
                if (t.historyList.isNotEmpty()) {
                    // Typed text matches an entry either as the raw msisdn or after
                    // addZeroForPhoneNumber, and find returns the first such entry.
                    val element = t.historyList.find { it.msisdn == input || it.msisdn.addZeroForPhoneNumber() == input }
                    if (element != null) {
                        val i = t.historyList.indexOf(element)
                        if (i >= 0) {
                            // The old selection is cleared before the new one is marked. For
                            // example, with index 2 and a match at 5, row 2 is unselected, row 5
                            // is selected, index becomes 5, and both rows are redrawn.
                            if (t.index >= 0) {
                                t.historyList[t.index].selected = false
                            }
                            t.adapter.notifyItemChanged(t.index)
                            t.historyList[i].selected = true
                            t.index = i
                            t.adapter.notifyItemChanged(i)
                        }
                    } else {
                        // With no match, the selection is cleared and index resets to
                        // INVALID_POSITION (-1), so a later match skips the unselect step.
                        if (t.index != ListView.INVALID_POSITION && t.historyList.isNotEmpty()) {
                            t.historyList[t.index].selected = false
                            t.adapter.notifyItemChanged(t.index)
                            t.index = ListView.INVALID_POSITION
                        }
                    }
                }
            }
            0 -> {
                input as String
                val fragment = t as SecuritySettingPasswordBSH
                val binding = fragment.binding!!
                val confirmButton = binding.confirmBtn as MaterialButton
                // The button is enabled once the password has at least 4 characters
                confirmButton.setViewEnabled(input.length >= 4)
                // The sheet keeps the password so that its confirm click handler can report it.
                fragment.password = input
            }
            4 -> {
                input as ServiceCodeEntity
                val fragment = t as BlurFolderDialogFragment
                // The chosen service is passed to the callback before the dialog closes.
                fragment.onServiceClick.invoke(input)
                fragment.dismiss()
            }
            5 -> {
                // Forwards the back-press callback to the wrapped function
                @Suppress("UNCHECKED_CAST")
                val function = t as (Any?) -> Unit
                function.invoke(input)
            }
            9 -> {
                // The update dialog appears only for true; false does nothing.
                if (input as Boolean) {
                    val fragment = t as CreditSupportFragment
                    DateUtils.showDialog(fragment.getString(R.string.update_text), fragment.requireActivity())
                }
            }
            8 -> {
                val isRegistered = input as Boolean
                // Only a false result calls the failure handler; true is ignored.
                if (!isRegistered) {
                    t as CardRegistrationContainerFragment
                    t.onRegistrationFailed()
                }
            }
            7 -> {
                // The refresh runs whether or not an error was passed.
                input as Throwable?
                (t as Refreshable).refresh()
            }
            6 -> {
                input as Boolean
                // Navigation happens only on false, using action-only directions, which carry no
                // arguments.
                if (!input) {
                    (t as MivaBexFragment).navigateTo(
                        ActionOnlyNavDirections(2131361949)
                    )
                }
            }
            else -> {
                val fragment = t as CampaignBalanceBannerFragment
                // The two coroutines run on their own in the view lifecycle scope, so the data
                // banner is signalled at about 1000 ms and the voice banner about 200 ms later;
                // both stop if the view is destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000)
                    fragment.viewModel.showDataBannerFlow.emit(true)
                }
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(1200)
                    fragment.viewModel.showVoiceBannerFlow.emit(true)
                }
            }
        }
    }
}
