/*
 * Serves as one View.OnClickListener for many screens. The constructor pairs a target object with
 * an integer `kind`. On each click, `target` is cast to the type that `kind` expects and that
 * screen's action runs. Most branches navigate back, navigate to a destination, dismiss a sheet or
 * dialog, or show another sheet, and a few pass the user's choice to a callback first. The pairing
 * must match, because a wrong target fails its cast with ClassCastException only at click time.
 */
package addplate

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.prilera.ActionToDebtStatusFragment
import app.creditTransfer.OtpCountDownTimer
import app.dispatch.SwitchTaskRunnable
import app.helpers.hideKeyboardInFragment
import app.navigation.actions.ShopHostFragmentLambda
import app.belvinia.bill.ActionToScannerFragment
import app.text.spans.DayPickerDialog
import com.telnorio.ewano.R
import com.telnorio.ewano.core.util.removeZeroIfNeeded
import com.telnorio.ewano.ui.authorization.AuthorizationOtpForWebViewFragment
import com.telnorio.ewano.ui.bottom_sheet.PackagesNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.PackagesPDPBSH
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.TopUpNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.TransactionDetailsBSH
import com.telnorio.ewano.ui.bottom_sheet.VINBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.ViolationPhotoDialog
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment
import com.telnorio.ewano.ui.fragments.car.bill.BelviNiaBillFragment
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryContainerFragment
import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PrileRaWebViewFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.IdSerialHelpFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment
import com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsFragment
import com.telnorio.ewano.ui.fragments.ibn.IbanReceiptFragment
import com.telnorio.ewano.ui.fragments.login.ReferralNumberFragment
import com.telnorio.ewano.ui.fragments.other.faq.FaqFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment
import com.telnorio.ewano.ui.fragments.privoTo.privoToDetails.PrivoToPDPFragment

