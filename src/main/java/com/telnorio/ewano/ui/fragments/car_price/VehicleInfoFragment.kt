package com.telnorio.ewano.ui.fragments.car_price

import android.os.Bundle
import android.view.View
import com.telnorio.ewano.core.data.source.entity.car_price.CarInfoEntityAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.carprice.FieldValidationResult
import cylavan.nav.UiActionLambda
import com.google.android.material.card.MaterialCardView
import com.telnorio.ewano.databinding.FragmentVehicleInfoBinding as VehicleInfoBinding
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

/**
 * Vehicle detail selection screen with five field cards, each with its own loading state.
 */
class VehicleInfoFragment : Hilt_VehicleInfoFragment(2131558684) {

    private val tag = "VehicleInfoFragment"

    val binding by viewBinding(VehicleInfoBinding::bind)
    val viewModel: VehicleInfoViewModel by viewModels()

    private val cards = ArrayList<MaterialCardView>()
    private val labels = ArrayList<TextView>()
    val pendingViews = ArrayList<CarInfoEntityAdapter>()

    var manufacturerState: FieldValidationResult? = null
    var modelState: FieldValidationResult? = null
    var yearState: FieldValidationResult? = null
    var vehicleTypeState: FieldValidationResult? = null
    var colorState: FieldValidationResult? = null

    var selectionCallback: ((Any?) -> Unit)? = null
    /** Hears the entered car details, or null while the form is incomplete (CarModelInfoCollector). */
    var kilometerObserver: UiActionLambda? = null

    fun setCallBack(callBack: UiActionLambda) {
        kilometerObserver = callBack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and started again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.events.collect { } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect { } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.brandStateFlow.collect { } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.modelStateFlow.collect { } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.yearStateFlow.collect { } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.vehicleTypeStateFlow.collect { } }

        viewLifecycleOwner.lifecycleScope.launch { viewModel.manufacturerEventFlow.collect { } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.modelEventFlow.collect { } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.yearEventFlow.collect { } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.colorEventFlow.collect { } }

        binding.manufacturerCv.setDebouncedClickListener { }
        binding.modelCv.setDebouncedClickListener { }
        binding.yearCv.setDebouncedClickListener { }
        binding.vehicleTypeCv.setDebouncedClickListener { }
        binding.vehicleColorCv.setDebouncedClickListener { }

        // The five cards are appended on every onViewCreated without clearing the list, so after a
        // view is recreated the list also holds the earlier, detached cards.
        cards.also {
            it.add(binding.manufacturerCv)
            it.add(binding.modelCv)
            it.add(binding.yearCv)
            it.add(binding.vehicleTypeCv)
            it.add(binding.vehicleColorCv)
        }

        // The labels are added in the same order as the cards and, like the cards, are never
        // cleared.
        labels.also {
            it.add(binding.manufacturerTitleTxt)
            it.add(binding.modelTitleTxt)
            it.add(binding.yearTitleTxt)
            it.add(binding.typeTitleTxt)
            it.add(binding.colorTitleTxt)
        }

