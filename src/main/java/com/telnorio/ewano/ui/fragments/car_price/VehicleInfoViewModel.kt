package com.telnorio.ewano.ui.fragments.car_price

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carprice.InvalidField
import app.carprice.FieldValidationResult
import app.carprice.ValidField
import app.carprice.loadCarColors
import app.carprice.loadCarModels
import app.carprice.loadCarYears
import com.telnorio.ewano.core.domain.car_price.CarPriceUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loads and validates vehicle fields for the price flow and exposes per-field state and event
 * streams.
 */
class VehicleInfoViewModel(val carPriceUseCase: CarPriceUseCase) : ViewModel() {

    private val tag = VehicleInfoViewModel::class.simpleName

    private val eventFlow = MutableSharedFlow<CarInfoEvent>()

    val events: SharedFlow<CarInfoEvent> =
        eventFlow.asSharedFlow()
    /**
     * Starts as ValidField, so observers see a valid form before any check has run.
     */
    val stateFlow =
        MutableStateFlow<FieldValidationResult>(ValidField.instance)
    val uiState: StateFlow<FieldValidationResult> =
        stateFlow.asStateFlow()

    /**
     * Plain ArrayLists, not flows, so changes here do not notify observers.
     */
    val manufacturers = ArrayList<Any>()
    var models = ArrayList<Any>()
    var years: List<Any> = ArrayList()
    val vehicleTypes = ArrayList<Any>()
    var colors: List<Any> = ArrayList()

    /**
     * Each field starts as InvalidField until it is loaded or validated.
     */
    val brandState = MutableStateFlow<FieldValidationResult>(InvalidField.instance)
    val brandStateFlow: StateFlow<FieldValidationResult> = brandState.asStateFlow()

    val modelState = MutableStateFlow<FieldValidationResult>(InvalidField.instance)
    val modelStateFlow: StateFlow<FieldValidationResult> = modelState.asStateFlow()

    val vehicleTypeState = MutableStateFlow<FieldValidationResult>(InvalidField.instance)
    val vehicleTypeStateFlow: StateFlow<FieldValidationResult> = vehicleTypeState.asStateFlow()

    val yearState = MutableStateFlow<FieldValidationResult>(InvalidField.instance)
    val yearStateFlow: StateFlow<FieldValidationResult> = yearState.asStateFlow()

    /**
     * The field states under the names app.carprice's split-out collectors read; each goes to the
     * VehicleInfoStateObserver branch of the same field (1 brand, 3 model, 4 year, 5 vehicle type).
     */
    val firstState: StateFlow<FieldValidationResult> get() = brandStateFlow
    val thirdState: StateFlow<FieldValidationResult> get() = modelStateFlow
    val fourthState: StateFlow<FieldValidationResult> get() = yearStateFlow
    val fifthState: StateFlow<FieldValidationResult> get() = vehicleTypeStateFlow

    /**
     * The five selections (brand, model, year, type, colour) that VehicleInfoStateLambda combines; the colour's
     * state is uiState, which VehicleInfoStateObserver 6 hands to the screen.
     */
    val firstSelection: StateFlow<FieldValidationResult> get() = brandStateFlow
    val secondSelection: StateFlow<FieldValidationResult> get() = modelStateFlow
    val thirdSelection: StateFlow<FieldValidationResult> get() = yearStateFlow
    val fourthSelection: StateFlow<FieldValidationResult> get() = vehicleTypeStateFlow
    val fifthSelection: StateFlow<FieldValidationResult> get() = uiState

    /** The type code of the chosen car type, kept beside its car code. */
    var carTypeCode: String = ""

    val searchText = MutableStateFlow("")
    /** The kilometer text (UiActionLambda kind 10 writes it) as VehicleInfoCombiner reads it to build the car model info. */
    val carModelInfo get() = searchText

    var plateFilter: String = ""

    /**
     * Each field has its own event stream with no replay, so an event is lost if no collector is
     * active.
     */
    private val manufacturerEvents = MutableSharedFlow<CarInfoEvent>()

    val manufacturerEventFlow: SharedFlow<CarInfoEvent> = manufacturerEvents.asSharedFlow()

    private val modelEvents = MutableSharedFlow<CarInfoEvent>()

    val modelEventFlow: SharedFlow<CarInfoEvent> = modelEvents.asSharedFlow()

    private val yearEvents = MutableSharedFlow<CarInfoEvent>()

    val yearEventFlow: SharedFlow<CarInfoEvent> = yearEvents.asSharedFlow()

    private val colorEvents = MutableSharedFlow<CarInfoEvent>()

    val colorEventFlow: SharedFlow<CarInfoEvent> = colorEvents.asSharedFlow()

    fun loadManufacturers(state: FieldValidationResult) {
        viewModelScope.launch {
        }
    }

    /** Loads the brand list that the manufacturer sheet reads. */
    fun getCardBrands() {
        viewModelScope.launch {
            carPriceUseCase.getCardBrands().collect { result ->
                publishBrandState(result)
                ((result as? com.telnorio.ewano.core.data.ResponseState.Success<*>)?.data as? List<*>)?.let {
                    manufacturers.clear()
                    manufacturers.addAll(it.filterNotNull())
                }
            }
        }
    }

    fun loadModels(brand: String) {
        viewModelScope.launch {
            loadCarModels(this@VehicleInfoViewModel, brand)
        }
    }

    fun loadYears(model: String) {
        viewModelScope.launch {
            loadCarYears(this@VehicleInfoViewModel, model)
        }
    }

    fun loadCarTypes(brand: String, year: String) {
        viewModelScope.launch { app.carprice.loadCarTypes(this@VehicleInfoViewModel, brand, year) }
    }

    fun loadColors(carCode: String) {
        viewModelScope.launch { loadCarColors(this@VehicleInfoViewModel, carCode) }
    }

    // A pick on one level sets that level's state; the picker screens reset the later levels.
    fun brandSelected(state: FieldValidationResult) { brandState.value = state }
    fun modelSelected(state: FieldValidationResult) { modelState.value = state }
    fun yearSelected(state: FieldValidationResult) { yearState.value = state }
    fun typeSelected(state: FieldValidationResult) { vehicleTypeState.value = state }
    fun colorSelected(state: FieldValidationResult) { stateFlow.value = state }

    // Each list request's states go to the event flow whose collector shows that field loading (the
    // VehicleInfoStateObserver branches: brand 7 by events, type 8, colour 9, model 10 by the
    // manufacturer, model and year event flows, year 2 by the colour event flow).
    suspend fun publishBrandState(state: Any?) = eventFlow.emit(state as CarInfoEvent)
    suspend fun publishModelState(state: Any?) = yearEvents.emit(state as CarInfoEvent)
    suspend fun publishYearState(state: Any?) = colorEvents.emit(state as CarInfoEvent)
    suspend fun publishTypeState(state: Any?) = manufacturerEvents.emit(state as CarInfoEvent)
    suspend fun publishColorState(state: Any?) = modelEvents.emit(state as CarInfoEvent)
}
