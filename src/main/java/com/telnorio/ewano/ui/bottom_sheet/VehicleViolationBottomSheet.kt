/*
 * Offers four vehicle-violation sections, each wired to a VehicleViolationClickListener built from
 * this sheet and its own index. callBack is public, so code holding the sheet can reach the
 * selector.
 */
package com.telnorio.ewano.ui.bottom_sheet

import app.dravirex.lambdas.InquiryTypeSelector
import app.cardselection.VehicleViolationBindingFunction
import app.cardselection.VehicleViolationClickListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnorio.ewano.databinding.BottomSheetVehicleViolationBinding
import app.ui.dialog.RecyclerViewUtils

import com.telnorio.ewano.ui.activity.MainActivity

class VehicleViolationBottomSheet(val callBack: InquiryTypeSelector) : BaseBottomSheet() {
    private val LOG_TAG = "VehicleViolationBottomS"
    /**
     * Resolved through VehicleViolationBindingFunction.binder, not from the layout onCreateView
     * inflates.
     */
    private val binding: BottomSheetVehicleViolationBinding by RecyclerViewUtils.viewBinding(this, VehicleViolationBindingFunction.binder)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return BottomSheetVehicleViolationBinding.inflate(inflater,container,false).root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var activity= requireActivity() as MainActivity
        activity.logScreenView(LOG_TAG)

        // sectionFour gets index 0 and sections one to three get 1 to 3, so an index does not
        // follow the section names.
        binding.sectionFour.setOnClickListener(VehicleViolationClickListener(this,0))
        binding.sectionOne.setOnClickListener(VehicleViolationClickListener(this,1))
        binding.sectionTwo.setOnClickListener(VehicleViolationClickListener(this,2))
        binding.sectionThree.setOnClickListener(VehicleViolationClickListener(this,3))

    }

}
