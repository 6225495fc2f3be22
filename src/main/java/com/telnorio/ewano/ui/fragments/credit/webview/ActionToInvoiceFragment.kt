/*
 * Carries the arguments for the navigation action to the invoice screen and writes them into a
 * Bundle under fixed string keys, which the receiving screen must read with the same names. A new
 * Bundle is built on each read of arguments, and actionId selects the navigation action.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class ActionToInvoiceFragment(
    val invoiceType: String,
    val invoiceTypeName: String,
    val transActionId: Array<String>?,
    val isNeedUpdateProfile: Boolean = false,
    val isFromTransactionList: Boolean = false,
    val transactionEntity: WalletTransactionDetailsEntity? = null
) : NavDirections {
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putString("invoiceType", this.invoiceType)
            result.putString("invoiceTypeName", this.invoiceTypeName)
        // The entity goes in as Parcelable if its class implements it, else as Serializable. With
        // neither, the key is left out with no error, and a null entity is stored as null.
        if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            result.putParcelable("transactionEntity", this.transactionEntity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            result.putSerializable("transactionEntity", this.transactionEntity as Serializable?)
        }
        result.putStringArray("transActionId", this.transActionId)
        result.putBoolean("isNeedUpdateProfile", this.isNeedUpdateProfile)
        result.putBoolean("isFromTransactionList", this.isFromTransactionList)
            return result
        }

    override val actionId: Int
        get() = R.id.action_to_invoice_fragment
}
