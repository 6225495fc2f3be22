/*
 * Shows a bottom sheet with one password input that reports each typed value to a FlowCallback and
 * lets the user confirm or cancel. The callback arrives through the secondary constructor and is
 * mirrored into the view model, which outlives configuration changes. When the fragment is
 * recreated through the no-argument constructor, onViewCreated takes the callback back from the
 * view model. Confirm calls validToNext without dismissing the sheet. Cancelling, by the button or
 * by cancelling the dialog, calls reset.
 */
package com.telnorio.ewano.ui.bottom_sheet.password

import com.telnorio.ewano.databinding.BottomSheetSecuritySettingPasswordBinding
import app.ui.binding.EmptyConsumer
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.telnorio.ewano.ui.view.PasswordInputLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.feedback.FlowCallback

class SecuritySettingPasswordBSH() : BaseBottomSheet() {
    var password = ""
    /**
     * Null after creation through the no-argument constructor until onViewCreated fills it from
     * the view model.
     */
    var callbacks: FlowCallback? = null
    override val TAG = "SecuritySettingPasswordBSH"
    private val viewModel by viewModels<SecuritySettingPasswordBshVM>()
    private var _binding: BottomSheetSecuritySettingPasswordBinding? = null
    val binding get() = _binding!!

    constructor(callBacks: FlowCallback) : this() {
        callbacks = callBacks
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // As in the renew sheet, this keeps the sheet from resting in a collapsed state.
        dialog.behavior.peekHeight = 2000
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558489, container, false)
        // Every required child view must be present; the first missing one is reported by its resource name
        var missingId = 2131362261
        // missingId always names the view being looked up, so the exception below reports the
        // first view that was not found.
        val cancelButton = ViewBindings.findChildViewById(view, 2131362261) as MaterialButton?
        if (cancelButton != null) {
            missingId = 2131362280
            val handleView = ViewBindings.findChildViewById<View>(view, 2131362280)
            if (handleView != null) {
                EmptyConsumer.bind(handleView)
                missingId = 2131362558
                val confirmButton = ViewBindings.findChildViewById(view, 2131362558) as MaterialButton?
                if (confirmButton != null) {
                    missingId = 2131363528
                    val passwordInput = ViewBindings.findChildViewById(view, 2131363528) as PasswordInputLayout?
                    if (passwordInput != null) {
                        missingId = 2131363530
                        if (ViewBindings.findChildViewById(view, 2131363530) as ImageView? != null) {
                            missingId = 2131363987
                            if (ViewBindings.findChildViewById(view, 2131363987) as TextView? != null) {
                                missingId = 2131364112
                                if (ViewBindings.findChildViewById(view, 2131364112) as TextView? != null) {
                                    val root = view as ConstraintLayout
                                    // Only the root, both buttons and the input are stored; the
                                    // handle, the image and the two TextViews are only checked for
                                    // presence.
                                    _binding = BottomSheetSecuritySettingPasswordBinding(root, cancelButton, confirmButton, passwordInput)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Dropping the reference releases the destroyed views; reading binding afterwards throws
        // through the !! getter.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no constructor callback, the copy kept in the view model is used. Writing it back
        // makes sure the next recreation finds it. For example, after a rotation callbacks starts
        // null and is restored from the view model.
        callbacks ?: run { callbacks = viewModel.callbacks }
        viewModel.callbacks = callbacks
        // Every change of the input is forwarded, and while no callback is set the value is
        // dropped.
        binding.passwordInput.passLiveData.observe(viewLifecycleOwner) {
            callbacks?.passwordChanged(it)
        }
        (activity as MainActivity).logScreenView(TAG)
        // Confirm leaves the sheet open.
        binding.confirmBtn.setOnClickListener { callbacks?.validToNext() }
        binding.btnCancelPassword.setOnClickListener {
            // reset runs before dismiss; a dismiss() call does not go through onCancel, so reset
            // runs once on this path.
            callbacks?.reset()
            dismiss()
        }
    }

    /**
     * Back presses and outside touches cancel the dialog, so these exits reset the flow just like
     * the cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        callbacks?.reset()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
