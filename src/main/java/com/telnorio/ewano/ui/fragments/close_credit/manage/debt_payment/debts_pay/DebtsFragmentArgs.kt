package com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel

/** Arguments of the close-credit debts screen, in Safe Args form; paymentModel is set on the return from payment; isOrganizeUser and balanceId as ActionToDebtsFragment puts them. */
data class DebtsFragmentArgs(val creditAccountId: String, val count: Int, val paymentModel: IpgCallBackModel?, val isOrganizeUser: Boolean = false, val balanceId: String = "") : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DebtsFragmentArgs {
            bundle.classLoader = DebtsFragmentArgs::class.java.classLoader
            return DebtsFragmentArgs(
                bundle.getString("creditAccountId").orEmpty(),
                bundle.getInt("count"),
                bundle.get("paymentModel") as IpgCallBackModel?,
                bundle.getBoolean("isOrganizeUser"),
                bundle.getString("balanceId").orEmpty()
            )
        }
    }
}
