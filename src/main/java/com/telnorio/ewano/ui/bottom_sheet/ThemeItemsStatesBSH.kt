/*
 * Shows the two selectable themes in a bottom sheet. On view creation it reads the stored theme
 * code through the fragment's view model and builds a MultiTypeAdapter whose row taps go through a
 * CallbackDispatcher. It then fills the list with a default entry (code 1) and a lavender entry
 * (code 2), flagging the one whose code equals the stored code. Whoever shows the sheet must set
 * moreHostFragment before its view is created.
 */
package com.telnorio.ewano.ui.bottom_sheet

import app.ui.adapter3.MultiTypeAdapter
import app.belbero.CallbackDispatcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.theme.ThemeEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment

import com.telnorio.ewano.databinding.BottomSheetThemeItemsStatesBinding

class ThemeItemsStatesBSH : BaseBottomSheet() {

    override val TAG = ThemeItemsStatesBSH::class.java.simpleName

    /**
     * Scoped to this fragment by viewModels(), so themeCode survives configuration changes while
     * the sheet's view is rebuilt.
     */
    val viewModel: ThemeItemsStatesBSHVM by viewModels()
    /**
     * Set from outside before showing; onViewCreated checks it for null.
     */
    var moreHostFragment: MoreHostFragment? = null

    private lateinit var adapter: MultiTypeAdapter

    lateinit var binding: BottomSheetThemeItemsStatesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetThemeItemsStatesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet needs its host; without one it closes itself
        if (moreHostFragment == null) {
            dismiss()
        }

        (requireActivity() as MainActivity).logScreenView(TAG)

        // The code is cached in the view model so the entries below compare against it; a stored
        // code other than 1 or 2 leaves both entries unselected.
        viewModel.themeCode = viewModel.readThemeCode(requireContext())

        // The adapter is rebuilt on every view creation and reports row taps through the
        // dispatcher's case 28.
        adapter = MultiTypeAdapter(CallbackDispatcher(this, 28))

        // The adapter is attached before updateList, so the list shows its rows as soon as they
        // are supplied.
        binding.list.adapter = adapter

        // Fills the list and marks the stored theme as selected
        adapter.updateList(
            arrayListOf(
                ThemeEntity(getString(R.string.default_theme), 1, viewModel.themeCode == 1),
                ThemeEntity(getString(R.string.lavender_theme), 2, viewModel.themeCode == 2)
            ),
            viewModel.readThemeCode(requireContext())
        )

        binding.btnConfirm.setClickListener {

        }

    }

    private fun themeItemCallBack(theme: ThemeEntity) {

    }
}
