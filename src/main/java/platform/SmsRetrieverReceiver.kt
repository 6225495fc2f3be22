/*
 * Routes one broadcast callback to one of several owners, chosen by the integer kind fixed at
 * construction, and casts the target to the type that kind expects. Most kinds handle the SMS User
 * Consent flow. When the broadcast carries SmsRetriever.SMS_RETRIEVED_ACTION with a success
 * status, the consent Intent from the extras goes to the owner's activity-result launcher. Other
 * kinds refresh a cached active flag and notify a listener, update a tracked network state, or
 * forward the raw intent. Each branch casts target without checking, so target and kind must match
 * or onReceive can throw ClassCastException.
 */
package platform

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.appcompat.app.C
import app.helpers.hideKeyboardInFragment
import app.networkstate.BankCardItemBinding
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import dispatch.IntentDispatcher
import logging.MqttLogger

// One receiver class shared by several owners; kind selects what onReceive does.
class SmsRetrieverReceiver(
    target: Any,
    kind: Int,
) : BroadcastReceiver() {
    /**
     * Held as Any and cast inside each branch, so the caller must pair it with the right kind; for
     * example, kind 6 needs a BankCardItemBinding.
     */
    val target: Any = target // outer instance (e.g. a Fragment)
    /**
     * Selects the branch in onReceive. Values 0 through 9 have their own handlers, and any other
     * value falls to the CardBalanceFragment branch.
     */
    val kind: Int = kind

    /**
     * Runs for each broadcast this receiver is registered for. Action checks exist only inside
     * some branches, so kinds 0, 7 and 9 act on every broadcast delivered.
     */
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        when (kind) {
            0 -> {
                val outer = target as CreditInfoCollector;
                // Compares the flag before and after so the listener fires only on a real change.
                // For example, false then computeActive() returning true calls onChanged(true),
                // while true then true calls nothing.
                val old = outer.isActive
                outer.isActive = outer.computeActive()
                if (old != outer.isActive) {
                    val bool: Boolean = outer.isActive
                    outer.listener.onChanged(bool)
                }
            }

            1 -> {
                val outer = target as OtpCreditTransferFragment;
                // The keyboard is hidden before the action check, so this happens for any
                // broadcast delivered to this kind, not only SMS ones.
                outer.hideKeyboardInFragment()
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                    extras.toString()
                    status.toString()
                    // Status code 0 is the Play services success code. Any other status, such as a
                    // timeout, leaves the branch without launching anything.
                    if (status.statusCode == 0) {
                        val consentIntent =
                            extras!!.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        if (consentIntent != null) {
                            try {
                                // Launching the consent Intent shows the system prompt; the user's
                                // choice and the message arrive later in the launcher's result
                                // callback, not here. Exceptions are printed and swallowed so a
                                // failed launch does not end onReceive with an error.
                                outer.smsResultLauncher.launch(consentIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                e.message
                            }
                        }
                    }
                }
            }

            2 -> {
                val outer = target as LoginOtpFragment;
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    if ((extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode == 0) {
                        val consentIntent =
                            extras!!.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            outer.hideKeyboardInFragment()
                            // smsConsentLauncher is nullable, so a launcher that is not set skips
                            // the launch without error. Unlike kind 1, the keyboard is hidden only
                            // after a success status.
                            if (consentIntent != null) outer.smsConsentLauncher?.launch(consentIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            e.message
                        }
                    }
                }
            }

            3 -> {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    if ((extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode == 0) {
                        val consentIntent =
                            extras!!.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        if (consentIntent != null) {
                            // The cast to MpgFragment sits inside the try, so a wrong target type
                            // is caught and printed here rather than thrown.
                            try {
                                (target as MpgFragment).smsConsentLauncher.launch(consentIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            4 -> {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    if ((extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode == 0) {
                        val consentIntent =
                            extras!!.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        if (consentIntent != null) {
                            // As in kind 3, the cast is inside the try, so a ClassCastException is
                            // caught by the Exception handler.
                            try {
                                (target as CardTransferPDPFragment)
                                    .smsConsentLauncher.launch(consentIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            5 -> {
                val outer = target as GeneralVerifyOtpBSH;
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    if ((extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode == 0) {
                        val consentIntent =
                            extras!!.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            outer.hideKeyboardInFragment()
                            if (consentIntent != null) outer.consentLauncher.launch(consentIntent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            6 -> {
                // Only the connectivity-change action is handled; any other action delivered to
                // this kind is ignored.
                if (intent.action != null &&
                    intent.action == ConnectivityManager.CONNECTIVITY_ACTION
                ) {
                    val outer = target as BankCardItemBinding
                    (outer.logger as MqttLogger).debug(
                        "NetworkStateTracker",
                        "Network broadcast received"
                    )
                    // currentState is replaced with a fresh readNetworkState() result on each
                    // connectivity broadcast, after the debug log line is written.
                    outer.currentState = outer.readNetworkState()
                }
            }

            7 -> {
                (target as C).i()
            }

            8 -> {
                val outer = target as AuthenticationOtpFragment;
                // As in kind 1, the keyboard is hidden for every broadcast before the action is
                // checked.
                outer.hideKeyboardInFragment()
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                    extras.toString()
                    status.toString()
                    if (status.statusCode == 0) {
                        val consentIntent =
                            extras!!.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        if (consentIntent != null) {
                            try {
                                outer.consentLauncher.launch(consentIntent)
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            // The whole intent is passed on, with no action check made in this branch.
            9 -> {
                (target as IntentDispatcher).dispatch(intent)
            }

            else -> {
                // Reached for every kind outside 0 to 9, including negative values. The flow
                // matches kind 1 except that the keyboard is not hidden.
                val outer = target as CardBalanceFragment;
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    if ((extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode == 0) {
                        val consentIntent =
                            extras!!.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        if (consentIntent != null) {
                            try {
                                outer.smsResultLauncher.launch(consentIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                e.message
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixes kind to 6, so a BankCardItemBinding built through this constructor always reaches the
     * network-state branch.
     */
    constructor(binding: BankCardItemBinding) : this(target = binding, kind = 6)
}
