/*
 * Shows a bottom sheet with a list of general shop filter items where the user picks exactly one
 * and then applies or resets. An optional constructor title replaces the default title and
 * subtitle. The adapter's click lambda records the tapped item in `selectedItem` and marks only
 * that item as `isSelected`. Apply passes it to `onSelectCallback`, Reset calls `onResetCallback`,
 * and both then dismiss the sheet.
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
import app.helpers.makeInvisible
import app.helpers.makeVisible
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnorio.ewano.databinding.BottomSheetFilterShopBinding
import ui.charity.CharityListAdapter

class GeneralFilterShopBottomSheet(private val title: String? = null) : BaseBottomSheet() {
    lateinit var binding: BottomSheetFilterShopBinding
    private var adapter: CharityListAdapter? = null
    var items: List<GeneralShopFilterItem> = ArrayList()
    /**
     * Stays null until the user taps an item in this view; it is not filled from items that are
     * already marked `isSelected`.
     */
    var selectedItem: GeneralShopFilterItem? = null
    /**
     * When true, Apply is enabled from the start even if no item is selected.
     */
    var isUsingDefaultSelection = false

    private val tag = "GeneralFilterShopBottomSheet"

    /**
     * Called by Apply only when an item has been tapped.
     */
    var onSelectCallback: ((GeneralShopFilterItem) -> Unit)? = null
    var onResetCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // The behavior is set up in the show listener because the sheet container view can be
            // looked up once the dialog is showing.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Peek height is 80% of the screen height; for example, 1800 px gives 1440, and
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
        // Without a given title the default title and subtitle are shown
        if (title == null) {
            binding.tvSubtitle.makeVisible()
            binding.tvSubtitle.text = getString(R.string.filters_is_abstract)
            binding.tvTitle.text = getString(R.string.filters_title)
        } else {
            binding.tvSubtitle.makeInvisible()
            binding.tvTitle.text = title
        }
        // Single choice: the tapped item is stored, then every item's `isSelected` becomes true
        // only when it equals that item.
        adapter = CharityListAdapter { item ->
            selectedItem = (item as GeneralShopFilterItem)

            items.forEach {
                // The comparison is `==`, so items that are equal to the tapped one are also
                // marked selected.
                it.isSelected = selectedItem == it
            }
            // Once any item has been tapped there is a selection, so Apply is enabled.
            binding.btnApply.isEnabled = true

        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)

            adapter = this@GeneralFilterShopBottomSheet.adapter
        }
        // The same item objects are passed to the adapter, so the `isSelected` flags changed by
        // the lambda are what `refresh` draws.
        adapter?.listener = items
        adapter?.refresh()

        binding.btnReset.setOnClickListener { onResetClick() }
        binding.btnApply.setOnClickListener { onApplyClick() }


        if (isUsingDefaultSelection) {
            binding.btnApply.isEnabled = true
        } else {
            // Otherwise Apply starts enabled only when some item is already marked selected.
            binding.btnApply.isEnabled = items.any { it.isSelected }
        }

        // Scroll to the selected item once the list is laid out
        val index = items.indexOfFirst { it.isSelected }
        // `post` waits until the RecyclerView has been laid out; an offset of 0 puts the selected
        // item at the top.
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

    private fun onApplyClick() {
        // If nothing was tapped, no callback runs, but the sheet still closes.
        selectedItem?.let {
            onSelectCallback?.invoke(it)
        }
        dismiss()
    }
}
