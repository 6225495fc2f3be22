/*
 * Describes a navigation action to the invoice screen. The constructor carries the invoice type,
 * its display name and an array of transaction ids, while three more values are fixed in the body.
 * Reading arguments packs them into a Bundle under string keys. equals, hashCode and toString are
 * written out so the array takes part by content.
 */
package app.wallet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class ActionToInvoiceFragment(
    val invoiceType: String,
    val transActionId: Array<String>,
    val invoiceTypeName : String
) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToInvoiceFragment) return false

        if (invoiceType != other.invoiceType) return false
        // Arrays are compared by content, matching hashCode.
        if (!transActionId.contentEquals(other.transActionId)) return false
        if (invoiceTypeName != other.invoiceTypeName) return false
        if (transactionEntity != other.transactionEntity) return false

        return true
    }

    /**
     * Folds the fields together with the usual 31 multiplier. The array goes in through
     * contentHashCode, so equal contents give equal hashes, and a null transactionEntity adds 0.
     */
    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        result = 31 * result + transActionId.contentHashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        result = 31 * result + isNeedUpdateProfile.hashCode()
        result = 31 * result + isFromTransactionList.hashCode()
        result = 31 * result + (transactionEntity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionToInvoiceFragment(invoiceType=$invoiceType, transActionId=${transActionId.contentToString()}, invoiceTypeName=$invoiceTypeName, isNeedUpdateProfile=$isNeedUpdateProfile, isFromTransactionList=$isFromTransactionList, transactionEntity=$transactionEntity)"

    /**
     * Returns the action id defined in the NavGraph.
     */
    override val actionId: Int = R.id.action_to_invoice_fragment
    /**
     * These are body properties, not constructor parameters, so every instance has a null entity,
     * isNeedUpdateProfile true and isFromTransactionList false, and the data-class copy does not
     * cover them.
     */
    val transactionEntity: WalletTransactionDetailsEntity? = null
    val isNeedUpdateProfile: Boolean = true
    val isFromTransactionList: Boolean = false

    /**
     * Returns the arguments passed with this action.
     */
    override val arguments : Bundle
        get()  {
            // A fresh Bundle is built on each read.
            val result = Bundle()
            result.putBoolean("isNeedUpdateProfile",this.isNeedUpdateProfile)
            result.putBoolean("isFromTransactionList",this.isFromTransactionList)
            result.putString("invoiceType",this.invoiceType)
            // The choice is made on the entity class, not the instance: a Parcelable class uses
            // putParcelable, otherwise a Serializable one uses putSerializable, and if it is
            // neither, the transactionEntity key is left out.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putParcelable("transactionEntity",this.transactionEntity as Parcelable?)
            } else
            if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putSerializable("transactionEntity",this.transactionEntity as Serializable?)
            }
            result.putStringArray("transActionId",this.transActionId)
            result.putString("invoiceTypeName",this.invoiceTypeName)
            return result
        }
}
