/*
 * Shows a bottom sheet where the user types a new password twice and hands it to the supplied
 * callback adapter whenever both entries match and are non-blank. Each input's LiveData is copied
 * into one of the view model's two state flows. The view model combines them into a flow of the
 * matching password or null, and only non-null values reach passwordSet. Confirm calls done and
 * then dismisses; close only dismisses. The binding exists only between onCreateView and
 * onDestroyView, so binding must not be read outside that window.
 */
package com.telnorio.ewano.ui.bottom_sheet.password

import app.ui.binding.EmptyConsumer
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.view.PasswordInputLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import privoto.FragmentCallbackAdapter
import com.telnorio.ewano.databinding.BottomSheetPasswordSettingRenewBinding

@AndroidEntryPoint
class PasswordSettingRenewBSH(callback: FragmentCallbackAdapter) : Hilt_PasswordSettingRenewBSH() {
    private val callbacks: FragmentCallbackAdapter = callback
    override val TAG = "PasswordSettingRenewBSH"
    val viewModel by viewModels<PasswordSettingRenewBSHVM>()
    private var _binding: BottomSheetPasswordSettingRenewBinding? = null
    val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The large peek height together with skipCollapsed keeps the sheet out of a partly
        // collapsed state, so dragging it down hides it instead of collapsing it.
        dialog.behavior.peekHeight = 2000
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false the container only supplies layout params, and the fragment
        // attaches the returned root itself.
        val view = layoutInflater.inflate(2131558480, container, false)
        // Every required child view must be present; the first missing one is reported by its resource name
        var missingId = 2131362280
        // missingId is set before each lookup, so when a check falls through it still holds the ID
        // of the view whose lookup returned null.
        val handleView = ViewBindings.findChildViewById<View>(view, 2131362280)
        if (handleView != null) {
            EmptyConsumer.bind(handleView)
            missingId = 2131362352
            if (ViewBindings.findChildViewById(view, 2131362352) as LinearLayout? != null) {
                missingId = 2131362365
                val closeButton = ViewBindings.findChildViewById(view, 2131362365) as MaterialButton?
                if (closeButton != null) {
                    missingId = 2131362449
                    if (ViewBindings.findChildViewById(view, 2131362449) as TextView? != null) {
                        // The inflated view itself is the root handed to the binding, and this
                        // cast throws ClassCastException if the layout's root is another type.
                        val root = view as ConstraintLayout
                        missingId = 2131362558
                        val confirmButton = ViewBindings.findChildViewById(view, 2131362558) as MaterialButton?
                        if (confirmButton != null) {
                            missingId = 2131362563
                            val repeatPasswordInput = ViewBindings.findChildViewById(view, 2131362563) as PasswordInputLayout?
                            if (repeatPasswordInput != null) {
                                missingId = 2131363528
                                val passwordInput = ViewBindings.findChildViewById(view, 2131363528) as PasswordInputLayout?
                                if (passwordInput != null) {
                                    missingId = 2131364112
                                    if (ViewBindings.findChildViewById(view, 2131364112) as TextView? != null) {
                                        // Only the root, both buttons and both inputs are stored;
                                        // the handle, the LinearLayout and the two TextViews are
                                        // only checked for presence.
                                        _binding = BottomSheetPasswordSettingRenewBinding(
                                            root, closeButton, confirmButton, repeatPasswordInput, passwordInput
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
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held; any later read of binding throws
        // NullPointerException through the !! getter.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)
        // Every emission overwrites newPassword, which makes the view model's combine produce a
        // new value.
        binding.passwordInput.passLiveData.observe(viewLifecycleOwner) {
            viewModel.newPassword.value = it
        }
        binding.confirmPasswordInput.passLiveData.observe(viewLifecycleOwner) {
            viewModel.confirmPassword.value = it
        }
        // Collection runs in the view lifecycle scope, so it stops with the view. For example,
        // entries "abc" and "abc" call passwordSet("abc"), while changing the second to "ab" emits
        // null and nothing is called.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.passwordForm.collect { it?.let { callbacks.passwordSet(it) } }
        }
        // done is called even if no matching password has ever reached passwordSet.
        binding.confirmBtn.setOnClickListener { callbacks.done(); dismiss() }
        binding.closeBtn.setOnClickListener { dismiss() }
    }
}
