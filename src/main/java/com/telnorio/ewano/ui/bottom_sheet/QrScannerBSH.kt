/*
 * Lets the user enter a voucher serial in a bottom sheet and hands it to the caller's
 * QrScannerResultCallback. onCreateView checks the required child views and builds the binding. In
 * onViewCreated the input's serial is mirrored into QrScannerBSHVm. The button sends that stored
 * serial through scanBarCodeCallback and starts its loading state. The sheet closes only when the
 * callback's result is true, and the serial is read from the view model at the moment of the
 * click.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.binding.EmptyConsumer
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.VoucherSerialInput
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.qrscanner.QrScannerResultCallback
import com.telnorio.ewano.databinding.QrScannerBinding

@AndroidEntryPoint
class QrScannerBSH(private val callBack: QrScannerResultCallback) : Hilt_QrScannerBSH() {

    /**
     * Set in onCreateView once every required view is found; reading it earlier throws.
     */
    lateinit var binding: QrScannerBinding
    val viewModel: QrScannerBSHVm by viewModels()

    /** The result callback under the name the shared state collector (kind 6) calls. */
    val callback: QrScannerResultCallback get() = callBack

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).setOnShowListener {
            // With isFitToContents false, the expanded sheet takes the full parent height and a
            // half-expanded state becomes available.
            dialog.behavior.isFitToContents = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.qr_scanner, container, false)
        // id reported when a required view is missing
        var missingId = R.id.bottomSheetBar
        // missingId is set before each lookup, so the exception names the first absent view; a
        // missing input reports R.id.input.
        val bottomSheetBar = view.let {
            ViewBindings.findChildViewById<View>(it, R.id.bottomSheetBar)
        }
        if (bottomSheetBar != null) {
            EmptyConsumer.bind(bottomSheetBar)
            missingId = R.id.button
            val button = ViewBindings.findChildViewById<LoadingButton>(view, R.id.button)
            if (button != null) {
                missingId = R.id.input
                val input = ViewBindings.findChildViewById<VoucherSerialInput>(view, R.id.input)
                if (input != null) {
                    missingId = R.id.qrcodeInstruction
                    // qrcodeInstruction is only checked for presence; the binding keeps the root,
                    // the input and the button.
                    val qrcodeInstruction = ViewBindings.findChildViewById<TextView>(view, R.id.qrcodeInstruction)
                    if (qrcodeInstruction != null) {
                        val root = view as ConstraintLayout
                        binding = QrScannerBinding(root, input, button)
                        return root
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        view.let {
            val resourceName = it.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    private val logTag = "QrScannerBSH"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).logScreenView(logTag)
        binding.button.setClickListener {
            // Dismisses only on true; on false the sheet stays open, and nothing in this file
            // stops the button's loading state.
            callBack.scanBarCodeCallback(viewModel.serialNumber, result = {
                if (it) {
                    dismiss()
                }
            })
            // Loading starts after scanBarCodeCallback returns, so it also runs when the callback
            // answers at once.
            binding.button.startLoading()
        }
        binding.input.serialNumberLiveData.observe(viewLifecycleOwner) {
            // Each emitted serial replaces the stored one, so a click sends the latest value, or
            // empty text before any emission.
            viewModel.serialNumber = it
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.serialNumberFlow.collectLatest {

            }
        }
    }
}