// Shared click listener; `kind` selects which screen's action runs on `target`.
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // The branch depends only on `kind`, which is fixed at construction, so an instance
        // performs the same action on every click.
        when (kind) {
            // The VIN sheet is shown through childFragmentManager, so it is attached as a child of
            // this fragment.
            0 -> (target as AddPlateFragment).run {
                VINBottomSheet()
                    .show(childFragmentManager, "VIMBottomSheet")
            }

            1 -> (target as BelviNiaBillFragment).run {
                // The scanner title is read from the configuration held in memory or local storage
                // and handed to the navigation action.
                val title = viewModel.configurationRepository.getConfigFromMemoryOrLocal().configuration.coreServices.qrScanner.title
                ActionToScannerFragment(title).run {
                    navigateTo(this)
                }

            }

            // Here the target is itself callable, so a click just invokes it.
            2 -> (target as ShopHostFragmentLambda).run {
                invoke()
            }

            3 -> (target as DraviRexLastInquiryContainerFragment).run {
                navigateBack()
            }

            4 -> (target as CreditTransactionsFragment).run {
                navigateBack()
            }

            5 -> (target as IbanReceiptFragment).run {
                // ActionOnlyNavDirections carries no arguments; the destination gets only its id.
                navigateTo(ActionOnlyNavDirections(R.id.scanIbanFragment))
            }

            6 -> (target as CardManagementFragment).run {
                navigateBack()
            }

            7 -> (target as CardManagementAddUpdateFragment).run {
                sendResultAndDismiss()
            }

            8 -> (target as ReferralNumberFragment).run {
                navigateTo(ActionOnlyNavDirections(R.id.callUsFragment))
            }

            9 -> (target as CardInfoFragment).run {
                // Unlike the other back branches, this one hides the soft keyboard before leaving.
                hideKeyboardInFragment()
                navigateBack()
            }

            10 -> (target as CardTransferFragment).run {
                navigateBack()
            }

            11 -> (target as CardTransferPDPFragment).run {
                // buildConfig runs before navigateBack, while this fragment is still the current
                // one.
                viewModel.pdpCard.buildConfig()
                navigateBack()
            }

            12 -> (target as FaqFragment).run {
                navigateBack()
            }

            13 -> (target as PackagesFragment).run {
                navigateBack()
            }

            14 -> (target as AuthorizationOtpForWebViewFragment).run {
                // The stop flag is reset and any running timer is cancelled before a new one is
                // started and stored. This keeps `timer` pointing at the only live countdown;
                // without the cancel, an older countdown would keep running alongside the new one.
                viewModel.stopTimer.value = false
                timer?.cancel()
                OtpCountDownTimer(2, this).also {
                    timer = it
                }.start()
            }

            15 -> (target as PackagesNumbersBSH).run {
                // A number picked from the list takes precedence. Otherwise the phone view's
                // current value is sent. The callback runs before dismiss.
                if (selectedNumber.isNotEmpty()) {
                    onChooseNumber(selectedNumber, SIMCardType)
                } else {
                    onChooseNumber(binding.phoneView.getPhoneNumberLiveData().value.toString(), SIMCardType)
                }
                dismiss()
            }

            16 -> (target as PackagesPDPBSH).run {
                // Dismisses first, then reports WAY to the callback.
                dismiss()
                onChooseWay(WAY)
            }

            17 -> (target as PaymentConfirmBottomSheet).run {
                // With a balance of zero or less, e.g. 0, the callback gets null type, null state
                // and commission 0. Otherwise it gets the converted selected type, the
                // direct-debit state and the wallet commission, which is 0 when walletEntity is
                // null.
                if (balance <= 0) payFunc.invoke(null, null, 0L)
                else
                    payFunc.invoke(
                        viewModel.toIncreaseWalletType(
                            selectedType
                        ), directDebitState, walletEntity?.commissionAmount ?: 0L
                    )
                dismiss()
            }

            18 -> (target as TopUpNumbersBSH).run {
                val phone = binding.phoneView.getPhoneNumberLiveData().value.orEmpty()
                // History entries are matched against the number after removeZeroIfNeeded, but the
                // unconverted text is what gets sent when nothing matches.
                val number = phone.removeZeroIfNeeded()
                val historyItem = historyList.firstOrNull {
                    it.number == number
                }
                historyItem?.let {
                    historyListSelect = it
                }
                // On a match, the entry becomes historyListSelect and an empty number is sent with
                // it. With no match, the typed phone is sent with whatever historyListSelect
                // already held, which may be null or an earlier pick.
                if (historyItem == null) {
                    onChooseNumber?.invoke(phone, historyListSelect)
                } else {
                    onChooseNumber?.invoke("", historyListSelect)
                }
                historyListSelect?.number
                dismiss()
            }

            19 -> (target as TransactionDetailsBSH).run {
                // The download callback gets the shown transaction before the sheet closes.
                onDownloadClick(transactionEntity)
                dismiss()
            }

            20 -> (target as ViolationPhotoDialog).run {
                dismiss()
            }

            21 -> (target as ActivationResultFragment).run {
                // Runs a SwitchTaskRunnable for this fragment on the activity's UI thread.
                // requireActivity throws IllegalStateException when the fragment is not attached.
                requireActivity().runOnUiThread(SwitchTaskRunnable(this, 10))
            }

            22 -> (target as AuthorizeFragment).run {
                // The help sheet is shown through parentFragmentManager, so it belongs to the
                // parent rather than to this fragment.
                IdSerialHelpFragment().show(parentFragmentManager, "IdSerialHelp")
            }

            23 -> (target as PrileRaWebViewFragment).run {
                dismiss()
            }

            24 -> (target as IdSerialHelpFragment).run {
                dismiss()
            }

            25 -> (target as ResultFragment).run {
                // The click only opens the dialog. The fragment's cityId and provinceId change
                // later, when the dialog's callback delivers the two picked IDs.
                DayPickerDialog(
                    requireContext()
                )
                { provinceIdL, cityIdL, ->
                    cityId = cityIdL
                    provinceId = provinceIdL
                }.show()
            }

            26 -> (target as PrivoToPDPPrePaymentFragment).run {
                navigateBack()
            }

            27 -> (target as PrivoToPLPFragment).run {
                navigateBack()
            }

            28 -> (target as PrivoToPDPFragment).run {
                navigateTo(ActionOnlyNavDirections(R.id.scanIbanFragment))
            }

            else -> (target as PrileRaManagementFragment).run {
                // Every kind not matched above, including negative values and values above 28,
                // lands here and expects a PrileRaManagementFragment. The debt-status action is
                // built from its four navigation arguments.
                navigateTo(
                    ActionToDebtStatusFragment(
                        args.org,
                        args.creditAccountId,
                        args.balanceId,
                        args.count
                    )
                )
            }
        }
    }
}
