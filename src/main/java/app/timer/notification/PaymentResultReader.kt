package app.timer.notification

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul

/** The payment result listeners read the "PAYMENT_CONFIRMED" result through it (Bundle.getPaymentResult). */
object PaymentResultReader {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getPaymentResult(bundle: Bundle): PaymentNavigationResul? = bundle.getPaymentResult()
}
