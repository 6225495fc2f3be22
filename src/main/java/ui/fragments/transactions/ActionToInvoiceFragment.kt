/*
 * Navigation action to the invoice screen that packs three caller-supplied values plus fixed
 * extras into a Bundle. arguments builds a new Bundle on each read. equals, hashCode and toString
 * vary only with the caller-supplied values, because the fixed extras are the same for every
 * instance.
 */
package ui.fragments.transactions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable
import java.util.Arrays

/**
 * Navigation action from the transactions list to the invoice screen; the profile-update flag,
 * the transaction-list flag and the transaction entity are fixed.
 */
public class ActionToInvoiceFragment(
    public val transActionId: kotlin.Array<out kotlin.String>?,
    public val invoiceType: kotlin.String,
    public val invoiceTypeName: kotlin.String
) : NavDirections {
    public override val actionId: kotlin.Int
        get() = com.telnorio.ewano.R.id.action_to_invoiceFragment


    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isNeedUpdateProfile", false)
            result.putBoolean("isFromTransactionList", true)
            result.putString("invoiceType", this.invoiceType)
            result.putString("invoiceTypeName", this.invoiceTypeName)
            // transactionEntity is always null, but it is stored under whichever type
            // WalletTransactionDetailsEntity implements, with Parcelable checked first; if it
            // implements neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putParcelable("transactionEntity", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putSerializable("transactionEntity",
                        null as Serializable?)
            }
            // A null transActionId is stored as a null array under the key.
            result.putStringArray("transActionId", this.transActionId)
            return result
        }

    public override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ActionToInvoiceFragment) return false
        // Arrays.equals compares transActionId by content, so two actions with equal string arrays
        // are equal, and two null arrays also match.
        return invoiceType == other.invoiceType &&
                invoiceTypeName == other.invoiceTypeName &&
                Arrays.equals(transActionId, other.transActionId)
    }

    public override fun hashCode(): kotlin.Int {
        var result = invoiceType.hashCode()
        result = result * 31 + invoiceTypeName.hashCode()
        result = result * 31 + Arrays.hashCode(transActionId)
        // fixed values: isNeedUpdateProfile, isFromTransactionList, transactionEntity (null)
        result = result * 31 + false.hashCode()
        result = result * 31 + true.hashCode()
        // The null transactionEntity contributes 0, leaving only the multiply by 31.
        result = result * 31
        return result
    }

    public override fun toString(): kotlin.String {
        return "ActionTransactionsFragmentToInvoiceFragment2(invoiceType=" + invoiceType +
                ", invoiceTypeName=" + invoiceTypeName +
                ", transActionId=" + Arrays.toString(transActionId) +
                ", isNeedUpdateProfile=false, isFromTransactionList=true, transactionEntity=null)"
    }
}
