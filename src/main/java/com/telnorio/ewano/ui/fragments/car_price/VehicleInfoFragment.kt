/*
 * Drives a car-details form of five picker cards (manufacturer, model, year, vehicle type, colour)
 * and a kilometer input. onViewCreated launches one collector per ViewModel flow in the view
 * lifecycle scope. It also attaches a debounced VehicleInfoClickAction with an index from 0 to 4
 * to each card, and refills the cards and labels lists in that same order. The companion's
 * set*Loading functions take the fragment and swap one card's icon for its loading animation and
 * title text. They then restyle every card and label through updateCardStrokes and
 * updateLabelColors, and read binding, so they need the view to exist.
 */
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
import app.carprice.VehicleInfoClickAction
import app.carprice.VehicleInfoStateLambda
import app.carprice.VehicleInfoStateObserver
import app.carprice.VehicleInfoStateCollector
import app.carprice.VehicleInfoSecondCollector
import app.carprice.VehicleInfoThirdCollector
import app.carprice.VehicleInfoFourthCollector
import app.carprice.collectEvents
import app.carprice.collectUiState
import app.carprice.collectManufacturerEvents
import app.carprice.collectModelEvents
import app.carprice.collectYearEvents
import cylavan.nav.UiActionLambda
import com.google.android.material.card.MaterialCardView
import com.telnorio.ewano.databinding.FragmentVehicleInfoBinding
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

class VehicleInfoFragment : Hilt_VehicleInfoFragment(2131558684) {

    private val tag = "VehicleInfoFragment"
    /** The log tag, as VehicleInfoStateObserver reads it. */
    val logTag get() = tag

    /**
     * Public, so code outside the fragment, including the companion functions, can reach the
     * views; reading it needs a live view.
     */
    val binding by viewBinding(FragmentVehicleInfoBinding::bind)
    /**
     * Scoped to this fragment by viewModels(), so it outlives a recreated view and keeps its
     * flows' current values across it.
     */
    val viewModel: VehicleInfoViewModel by viewModels()

    /**
     * Index i of cards and of labels belong to the same field, from 0 manufacturer to 4 colour;
     * both are refilled in onViewCreated.
     */
    private val cards = ArrayList<MaterialCardView>()
    private val labels = ArrayList<TextView>()
    @JvmField
    val pendingViews = ArrayList<CarInfoEntityAdapter>()

    /**
     * One result per field, held on the fragment itself; all five start null.
     */
    @JvmField
    var manufacturerState: FieldValidationResult? = null
    @JvmField
    var modelState: FieldValidationResult? = null
    @JvmField
    var yearState: FieldValidationResult? = null
    @JvmField
    var vehicleTypeState: FieldValidationResult? = null
    @JvmField
    var colorState: FieldValidationResult? = null

    var selectionCallback: ((Any?) -> Unit)? = null
    /** Hears the entered car details, or null while the form is incomplete (CarModelInfoCollector). */
    @JvmField
    var kilometerObserver: UiActionLambda? = null

    /**
     * Replaces any earlier observer; only one is held at a time.
     */
    fun setCallBack(callBack: UiActionLambda) {
        kilometerObserver = callBack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collect suspends for as long as its flow is active, so each flow gets its own
        // launch to run side by side. All of these coroutines are cancelled when the view's
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectEvents(this@VehicleInfoFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectUiState(this@VehicleInfoFragment) }
        viewLifecycleOwner.lifecycleScope.launch { VehicleInfoStateCollector() }
        viewLifecycleOwner.lifecycleScope.launch { VehicleInfoSecondCollector() }
        viewLifecycleOwner.lifecycleScope.launch { VehicleInfoThirdCollector() }
        viewLifecycleOwner.lifecycleScope.launch { VehicleInfoFourthCollector() }

        viewLifecycleOwner.lifecycleScope.launch { collectManufacturerEvents(this@VehicleInfoFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectModelEvents(this@VehicleInfoFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectYearEvents(this@VehicleInfoFragment) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.colorEventFlow.collect(VehicleInfoStateObserver(this@VehicleInfoFragment, 2)) }

        // The second argument differs per card, 0 to 4, in the same order as the cards and labels
        // lists.
        binding.manufacturerCv.setDebouncedClickListener(VehicleInfoClickAction(this, 0))
        binding.modelCv.setDebouncedClickListener(VehicleInfoClickAction(this, 1))
        binding.yearCv.setDebouncedClickListener(VehicleInfoClickAction(this, 2))
        binding.vehicleTypeCv.setDebouncedClickListener(VehicleInfoClickAction(this, 3))
        binding.vehicleColorCv.setDebouncedClickListener(VehicleInfoClickAction(this, 4))

        // The list is cleared on every onViewCreated before the five cards are appended, so after a
        // view is recreated it holds only the current cards.
        cards.also {
            it.clear()
            it.add(binding.manufacturerCv)
            it.add(binding.modelCv)
            it.add(binding.yearCv)
            it.add(binding.vehicleTypeCv)
            it.add(binding.vehicleColorCv)
        }

        // The labels are added in the same order as the cards and, like the cards, are
        // cleared first.
        labels.also {
            it.clear()
            it.add(binding.manufacturerTitleTxt)
            it.add(binding.modelTitleTxt)
            it.add(binding.yearTitleTxt)
            it.add(binding.typeTitleTxt)
            it.add(binding.colorTitleTxt)
        }

        // A new action object is built for each kilometer value the input posts, and it is
        // observed only while the view is alive.
        binding.kilometerTi.kilometerLiveData.observe(viewLifecycleOwner) { UiActionLambda(this, 10)(it) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.searchText.collect { } }

        // Launched in the view lifecycle scope, so this work ends with the fragment view.
        viewLifecycleOwner.lifecycleScope.launch(block = VehicleInfoStateLambda(this))
    }

    /**
     * Sets all cards at once, not only the loading one. While loading, all five take one stroke
     * colour and ignore clicks; otherwise all take the other colour and become clickable. The
     * latest call decides, so a field that finishes loading re-enables every card even while
     * another field is still loading.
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
     * Like updateCardStrokes, this recolours all five labels together, one colour while loading
     * and another otherwise.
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
         * Example: setBrandLoading(f, true) hides brantIv, shows brandLoadingAnimation and puts
         * the loading text on manufacturerTitleTxt, then restyles and disables all five cards.
         * Passing false reverses each step, but the title gets a fixed string that overwrites
         * whatever it showed before.
         */
        @JvmStatic
        fun setBrandLoading(
            fragment: VehicleInfoFragment,
            isLoading: Boolean
        ) {
            if (isLoading) {

                fragment.binding.brantIv.isVisible = false
                fragment.binding.brandLoadingAnimation.isVisible = true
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

        /**
         * Same steps as setBrandLoading, applied to the model card's icon, animation and title.
         */
        @JvmStatic
        fun setModelLoading(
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
         * Same steps as setBrandLoading, applied to the year card's views.
         */
        @JvmStatic
        fun setYearLoading(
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

            // The two restyling calls come in the reverse order from the other loaders. They touch
            // different views, so the result is the same.
            fragment.updateLabelColors(isLoading)
            fragment.updateCardStrokes(isLoading)
        }

        /**
         * Same steps as setBrandLoading, applied to the vehicle type card's views.
         */
        @JvmStatic
        fun setTypeLoading(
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

        /**
         * Same steps as setBrandLoading, applied to the colour card's views.
         */
        @JvmStatic
        fun setColorLoading(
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
