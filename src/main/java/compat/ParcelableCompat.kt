package compat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RequiresApi

/** The payment screen's result set under "PAYMENT_CONFIRMED", read with the typed getter of Android 13 and later. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
inline fun <reified T : Parcelable> Bundle.parcelableCompat(): T? = getParcelable("PAYMENT_CONFIRMED", T::class.java)
