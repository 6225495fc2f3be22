package com.telnorio.ewano.ui.fragments.packages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.packages.PlpBuyPackageJob
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.packages.FilterPackageUseCase
import com.telnorio.ewano.core.domain.packages.PackagesCatUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.topUp.PackageTypesUseCase
import com.telnorio.ewano.core.domain.topUp.PackagesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PackagesPLPFragmentVM @Inject constructor(
    private val configSharedUseCase: ConfigSharedUseCase,
    val packagesUseCase: PackagesUseCase,
    private val getProfileFromRemoteUseCase: GetProfileFromRemoteUseCase,
    private val useCase: PackageTypesUseCase,
    private val getCatUseCase: PackagesCatUseCase,
    private val filterPackageUseCase: FilterPackageUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    private val tag = PackagesPLPFragmentVM::class.simpleName

    /** The package filter, under the name the chip filter callback reads it by. */
    val packagesRepository get() = filterPackageUseCase

    /** The remote profile, under the name the split-out profile fetch (ProfileFetchLambda) reads it by. */
    val profileRepository get() = getProfileFromRemoteUseCase

    /**
     * With replay = 1 a collector that subscribes after an emission still receives the latest page
     * list, so a recreated view does not have to reload.
     */
    val responseStateFlow = MutableSharedFlow<ResponseState<*>>(replay = 1)

    val pagesHolder = responseStateFlow.asSharedFlow()

    private val listItemState = MutableStateFlow(PackagesListItemEntity())
    // The package being bought, under the name the buy click and the payment result read.
    val selectedPackage: MutableStateFlow<PackagesListItemEntity> get() = listItemState
    private var currentCategory: String? = ""

    private val loadingState = MutableStateFlow(true)

    private val detailsFlow = MutableSharedFlow<Pair<PackagesListItemEntity, Boolean>?>()

    val detailsHolder = detailsFlow.asSharedFlow()

    /**
     * Replay of 1 lets the purchase result reach a view that starts collecting after the submit
     * finished. It also means a new collector receives the previous result again.
     */
    val buyPackageState = MutableSharedFlow<ResponseState<*>>(replay = 1)

    val buyHolder = buyPackageState.asSharedFlow()

    /** The purchase states, as the screen's state collector (PlpStateCollector) reads them. */
    val buyPackageResult get() = buyHolder

    /** The package list's states as the screen shows them (filled by getPackages). */
    val uiState = MutableStateFlow<PlpUiState>(PlpUiState.Idle)

    /** A finished purchase as the screen reads it: the result that opens its invoice, or the error to show; idle again once handled. */
    val invoiceGetUiState = MutableStateFlow(InvoiceGetUiState())
    private var boughtFromList = false

    fun updateInvoiceGetIdle() { invoiceGetUiState.value = InvoiceGetUiState() }

    init {
        viewModelScope.launch {
            buyHolder.collect { state ->
                when (state) {
                    is ResponseState.Success<*> -> invoiceGetUiState.value = InvoiceGetUiState(response = state, isFromList = boughtFromList)
                    is ResponseState.Error<*> -> invoiceGetUiState.value = InvoiceGetUiState(error = state.localException?.errorMessage.orEmpty(), isFromList = boughtFromList)
                    else -> Unit
                }
            }
        }
    }

    /** True while the packages load or the paid package is submitted (the screen's loading overlay). */
    val startedProcess get() = loadingState

    /** The basic configuration (vat) as the package sheet reads it. */
    val config get() = configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic

    /** Loads the packages of one operator, package type and SIM type into [uiState]. */
    fun getPackages(operatorId: String, packageType: String, simType: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            packagesUseCase.getAllPackages(operatorId, packageType, simType).collect { state ->
                loadingState.value = state is ResponseState.Loading
                when (state) {
                    is ResponseState.Success<*> -> {
                        val packages = (state.data as List<*>?).orEmpty().filterIsInstance<PackagePlpItem>()
                        uiState.value = if (packages.isEmpty()) PlpUiState.EmptyState else PlpUiState.SuccessState(packages)
                    }
                    is ResponseState.Error<*> -> uiState.value = PlpUiState.ErrorState
                    else -> Unit
                }
            }
        }
    }

    /** Submits the package paid for on return from payment; the loading overlay is hidden when it ends. */
    fun onPaymentConfirmed(request: PackageSubmitRequest, usedBalances: ArrayList<String>) =
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            boughtFromList = false
            PlpBuyPackageJob(this@PackagesPLPFragmentVM, request, usedBalances)
            loadingState.value = false
        }

    /** The order the sort action shows next: true sorts by priority, then by price from high to low. */
    val sortState = MutableStateFlow(false)

    // The filter title of a package's duration, "" when no filter matches (tracked with the buy click).
    fun filterCategories(duration: String, durationType: String): String =
        useCase.getFilterTitleByDurationAndType(duration, durationType)
    var referenceId: String = ""

    /**
     * Each call starts its own coroutine, so two quick calls submit twice. Both results go to
     * buyHolder in the order they finish.
     */
    /** Submits the paid package (the payment result listener's name for buyPackage). */
    fun submitPackage(request: PackageSubmitRequest, usedBalances: ArrayList<String>) = buyPackage(request, usedBalances)

    fun buyPackage(body: PackageSubmitRequest, balances: ArrayList<String>) {

        // Using ViewModel scope so that job is tied to lifecycle of the ViewModel
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            boughtFromList = true
            // The emit runs on the IO dispatcher. Collectors still receive it in their own
            // context.
            PlpBuyPackageJob(this@PackagesPLPFragmentVM, body, balances)
        }
    }


}

/** An entry of the package list (a package, as the packages use case lists them and the chip filter filters them). */
typealias PackagePlpItem = PackagesListItemEntity

/** What the package list shows: nothing yet, the packages, no package for this selection, or a failed load. */
sealed class PlpUiState {
    object Idle : PlpUiState()
    class SuccessState(val packages: List<PackagePlpItem>) : PlpUiState()
    object EmptyState : PlpUiState()
    object ErrorState : PlpUiState()
}

/** A purchase's outcome: [response] opens its invoice, [error] is shown; [isFromList] tells a buy from the list from a submit on return from payment; [isAddNational] asks the result to offer adding the national code. */
data class InvoiceGetUiState(
    val response: ResponseState<*>? = null,
    val error: String? = null,
    val isAddNational: Boolean = false,
    val isFromList: Boolean = false,
)

/** A package's price as the package card reads it: the list price, and the shown price when it is lower (a discount). */
class PackageOrder(val price: String, val discountedPrice: String?)

val PackagesListItemEntity.order get() = PackageOrder(priceAmount.toString(), displayAmount.takeIf { it < priceAmount }?.toString())

/** The sums the package's invoice shows (its order). */
val PackagesListItemEntity.invoice get() = order
