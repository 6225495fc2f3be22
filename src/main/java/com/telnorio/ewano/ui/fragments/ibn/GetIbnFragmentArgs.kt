package com.telnorio.ewano.ui.fragments.ibn

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel

/**
 * Arguments of the card-to-IBAN screen: the card number shown in its title and, when the screen is
 * reached back from the payment gateway, the gateway's callback.
 */
data class GetIbnFragmentArgs(
    val cardNumber: String = "",
    val pgResult: IpgCallBackModel? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): GetIbnFragmentArgs {
            bundle.classLoader = GetIbnFragmentArgs::class.java.classLoader
            return GetIbnFragmentArgs(
                bundle.getString("cardNumber") ?: "",
                bundle.getSerializable("pgResult") as IpgCallBackModel?,
            )
        }
    }
}
