/*
 * Navigation directions for the actionMelnoTix action, carrying an invoice type and an optional
 * array of transaction ids as bundle arguments; equality, hashing and the text form all treat the
 * array by its contents rather than its identity.
 */
package app.prilera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

internal class ActionMelnoTix(
    internal val invoiceType: String,
    internal val transActionId: Array<String>?,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.actionMelnoTix

    public override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            result.putString("invoiceType", this.invoiceType)
            // A null array is still written under its key, as a null value, rather than being left
            // out.
            result.putStringArray("transActionId", this.transActionId)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMelnoTix) return false
        if (invoiceType != other.invoiceType) return false
        // Arrays are compared by content, matching hashCode.
        if (!transActionId.contentEquals(other.transActionId)) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        // A null array contributes 0; otherwise its element-wise hash is mixed in with the usual
        // 31 multiplier.
        result = 31 * result + (transActionId?.contentHashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
            "ActionMelnoTix(invoiceType=$invoiceType, transActionId=${transActionId?.contentToString()})"
}
