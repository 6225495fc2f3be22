/*
 * Takes a voucher serial from a VoucherSerialInput and submits it. onCreateView inflates the
 * layout and binds four required children. onViewCreated mirrors each serial posted by the input
 * into the view model's serialNumber, sets the title from the "title" argument and attaches
 * VoucherSerialSubmitAction to the submit button. It also launches two collectors on the view
 * lifecycle scope: VoucherSerialCollectLambda for the serial's states, and a loop on the view
 * model's events that may dismiss the sheet. The opener's callback is exposed through callback for
 * the state collector.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.databinding.SheetHandleBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.VoucherSerialInput
import kotlinx.coroutines.launch
import com.telnorio.ewano.databinding.BottomSheetEnterVoucherSerialBinding
import voucher.VoucherCallBack
import app.cardselection.VoucherSerialCollectLambda
import app.cardselection.VoucherSerialSubmitAction

/**
 * The default gives the fragment manager the no-argument constructor it recreates the sheet with;
 * a recreated sheet keeps its card (the arguments) and has no callback.
 */
class EnterVoucherSerialBottomSheet(private val callBack: VoucherCallBack = { _, _ -> }) : Hilt_EnterVoucherSerialBottomSheet() {


    override val TAG: String = EnterVoucherSerialBottomSheet::class.java.simpleName

    // lateinit: reading it before onCreateView throws UninitializedPropertyAccessException.
    lateinit var binding: BottomSheetEnterVoucherSerialBinding

    /** The opener's answer to the applied serial (success, or the error), as the serial's state collector calls it. */
    val callback: VoucherCallBack get() = callBack

    // Scoped to this fragment and created on first read.
    val viewModel: EnterVoucherSerialViewModel by viewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558461, container, false)
        // id holds the child being looked up, so a null lookup exits the nesting with that ID and
        // the exception below names it.
        var id = 2131362280
        val handle = ViewBindings.findChildViewById(view, id) as View?
        if (handle != null) {
            // bind checks the handle's own children and throws on a missing one.
            SheetHandleBinding.bind(handle)
            id = 2131362326
            val button = ViewBindings.findChildViewById(view, id) as LoadingButton?
            if (button != null) {
                id = 2131364176
                if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                    id = 2131364329
                    val txtTitle = ViewBindings.findChildViewById(view, id) as TextView?
                    if (txtTitle != null) {
                        id = 2131364412
                        val edtVoucherSerial = ViewBindings.findChildViewById(view, id) as VoucherSerialInput?
                        if (edtVoucherSerial != null) {
                            // The root must be a ConstraintLayout or this cast throws.
                            val root = view as ConstraintLayout
                            binding = BottomSheetEnterVoucherSerialBinding(root, button, txtTitle, edtVoucherSerial)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView(TAG)
        // Observed with the view's lifecycle, so updates stop with the view; serialNumber holds
        // the last value the input posted, or "" before the first.
        binding.edtVoucherSerial.serialNumberLiveData.observe(viewLifecycleOwner, Observer {
            viewModel.serialNumber = it
        })
        // The serial's states (VoucherSerialSubmitAction applies it) go to AddPlateEventCollector 29.
        viewLifecycleOwner.lifecycleScope.launch { VoucherSerialCollectLambda(this@EnterVoucherSerialBottomSheet).run() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsReadOnly.collect {
                // Any event dismisses the sheet only if the typed serial has exactly 20
                // characters; with 19 or 21 it stays open.
                if (binding.edtVoucherSerial.getSerialNumber().length == 20) {
                    dismiss()
                }
            }
        }


        // requireArguments() throws if the sheet was shown without arguments; a missing "title"
        // key yields null and an empty title.
        binding.run {
            (tvTitle as TextView).text = requireArguments().getString("title")
            (btnSubmitVoucher as LoadingButton).setClickListener(VoucherSerialSubmitAction(this@EnterVoucherSerialBottomSheet, 0))
        }
    }


}
