package com.telnorio.ewano.ui.fragments.credit.credit_managment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity

/** Arguments of the credit management screen, in Safe Args form; without a credit the screen reads the stored one. */
data class CreditManagementFragmentArgs(val credit: CreditEntity?) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CreditManagementFragmentArgs {
            bundle.classLoader = CreditManagementFragmentArgs::class.java.classLoader
            return CreditManagementFragmentArgs(bundle.get("credit") as CreditEntity?)
        }
    }
}
