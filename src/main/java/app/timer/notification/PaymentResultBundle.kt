package app.timer.notification

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul

/**
 * The payment screen's result as set under "PAYMENT_CONFIRMED", read with the typed getter of
 * Android 13 and later (callers read older versions with the untyped getter).
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Bundle.getPaymentResult(): PaymentNavigationResul? =
    getParcelable("PAYMENT_CONFIRMED", PaymentNavigationResul::class.java)
