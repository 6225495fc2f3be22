/*
 * Lets the user pick a state or city from a list shown in a fully expanded bottom sheet. The list
 * is loaded into an ItemAdapter, and the entry whose title matches selectedItem is flagged
 * selected and scrolled to. A pick goes to chosenState or chosenCity, depending on whether the
 * list holds states. The action button closes the sheet and passes whichever was set to its
 * callback. On dismissal every entry's selected flag is cleared.
 */
package com.telnorio.ewano.ui.bottom_sheet

import app.belbero.CallbackDispatcher
import app.dispatch.ItemAdapter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.databinding.ListButtonBinding
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class StatesAndCitiesBottomSheet constructor(
    val statesOrCitiesList: List<StateAndCitiesEntity>,
    val bottomSheetTitle: String,
    private val selectedItem: String,
    val selectedState: (StateAndCitiesEntity) -> Unit,
    val selectedCity: (StateAndCitiesEntity) -> Unit,
) : BaseBottomSheet() {

    override val TAG = StatesAndCitiesBottomSheet::class.java.simpleName
    var chosenState: StateAndCitiesEntity? = null
    var chosenCity: StateAndCitiesEntity? = null
    lateinit var adapter: ItemAdapter
    lateinit var binding: ListButtonBinding

    /**
     * Once the dialog is shown, the bottom-sheet container is widened to the full screen width and
     * forced into the expanded state, so the list opens at full height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheetInternal =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.maxWidth = resources.displayMetrics.widthPixels
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ListButtonBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)
        adapter = ItemAdapter(CallbackDispatcher(this, 27))
        binding.titleText.text = bottomSheetTitle ?: ""
        // The sheet is dismissed before the callbacks run. Either, both or neither callback may
        // fire, depending on which choices were recorded.
        binding.actionButton.setClickListener {
            dismiss()
            if (chosenState != null)
                selectedState(chosenState!!)
            if (chosenCity != null)
                selectedCity(chosenCity!!)
        }
        binding.itemsList.adapter = adapter
        setupStatesOrCitiesRecycler()
    }

    /**
     * Clears the adapter's items before adding statesOrCitiesList, so a second call replaces the
     * rows instead of duplicating them.
     */
    private fun setupStatesOrCitiesRecycler() {
        if (adapter.items.isNotEmpty())
            adapter.items.clear()
        adapter.items.addAll(statesOrCitiesList)
        adapter.notifyDataSetChanged()
        when (selectedItem.isNotEmpty()) {
            true -> {
                val index = adapter.selectByTitle(selectedItem)
                (adapter.items[index] as StateAndCitiesEntity).selected = true
                adapter.notifyDataSetChanged()
            }

            else -> {

            }
        }
        binding.itemsList.setHasFixedSize(true)
        binding.itemsList.scrollToPosition(adapter.selectByTitle(selectedItem))
    }

    private fun itemSelectCallBack(item: StateAndCitiesEntity) {
        // The first entry's statesType decides for the whole list. A states list fills
        // chosenState; anything else, including an empty list, fills chosenCity.
        if (statesOrCitiesList.size > 0 && statesOrCitiesList[0].statesType)
            chosenState = item
        else chosenCity = item
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (adapter.items.isNotEmpty())
            adapter.items.forEach { it.selected = false }
    }
}
