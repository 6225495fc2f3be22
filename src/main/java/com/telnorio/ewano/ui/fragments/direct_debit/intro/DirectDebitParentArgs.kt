package com.telnorio.ewano.ui.fragments.direct_debit.intro

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the direct debit intro screen, in Safe Args form: where the user came from. */
data class DirectDebitParentArgs(val isEkhari: Boolean, val isFromOtp: Boolean, val isFromAccountList: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectDebitParentArgs = DirectDebitParentArgs(
            bundle.getBoolean("isEkhari"),
            bundle.getBoolean("isFromOtp"),
            bundle.getBoolean("isFromAccountList")
        )
    }
}
