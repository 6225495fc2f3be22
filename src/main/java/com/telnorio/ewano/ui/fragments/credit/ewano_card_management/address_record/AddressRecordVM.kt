/*
 * Holds the form state of the address record screens and saves it. Loading steps run as
 * addressrecord lambdas on viewModelScope. splitStatesAndCities sorts the loaded entries into
 * provinces and cities, and getCitiesByProvinceId narrows the cities to selectedProvince. The
 * string fields feed validateInputs, which sets isSubmitEnabled, and updateOrRecordAddress writes
 * them into the credit info before CreditInfoSaveLambda stores it.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record

import addressrecord.CreditInfoSaveLambda
import addressrecord.LoadCitiesLambda
import addressrecord.LoadCreditInfoLambda
import addressrecord.LoadProfileLambda
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Address record screens: the province and city lists from the cities file the config names, the
 * picked province and city, and the delivery address saved into the profile's credit info.
 */
@HiltViewModel
class AddressRecordVM @Inject constructor(
    val creditUseCase: CreditUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val profileFromRemoteUseCase: GetProfileFromRemoteUseCase,
    val profileAttrUseCase: ProfileAttrUseCase,
    val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    /** The configuration use case, as addressrecord.ResponseStateHandler reads it. */
    val configProvider: ConfigSharedUseCase get() = configSharedUseCase

    /**
     * Only its addressTitle is read here, and a null value saves an empty title.
     */
    var addressDetails: AddressDetailsEntity? = null
    var profileCreditInfo: ProfileCreditInfoEntity? = null

    /**
     * Setting these fields does not run validateInputs again, so callers must call it afterwards
     * for isSubmitEnabled to follow.
     */
    var provinceName = ""
    var cityName = ""
    var cityId = ""
    var cityQuery = ""
    var districtName = ""
    /**
     * addressType is saved into creditDeliveryUserAddressLat and addressNote into
     * creditDeliveryUserAddressLong.
     */
    var addressType = ""
    var addressNote = ""

    /**
     * These are plain lists that splitStatesAndCities and getCitiesByProvinceId replace. They are
     * not observable, so screens must read them after those calls.
     */
    var provinces: List<StateAndCitiesEntity> = emptyList()
    var cities: List<StateAndCitiesEntity> = emptyList()
    /**
     * Returns the provinces only, without the cities.
     */
    val provinceAndCities: List<StateAndCitiesEntity> get() = provinces
    private var allCities: List<StateAndCitiesEntity> = emptyList()

    /**
     * Changing this does not filter the cities again; getCitiesByProvinceId reads it when called.
     */
    val selectedProvince = MutableStateFlow<StateAndCitiesEntity?>(null)
    val selectedCity = MutableStateFlow<StateAndCitiesEntity?>(null)
    val shallBeLoadCities = MutableStateFlow(false)
    val isSubmitEnabled = MutableStateFlow(false)
    /**
     * The same flow object as isSubmitEnabled, under a second name.
     */
    val validator = isSubmitEnabled
    val isLoading = MutableStateFlow(false)
    val postalCode = MutableStateFlow("")
    val addressLine1 = MutableStateFlow("")
    val addressLine2 = MutableStateFlow("")
    val district = MutableStateFlow("")
    val houseNumber = MutableStateFlow("")
    val landmark = MutableStateFlow("")
    val phoneNumber = MutableStateFlow("")
    val chipClickAddress = MutableSharedFlow<String>()
    val chipClick = MutableSharedFlow<Unit>()
    val uiEvents = MutableSharedFlow<String>()
    /**
     * These shared flows have no replay and no buffer. emit suspends until every current
     * subscriber takes the value, and a value sent with no subscriber is lost.
     */
    val cityEvents = MutableSharedFlow<ResponseState<*>>()
    val snackbarEvents = MutableSharedFlow<ResponseState<*>>()
    val dismissEvents = MutableSharedFlow<ResponseState<*>>()
    val submitEvents = MutableSharedFlow<ResponseState<*>>()
    /**
     * A cold filter: each collector of it collects snackbarEvents itself and sees only Success
     * states.
     */
    val isSuccessEvent = snackbarEvents.filter { it is ResponseState.Success<*> }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun setShallBeLoadCitiesValue(value: Boolean) {
        shallBeLoadCities.value = value
    }

    /**
     * The load runs in viewModelScope and stops if the view model is cleared.
     */
    fun getProvinceAndCity() {
        viewModelScope.launch { LoadCitiesLambda(this@AddressRecordVM)() }
    }

    fun loadProfile() {
        viewModelScope.launch { LoadProfileLambda(this@AddressRecordVM)() }
    }

    /** Provinces are the entries without a province id; each city names its province's id. */
    fun splitStatesAndCities(items: List<StateAndCitiesEntity?>) {
        // Null entries are dropped. For example, A (provinceId empty), B (provinceId equal to A's
        // id) and null give provinces [A] and allCities [B].
        provinces = items.filterNotNull().filter { it.provinceId.isEmpty() }
        allCities = items.filterNotNull().filter { it.provinceId.isNotEmpty() }
        // Filters again at once, so cities matches the selected province after a reload.
        getCitiesByProvinceId()
    }

    fun getCitiesByProvinceId() {
        // With no province selected the id is null, no city's provinceId equals it, and cities
        // becomes empty.
        val provinceId = selectedProvince.value?.id
        cities = allCities.filter { it.provinceId == provinceId }
        shallBeLoadCities.value = false
    }

    /** A postal code that passed the screen's check (the card field focus listener) is kept. */
    fun setPostalCode(code: String) {
        postalCode.value = code
    }

    fun onPostalCodeFocusChanged(hasFocus: Boolean) {
        // Validation runs again only when the field loses focus.
        if (!hasFocus) validateInputs()
    }

    fun validateInputs() {
        // The postal code is not checked, and a district of only spaces keeps submit disabled.
        isSubmitEnabled.value = provinceName.isNotBlank() && cityName.isNotBlank() &&
            districtName.isNotBlank()
    }

    /** The full address keeps the form the screens parse back: province، city، district. */
    fun updateOrRecordAddress() {
        viewModelScope.launch {
            val creditInfo = LoadCreditInfoLambda(this@AddressRecordVM)()
            creditInfo.creditDeliveryCityId = cityId
            // For example, province A, city B and district C give A،B،C. A name containing ، would
            // add a part when the address is split back.
            creditInfo.creditDeliveryAddress = "$provinceName،$cityName،$districtName"
            creditInfo.creditDeliveryPostalcode = postalCode.value
            creditInfo.creditDeliveryUserAddressLat = addressType
            creditInfo.creditDeliveryUserAddressLong = addressNote
            creditInfo.creditDeliveryAddressTitle = addressDetails?.addressTitle.orEmpty()
            // linkedMapOf keeps insertion order. The values are read after the assignments above,
            // so the map and the entity hold the same data.
            val attributes = linkedMapOf<String, Any?>(
                "creditDeliveryCityId" to creditInfo.creditDeliveryCityId,
                "creditDeliveryAddress" to creditInfo.creditDeliveryAddress,
                "creditDeliveryPostalcode" to creditInfo.creditDeliveryPostalcode,
                "creditDeliveryUserAddressLat" to creditInfo.creditDeliveryUserAddressLat,
                "creditDeliveryUserAddressLong" to creditInfo.creditDeliveryUserAddressLong,
                "creditDeliveryAddressTitle" to creditInfo.creditDeliveryAddressTitle,
            )
            // Hands over the attribute map, the updated entity and the launched scope.
            CreditInfoSaveLambda(this@AddressRecordVM, attributes, creditInfo)(this)
        }
    }
}
