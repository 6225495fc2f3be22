/*
 * Shows a fully expanded confirmation sheet for a wallet transfer. It displays the amount in
 * digits and in words, plus the national code and phone number, all taken from its arguments.
 * onCreateView checks every required child and builds the CountDownType binding, onViewCreated
 * fills the texts and wires the buttons, and onDestroyView clears the binding. Confirm runs
 * confirmationCallback and then closes the sheet, cancel only closes it, and each close through
 * dismiss() hides the keyboard first.
 */
package com.telnorio.ewano.ui.bottom_sheet.walletTransfer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import bindings.CountDownType
import com.telnorio.ewano.databinding.SheetHandleBinding
import callbacks.ConfirmationCallback
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import app.ui.dialog.RecyclerViewUtils
import app.helpers.formatPersianNumber
import app.helpers.hideKeyboardInFragment
import wallettransfer.sheet.NO_OP_ALT

class WalletTransferConfirmationBSH : BaseBottomSheet() {

    /**
     * Set only when onCreateView finds every required child; null before that and after
     * onDestroyView.
     */
    private var _binding: CountDownType? = null

    /**
     * Set by the caller; when it is null, confirm only closes the sheet.
     */
    var confirmationCallback: ConfirmationCallback? = null

    override val TAG = WalletTransferConfirmationBSH::class.java.simpleName

    private val type = NO_OP_ALT

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheetLayout = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Applied on every show, so the sheet opens fully expanded rather than at its peek height.
        sheetLayout.setOnShowListener {
            sheetLayout.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return sheetLayout
    }

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(2131558504, container, false)
        // id of the first required child that is missing, reported below
        var missingId = 2131362132
        // Each step sets missingId before its lookup, so the thrown message names the first view
        // that is absent.
        val amountWordsText = ViewBindings.findChildViewById<TextView>(view, 2131362132)
        if (amountWordsText != null) {
            missingId = 2131362149
            val amountText = ViewBindings.findChildViewById<TextView>(view, 2131362149)
            if (amountText != null) {
                missingId = 2131362280
                val includedView = ViewBindings.findChildViewById<View>(view, 2131362280)
                if (includedView != null) {
                    // Bound only to check the included handle; the result is discarded.
                    SheetHandleBinding.bind(includedView)
                    missingId = 2131362365
                    val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362365)
                    if (cancelButton != null) {
                        missingId = 2131362562
                        val confirmButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362562)
                        if (confirmButton != null) {
                            missingId = 2131363254
                            // The inner LinearLayout is only checked for presence and is not kept
                            // in the binding.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131363254) != null) {
                                // Throws ClassCastException if the layout root is not a
                                // LinearLayout.
                                val root = view as LinearLayout
                                missingId = 2131364259
                                val phoneNumberText = ViewBindings.findChildViewById<TextView>(view, 2131364259)
                                if (phoneNumberText != null) {
                                    missingId = 2131364264
                                    val nationalCodeText = ViewBindings.findChildViewById<TextView>(view, 2131364264)
                                    if (nationalCodeText != null) {
                                        _binding = CountDownType(
                                            root, amountWordsText, amountText, cancelButton,
                                            confirmButton, phoneNumberText, nationalCodeText
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun dismiss() {
        // Hides the keyboard before closing, for both the confirm and cancel paths.
        hideKeyboardInFragment()
        super.dismiss()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The digits come from formatPersianNumber, followed by a space and a string resource.
        // getLong returns 0 when the "amount" key is missing.
        binding.amountText.text =
            "${arguments?.getLong("amount").toString().formatPersianNumber()} ${requireContext().getString(2132018405)}"
        // ?: 0L covers a null arguments Bundle; RecyclerViewUtils.formatAmount turns the amount
        // into its text form.
        binding.amountWordsText.text =
            RecyclerViewUtils.formatAmount(requireContext(), arguments?.getLong("amount") ?: 0L)
        // A missing key yields null, which setText shows as empty text.
        binding.nationalCodeText.setText(arguments?.getString("national_code"))
        binding.phoneNumberText.setText(arguments?.getString("phone_number"))

        // The screen sends the transfer (its confirmationCallback), then the sheet closes.
        binding.confirmButton.setOnClickListener {
            // invoke runs first, so the callback executes while the sheet and its binding still
            // exist; a null callback goes straight to dismiss.
            confirmationCallback?.invoke()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            // Closes without invoking confirmationCallback.
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
