package com.telnorio.ewano.ui.fragments.car_price

import android.app.Activity
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car_price.SubmitCarPriceEntity
import com.telnorio.ewano.core.data.source.entity.car_price.ConfirmCarPriceEntity
import java.lang.ref.WeakReference
import java.util.Locale
import ui.snackbar.SnackbarHelper

/** An event of the car price invoice screen (VehiclePriceInvoiceViewModel.flowHolder). */
sealed class VehiclePriceInvoiceEventType {
    /** A state of the car price payment. */
    class PayCarPrice(val submitModel: SubmitCarPriceUIState?) : VehiclePriceInvoiceEventType()
}

/** The car price payment's states as the invoice screen shows them. */
sealed class SubmitCarPriceUIState {
    object Loading : SubmitCarPriceUIState()
    class Error(val messages: List<String>) : SubmitCarPriceUIState()
    /** The request paid for; [price] is the car's expert price once the request was confirmed. */
    class SubmitSuccess(val submitCarPrice: SubmitCarPriceEntity, val price: ConfirmCarPriceEntity? = null) : SubmitCarPriceUIState()
    object NEED_ACCOUNT : SubmitCarPriceUIState()
    object NEED_BALANCES : SubmitCarPriceUIState()
    class NEED_IPG(val submitCarPrice: SubmitCarPriceEntity) : SubmitCarPriceUIState() {
        /** The submit result, as the invoice screen reads it (data.paymentElements). */
        val data get() = submitCarPrice
    }

    companion object {
        /** The screen state of one state of the payment use case; null for a value that is none. */
        fun of(state: Any?): SubmitCarPriceUIState? = when (state) {
            is ResponseState.Loading -> Loading
            is ResponseState.Error<*> -> Error(listOf(state.localException?.errorMessage.orEmpty()))
            is ResponseState.Success<*> -> when (val data = state.data) {
                is SubmitCarPriceEntity -> SubmitSuccess(data)
                // The confirmed (priced) request: its id is the request's.
                is ConfirmCarPriceEntity -> SubmitSuccess(SubmitCarPriceEntity(data.id), data)
                else -> null
            }
            else -> null
        }
    }
}

/** The payment id of a submitted car price request. */
val SubmitCarPriceEntity.payId: String? get() = submitId

/** The number with its digits grouped in threes. */
fun Long.withSeparator(): String = String.format(Locale.US, "%,d", this)

/** [message] in a snack bar over the activity, with the error icon. */
fun Activity.showSnackBar(message: String) = SnackbarHelper.showSnackbar(WeakReference(this), message, 2131231158)