        binding.kilometerTi.kilometerLiveData.observe(viewLifecycleOwner) { }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.searchText.collect { } }

        // Launched in the view model scope, not the view lifecycle, so this work outlives the
        // fragment view.
        viewModel.viewModelScope.launch { }
    }

    /**
     * Switches every card at once, not just the one that is loading, so while any field loads no
     * card can be tapped.
     */
    private fun updateCardStrokes(isLoading: Boolean) {
        if (isLoading) {
            cards.forEach { card ->
                card.strokeColor = ContextCompat.getColor(
                    requireContext(),
                    2131100436
                )
                card.isClickable = false
            }
        } else {
            cards.forEach { card ->
                card.strokeColor = ContextCompat.getColor(
                    requireContext(),
                    2131099805
                )
                card.isClickable = true
            }
        }
    }

    /**
     * Recolors every title label, including labels of fields that are not loading.
     */
    private fun updateLabelColors(isLoading: Boolean) {
        if (isLoading) {
            labels.forEach { label ->
                label.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        2131099806
                    )
                )
            }
        } else {
            labels.forEach { label ->
                label.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        2131099707
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Shows the brand loading animation in place of its icon and swaps the title text, then
         * refreshes all card strokes and label colors.
         */
        private fun setBrandLoading(
            fragment: VehicleInfoFragment,
            isLoading: Boolean
        ) {
            if (isLoading) {

                fragment.binding.brantIv.isVisible = false
                fragment.binding.brandLoadingAnimation.isVisible = true
                // Loading and idle titles use the same two string resources for all five fields.
                fragment.binding.manufacturerTitleTxt.text =
                    fragment.getString(2132017812)
            } else {

                fragment.binding.brantIv.isVisible = true
                fragment.binding.brandLoadingAnimation.isVisible = false
                fragment.binding.manufacturerTitleTxt.text =
                    fragment.getString(2132017420)
            }

            fragment.updateCardStrokes(isLoading)
            fragment.updateLabelColors(isLoading)
        }

        private fun setModelLoading(
            fragment: VehicleInfoFragment,
            isLoading: Boolean
        ) {
            if (isLoading) {

                fragment.binding.modelIv.isVisible = false
                fragment.binding.modelLoadingAnimation.isVisible = true
                fragment.binding.modelTitleTxt.text =
                    fragment.getString(2132017812)
            } else {

                fragment.binding.modelIv.isVisible = true
                fragment.binding.modelLoadingAnimation.isVisible = false
                fragment.binding.modelTitleTxt.text =
                    fragment.getString(2132017420)
            }

            fragment.updateCardStrokes(isLoading)
            fragment.updateLabelColors(isLoading)
        }

        /**
         * Same as the other setters except the label colors are updated before the strokes; the
         * result is the same.
         */
        private fun setYearLoading(
            fragment: VehicleInfoFragment,
            isLoading: Boolean
        ) {
            if (isLoading) {

                fragment.binding.yearIv.isVisible = false
                fragment.binding.yearLoadingAnimation.isVisible = true
                fragment.binding.yearTitleTxt.text =
                    fragment.getString(2132017812)
            } else {

                fragment.binding.yearIv.isVisible = true
                fragment.binding.yearLoadingAnimation.isVisible = false
                fragment.binding.yearTitleTxt.text =
                    fragment.getString(2132017420)
            }

            fragment.updateLabelColors(isLoading)
            fragment.updateCardStrokes(isLoading)
        }

        private fun setTypeLoading(
            fragment: VehicleInfoFragment,
            isLoading: Boolean
        ) {
            if (isLoading) {

                fragment.binding.typeIv.isVisible = false
                fragment.binding.typeLoadingAnimation.isVisible = true
                fragment.binding.typeTitleTxt.text =
                    fragment.getString(2132017812)
            } else {

                fragment.binding.typeIv.isVisible = true
                fragment.binding.typeLoadingAnimation.isVisible = false
                fragment.binding.typeTitleTxt.text =
                    fragment.getString(2132017420)
            }

            fragment.updateCardStrokes(isLoading)
            fragment.updateLabelColors(isLoading)
        }

        private fun setColorLoading(
            fragment: VehicleInfoFragment,
            isLoading: Boolean
        ) {
            if (isLoading) {

                fragment.binding.colorIv.isVisible = false
                fragment.binding.colorLoadingAnimation.isVisible = true
                fragment.binding.colorTitleTxt.text =
                    fragment.getString(2132017812)
            } else {

                fragment.binding.colorIv.isVisible = true
                fragment.binding.colorLoadingAnimation.isVisible = false
                fragment.binding.colorTitleTxt.text =
                    fragment.getString(2132017420)
            }

            fragment.updateCardStrokes(isLoading)
            fragment.updateLabelColors(isLoading)
        }
    }
}
