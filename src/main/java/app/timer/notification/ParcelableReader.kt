package app.timer.notification

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul

/** The payment result under "PAYMENT_CONFIRMED", as the gift card screen's listener reads it (Bundle.getPaymentResult). */
object ParcelableReader {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun readPaymentResult(bundle: Bundle): PaymentNavigationResul? = bundle.getPaymentResult()
}
