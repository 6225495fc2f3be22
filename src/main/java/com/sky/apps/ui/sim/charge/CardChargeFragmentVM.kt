/*
 * Keeps the operator, recharge type and amount choices for a card top-up screen, and exposes
 * repository results as LiveData. On construction the operator is set to "MCI" and
 * updateRechargeTypes runs; it picks that operator's recharge types from the app config, selects
 * the first one and passes it to castAmountsFromRechargeType to publish its amounts. Inquiry
 * results arrive as ResponseState values from PaymentRepository flows and are written into
 * mutableInquiry, which screens observe through inquiryState.
 */
package com.sky.apps.ui.sim.charge

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.appConfig.RechargeType
import com.sky.apps.data.apiDataModel.appConfig.TopupInfo
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.simPackage.SubmitCardChargeReq
import com.sky.apps.data.apiDataModel.simPackage.TopupBalance
import com.sky.apps.data.apiDataModel.simPackage.TopupRefrence
import com.sky.apps.data.apiDataModel.wallet.AmountsListRes
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentTopopAndSimPackageRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.PaymentRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CardChargeFragmentVM(private val paymentRepository: PaymentRepository) : ViewModel() {
    private val tag=CardChargeFragmentVM::class.java.simpleName
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
    var operatorId:String = ""
        set(value) {
            field = value
        }
    var rechargeCode:String = ""
    var isProcessing : Boolean = false
        set(value) {
            field = value
        }

    lateinit var chargeReq : SubmitCardChargeReq

    var selectedAmount = ""


    /**
     * This is read once, when the view model is built; with no config loaded it is an empty list,
     * and updateRechargeTypes then publishes nothing.
     */
    val topupInfos: ArrayList<TopupInfo> = AppConfig.config?.topupInfo ?: ArrayList()
    val mutableRechargeTypes : MutableLiveData<List<RechargeType>> = MutableLiveData()
    val rechargeTypes : LiveData<List<RechargeType>> = mutableRechargeTypes


    val mutableAmounts: MutableLiveData<List<AmountsListRes>> = MutableLiveData()
    val amounts : LiveData<List<AmountsListRes>> = mutableAmounts

    private var referenceId : String = ""
    val mutableReference : MutableLiveData<ResponseState<TopupRefrence>> = MutableLiveData()
    val referenceState : LiveData<ResponseState<TopupRefrence>> = mutableReference

    val mutableBalance : MutableLiveData<ResponseState<TopupBalance>> = MutableLiveData()
    val balanceState : LiveData<ResponseState<TopupBalance>> = mutableBalance

    val mutableInquiry : MutableLiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>> = MutableLiveData()
    val inquiryState : LiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>> = mutableInquiry

    var localError: LocalException? = null


    fun castAmountsFromRechargeType(rechargeType: RechargeType){
        Log.d(tag, "castAndSetAmountsListFromRechargeType:")
        val amountsList :ArrayList<AmountsListRes> = ArrayList<AmountsListRes>()

        rechargeType.amounts.forEach {
            // Each configured amount becomes a row with an empty first field and the amount as
            // text, so amounts 1000 and 2000 give ("", "1000") and ("", "2000").
            amountsList.add(AmountsListRes("", it.toString()))
        }
        mutableAmounts.value = amountsList

    }

/**
 * This runs after the property initializers declared above it, so topupInfos and the LiveData
 * holders already exist when updateRechargeTypes reads and sets them.
 */
init {
    operatorId = "MCI"
    updateRechargeTypes()
}

    fun updateRechargeTypes(){
        Log.d(tag, "updateRechargeTypes:")
        // Only the first entry whose operatorId matches is used; if none match, the previous
        // recharge types, rechargeCode and amounts stay as they were.
        val filteredTopupInfos =  topupInfos.filterTo(ArrayList(),{ it.operatorId == operatorId })
        if (filteredTopupInfos.isNotEmpty()){
            val rechargeTypesList = filteredTopupInfos.first().rechargeTypes
            // Every flag is cleared first so that only the first type is left selected.
            rechargeTypesList.forEach {
                it.selected =false
            }
            if (rechargeTypesList.size > 0) {
                rechargeTypesList.first().selected = true
                rechargeCode= rechargeTypesList.first().code
                mutableRechargeTypes.value = rechargeTypesList
                // The amount list is about to be replaced, so any previously chosen amount is
                // cleared.
                selectedAmount = ""
                castAmountsFromRechargeType(rechargeTypesList.first())
            } else {
                // An operator with no recharge types gets an empty list, but the amounts published
                // earlier are left unchanged.
                mutableRechargeTypes.value = ArrayList()
            }
        }
    }

    // The inquiry is made with the reference id passed in.
    fun inquiryCardCharge(notUsedReferenceId:String){
        Log.d(tag, "inquiryCardCharge:")
        viewModelScope.launch {
            // launchIn starts its own coroutine in viewModelScope, so each call starts a further
            // collection while earlier ones keep running and writing to mutableInquiry.
            paymentRepository.inquiryBuyCharge(notUsedReferenceId).onEach{
                mutableInquiry.value = it
            }.launchIn(viewModelScope)
        }
    }

    private fun confirmCardCharge(referenceId:String){
        Log.d(tag, "confirmCardCharge:")
        viewModelScope.launch {
            // Confirmation states go into the same mutableInquiry holder as inquiry states, so
            // inquiryState observers receive both.
            paymentRepository.confirmBuyCharge(referenceId).collect{
                mutableInquiry.value = it

            }
        }
    }
}
