/*
 * Keeps the state for editing four location fields. Four text inputs are combined into a validity
 * flag, which init forwards to a replayed continue-button flow that the fragment collects. As a
 * lifecycle observer, it sets pageState and reloads the credit info and profile on resume, unless
 * a profile load is still in progress. The second init block loads the same data plus the city
 * lists. The loading and saving work is done by app.credit.edit functions that receive the view
 * model itself; its lists and flows are public.
 */
package com.telnorio.ewano.ui.fragments.credit.activation.editInformation

import kotlinx.coroutines.flow.first
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.credit.edit.LifecycleState
import app.credit.edit.LoadProfileCreditInfoLambda
import app.credit.edit.loadCities
import app.credit.edit.loadProfile
import app.credit.edit.updateProfile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class EditInformationViewModel @Inject constructor(
    val creditUseCase: CreditUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val profileFromRemoteUseCase: GetProfileFromRemoteUseCase,
    private val profileAttrUseCase: ProfileAttrUseCase,
    val coroutineDispatchers: CoroutineDispatchers

) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Stays None until the first resume, then alternates between Resume and Pause.
     */
    val pageState = MutableStateFlow(LifecycleState.None)

    override fun onResume(owner: LifecycleOwner) {
        pageState.value = LifecycleState.Resume

        // profileState starts as Loading, so a resume while it is still Loading skips the reload
        // and leaves the load already in progress alone.
        if (profileState.value != ResponseState.Loading) {
            viewModelScope.launch {
                // Runs the credit info load and then the profile load, in order, inside one
                // coroutine.
                LoadProfileCreditInfoLambda(this@EditInformationViewModel).load()
                loadProfile(this@EditInformationViewModel)
            }
        }
        super.onResume(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        pageState.value = LifecycleState.Pause
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    val tag = "EditInformationViewModel"

    /**
     * With no replay and no buffer, emit waits for current collectors and drops the value when
     * there are none.
     */
    val errorPopup = MutableSharedFlow<String>()

    /** Re-authentication requests for an edited form: the screen shows the sheet, then saves. */
    val reAuthRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * With one buffer slot, tryEmit never suspends. It returns false only when collectors exist
     * and the slot is already full.
     */
    fun showReAuthBottomSheetAndCall() = reAuthRequests.tryEmit(Unit)

    /**
     * Filled elsewhere; the lookups below scan it linearly.
     */
    val cities = ArrayList<StateAndCitiesEntity>()

    val selectedState = MutableStateFlow<StateAndCitiesEntity?>(null)
    val selectedProvince = MutableStateFlow<StateAndCitiesEntity?>(null)
    val selectedCity = MutableStateFlow<StateAndCitiesEntity?>(null)
    /** The issue province, as the split-out pickers name selectedCity. */
    val selectedIssueProvince get() = selectedCity
    val provinces = ArrayList<StateAndCitiesEntity>()
    var provinceFilterId: String = ""
    var cityFilterId: String = ""


    val provinceInput = MutableStateFlow("")
    val birthCityInput = MutableStateFlow("")
    val provinceIssuedInput = MutableStateFlow("")
    val cityIssuedInput = MutableStateFlow("")

    /**
     * All four inputs start as "", so the first value is false. For example, province "A" with the
     * others blank gives false. isNotBlank treats whitespace-only input as empty.
     */
    val validation: Flow<Boolean> = combine(
        provinceInput, birthCityInput,
        provinceIssuedInput, cityIssuedInput
    ) { province, birthCity, provinceIssued, cityIssued ->
        province.isNotBlank() && birthCity.isNotBlank() &&
            provinceIssued.isNotBlank() && cityIssued.isNotBlank()
    }

    /**
     * replay = 1 lets a collector that arrives late, such as a recreated view, still get the
     * latest flag.
     */
    private val _enableContinueBtn = MutableSharedFlow<Boolean>(replay = 1)
    val enableContinueBtn: SharedFlow<Boolean> = _enableContinueBtn.asSharedFlow()

    /** Enables the screen again after a save: the continue button follows the form's validity. */
    suspend fun setEnableUi() = _enableContinueBtn.emit(validation.first())

    init {
        // Forwards the form validation to the continue button state
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            // Runs for the whole life of the view model, re-emitting on every change of any input.
            validation.collect { isValid ->
                _enableContinueBtn.emit(isValid)
            }
        }
    }

    /**
     * No replay: emit suspends until every current collector has the message, and the message is
     * dropped when there is none.
     */
    private val _errorMessage = MutableSharedFlow<String>()
    val errorMessage: SharedFlow<String> = _errorMessage.asSharedFlow()

    private val _updateResult = MutableSharedFlow<ResponseState<*>>()
    /**
     * Exposes the same flow as the mutable updateResult and as the read-only updateResultFlow;
     * both names emit identical values.
     */
    val updateResult: MutableSharedFlow<ResponseState<*>> = _updateResult
    val updateResultFlow: SharedFlow<ResponseState<*>> = _updateResult.asSharedFlow()

    /** Every state of the province and city request, after the lists are updated. */
    val messageEvents = MutableSharedFlow<ResponseState<*>>()

    /** The names the split-out collect lambdas (app.credit.edit) read: form validity, profile info, save result. */
    val formValid: SharedFlow<Boolean> get() = enableContinueBtn
    val messageEventsFlow: SharedFlow<ResponseState<*>> get() = messageEvents
    val saveResultFlow: SharedFlow<ResponseState<*>> get() = updateResultFlow

    /**
     * Its initial Loading both shows the overlay and serves as the reload guard in onResume.
     */
    val profileState: MutableStateFlow<ResponseState<*>> =
        MutableStateFlow(ResponseState.Loading)

    /**
     * Null until a load sets it.
     */
    var profileCreditInfo: ProfileCreditInfoEntity? = null

    /** Reloads the stored credit info into profileCreditInfo (app.credit.edit.LoadProfileCreditInfoLambda). */
    suspend fun getProfileCreditInfo() = LoadProfileCreditInfoLambda(this).load()

    /** Sends the edited credit info (app.credit.edit.updateProfile). */
    fun submitCreditInfo(attributes: LinkedHashMap<String, Any?>, creditInfo: ProfileCreditInfoEntity) {
        // Returns at once; the update runs in the background.
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            updateProfile(this@EditInformationViewModel, attributes, creditInfo)
        }
    }

    fun getProvinceIdForCity(id: String): String {
        // Returns "" when the id is unknown or the list is still empty.
        return cities.find { it.id == id }?.provinceId ?: ""
    }

    fun getCityTitle(id: String): String {
        // Returns the title of the province that contains the city, not the city's own title. The
        // city lookup runs again for each province scanned.
        return provinces.find { it.id == getProvinceIdForCity(id) }?.title ?: ""
    }

    fun getFilteredCities(isIssuedCity: Boolean): ArrayList<StateAndCitiesEntity> {
        return cities.filterTo(ArrayList()) {
            // true filters by selectedProvince, false by selectedCity (the issue province). With
            // nothing selected, the comparison is against null.
            val selected = if (isIssuedCity) selectedProvince.value else selectedCity.value
            it.provinceId == selected?.id
        }
    }

    /**
     * Init blocks run in declaration order, after the properties above, so profileState and the
     * lists already exist when loading starts.
     */
    init {
        // Loads the profile credit info and the province/city lists
        viewModelScope.launch(Dispatchers.Default) {
            LoadProfileCreditInfoLambda(this@EditInformationViewModel).load()
            loadProfile(this@EditInformationViewModel)

            // The province and city lists are sorted by title and split by their type.
            loadCities(this@EditInformationViewModel)
        }
    }
}
