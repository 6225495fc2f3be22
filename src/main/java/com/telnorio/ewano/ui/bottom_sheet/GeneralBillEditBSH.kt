/*
 * Shows a rename sheet for one saved bill: the dialog opens fully expanded and cannot be hidden,
 * the header shows a type label, icon and bill id, and the text field starts with the old alias.
 * Typed text goes through the input's live data into the view model's title. The button sends that
 * title for id, and edit results come back through the view model's events into StateCollector,
 * which calls status.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.cardselection.StateCollector
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBill
import com.telnorio.ewano.core.util.addZeroForPhoneNumber
import com.telnorio.ewano.data.enums.BillType
import com.telnorio.ewano.databinding.GeneralBillEditBinding
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Bottom sheet for renaming a saved bill. Once the update succeeds, status receives the bill id and
 * the latest typed title, then the sheet closes.
 */
@AndroidEntryPoint
class GeneralBillEditBSH(
    val billId: String,
    private val id: String,
    private val billType: String,
    private val beforeBillAlias: String,
    private val status: (String, String) -> Unit
) : Hilt_GeneralBillEditBSH() {
    override val TAG = GeneralBillEditBSH::class.java.simpleName
    val viewModel: GeneralBillEditBSHVM by viewModels()
    lateinit var binding: GeneralBillEditBinding
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * The sheet view exists only once the dialog is shown, so its behavior is set up in the show
     * listener; bottomSheetBehavior stays null if no design_bottom_sheet view is found.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
            bottomSheet?.let { bottomSheetBehavior = BottomSheetBehavior.from(it) }
            bottomSheetBehavior?.let {
                it.isHideable = false
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding before returning the root; attachToRoot is false because the dialog
        // adds the view itself.
        return GeneralBillEditBinding.inflate(layoutInflater, container, false)
            .apply { binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)
        // Runs before the input is filled, so the title observer is already attached when setText
        // is called.
        observeEvents()
        binding.apply {
            title.text = getString(R.string.general_edit_bill_bsh_title)
            input.textInput.setText(beforeBillAlias)
            // Mobile and pstn bills share the mobile icon and pass billId through
            // addZeroForPhoneNumber; any other type string, including an unknown one, is labelled
            // electric and shows billId unchanged.
            if (billType == BillType.mobile.toString()) {
                typeLabel.text = this@GeneralBillEditBSH.getString(R.string.mobile)
                icon.setImageResource(R.drawable.ic_mobile)
                phone.text = billId.addZeroForPhoneNumber()
            } else if (billType == BillType.pstn.toString()) {
                typeLabel.text = this@GeneralBillEditBSH.getString(R.string.pstn)
                icon.setImageResource(R.drawable.ic_mobile)
                phone.text = billId.addZeroForPhoneNumber()
            } else {
                typeLabel.text = this@GeneralBillEditBSH.getString(R.string.electric)
                icon.setImageResource(R.drawable.ic_electircity)
                phone.text = billId
            }

            button.setClickListener {
                // Sends id, not billId, with whatever title the view model holds at the moment of
                // the click.
                viewModel.updateBill(id = id)
            }
        }
    }

    /** Reports an edit result from the shared state collector: a saved edit hands on its bill id and alias. */
    fun status(success: Boolean, bill: EditBill) {
        // A failed edit does nothing here; on success the caller gets the id and alias from the
        // returned EditBill, not this sheet's constructor values.
        if (success) status.invoke(bill.billId, bill.alias)
    }

    private fun observeEvents() {
        binding.input.billTitleLiveData.observe(viewLifecycleOwner) {
            viewModel.title = it
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again in the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // Loading shows on the button, a failure shows its message and keeps the sheet open;
            // only a saved edit reports the bill and closes it (StateCollector's edit case).
            viewModel.events.collect(StateCollector(this@GeneralBillEditBSH, 1))
        }
    }


}
