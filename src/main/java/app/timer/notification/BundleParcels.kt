package app.timer.notification

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul

/** The payment result under "PAYMENT_CONFIRMED", as the top-up listeners read it (Bundle.getPaymentResult). */
object BundleParcels {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun readPaymentConfirmed(bundle: Bundle): PaymentNavigationResul? = bundle.getPaymentResult()
}
