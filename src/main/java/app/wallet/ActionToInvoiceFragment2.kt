/*
 * Describes a navigation action to the invoice destination: the public constructor takes the
 * invoice type, its name and the transaction ids, and arguments packs them into a Bundle under
 * fixed keys.
 */
package app.wallet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class ActionToInvoiceFragment2 private constructor(
    val invoiceType: String,
    val invoiceTypeName: String,
    val transActionId: Array<String>?,
    val isNeedUpdateProfile: Boolean,
    val isFromTransactionList: Boolean,
    val transactionEntity: WalletTransactionDetailsEntity?
) : NavDirections {
    // the flags and the entity always keep their defaults
    constructor(transActionId: Array<String>?, invoiceType: String, invoiceTypeName: String) : this(
        invoiceType, invoiceTypeName, transActionId, false, false, null
    )

    override val actionId get() = R.id.invoice_traget
    /**
     * A new Bundle is built on every read, and both flags are written as false directly, which
     * matches what the public constructor stores.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isNeedUpdateProfile", false)
            result.putBoolean("isFromTransactionList", false)
            result.putString("invoiceType", this.invoiceType)
            result.putString("invoiceTypeName", this.invoiceTypeName)
            // The entity key holds a null Parcelable or a null Serializable, depending on which
            // interface the entity class implements; if it implements neither, the key is left
            // out.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putParcelable("transactionEntity", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putSerializable("transactionEntity", null as Serializable?)
            }
            result.putStringArray("transActionId", this.transActionId)
            return result
        }
}
