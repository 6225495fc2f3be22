/*
 * Holds the screen state for choosing a SIM package: loading, refresh, empty and error flags and
 * an error message, the current filter and package selection, and the package lists. Results of
 * creating a topup reference, reading the balance and inquiring a payment each go into their own
 * ResponseState LiveData. Each of these also has a read-only LiveData view of the same object for
 * observers. Duration filters are built once, when the instance is created, from AppConfig.
 */
package com.sky.apps.ui.sim.packages

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.simPackage.SimPackageRes
import com.sky.apps.data.apiDataModel.simPackage.TopupBalance
import com.sky.apps.data.apiDataModel.simPackage.TopupRefrence
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentTopopAndSimPackageRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.PaymentRepository
import unnamed.DurationFilterItem
import unnamed.RequestJob

class SimPackageSelectPackageFragmentVM(private val paymentRepository: PaymentRepository) : ViewModel() {
    val tag: String = SimPackageSelectPackageFragmentVM::class.java.simpleName
    val isLoading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)
    val isError = MutableLiveData(false)
    val errorMessage = MutableLiveData("")

    // filter
    var selectedPackageCode = ""
    var selectedPackageName = ""
    var selectedPackageType = ""
    var isFilterEnabled = true
    var isFirstLoad: Boolean = false
    val durationFilters: ArrayList<DurationFilterItem> = ArrayList()
    val packages = MutableLiveData<List<SimPackageRes>>()
    val filteredPackages = MutableLiveData<List<SimPackageRes>>()
    /**
     * This is the same object as filteredPackages, cast to the read-only type, so observers see
     * each value set on filteredPackages but cannot set one themselves.
     */
    val filteredPackagesLive = filteredPackages as LiveData<List<SimPackageRes>>

    // create
    val topupReferenceState = MutableLiveData<ResponseState<TopupRefrence>>()
    val topupReferenceLive: LiveData<ResponseState<TopupRefrence>> = topupReferenceState
    var selectedPackageId = ""
    var selectedIndex = 0
    var lastException: LocalException? = null

    //balance
    val topupBalanceState = MutableLiveData<ResponseState<TopupBalance>>()
    val topupBalanceLive: LiveData<ResponseState<TopupBalance>> = topupBalanceState
    var isProcessing: Boolean = false

    //inquiry
    val inquiryPaymentState = MutableLiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>>()
    val inquiryPaymentLive: LiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>> = inquiryPaymentState
    var inquiryRequest: RequestJob? = null
    var lastSelectedPackage: SimPackageRes? = null

    init {
        Log.d(tag, "initTimeFilterPopup:")
        // If AppConfig.config is null or has no duration filters, orEmpty yields an empty list and
        // durationFilters stays empty; config changes made after construction are not picked up.
        val serverItems = AppConfig.config?.packageDurationFilters.orEmpty()
        // Each server entry becomes one DurationFilterItem in server order, keeping only
        // durationType and title.
        serverItems.forEach { durationFilters.add(DurationFilterItem(it.durationType, it.title)) }
    }

    /**
     * The selected flags are changed in place and no new value is set on packages, so its
     * observers are not notified; if packages has no value yet, only lastSelectedPackage is
     * cleared.
     */
    fun clearLastSelectedPackage() {
        Log.d(tag, "clearLastSelectedPackage:")
        lastSelectedPackage = null
        // Also clear selected state from all packages
        packages.value?.forEach { it.selected = false }
    }

}
