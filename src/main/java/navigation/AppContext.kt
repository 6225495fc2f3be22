package navigation

import androidx.navigation.NavDirections
import app.topup.ActionTopUpFragmentToPaymentFragment
import com.google.gson.Gson
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest

/** The top-up screen's way to payment. */
object AppContext {
    /**
     * Pays for the charge request [objectModel] (its JSON) at its amount; the payment screen answers
     * under [requestKey] ("PAYMENT_CONFIRMED", the key it posts).
     */
    fun paymentModel(objectModel: String, requestKey: String): NavDirections {
        val request = Gson().fromJson(objectModel, SubmitCardChargeRequest::class.java)
        return ActionTopUpFragmentToPaymentFragment(
            PaymentModelEntity(paymentType = PaymentType.topup, amount = request.amount.toLong(), objectModel = request)
        )
    }
}
