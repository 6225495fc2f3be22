package app.timer.notification

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul

/** The payment result under "PAYMENT_CONFIRMED", as the driving negative score listener reads it (Bundle.getPaymentResult). */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Bundle.parcelableFromBundle(): PaymentNavigationResul? = getPaymentResult()
