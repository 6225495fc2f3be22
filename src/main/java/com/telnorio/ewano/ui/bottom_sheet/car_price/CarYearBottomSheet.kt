/*
 * Lets the user choose a car year from a list in a bottom sheet held fully expanded, and reports
 * it through yearSelected on confirm. Each CarYearsEntity row carries an isSelected flag that both
 * items and the adapter see. onItemCLicked moves that flag by year and keeps selectedItem and the
 * confirm button in step. Confirm dismisses the sheet before reporting.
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
import com.telnorio.ewano.databinding.ListButtonWithRvBinding
import ui.charity.CharityListAdapter

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car_price.CarYearsEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CarYearBottomSheet(val yearSelected : CallbackDispatcher) : Hilt_CarYearBottomSheet() {
    // The confirm callback under the name the shared dispatcher (app.cardselection.DispatchLambda) calls.
    val selectionCallback get() = yearSelected
    /**
     * Created in onCreateView and used with !! afterwards, so onViewCreated and onItemCLicked need
     * the view to exist.
     */
    var binding: ListButtonWithRvBinding ?= null
    val items = ArrayList<Any>()

    /** Fills the rows (the sheet's list, and the adapter's, which the rows show); the picker screen calls it before showing the sheet. */
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        // Uses adapter, which is declared further down but is built during construction, so it
        // exists before setItems can be called; the adapter's list must be an ArrayList for this
        // cast.
        @Suppress("UNCHECKED_CAST")
        (adapter.items as ArrayList<Any>).apply { clear(); addAll(list) }
    }
    private val tag = CarYearBottomSheet::class.java.simpleName
    var behavior: BottomSheetBehavior<*>? = null
    // Row clicks run CallbackDispatcher kind 14; the argument's type picks the adapter's mode.
    val adapter = CharityListAdapter(app.violation.CallbackDispatcher(this, 14), 0)
    var selectedItem : CarYearsEntity? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            if (bottomSheet == null) {
                return@setOnShowListener
            }
            // Expanded at once; skipCollapsed and a disabled drag keep the sheet from resting half
            // open.
            behavior = BottomSheetBehavior.from(bottomSheet)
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
        binding = ListButtonWithRvBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.titleText.text = getString(R.string.select_car_year)
        binding!!.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.itemsList.adapter = adapter

        // A row flagged before the sheet opens becomes selectedItem and enables confirm; items are
        // expected to be CarYearsEntity and the cast throws otherwise.
        items.firstOrNull { (it as CarYearsEntity).isSelected }?.let {
            selectedItem = items.firstOrNull { it as CarYearsEntity;it.isSelected } as CarYearsEntity?
            binding!!.confirmBtn.setLbIsEnable(true)
        }


        // yearSelected is called only after dismiss and only with a non-null selectedItem.
        binding!!.confirmBtn.setLoadingClickCallback {
            yearSelected?.let {
                dismiss()
                selectedItem?.let {
                    yearSelected(it)
                }
            }

        }
    }

    /**
     * Rows match on year. Example: with rows of year a (flagged) and year b, clicking b clears a,
     * flags b, sets selectedItem and re-enables confirm; a year not in items leaves no row flagged
     * and confirm disabled.
     */
    @Suppress("unused")
    private fun onItemCLicked(item: CarYearsEntity,position:Int,targetViewId:Int) {
        items.filter { (it as CarYearsEntity).isSelected }.map {
            (it as CarYearsEntity).isSelected = false;

        }
        selectedItem = null
        binding!!.confirmBtn.setLbIsEnable(false)
        items.firstOrNull { (it as CarYearsEntity).year == item.year }?.apply {
            (this as CarYearsEntity).isSelected = true
            selectedItem = this as CarYearsEntity
            binding!!.confirmBtn.setLbIsEnable(true)

        }



        // Redraws all rows so the cleared flag and the new flag both show.
        adapter.notifyDataSetChanged()

    }

}
