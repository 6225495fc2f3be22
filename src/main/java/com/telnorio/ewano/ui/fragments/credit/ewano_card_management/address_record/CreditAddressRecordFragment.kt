/*
 * Lets the user enter or edit a credit address, using the same layout and AddressRecordVM as the
 * card-management screen. The form is filled from a passed AddressDetailsEntity, the view model,
 * or the full address in the navigation args. A picked state goes into selectedProvince; its
 * collector raises the load-cities flag, and the flag's own collector calls getCitiesByProvinceId.
 * Other flows drive the submit button, the full-address text and the exit on success, and every
 * field edit reruns validateInputs. Unlike the card-management screen, picking a city leaves the
 * full-address field untouched.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record

import com.telnorio.ewano.core.data.ResponseState
import addressrecord.ResponseStateHandler
import addressrecord.CreditAddressRecordFragmentArgs
import com.telnorio.ewano.databinding.ContentAddressRecordBinding
import app.helpers.addAfterTextChangedListener
import app.helpers.hideKeyboardInFragment
import app.helpers.setDebouncedClickListener
import app.helpers.setDebouncedTouchListener
import app.helpers.setOnBackPressedCallback
import app.ui.dialog.viewBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import android.os.Bundle
import android.view.View

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.ui.bottom_sheet.StatesAndCitiesBottomSheet

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreditAddressRecordFragment: Hilt_CreditAddressRecordFragment {

    /**
     * Holds the last sheet opened from either field; each touch replaces it.
     */
    var statesAndCitiesSheet: StatesAndCitiesBottomSheet? = null

    val binding by viewBinding(ContentAddressRecordBinding::bind)

    val fragmentTag: String = "CreditAddressRecordFragment"
    val viewModel: AddressRecordVM by viewModels()
    /**
     * District text rebuilt from navArgs in onViewCreated; it starts empty.
     */
    private var cities = ""
    val navArgs: CreditAddressRecordFragmentArgs by navArgs()

    /**
     * Holds the NavArgsLazy delegate object rather than the args themselves, so reading the args
     * through it needs .value.
     */
    val parentViewModel = navArgs<CreditAddressRecordFragmentArgs>()

    /** The view model under the name the split-out address collectors (addressrecord.*) read. */
    val viewModel39 get() = viewModel

    /** Handles the address save result (addressrecord.ResponseStateHandler). */
    suspend fun handleAddressResponse(state: ResponseState<*>) = ResponseStateHandler(state, this)()

    /**
     * Null means a new address, which selects the new-address title.
     */
    private var addressDetails: AddressDetailsEntity? = null


    constructor() : super(R.layout.content_address_record)

    /**
     * The entity lives only in this instance until onViewCreated copies it into the view model,
     * where a recreated fragment finds it again.
     */
    constructor(addressDetailsEntity: AddressDetailsEntity) : this() {
        addressDetails = addressDetailsEntity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the screen once per fragment creation under the class's simple name.
        trackScreen(CreditAddressRecordFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Constructor value first, then the view model's copy, and the result is stored back in
        // the view model.
        addressDetails = addressDetails ?: viewModel.addressDetails
        viewModel.addressDetails = addressDetails

        setOnBackPressedCallback {
            findNavController().navigateUp()
        }

        // A null address gives the new-address title; otherwise the edit title is shown.
        binding.addressSection.titleTv.text =
            getString(if (addressDetails == null) R.string.new_address else R.string.editAddress)

        binding.addressSection.backView.setDebouncedClickListener {
            findNavController().navigateUp()
        }

        binding.addressSection.cancelBtn.setDebouncedClickListener {
            findNavController().navigateUp()
        }

        // Plain listener, so every tap calls updateOrRecordAddress.
        binding.submitButton.setClickListener {
            viewModel.updateOrRecordAddress()
        }

        binding.stateEt.setDebouncedTouchListener {
            hideKeyboardInFragment()
            // Province sheet, given the field's current text and both pick callbacks.
            statesAndCitiesSheet = StatesAndCitiesBottomSheet(viewModel.provinceAndCities, getString(R.string.state_title_string), binding.stateEt.text.toString(), { onStateSelected(it) }, { onCitySelected(it) })
            statesAndCitiesSheet?.show(childFragmentManager, StatesAndCitiesBottomSheet::class.java.simpleName)
        }

        binding.cityEt.setDebouncedTouchListener {
            hideKeyboardInFragment()
            // City sheet over viewModel.cities, which the load-cities chain below fills after a
            // state is picked.
            statesAndCitiesSheet = StatesAndCitiesBottomSheet(viewModel.cities, getString(R.string.city_string), binding.cityEt.text.toString(), { onStateSelected(it) }, { onCitySelected(it) })
            statesAndCitiesSheet?.show(childFragmentManager, StatesAndCitiesBottomSheet::class.java.simpleName)
        }

        binding.postalCodeField.textInput.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onPostalCodeFocusChanged(hasFocus)
        }


        // Rebuilds the district part of the full address, skipping the state and city parts
        if (navArgs.newAddress?.fullAddress?.isNotEmpty() == true) {
            // Example: "A،B،C" gives three parts, which is in 2..50, so only part 2 is kept and
            // cities becomes "C،". Over 50 parts clears cities, and text without the separator
            // leaves it empty.
            if (navArgs.newAddress?.fullAddress?.contains("،") == true) {
                val fullAddressDetails = navArgs?.newAddress?.fullAddress?.split("،")
                val count = fullAddressDetails?.size
                val maxvalue = 50
                val numberCities = 2..maxvalue
                if (count in numberCities) {
                    val fullAddress = navArgs.newAddress?.fullAddress?.split("،")
                    fullAddress?.forEachIndexed { index, value ->
                        if (index != 0 && index != 1)
                            cities = "$cities$value،".trim()
                    }
                } else if (count == 1) {
                    cities = "${navArgs.newAddress?.fullAddress}".trim()
                } else {
                    cities = ""
                }
            }
        }
        // Set before the text listeners exist, so it does not call validateInputs through them.
        binding.fullAddressEt.setText(cities)
        viewModel.districtName = cities

        viewModel.addressType = navArgs
            .newAddress
            ?.latitude
            ?.orEmpty()
            .orEmpty()

        viewModel.addressNote = navArgs
            .newAddress
            ?.longitude
            .orEmpty()

        hideKeyboardInFragment()
        // All collectors use the view lifecycle scope and end with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedProvince.collect { province ->
                if (province != null) {
                    viewModel.setShallBeLoadCitiesValue(true)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isSubmitEnabled.collect {
                binding.submitButton.isEnabled = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chipClickAddress.collect {
                binding.fullAddressEt.setText(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chipClick.collect {
                binding.fullAddressEt.setText("")
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Second step of the chain: once the flag is true, cities are fetched for the selected
            // province.
            viewModel.shallBeLoadCities.collect {
                if (it) {
                    viewModel.getCitiesByProvinceId()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A null city clears cityName instead of keeping the old one.
            viewModel.selectedCity.collect { city ->
                viewModel.cityName = city?.title.orEmpty()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Writes the same isEnabled as the isSubmitEnabled collector, so whichever flow
            // emitted last decides the button state.
            viewModel.isLoading.collect {
                binding.submitButton.isEnabled = !it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Leaves the screen when a success event arrives.
            viewModel.isSuccessEvent.collect {
                findNavController().navigateUp()
            }
        }

        // Any edit, including text set by the sheet callbacks, reruns validateInputs.
        binding.stateEt.addAfterTextChangedListener {
            viewModel.validateInputs()
        }
        binding.cityEt.addAfterTextChangedListener {
            viewModel.validateInputs()
        }
        binding.textField.textInput.addAfterTextChangedListener {
            viewModel.validateInputs()
        }
        binding.firstNumberField.textInput.addAfterTextChangedListener {
            viewModel.validateInputs()
        }
        binding.fourthNumberField.textInput.addAfterTextChangedListener {
            viewModel.validateInputs()
        }
        binding.fullAddressEt.addAfterTextChangedListener {
            viewModel.validateInputs()
        }
        binding.postalCodeField.textInput.addAfterTextChangedListener {
            viewModel.validateInputs()
        }
        // Runs after every collector and listener has been set up.
        viewModel.getProvinceAndCity()
    }

    /**
     * Records the city only; the full-address field is left as it is.
     */
    fun onCitySelected(entity: StateAndCitiesEntity) {
        binding.cityEt.setText(entity.title)
        viewModel.cityName = entity.title
        viewModel.cityId = entity.id
    }

    /**
     * Picking a state starts the city-loading chain through selectedProvince and clears the
     * previous city from both the view model and the field.
     */
    fun onStateSelected(entity: StateAndCitiesEntity) {
        binding.stateEt.setText(entity.title)
        viewModel.selectedProvince.value = entity
        viewModel.provinceName = entity.title
        viewModel.cityName = ""
        binding.cityEt.setText("")
    }

}
