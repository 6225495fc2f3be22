/*
 * Keeps the package-purchase form's state for the packages screen as one immutable PackageState in
 * a MutableStateFlow, and every change replaces it through update. Picking an operator, SIM type
 * or package type, or typing a number, goes through onEvent. onEvent asks the package-types use
 * case for the lists that depend on the choice, marks one default entry in each and recomputes
 * isButtonActive from the three selections. Purchase history is streamed in from init and stored
 * in the same state, so a later number change can filter it. The screen reads the state through
 * the mapped flows declared near the top.
 */
package com.telnorio.ewano.ui.fragments.packages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.packages.ControllerHolder
import app.packages.PackageState
import app.packages.PackagesInfoDialogLoader
import app.packages.SelectedNumberChanged
import app.packages.SelectedOperatorChanged
import app.packages.SelectedPackageTypeChanged
import app.packages.SelectedSimTypeChanged
import app.packages.PackagesEvent
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.packs.PackageCategoryEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageSimTypeEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.packages.PackageHistoryUseCase
import com.telnorio.ewano.core.domain.topUp.PackagePrefixUseCase
import com.telnorio.ewano.core.domain.topUp.PackageTypesUseCase
import com.telnorio.ewano.core.util.concatZeroIfNeeded
import com.telnorio.ewano.core.util.removeZeroIfNeeded
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PackagesFragmentVM @Inject constructor(
    val contentSharedUseCase: ContentSharedUseCase,
    private val packageTypesUseCase: PackageTypesUseCase,
    private val prefixUseCase: PackagePrefixUseCase,
    private val packageHistoryUseCase: PackageHistoryUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * loadingState and isLoadingOperatorPackage both return this same flow, so one write reaches
     * both.
     */
    val isLoading = MutableStateFlow(false)

    /** Whether the screen opens a returned payment's result (the screen sets it, then clears it once shown). */
    val showHistory = MutableStateFlow(false)

    /** The prefix use case, under the name the numbers sheet's opener reads it by. */
    val prefixesProvider: PackagePrefixUseCase get() = prefixUseCase
    val packagesUseCase: PackageTypesUseCase get() = packageTypesUseCase
    /**
     * Writes go through update, which re-runs its lambda when another write lands first, so a
     * change from onEvent and one from the history stream cannot overwrite each other.
     */
    val _uiState: MutableStateFlow<PackageState> = MutableStateFlow(
        PackageState()
    )
    val uiState = _uiState.asStateFlow()

    /** The form's operators, package types and button state, and the loading flag, as the screen collects them. */
    val operatorList get() = uiState.map { it.operatorList }
    val packageList get() = uiState.map { it.packageTypeList }
    val isConfirmState get() = uiState.map { it.isButtonActive }
    val loadingState get() = isLoading

    /** The package lists, under the name the screen reads them by. */
    val packageUseCase get() = packageTypesUseCase
    /** Whether the chosen package type is internet data, and whether the operator's packages load, as the screen collects them. */
    val isInternetPackage get() = uiState.map { it.selectedPackageType == "DATA" }
    val isLoadingOperatorPackage get() = isLoading
    /** The app bar's complete-path flag (first) and whether the last report changed it (second). */
    val uiCompletePathState = MutableStateFlow<Pair<Boolean, Boolean>?>(null)

    /**
     * Built on first access, which is the first number change, and kept for the view model's
     * lifetime; each number change maps over this cached list with copy instead of using
     * currentState.operatorList.
     */
    private val operators by lazy {
        val operatorsMutableList = packageTypesUseCase.getOperatorTypesList().toMutableList()
        operatorsMutableList.forEachIndexed { _, item ->
            item.isSelected = item.mno == ""
        }
        operatorsMutableList
    }

    init {
        viewModelScope.launch {
            PackagesInfoDialogLoader(this@PackagesFragmentVM)
        }
        viewModelScope.launch {
            // collectLatest drops an unfinished handler when a newer response arrives; each
            // response replaces the whole history, and a null data becomes an empty history with
            // noHistory true.
            packageHistoryUseCase.getPackageHistory().collectLatest { response ->
                val histories = response.data
                _uiState.update { currentState ->
                    currentState.copy(
                        history = histories.orEmpty(),
                        noHistory = histories.isNullOrEmpty()
                    )
                }
            }
        }
    }

    /**
     * Checks the current snapshot with the same rule onEvent stores in isButtonActive: operator,
     * SIM type and package type must all be non-null and non-empty.
     */
    fun isFormValid(): Boolean {
        return !_uiState.value.selectedOperator.isNullOrEmpty() &&
                !_uiState.value.selectedSimType.isNullOrEmpty() &&
                !_uiState.value.selectedPackageType.isNullOrEmpty()
    }

    /**
     * Turns one event into the next PackageState inside update; each branch returns a copy of the
     * current state with only its own fields changed.
     */
    fun onEvent(event: PackagesEvent) {
        Objects.toString(event)
        _uiState.update { currentState ->
            when (event) {
                is SelectedOperatorChanged -> {
                    val selectedOperatorValue = event.operator
                    // An operator change cascades: it re-marks the operators, reloads the SIM
                    // types and takes the first, then reloads the categories for that pair and
                    // takes the first. For example, SIM types [PREPAID, POSTPAID] make PREPAID the
                    // default and load PREPAID's categories.
                    val updatedOperatorList =
                        currentState.operatorList.map { it.copy(isSelected = it.mno == selectedOperatorValue) }
                    val simTypeList =
                        packageTypesUseCase.getSimTypesList(selectedOperatorValue)
                            .mapIndexed { index, simType -> simType.copy(isDefault = index == 0) }

                    // An operator with no SIM types gives an empty type here, which keeps the
                    // button inactive.
                    val selectedSimTypeValue = simTypeList.firstOrNull()?.type ?: ""
                    val packageTypeList = packageTypesUseCase.getPackageCategoryList(
                        selectedOperatorValue, selectedSimTypeValue
                    ).mapIndexed { index, pkg -> pkg.copy(isDefault = index == 0) }

                    // This is null when the operator and SIM pair has no categories, which also
                    // leaves the button inactive.
                    val selectedPackageTypeValue = packageTypeList.firstOrNull()?.type
                    currentState.copy(
                        selectedOperator = selectedOperatorValue,

                        simTypeList = simTypeList,
                        selectedSimType = selectedSimTypeValue,

                        packageTypeList = packageTypeList,
                        selectedPackageType = selectedPackageTypeValue,

                        operatorList = updatedOperatorList,
                        isButtonActive = !selectedOperatorValue.isNullOrEmpty() &&
                                selectedSimTypeValue.isNotEmpty() &&
                                !selectedPackageTypeValue.isNullOrEmpty()

                    )
                }

                is SelectedSimTypeChanged -> {
                    // A SIM change keeps the operator, reloads the categories and resets the
                    // package type to the first category, so an earlier package choice is dropped.
                    val selectedSimTypeValue = event.simType
                    val updatedSimTypeList =
                        currentState.simTypeList.map { it.copy(isDefault = it.type == selectedSimTypeValue) }
                    // A null operator is looked up as an empty string.
                    val packageTypeList = packageTypesUseCase.getPackageCategoryList(
                        currentState.selectedOperator ?: "", selectedSimTypeValue
                    ).mapIndexed { index, pkg -> pkg.copy(isDefault = index == 0) }

                    val selectedPackageTypeValue = packageTypeList.firstOrNull()?.type

                    currentState.copy(
                        simTypeList = updatedSimTypeList,
                        selectedSimType = selectedSimTypeValue,
                        packageTypeList = packageTypeList,
                        selectedPackageType = selectedPackageTypeValue,
                        isButtonActive = !currentState.selectedOperator.isNullOrEmpty() &&
                                !selectedSimTypeValue.isNullOrEmpty() &&
                                !selectedPackageTypeValue.isNullOrEmpty()
                    )
                }

                is SelectedPackageTypeChanged -> {

                    // A package-type change only re-marks the existing list; nothing is reloaded.
                    val selectedPackageTypeValue = event.packageType
                    val updatedPackageTypeList =
                        currentState.packageTypeList.map { it.copy(isDefault = it.type == selectedPackageTypeValue) }

                    currentState.copy(
                        packageTypeList = updatedPackageTypeList,
                        selectedPackageType = selectedPackageTypeValue,
                        isButtonActive = !currentState.selectedOperator.isNullOrEmpty() &&
                                !currentState.selectedSimType.isNullOrEmpty() &&
                                !selectedPackageTypeValue.isNullOrEmpty()
                    )
                }

                ControllerHolder -> {
                    // Re-filters the history against the stored phoneNumber and leaves every form
                    // field as it is.
                    currentState.copy(
                        bshHistory = packageHistoryUseCase.filterForBSH(
                            currentState.history, currentState.phoneNumber
                        )
                    )
                }

                is SelectedNumberChanged -> {
                    // A number change rebuilds the whole form from the number: it strips the zero
                    // for lookups, detects the operator from the prefix, filters the history,
                    // detects the SIM type, then rebuilds the operator, SIM and category lists.
                    val rawPhoneNumber = event.phoneNumber
                    //Clear zero(0)
                    val cleanPhoneNumber = rawPhoneNumber.removeZeroIfNeeded()
                    val operator = prefixUseCase.operatorDetector(cleanPhoneNumber)
                    val filtered =
                        packageHistoryUseCase.filterForBSH(currentState.history, cleanPhoneNumber)
                    // Here noHistory means that no history entry's msisdn equals the stripped
                    // number, while in init it means the whole history is empty.
                    val noHistory =
                        currentState.history.none { it.msisdn == cleanPhoneNumber } == true
                    // SIM type detection gets the raw number, not the stripped one.
                    val simType =
                        prefixUseCase.simTypeDetector(operator, rawPhoneNumber)

                    val operatorsList = operators.map { o ->
                        o.copy(isSelected = o.mno == operator)
                    }
                    // When a SIM type is detected, only that type is marked default; otherwise
                    // each entry keeps the use case's own default.
                    val simList = filterSimTypes(simType, packageTypesUseCase.getSimTypesList(operator))

                    // Categories are looked up for the detected SIM type, or for the first SIM type
                    // in the list when none is detected.
                    val categories = markDefaultCategory(
                        packageTypesUseCase.getPackageCategoryList(
                            operator,
                            simType.ifBlank { simList.firstOrNull()?.type ?: "" }
                        )
                    )

                    // The state stores the zero-prefixed form, while the lookups above use the
                    // stripped form.
                    val numberWithZero = rawPhoneNumber.concatZeroIfNeeded()

                    val simType1 = prefixUseCase.simTypeDetector(operator, rawPhoneNumber)
                    // markDefaultCategory flags one entry in any non-empty list, so both lookups
                    // give null only for an empty list, and the button then stays inactive.
                    val defaultPkgType = categories.firstOrNull { it.isDefault == true }?.type
                        ?: categories.firstOrNull()?.type
                    currentState.copy(
                        phoneNumber = numberWithZero,
                        bshHistory = filtered,
                        noHistory = noHistory,
                        // always rebuild list on number change
                        operatorList = operatorsList,
                        simTypeList = simList,
                        packageTypeList = categories,
                        selectedOperator = operator,
                        selectedSimType = simType1,
                        selectedPackageType = defaultPkgType,
                        isButtonActive = !operator.isNullOrEmpty() &&
                                !simType1.isNullOrEmpty() &&
                                !defaultPkgType.isNullOrEmpty()
                    )

                }
            }
        }
    }

    /**
     * A blank detected type keeps each item's own isDefault, with null becoming false; otherwise
     * only items of the detected type are default. For example, POSTPAID over [PREPAID, POSTPAID]
     * gives [false, true].
     */
    private fun filterSimTypes(msisdnSimType: String, all: List<PackageSimTypeEntity>): List<PackageSimTypeEntity> {
        return all.map { item ->
            val isDefaultValue = if (msisdnSimType.isBlank()) item.isDefault == true else (item.type == msisdnSimType)
            item.copy(isDefault = isDefaultValue)
        }
    }
    /**
     * Leaves one default: the first item already flagged, matched by equality, or else the first
     * item. For example, three distinct entries flagged [false, true, true] become [false, true,
     * false], [false, false] becomes [true, false], and an empty list stays empty.
     */
    private fun markDefaultCategory(
        categories: List<PackageCategoryEntity>,
    ): List<PackageCategoryEntity> {
        val preDefault = categories.firstOrNull { it.isDefault == true }
        return categories.mapIndexed { idx, item ->
            val isDefaultValue =
                if (preDefault != null) item == preDefault
                else idx == 0

            item.copy(isDefault = isDefaultValue)
        }
    }
}

/** Hamrah-e Aval's (MCI) SIM types and the package types of its first SIM type: the screen's first lists. */
fun PackageTypesUseCase.getHamrahAvalPackage() = getSimTypesList("MCI").let { sims ->
    PackageState(simTypeList = sims, packageTypeList = getPackageCategoryList("MCI", sims.firstOrNull()?.type ?: ""))
}

/** Reports the app bar's complete-path flag. */
operator fun MutableStateFlow<Pair<Boolean, Boolean>?>.invoke(enabled: Boolean) {
    // Stores the new flag together with whether it differs from the previous one, and the first
    // report after null always counts as a change. For example, null then true gives (true, true),
    // and a second true gives (true, false).
    value = enabled to (value?.first != enabled)
}
