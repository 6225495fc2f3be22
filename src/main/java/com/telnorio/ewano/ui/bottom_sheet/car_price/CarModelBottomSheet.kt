/*
 * Presents car models as a single-choice list in a non-draggable, fully expanded bottom sheet and
 * hands the confirmed model to modelSelected. setItems loads the rows, and onViewCreated binds the
 * list and restores any row already flagged. onItemCLicked moves the single flag and selectedItem
 * and toggles confirm. The confirm button closes the sheet before reporting.
 */
package com.telnorio.ewano.ui.bottom_sheet.car_price

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import app.belbero.CallbackDispatcher
import app.helpers.setLoadingClickCallback
import com.telnorio.ewano.databinding.BottomSheetCarPriceListBinding
import ui.charity.CharityListAdapter

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car_price.CarModelInquiryEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CarModelBottomSheet(val modelSelected: CallbackDispatcher) : Hilt_CarModelBottomSheet() {
    // The confirm callback under the name the shared dispatcher (app.cardselection.DispatchLambda) calls.
    val selectionCallback get() = modelSelected
    var binding: BottomSheetCarPriceListBinding? = null
    private val tag = CarModelBottomSheet::class.java.simpleName
    var behavior: BottomSheetBehavior<*>? = null
    // Row clicks run CallbackDispatcher kind 12; the argument's type picks the adapter's mode.
    val adapter = CharityListAdapter(app.violation.CallbackDispatcher(this, 12), 0.toByte())
    val items = ArrayList<Any>()

    /** Fills the rows (the sheet's list, and the adapter's, which the rows show); the picker screen calls it before showing the sheet. */
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        // Both lists then hold the same entity objects, which is how isSelected changes reach the
        // rows; the cast requires the adapter's list to be an ArrayList.
        @Suppress("UNCHECKED_CAST")
        (adapter.items as ArrayList<Any>).apply { clear(); addAll(list) }
    }
    /**
     * Null until a row is flagged; confirm reports nothing while it is null.
     */
    var selectedItem: CarModelInquiryEntity? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            if (bottomSheet == null) {
                return@setOnShowListener
            }
            behavior = BottomSheetBehavior.from(bottomSheet)
            // With the state set to expanded, skipCollapsed set and dragging turned off, the sheet
            // stays fully open until it is dismissed.
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior?.skipCollapsed = true
            behavior?.isDraggable = false
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCarPriceListBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.title.text = getString(R.string.select_car_model)
        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.list.adapter = adapter

        // Flagged rows passed in through setItems carry over into the opened sheet: the first one
        // becomes selectedItem and confirm is enabled.
        items.firstOrNull { (it as CarModelInquiryEntity).isSelected }?.let {
            selectedItem = items.firstOrNull { it as CarModelInquiryEntity;it.isSelected  } as CarModelInquiryEntity?
            binding!!.confirmBtn.setLbIsEnable(true)
        }


        // The sheet is dismissed before modelSelected runs, and only a non-null selectedItem is
        // reported.
        binding!!.confirmBtn.setLoadingClickCallback {
            modelSelected.let {
                dismiss()
                selectedItem?.let {
                    modelSelected(it)
                }
            }
        }
    }

    /**
     * Selection by code: all flags are cleared and confirm is turned off, then the first row with
     * item.code is flagged and stored. Example: if setItems left rows with codes 5 and 7 both
     * flagged, a click on code 7 leaves only 7 flagged.
     */
    @Suppress("unused")
    private fun onItemCLicked(item: CarModelInquiryEntity, position: Int, targetViewId: Int) {
        items.filter { (it as CarModelInquiryEntity).isSelected }.map {
            (it as CarModelInquiryEntity).isSelected = false
        }
        selectedItem = null
        binding!!.confirmBtn.setLbIsEnable(false)
        items.firstOrNull { (it as CarModelInquiryEntity).code == item.code }?.apply {
            (this as CarModelInquiryEntity).isSelected = true
            selectedItem = this as CarModelInquiryEntity
            binding!!.confirmBtn.setLbIsEnable(true)
        }
        // Full refresh, since the changed rows are not tracked one by one.
        adapter.notifyDataSetChanged()

    }

}
