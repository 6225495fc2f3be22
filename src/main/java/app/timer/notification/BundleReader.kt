package app.timer.notification

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul

/** The home screen's payment result listener reads the "PAYMENT_CONFIRMED" result through it (HomeResultListener 3). */
object BundleReader {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun readParcelable(bundle: Bundle): PaymentNavigationResul? = bundle.getPaymentResult()
}
