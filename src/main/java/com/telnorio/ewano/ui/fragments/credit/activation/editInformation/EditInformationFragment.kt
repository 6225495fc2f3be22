/*
 * Shows a screen with four selectable location cards: province, birth city, province issued and
 * city issued. The header title comes from the navigation arguments. Tapping a card restyles it
 * through updateSelectionField. Four view-model flows are collected for as long as the view
 * exists: the profile state and the update result both drive the loading overlay, the continue
 * flag enables the button, and error messages appear as toasts. The view model is then added as a
 * lifecycle observer, so its onResume can reload the profile each time the screen resumes.
 */
package com.telnorio.ewano.ui.fragments.credit.activation.editInformation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentEditInformationBinding
import app.ui.dialog.viewBinding
import app.credit.edit.EditInformationField
import app.credit.edit.EditInformationFragmentArgs
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setViewEnabled
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditInformationFragment :
    Hilt_EditInformationFragment(R.layout.fragment_edit_information) {

    /**
     * Valid only while the view exists; it binds the layout whose id is passed to the base class
     * constructor.
     */
    val binding by viewBinding(FragmentEditInformationBinding::bind)
    /**
     * viewModels() scopes the view model to this fragment, so its flows and loaded lists outlive
     * view recreation.
     */
    val viewModel: EditInformationViewModel by viewModels()

    private val navArgs: EditInformationFragmentArgs by navArgs()

    /**
     * The colors are lazy because requireContext() throws before the fragment is attached; they
     * are first read in updateSelectionField, after the view exists.
     */
    private val strokeSelectedColor by lazy { ContextCompat.getColor(requireContext(), R.color.colorPrimary) }
    private val selectedTextColor by lazy { ContextCompat.getColor(requireContext(), R.color.c212121) }
    /**
     * This color also tints the icon of an unselected card, while the icon of a selected card
     * shares the stroke color.
     */
    private val defaultStrokeColor by lazy { ContextCompat.getColor(requireContext(), R.color.c888888) }
    private val iconSelectedColor by lazy { ContextCompat.getColor(requireContext(), R.color.colorPrimary) }
    private val unselectedTextColor by lazy { ContextCompat.getColor(requireContext(), R.color.c515356) }

    var isFormEdited: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so a return from the back stack, which only rebuilds the view, does
        // not track the screen again.
        trackScreen(javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.apply {
            txtTitle.text = navArgs.title
            txtTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.c212121))
            backView.setDebouncedClickListener {
                findNavController().navigateUp()
            }
        }

        // Every card tap passes true, and nothing here passes false, so a tapped card stays
        // highlighted.
        binding.cvSelectedProvince.setDebouncedClickListener {
            updateSelectionField(EditInformationField.PROVINCE, true)
        }

        binding.cvSelectedBirthCity.setDebouncedClickListener {
            updateSelectionField(EditInformationField.BIRTH_CITY, true)
        }

        binding.cvSelectedProvinceIssued.setDebouncedClickListener {
            updateSelectionField(EditInformationField.PROVINCE_ISSUED, true)
        }

        binding.cvSelectedCityIssued.setDebouncedClickListener {
            updateSelectionField(EditInformationField.CITY_ISSUED, true)
        }

        binding.btnContinue.setClickListener {
            findNavController().navigateUp()
        }
        // Each collector runs in the view lifecycle scope, so it is cancelled with the view and
        // never touches a stale binding. profileState starts as Loading, so the overlay shows as
        // soon as this collector starts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileState.collect { state ->
                showLoading(state == ResponseState.Loading)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The source replays its last value, so a recreated view gets the current enabled
            // state at once.
            viewModel.enableContinueBtn.collect { isEnable ->
                binding.btnContinue.isEnabled = isEnable
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // This flow has no replay, so a message emitted while no view is collecting is lost.
            viewModel.errorMessage.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both this collector and the profile collector drive the same overlay, so the latest
            // emission of either flow decides it. For example, an update still Loading is hidden
            // if the profile then emits a non-Loading state.
            viewModel.updateResult.collect { result ->
                showLoading(result == ResponseState.Loading)
            }
        }
        // The observer is added to the fragment lifecycle, not the view lifecycle. When the view
        // is rebuilt, the same observer is added again, and the registry ignores an observer it
        // already holds.
        lifecycle.addObserver(viewModel)
    }

    // Highlights or resets the card of the given field
    fun updateSelectionField(field: EditInformationField, isSelected: Boolean) {
        // Each branch applies the same five styles to its own card. With isSelected true the
        // stroke and icon use colorPrimary and both texts use c212121. With false the stroke and
        // icon use c888888 and both texts use c515356.
        when (field) {
            EditInformationField.PROVINCE -> {
                binding.cvSelectedProvince.setViewEnabled(isSelected)
                binding.cvSelectedProvince.strokeColor =
                    if (isSelected) strokeSelectedColor else defaultStrokeColor
                binding.tvProvinceTitle.setTextColor(
                    if (isSelected) selectedTextColor else unselectedTextColor
                )
                binding.tvProvince.setTextColor(
                    if (isSelected) selectedTextColor else unselectedTextColor
                )
                binding.ivSelectedProvince.setColorFilter(
                    if (isSelected) iconSelectedColor else defaultStrokeColor
                )
            }

            EditInformationField.BIRTH_CITY -> {
                binding.cvSelectedBirthCity.setViewEnabled(isSelected)
                binding.cvSelectedBirthCity.strokeColor =
                    if (isSelected) strokeSelectedColor else defaultStrokeColor
                binding.tvBirthCityTitle.setTextColor(
                    if (isSelected) selectedTextColor else unselectedTextColor
                )
                binding.tvBirthCity.setTextColor(
                    if (isSelected) selectedTextColor else unselectedTextColor
                )
                binding.ivSelectedBirthCity.setColorFilter(
                    if (isSelected) iconSelectedColor else defaultStrokeColor
                )
            }

            EditInformationField.PROVINCE_ISSUED -> {
                binding.cvSelectedProvinceIssued.setViewEnabled(isSelected)
                binding.cvSelectedProvinceIssued.strokeColor =
                    if (isSelected) strokeSelectedColor else defaultStrokeColor
                binding.tvProvinceIssuedTitle.setTextColor(
                    if (isSelected) selectedTextColor else unselectedTextColor
                )
                binding.tvProvinceIssued.setTextColor(
                    if (isSelected) selectedTextColor else unselectedTextColor
                )
                binding.ivSelectedProvinceIssued.setColorFilter(
                    if (isSelected) iconSelectedColor else defaultStrokeColor
                )
            }

            EditInformationField.CITY_ISSUED -> {
                binding.cvSelectedCityIssued.setViewEnabled(isSelected)
                binding.cvSelectedCityIssued.strokeColor =
                    if (isSelected) strokeSelectedColor else defaultStrokeColor
                binding.tvCityIssuedTitle.setTextColor(
                    if (isSelected) selectedTextColor else unselectedTextColor
                )
                binding.tvCityIssued.setTextColor(
                    if (isSelected) selectedTextColor else unselectedTextColor
                )
                binding.ivSelectedCityIssued.setColorFilter(
                    if (isSelected) iconSelectedColor else defaultStrokeColor
                )
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // The early return keeps the hide call from running after the overlay is shown.
        if (isLoading) {
            binding.loading.root.makeVisible()
            return
        }
        binding.loading.root.makeGone()
    }

    /** showLoading under the name the split-out state collector (app.credit.edit) calls. */
    fun toggleLoading(isLoading: Boolean) = showLoading(isLoading)
}
