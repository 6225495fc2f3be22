/*
 * Shows the VIN layout, logs a screen view under its own TAG and hands the button's clicks to
 * DispatchLambda with this sheet and 9. The returned dialog gets a BottomSheetShowListener built
 * from that dialog, this sheet and 10. The binding is resolved by a delegate.
 */
package com.telnorio.ewano.ui.bottom_sheet

import app.cardselection.BottomSheetShowListener
import app.cardselection.DispatchLambda
import app.cardselection.VinBindingFunction

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnorio.ewano.databinding.BottomSheetVinBinding
import app.ui.dialog.RecyclerViewUtils

import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class VINBottomSheet : BaseBottomSheet() {
    override val TAG = "VINBottomSheet"

    private val binding:BottomSheetVinBinding by RecyclerViewUtils.viewBinding(this, VinBindingFunction)



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The flag is written before super.onCreateDialog runs, so anything the base class reads
        // from it while building the dialog already sees false.
        isFullScreen = false
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog,this,10))
        val dialog2 = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog2.behavior.peekHeight = 2000

        // Only this first dialog reaches the fragment, so its show listener is the one that runs.
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         // This inflates a separate BottomSheetVinBinding; binding is resolved by the viewBinding
         // delegate from VinBindingFunction.instance.
         return  BottomSheetVinBinding.inflate(inflater,container,false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws a ClassCastException if the sheet is hosted by any activity but
        // MainActivity.
        var activity= requireActivity() as MainActivity
        activity.logScreenView(TAG)

        binding.button.setClickListener(DispatchLambda(this,9))

    }
}
