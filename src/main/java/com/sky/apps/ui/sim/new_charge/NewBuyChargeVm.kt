/*
 * Builds one SubmitCardChargeReq for buying mobile charge, submits it and then confirms the
 * purchase. Each set method changes one field of chargeRequest and posts the same object to
 * mutableChargeRequest, so the screen sees the request fill in field by field. getChargeAmounts
 * derives the amount choices from the app config and clears any chosen amount. submitBuyCharge
 * sends the request; a successful submission leads straight into confirmBuyCharge, whose states go
 * to resultState, and all other submission states go to referenceState.
 */
package com.sky.apps.ui.sim.new_charge

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.bills.TransactionInfo
import com.sky.apps.data.apiDataModel.simPackage.ChargeAmounts
import com.sky.apps.data.apiDataModel.simPackage.ChargeTypes
import com.sky.apps.data.apiDataModel.simPackage.SubmitCardChargeReq
import com.sky.apps.data.apiDataModel.simPackage.TopupBalance
import com.sky.apps.data.apiDataModel.simPackage.TopupRefrence
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentTopopAndSimPackageRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.PaymentRepository
import com.sky.apps.data.source.repository.UserRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NewBuyChargeVm(
    private val sharedPref: SharedPref,
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
) : ViewModel() {
    private val tag: String = NewBuyChargeVm::class.java.simpleName
    private var localError: LocalException = LocalException()
    /**
     * A single instance is changed by the setters and sent by submitBuyCharge, so all its fields
     * must be set before submission.
     */
    val chargeRequest: SubmitCardChargeReq = SubmitCardChargeReq()
    val mutableChargeRequest: MutableLiveData<SubmitCardChargeReq> = MutableLiveData()
    val chargeRequestState: LiveData<SubmitCardChargeReq> = mutableChargeRequest


    val mutableReference: MutableLiveData<ResponseState<TopupRefrence>> = MutableLiveData()
    val referenceState: LiveData<ResponseState<TopupRefrence>> = mutableReference


    val mutableInquiry: MutableLiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>> =
        MutableLiveData()
    val inquiryState: LiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>> =
        mutableInquiry

    /**
     * Here the mutable holder is named balanceState and its read-only view is named
     * mutableBalance, the reverse of the other pairs.
     */
    val balanceState: MutableLiveData<ResponseState<TopupBalance>> = MutableLiveData()
    val mutableBalance: LiveData<ResponseState<TopupBalance>> = balanceState

    private var referenceId: String = ""

    val mutableResult: MutableLiveData<ResponseState<Any>> = MutableLiveData()
    val resultState: LiveData<ResponseState<Any>> = mutableResult


    init {
        getMobileNumber()
    }

    fun getMobileNumber(
    ): String {
        return sharedPref.mobileNumber
    }


    fun getChargeAmounts(operator: String, chargeType: String): ArrayList<ChargeAmounts> {
        Log.d(tag, "getChargeAmounts: ")
        var chargeAmounts: ArrayList<ChargeAmounts> = ArrayList()
        // With no config this is null, the loops are skipped, and only the custom -1 entry can be
        // returned.
        val topupInfos = AppConfig.config?.topupInfo?.filter {
            it.operatorId == operator
        }
        val amounts: ArrayList<Int> = ArrayList()
        // Amounts from every matching entry and every type with the same code are joined, with
        // duplicates kept: for example, [1000] and [1000, 2000] give [1000, 1000, 2000].
        topupInfos?.forEach { topupInfo ->
            topupInfo.rechargeTypes.forEach { rechargeType ->
                if (rechargeType.code == chargeType) {
                    amounts.addAll(rechargeType.amounts)
                }
            }
        }
        amounts.forEach {
            chargeAmounts.add(ChargeAmounts(it, false))
        }

        // -1 stands for a custom amount, offered only for normal charges
        if (chargeType == ChargeTypes.NORMAL.toString()) {
            chargeAmounts.add(ChargeAmounts(-1, false))
        }
        // The amount is reset each time the list is rebuilt, so an amount chosen under another
        // type or operator is not submitted.
        setChargeAmount("")
        Log.d(tag, "getChargeAmounts: $chargeAmounts")
        return chargeAmounts
    }

    fun setChargeAmount(amount: String) {
        Log.d(tag, "setChargeAmount: $amount")
        chargeRequest.amount = amount
        // postValue delivers on the main thread and merges rapid posts into one, but the same
        // object is posted each time, so observers still see the latest value of every field.
        mutableChargeRequest.postValue(chargeRequest)
    }

    fun setChargeType(type: String) {
        Log.d(tag, "setChargeType: $type")
        chargeRequest.rechargeType = type
        mutableChargeRequest.postValue(chargeRequest)
    }

    fun setOperatorId(operator: String) {
        Log.d(tag, "setOperatorId: $operator")
        chargeRequest.operatorId = operator
        mutableChargeRequest.postValue(chargeRequest)
    }

    fun setPhoneNumber(phoneNumber: String) {
        Log.d(tag, "setPhoneNumber: $phoneNumber")
        chargeRequest.mobileNumber = phoneNumber
        mutableChargeRequest.postValue(chargeRequest)
    }

    fun submitBuyCharge() {
        Log.d(tag, "submitBuyCharge: body : $chargeRequest")
        // The transaction info is taken from the mobile number at submit time, so setPhoneNumber
        // has to run before this call.
        chargeRequest.transactionInfo = TransactionInfo(chargeRequest.mobileNumber)
        viewModelScope.launch {
            paymentRepository.submitBuyCharge(chargeRequest).collect { submitBuyChargeState ->
                if (submitBuyChargeState is ResponseState.Success) {
                    // A successful submission is not posted to mutableReference; instead, its
                    // reference id is passed on to confirmation.
                    val referenceId = submitBuyChargeState.data!!.referenceId
                    confirmBuyCharge(referenceId)
                } else {
                    // Every non-success state of the submission reaches the screen through
                    // referenceState.
                    mutableReference.postValue(submitBuyChargeState)
                }

            }

        }
    }


    private fun confirmBuyCharge(referenceId: String) {
        Log.d(tag, "confirm: ")
        viewModelScope.launch {
            paymentRepository.confirmBuyCharge(referenceId).collect {
                // Every confirmation state is written to mutableResult for resultState observers;
                // viewModelScope runs on the main thread, so the value can be set directly here.
                mutableResult.value = it
            }
        }
    }
}
