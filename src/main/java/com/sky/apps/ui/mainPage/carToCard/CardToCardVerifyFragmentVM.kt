/*
 * Holds the verification screen's state: an OTP flag that the fragment seeds from its arguments,
 * and payment-confirm and inquiry results kept in private MutableLiveData and exposed only as
 * read-only LiveData for the fragment's observers.
 */
package com.sky.apps.ui.mainPage.carToCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentRes
import com.sky.apps.data.apiDataModel.wallet.PaymentConfirmRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.PaymentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CardToCardVerifyFragmentVM @Inject constructor(
    private val paymentRepository: PaymentRepository,
    sp: SharedPref
) : ViewModel() {
    var lastException: LocalException? = null
    private val tag = CardToCardVerifyFragmentVM::class.java.simpleName
    /**
     * Nullable and starts as false until the fragment writes the transfer's value.
     */
    val otpRequired: MutableLiveData<Boolean?> = MutableLiveData(false)
    private val paymentConfirmResult = MutableLiveData<ResponseState<PaymentConfirmRes>>()
    val paymentConfirmState: LiveData<ResponseState<PaymentConfirmRes>> = paymentConfirmResult
    var transactionId = ""
    private val inquiryResult = MutableLiveData<ResponseState<InquiryPaymentRes>>()
    val inquiryState: LiveData<ResponseState<InquiryPaymentRes>> = inquiryResult
}
