/*
 * Shows a bottom sheet with a list of balance filter items where the user can check several and
 * then apply or reset. The caller sets `items`, each with its `isChecked` flag, and the callbacks
 * before the sheet is shown. `onViewCreated` fills `selectedItems` from the items that are already
 * checked. The adapter's click lambda keeps that set and every item's `isChecked` flag in step.
 * Apply passes the set to `onApplyCallback`, Reset calls `onResetCallback`, and both then dismiss
 * the sheet.
 */
package com.telnorio.ewano.ui.bottom_sheet.new_shop

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import app.filter.BalanceFilterItem
import app.navigation3.FragmentActionLambda
import app.shop.list.ShopListCallbacks
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnorio.ewano.databinding.BottomSheetFilterShopBinding

class FilterShopBalanceBottomSheet : BaseBottomSheet() {
    /**
     * Assigned in `onCreateView`, so reading it before the view exists throws.
     */
    lateinit var binding: BottomSheetFilterShopBinding
    private var adapter: MultiTypeAdapter? = null
    /**
     * The adapter gets this same list, and the click lambda changes `isChecked` on these objects
     * in place, so the caller's items show the user's choices.
     */
    var items: MutableList<BalanceFilterItem> = ArrayList()
    /**
     * Rebuilt from the checked items each time the view is created.
     */
    val selectedItems = mutableSetOf<BalanceFilterItem>()
    /**
     * When true, Apply is enabled from the start even if no item is checked.
     */
    var isUsingDefaultSelection = false

    private val tag = "FilterShopBalanceBottomSheet"

    var onApplyCallback: ShopListCallbacks? = null
    var onResetCallback: FragmentActionLambda? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // The behavior is set up in the show listener because the sheet container view can be
            // looked up once the dialog is showing.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Peek height is 80% of the screen height; for example, 2000 px gives 1600, and
                // the collapsed state opens the sheet at that height.
                val height = (resources.displayMetrics.heightPixels * 0.8).toInt()
                behavior.peekHeight = height
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFilterShopBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clearing first keeps entries from an earlier view out of the set.
        selectedItems.clear()
        selectedItems.addAll(items.filter { it.isChecked })

        adapter = MultiTypeAdapter { item ->
            val balanceItem = item as BalanceFilterItem

            // The tapped item's own `isChecked` flag decides whether it joins or leaves the set.
            if (balanceItem.isChecked) {
                selectedItems.add(balanceItem)
            } else {
                selectedItems.remove(balanceItem)
            }

            // Each item's flag is rewritten from set membership, which uses `BalanceFilterItem`
            // equality.
            items.forEach {
                it.isChecked = selectedItems.contains(it)
            }
            // Apply is enabled after any tap, including one that unchecks the last item; Apply
            // then reports null.
            binding.btnApply.isEnabled = true

        }


        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)

            adapter = this@FilterShopBalanceBottomSheet.adapter
        }
        adapter?.items = items
        adapter?.refresh()

        binding.btnReset.setOnClickListener { onResetClick() }
        binding.btnApply.setOnClickListener { onApplyClick() }



        // Otherwise Apply starts enabled only when at least one item is already checked.
        if (isUsingDefaultSelection) {
            binding.btnApply.isEnabled = true
        } else {
            binding.btnApply.isEnabled = items.any { it.isChecked }
        }

        // Scroll to the first checked item once the list is laid out
        val index = items.indexOfFirst { it.isChecked }
        // `post` waits until the RecyclerView has been laid out; an offset of 0 puts the first
        // checked item at the top.
        if (index != -1) {
            binding.recyclerView.post {
                ((binding.recyclerView.layoutManager) as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(index, 0)
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun onResetClick() {
        onResetCallback?.invoke()
        dismiss()
    }

    // An empty selection is reported as null
    private fun onApplyClick() {
        // The callback receives the `selectedItems` set object itself.
        onApplyCallback?.invoke(if (selectedItems.isEmpty()) null else selectedItems)
        dismiss()
    }
}
