/*
 * A bottom sheet that collects a national code, validates it and shows the result: red colouring
 * and a visible error line when invalid, the primary colour when valid. onCreateView checks that
 * each required view exists and builds the binding from them. onViewCreated wires the text
 * listener, the confirm button and two observers that all feed updateValidationState. The view
 * model's mutableLiveData states go to NationalCodeCallbackLambda, and a cancelled dialog is
 * reported through cancelCallback.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.view.NationalCodeInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.GetNationalcodeChangeBsBinding
import app.cardselection.BottomSheetListener
import app.cardselection.NationalCodeCallbackLambda
import app.cardselection.NationalCodeSubmitAction
import com.telnorio.ewano.databinding.SheetHandleBinding

@AndroidEntryPoint
class GetNationalCodeBottomSheet: Hilt_GetNationalCodeBottomSheet() {
    /**
     * Null until onCreateView succeeds; every !! access throws if it runs before then.
     */
    var binding: GetNationalcodeChangeBsBinding? = null
    override val TAG = "GetNationalCodeBottomSheet"
    private val viewModel: GetNationalCodeBottomSheetVM by viewModels()
    /**
     * Each read wraps the already-resolved view model in a new, already-initialized Lazy, and
     * reading it resolves the viewModels delegate.
     */
    val viewModelDelegate get() = lazyOf(viewModel)
    /**
     * Set by the caller, and used only in onCancel.
     */
    var cancelCallback: BottomSheetListener?=null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.get_nationalcode_change_bs, container, false)
        // each view is looked up in turn; the first one missing is reported
        var missingId = R.id.bottomSheetHandle
        val handle = ViewBindings.findChildViewById<View>(view, R.id.bottomSheetHandle)
        if (handle != null) {
            // Binding the handle checks that the handle's own layout is complete; the result is
            // not kept.
            SheetHandleBinding.bind(handle)
            missingId = R.id.btnConfirm
            val btnConfirm = ViewBindings.findChildViewById(view, R.id.btnConfirm) as LoadingButton?
            if (btnConfirm != null) {
                missingId = R.id.nationalCodeInput
                val nationalCodeInput = ViewBindings.findChildViewById(view, R.id.nationalCodeInput) as NationalCodeInputLayout?
                if (nationalCodeInput != null) {
                    missingId = R.id.contentLayout
                    val contentLayout = ViewBindings.findChildViewById(view, R.id.contentLayout) as LinearLayout?
                    if (contentLayout != null) {
                        missingId = R.id.tvNationalCodeTitle
                        // The title and hint are only checked for presence; the binding is built
                        // from the other five views.
                        if ((ViewBindings.findChildViewById(view, R.id.tvNationalCodeTitle) as TextView?) != null) {
                            missingId = R.id.tvNationalCodeHint
                            if ((ViewBindings.findChildViewById(view, R.id.tvNationalCodeHint) as TextView?) != null) {
                                missingId = R.id.tvError
                                val tvError = ViewBindings.findChildViewById(view, R.id.tvError) as TextView?
                                if (tvError != null) {
                                    binding = GetNationalcodeChangeBsBinding(
                                        view as ConstraintLayout,
                                        contentLayout,
                                        btnConfirm,
                                        nationalCodeInput,
                                        tvError
                                    )
                                    return binding!!.root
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

    /**
     * A valid state colours the box and hint with the primary colour and hides tvError. An invalid
     * state focuses the input, sets the custom error text, colours the box and hint red and shows
     * tvError.
     */
    fun updateValidationState(errorText: String, isValid: Boolean) {
        // errorText is used only on the invalid branch, which is why callers pass an empty string
        // when the code is valid.
        if (isValid) {
            binding!!.nationalCodeInput.inputLayout.boxStrokeColor = resources.getColor(R.color.colorPrimary)
            binding!!.nationalCodeInput.inputLayout.hintTextColor = ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))
            binding!!.tvError.visibility = View.GONE
        } else {
            binding!!.nationalCodeInput.inputLayout.requestFocus()
            binding!!.nationalCodeInput.setCustomError(errorText)
            binding!!.nationalCodeInput.inputLayout.boxStrokeColor = resources.getColor(R.color.redColor)
            binding!!.nationalCodeInput.inputLayout.hintTextColor = ColorStateList.valueOf(resources.getColor(R.color.redColor))
            binding!!.tvError.visibility = View.VISIBLE
        }
    }
    /**
     * Validation runs from three places: every text change, confirm, and the input's
     * editTextLiveData. The last uses matchesApiPattern rather than isValid().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (requireActivity() as MainActivity).logScreenView(TAG)
        binding!!.apply {
            nationalCodeInput.textInput.addTextChangedListener {
                if (!nationalCodeInput.isValid()) {
                    updateValidationState(requireActivity().getString(R.string.checkNationalCode), false)
                }else {
                    updateValidationState("", true)
                }
            }
            // Confirm clears focus and reports an invalid code; a valid code is sent
            // (NationalCodeSubmitAction 0).
            btnConfirm.setClickListener {
                // Focus is cleared first; on an invalid code updateValidationState requests focus
                // again, so the input ends up focused with its error shown.
                nationalCodeInput.textInput.clearFocus()
                if (!nationalCodeInput.isValid()) {
                    updateValidationState(requireActivity().getString(R.string.checkNationalCode), false)

                }
                else NationalCodeSubmitAction(this@GetNationalCodeBottomSheet, 0)()

            }

        }
        viewModel.liveData.observe(viewLifecycleOwner) { }
        // The update's states: loading, the code refused, or saved (the sheet closes and tells its listener).
        viewModel.mutableLiveData.observe(viewLifecycleOwner) { NationalCodeCallbackLambda(this, 0)(it) }
        // Each value re-runs validation against matchesApiPattern, so whichever of this and the
        // text listener fires last sets the shown state.
        binding!!.nationalCodeInput.editTextLiveData.observe(viewLifecycleOwner) { res ->
            if (!res.matchesApiPattern){
                updateValidationState(requireActivity().getString(R.string.checkNationalCode), false)

            }else{
                updateValidationState("", true)

            }
        }
    }

    /**
     * Only a cancelled dialog (for example back or an outside touch) reaches the listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelCallback?.onSheetCancelled()
    }

}
