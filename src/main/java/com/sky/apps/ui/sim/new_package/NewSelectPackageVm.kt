/*
 * Loads an operator's SIM packages and caches them so they can be filtered by SIM type and sorted
 * by display amount. It also runs a two-step purchase: submit the request, then confirm it using
 * the reference that the submit returns. Each result reaches observers through a MutableLiveData
 * paired with a read-only LiveData view. getSortedPackagesBySimType only has data once a
 * getPackages call has succeeded, and callers fill submitBody and selectedPackage before reading
 * them.
 */
package com.sky.apps.ui.sim.new_package

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.simPackage.SimPackageRes
import com.sky.apps.data.apiDataModel.simPackage.SubmitSimPackageReq
import com.sky.apps.data.apiDataModel.simPackage.TopupBalance
import com.sky.apps.data.apiDataModel.simPackage.TopupRefrence
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentTopopAndSimPackageRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.PaymentRepository
import com.sky.apps.data.source.repository.UserRepository
import kotlinx.coroutines.launch

class NewSelectPackageVm(
    val sharedPref: SharedPref,
    val paymentRepository: PaymentRepository,
    val userRepository: UserRepository,
) : ViewModel() {

    val TAG: String = NewSelectPackageVm::class.java.simpleName

    /**
     * Declared protected so subclasses may post to it; outside code only sees the read-only
     * packagesLiveData.
     */
    protected val packagesState = MutableLiveData<ResponseState<ArrayList<SimPackageRes>>>()
    val packagesLiveData: LiveData<ResponseState<ArrayList<SimPackageRes>>> = packagesState

    /**
     * Changes only on a Success state, so loading or error emissions keep the list from the last
     * successful load.
     */
    private val allPackages = arrayListOf<SimPackageRes>()
    /**
     * A single mutable request object that submitBuyPackage sends as-is; callers fill its fields
     * before submitting.
     */
    val submitBody: SubmitSimPackageReq = SubmitSimPackageReq()
    var selectedPackage = SimPackageRes()

    val topupReferenceState = MutableLiveData<ResponseState<TopupRefrence>>()
    val topupReferenceLiveData: LiveData<ResponseState<TopupRefrence>> = topupReferenceState

    private var localError = LocalException()

    private val topupBalanceState = MutableLiveData<ResponseState<TopupBalance>>()
    val topupBalanceLiveData: LiveData<ResponseState<TopupBalance>> = topupBalanceState

    private val inquiryState = MutableLiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>>()
    val inquiryLiveData: LiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>> = inquiryState

    private val submitState = MutableLiveData<ResponseState<Any>>()
    val submitLiveData: LiveData<ResponseState<Any>> = submitState

    /**
     * Holds the reference from the most recent successful submit; it is assigned after the
     * confirmation coroutine is launched.
     */
    private var referenceId: String = ""

    // Fills allPackages with the operator's packages, which getSortedPackagesBySimType reads.
    fun getPackages(operatorId: String) {
        Log.d(TAG, "getPackages: ")
        viewModelScope.launch {
            // Every emitted state, loading or error included, is forwarded; the collection is
            // cancelled when the ViewModel is cleared.
            paymentRepository.getPackages(operatorId).collect {
                if (it is ResponseState.Success) {
                    // Clearing first makes a reload replace the cached list instead of appending
                    // duplicates.
                    allPackages.clear()
                    allPackages.addAll(it.data)
                }
                // setValue must run on the main thread, which holds here because viewModelScope
                // dispatches on Main.
                packagesState.setValue(it)
            }
        }
    }

    fun getSortedPackagesBySimType(simType: String): ArrayList<SimPackageRes> {
        Log.d(TAG, "getAllPackagesSortedByPrice: ${allPackages} ")
        val list = arrayListOf<SimPackageRes>()
        Log.d(TAG, "getAllPackagesSortedByPrice: sim type : $simType")
        // An exact, case-sensitive string match; it yields an empty list when nothing matches or
        // no load has succeeded.
        val simListByType = allPackages.filter { item -> item.simCardType == simType }
        Log.d(TAG, "getAllPackagesSortedByPrice: filtering : ${simListByType}")
        // sortedWith is stable, so displayAmounts 50, 20, 50 become 20, 50, 50 with the two 50s
        // keeping their original order.
        val sortedList = simListByType.sortedWith(DisplayAmountComparator<SimPackageRes>())
        list.addAll(sortedList)
        Log.d(TAG, "getAllPackagesSortedByPrice: filter list : ${list}")
        return list
    }

    // Orders packages by ascending display amount.
    class DisplayAmountComparator<T> : Comparator<T> {
        /**
         * Works only when the elements are SimPackageRes, because both arguments are cast to it.
         */
        override fun compare(o1: T, o2: T): Int = compareValues((o1 as SimPackageRes).displayAmount, (o2 as SimPackageRes).displayAmount)
    }

    fun getAmount(): Long {
        Log.d(TAG, "getAmount: ")
        // Returns amount, not the displayAmount used for sorting, and reads the default
        // SimPackageRes until a caller assigns selectedPackage.
        return selectedPackage.amount
    }

    fun submitBuyPackage() {

        Log.d(TAG, "setSubmitBody: ")
        viewModelScope.launch {

            // On Success the flow moves to confirmation; any other state is published on
            // topupReferenceState instead.
            paymentRepository.submitBuyPackage(submitBody).collect { it ->
                if (it is ResponseState.Success) {
                    val newReferenceId = it.data!!.referenceId
                    Log.d(TAG, "confirmBuyPackage:  refId is: $newReferenceId")
                    // Runs in a separate coroutine, so collecting the submit flow is not suspended
                    // while confirmation runs.
                    viewModelScope.launch {
                        confirmBuyPackage(newReferenceId)
                    }
                    referenceId = it.data!!.referenceId
                } else {
                    topupReferenceState.setValue(it)
                }
            }
        }
    }

    // Confirms the purchase identified by the given reference.
    private suspend fun confirmBuyPackage(referenceId: String) {
        // Confirmation states go to submitLiveData, not to the topupReference stream used by
        // submit.
        paymentRepository.confirmBuyPackage(referenceId).collect { submitState.setValue(it) }
    }

}
