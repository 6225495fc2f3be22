/*
 * Shows a bottom sheet that opens fully expanded with a title and a vertical list of items, both
 * passed through the constructor. onCreateDialog forces the expanded state on show. onCreateView
 * checks each required child and builds _binding. onViewCreated sets the title and hands the items
 * to the lazily created ItemListAdapter, and onDestroyView clears _binding.
 */
package com.telnorio.ewano.ui.bottom_sheet.topup

import adapters.ItemListAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.SheetHandleBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import layouts.ListSheetBinding

/**
 * title and items are kept only as constructor properties, not in the fragment's arguments Bundle.
 */
class TopUpHelpBSH(
    private val title: String,
    val items: List<Any>
) : BaseBottomSheet() {
    private var _binding: ListSheetBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val sheetLayout = dialog as BottomSheetDialog
        sheetLayout.setOnShowListener {
            // Applied each time the dialog is shown, so the sheet opens fully expanded rather than
            // at its peek height.
            sheetLayout.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return sheetLayout
    }

    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Created on first access and kept for the fragment's lifetime, so the same adapter is reused
     * if the view is recreated.
     */
    val adapter by lazy {
        ItemListAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(2131558496, container, false)
        // id of the first required child that is missing, reported below
        var missingId = 2131362280
        // Each step sets missingId before its lookup, so the thrown message names the first view
        // that is absent.
        val includedView = ViewBindings.findChildViewById<View>(view, 2131362280)
        if (includedView != null) {
            // Bound only to check the included handle; the result is discarded.
            SheetHandleBinding.bind(includedView)
            missingId = 2131362990
            val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362990)
            if (titleText != null) {
                missingId = 2131362998
                val itemsList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362998)
                if (itemsList != null) {
                    val root = view as ConstraintLayout
                    // Only the root, the title text and the list are passed on; the handle is not
                    // kept.
                    _binding = ListSheetBinding(root, titleText, itemsList, 10)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding must not be read until onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView("TopUpHelpBSH")

        (binding.firstView as TextView).text = title

        // Reading adapter here creates it on first use; the local copy is then shared by the
        // RecyclerView setup and setItems.
        val adapter = adapter
        (binding.secondView as RecyclerView).also {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
        // Items are set after the adapter is attached, and setItems receives the constructor list
        // as given.
        adapter.setItems(items)
    }
}
