/*
 * Backs the profile screen. It reads the stored profile, tracks wallet visibility, and validates
 * and submits profile edits, publishing results on flows for the view to collect. Edits come in
 * through sendActions: each keystroke is kept in inputs and checked, and the view then reports
 * validity per field, which updates the per-field errors and whether updating is allowed. A quick
 * update saves the national code as a profile attribute first and only then the name and email,
 * while a full update sends all attributes in one request. Errors become text through one helper.
 */
package com.telnorio.ewano.ui.fragments.profile

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.LocalConfigNewVersionUseCase
import com.telnorio.ewano.core.domain.banner.BannerUseCase
import com.telnorio.ewano.core.domain.device.DeviceUseCase
import com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase
import com.telnorio.ewano.core.domain.direct_debit.PrepareItemEntityForMenuUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.profile.ProfileDataCheckUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.telnorio.ewano.core.domain.setting.SavePasswordUseCase
import com.telnorio.ewano.core.domain.support.SupportUseCase
import com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import app.ui.dialog.DateUtils
import app.ui.dialog.IranValidationUtils
import android.util.Patterns
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import profile.ProfileRemoteLoader
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileFragmentVM @Inject constructor(
    private val deviceUseCase: DeviceUseCase,
    val generalUseCase: GeneralUseCase,
    val profileFromRemoteUseCase: GetProfileFromRemoteUseCase,
    val profileDataCheckUseCase: ProfileDataCheckUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val passwordUseCase: SavePasswordUseCase,
    val localConfigNewVersionUseCase: LocalConfigNewVersionUseCase,
    private val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    private val walletBalanceUseCase: WalletBalanceUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val configSharedUseCase: ConfigSharedUseCase,
    val thirdPartyUseCase: ThirdPartyUseCase,
    private val bannerUseCase: BannerUseCase,

    private val directDebitProvider: PrepareItemEntityForMenuUseCase,
    val directDebitStatusUseCase: DirectDebitStatusUseCase,
    private val supportUseCase: SupportUseCase
) : ViewModel() {
    var savedState: Parcelable? = null
    val tag = this::class.java.simpleName
    var pendingMessage: String? = null
    /**
     * This is a getter, so every read asks the use case afresh and sees the profile as last stored
     * in memory or locally, including after an update.
     */
    val profileEntity get() = profileUpdateUseCase.getProfileFromMemoryOrLocal()

    /**
     * With no replay, an event emitted while no collector is active is dropped.
     */
    val eventFlow = MutableSharedFlow<ResponseState<*>>()
    val eventFlowReadOnly = eventFlow.asSharedFlow()

    val messageFlow = MutableSharedFlow<String>()
    val messageFlowReadOnly = messageFlow.asSharedFlow()

    /**
     * Replay of one lets a collector that subscribes after an emit, such as a view recreated on
     * rotation, still receive the latest direct debit state.
     */
    val navigationFlow = MutableSharedFlow<ResponseState<*>>(replay = 1)
    val navigationFlowReadOnly = navigationFlow.asSharedFlow()

    val isLoadingState = MutableStateFlow(false)

    private val _isRefreshingState = MutableStateFlow(false)

    /**
     * Starting these at true keeps combinedState false until real values arrive.
     */
    private val _isPasswordSetState = MutableStateFlow(true)
    private val _isProfileCompleteState = MutableStateFlow(true)
    private val _isWalletVisibleState = MutableStateFlow(true)
    val isPasswordSetState = _isPasswordSetState.asStateFlow()
    val isProfileCompleteState = _isProfileCompleteState.asStateFlow()

    /**
     * True only when all four hold: not refreshing, no password set, wallet hidden and profile
     * incomplete. For example, after getCashCard sees an Error the wallet is hidden; with no
     * password, an incomplete profile and no refresh under way, the result is true. Any one of
     * them flipping makes it false.
     */
    val combinedState = combine(
        _isRefreshingState,
        _isPasswordSetState,
        _isProfileCompleteState,
        _isWalletVisibleState
    ) { isRefreshing, isPasswordSet, isProfileComplete, isWalletVisible ->
        isPasswordSet.not()
            && !isRefreshing
            && !isWalletVisible
            && isProfileComplete.not()
    }



    val dialogFlow = MutableSharedFlow<ResponseState<*>>()
    val dialogFlowReadOnly = dialogFlow.asSharedFlow()

    /**
     * Read once when the view model is built, so a later change in the local config is not seen by
     * this value.
     */
    val isNewVersionAvailable = DateUtils.orDefault(
        localConfigNewVersionUseCase.newVersionAvailable(),
        false
    )


    val toastFlow = MutableSharedFlow<ResponseState<*>>()
    val toastFlowReadOnly = toastFlow.asSharedFlow()


    val refreshFlow = MutableSharedFlow<WebViewServicesEntity>()
    val refreshFlowReadOnly = refreshFlow.asSharedFlow()
    fun loadProfile() {
        viewModelScope.launch {
            ProfileRemoteLoader(this@ProfileFragmentVM)
        }
    }

    /** Loads the wallet's main balance (the cash card): the wallet shows once it answers with one. */
    fun getCashCard() {
        viewModelScope.launch {
            // Loading states leave visibility unchanged. A Success shows the wallet and an Error
            // hides it, so the last finished answer decides. Each call starts a new collection.
            walletBalanceInMemoryOrLocalOrRemoteUseCase.getWalletMainBalance().collect { response ->
                if (response is ResponseState.Success<*> || response is ResponseState.Error<*>) {
                    _isWalletVisibleState.value = response is ResponseState.Success<*>
                }
            }
        }
    }

    private val _fields = MutableStateFlow<TopupViewField?>(null)
    val fields = _fields.asStateFlow()
    /**
     * The three extra buffer slots let up to three validation results wait for a slow collector
     * before emit suspends.
     */
    private val _edtObserver = MutableSharedFlow<ProfileObserve>(extraBufferCapacity = 3)
    fun edtObserver() = _edtObserver.asSharedFlow()

    /** True once the email, name and national code inputs are all valid and differ from the stored ones. */
    private val _updateGif = MutableStateFlow(false)
    val updateGif = _updateGif.asStateFlow()

    /** Result of an update or logout: null or empty on success, else the error text. */
    private val _res = MutableSharedFlow<String?>()
    val res = _res.asSharedFlow()
    private val _state = MutableStateFlow<ProfileFragmentState?>(ProfileFragmentState())
    val state = _state.asStateFlow()
    private val _field = MutableStateFlow<ProfileFragmentField?>(null)
    val field = _field.asStateFlow()
    /**
     * Holds the last text typed for each field id. It is compared as a whole with storedInputs, so
     * a field never typed in leaves this map different from the stored three-entry map.
     */
    private val inputs = mutableMapOf<Int, String>()
    /**
     * Every field starts invalid, so updateGif stays false until each of the three Define actions
     * has reported its field valid.
     */
    private val validInputs = mutableMapOf(ID to false, NAME to false, CODE to false)

    fun sendActions(action: ProfileFragmentAction) {
        // Each action runs in its own coroutine on the view model scope, so a running update
        // request does not hold up keystroke checks.
        viewModelScope.launch {
            when (action) {
                is ProfileFragmentAction.ObserveEdt -> {
                    // The text is stored before the check, so a later Define action or update
                    // request uses it.
                    inputs[action.id] = action.text
                    _edtObserver.emit(checkInput(action.id, action.text))
                }
                is ProfileFragmentAction.DefineId -> defineInput(ID, action.valid, action.error) { copy(email = it) }
                is ProfileFragmentAction.DefineName -> defineInput(NAME, action.valid, action.error) { copy(name = it) }
                is ProfileFragmentAction.DefineCode -> defineInput(CODE, action.valid, action.error) { copy(nationalCode = it) }
                ProfileFragmentAction.RequestProfileUpdate -> {
                    // The national code goes to the profile's attributes and is kept on the device once the
                    // server has it, as the national code sheet sends it (app.cardselection.NationalCodeSubmitAction).
                    val nationalCode = DateUtils.normalizeDigits(inputs[CODE].orEmpty())
                    // Cleared on an error, so the name and email update below is skipped. A
                    // Success instead stores the normalized code on the device. A missing code
                    // input is sent as an empty string.
                    var codeSaved = true
                    profileUpdateUseCase.updateProfileAttributes(linkedMapOf("nationalCode" to nationalCode)).collect { response ->
                        when (response) {
                            is ResponseState.Success<*> -> profileDataCheckUseCase.setNationalCode(nationalCode)
                            is ResponseState.Error<*> -> {
                                codeSaved = false
                                _res.emit(errorText(response))
                            }
                            else -> Unit
                        }
                    }
                    if (!codeSaved) return@launch
                    // The inputs hold only email, first name and national code, so the last name
                    // is taken from the stored profile.
                    val request = profileUpdateUseCase.getProfileUpdateModel(
                        inputs[NAME].orEmpty(), profileEntity.lastName, inputs[ID].orEmpty()
                    )
                    profileUpdateUseCase.updateProfile(request).collect { response ->
                        when (response) {
                            is ResponseState.Success<*> -> {
                                // The stored profile is fetched again, so the screen shows the saved details.
                                profileFromRemoteUseCase.getProfileFromRemote().collect { }
                                // The inputs are checked afresh when the screen opens again with the saved details.
                                validInputs.keys.forEach { validInputs[it] = false }
                                // Disables updating again, and the null result tells the view the
                                // update succeeded.
                                _updateGif.value = false
                                _res.emit(null)
                            }
                            is ResponseState.Error<*> -> _res.emit(errorText(response))
                            else -> Unit
                        }
                    }
                }
                is ProfileFragmentAction.ProfileUpdate -> updateDetails(action)
                // The profile screen has no action to a payment history, so this has no effect.
                ProfileFragmentAction.NavigateToPaymentHistory -> Unit
                ProfileFragmentAction.Logout -> {
                    // Logging out reports success the same way, with a null result, once the
                    // device use case returns.
                    deviceUseCase.logOut()
                    _res.emit(null)
                }
            }
        }
    }

    /**
     * An email may be empty, a name must contain a non-space character, and an error id of 0 means
     * no error. For example, a name of three spaces is invalid with profile_error_name.
     */
    private fun checkInput(id: Int, text: String): ProfileObserve = when (id) {
        ID -> (text.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(text).matches())
            .let { ProfileObserve(id, it, if (it) 0 else R.string.msg_error_email) }
        CODE -> IranValidationUtils.isValidNationalCode(text)
            .let { ProfileObserve(id, it, if (it) 0 else R.string.error_invalid_national_code) }
        else -> text.isNotBlank().let { ProfileObserve(id, it, if (it) 0 else R.string.profile_error_name) }
    }

    /**
     * The set lambda writes null into that field's error when it is valid, clearing it, and the
     * given error id otherwise; the field state is created empty on first use. updateGif is then
     * recomputed. For example, all three fields valid but inputs equal to the stored details gives
     * false.
     */
    private fun defineInput(id: Int, valid: Boolean, error: Int, set: TopupViewField.(Int?) -> TopupViewField) {
        validInputs[id] = valid
        _fields.value = (_fields.value ?: TopupViewField()).set(if (valid) null else error)
        _updateGif.value = validInputs.values.all { it } && inputs != storedInputs()
    }

    /** The stored details as the inputs show them when the screen opens. */
    private fun storedInputs() = mapOf(
        ID to profileEntity.email.orEmpty(), NAME to profileEntity.firstName.orEmpty(), CODE to profileEntity.attributes.nationalCode.orEmpty()
    )

    private suspend fun updateDetails(action: ProfileFragmentAction.ProfileUpdate) {
        // A postal code may be empty or exactly 10 characters. For example, 12345 sets the postal
        // code error and returns before any request or loading state.
        if (action.postalCode.isNotEmpty() && action.postalCode.length != 10) {
            _field.value = ProfileFragmentField(R.string.profile_error_postal_code)
            return
        }
        _field.value = null
        // Shows loading and disallows updating while the request runs. A Success replaces this
        // with profileUpdated, and an Error resets to the default state.
        _state.value = ProfileFragmentState(loading = true, readyToUpdate = false)
        val attributes = linkedMapOf<String, Any?>(
            "firstName" to action.firstName,
            "lastName" to action.lastName,
            "email" to action.email,
            "birthDate" to action.birthDate,
            "nationalCode" to action.nationalCode,
            "postalCode" to action.postalCode,
            "address" to action.address
        )
        profileUpdateUseCase.updateProfileAttributes(attributes).collect { response ->
            when (response) {
                is ResponseState.Success<*> -> _state.value = ProfileFragmentState(profileUpdated = true)
                is ResponseState.Error<*> -> {
                    _state.value = ProfileFragmentState()
                    // Errors of this full update go to messageFlow rather than res.
                    messageFlow.emit(errorText(response))
                }
                else -> Unit
            }
        }
    }

    /**
     * Uses the exception's errorMessage unless it is null or empty, otherwise the exception's own
     * text.
     */
    private fun errorText(response: ResponseState.Error<*>): String =
        response.localException?.errorMessage?.ifEmpty { null } ?: response.localException.toString()
}
