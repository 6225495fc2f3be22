/*
 * Describes the navigation step to bill status detail. The bill may be null and goes under
 * creditBillEntity. The key paymentModel is always written as null. Equality, hash and text depend
 * only on the bill.
 */
package app.credit.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ToStatusBillDetailAction(val creditBillEntity: CreditBillEntity?) : NavDirections {
    override val actionId: Int get() = R.id.action_toStatusBillDetail

    override val arguments: Bundle get() {
        val result = Bundle()
        // Unlike the installment action, a bill class that is neither Parcelable nor Serializable
        // throws nothing here; the key is simply not written.
        if (Parcelable::class.java.isAssignableFrom(CreditBillEntity::class.java)) {
            result.putParcelable("creditBillEntity", creditBillEntity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreditBillEntity::class.java)) {
            result.putSerializable("creditBillEntity", creditBillEntity as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putParcelable("paymentModel", null)
        } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putSerializable("paymentModel", null as Serializable?)
        }

        return result
    }

    /**
     * A null bill gives 0. Otherwise the bill's hash is multiplied by 31, and paymentModel adds 0.
     */
    override fun hashCode(): Int = (creditBillEntity?.hashCode() ?: 0) * 31

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is ToStatusBillDetailAction -> creditBillEntity == other.creditBillEntity && null == null
        else -> false
    }

    override fun toString(): String =
        "ActionToStatusBillDetailFragment(creditBillEntity=$creditBillEntity, paymentModel=null)"
}
