/*
 * Navigation directions from the operator bill screen to the operator inquiry bill destination,
 * carrying the history flag, alias, bill type and phone number in a Bundle. paymentModel is not a
 * property: the Bundle gets it as null, and hashCode and toString treat it as a fixed null.
 */
package app.bill

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.phoneBill.PhoneBillType
import java.io.Serializable

data class OperatorInquiryBillToPrepaymentAction(
    val isFromHistory: Boolean,
    val alias: String,
    val phoneBillType: PhoneBillType,
    val phoneNumber: String
) : NavDirections {

    override val actionId = R.id.action_operatorBillFragment2_to_operatorInquiryBillFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isFromHistory", isFromHistory)
            putString("alias", alias)
            // Chooses the Bundle method by IpgCallBackModel's type; if it is neither Parcelable
            // nor Serializable, no paymentModel key is written.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putParcelable("paymentModel", null)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putSerializable("paymentModel", null)
            }
            when {
                Parcelable::class.java.isAssignableFrom(PhoneBillType::class.java) -> {
                    putParcelable("phoneBillType", phoneBillType as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(PhoneBillType::class.java) -> {
                    putSerializable("phoneBillType", phoneBillType as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(
                        PhoneBillType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            putString("phoneNumber", phoneNumber)
        }

    /**
     * Replaces the data-class hash so the null paymentModel counts as a final step of result times
     * 31 plus 0.
     */
    override fun hashCode(): Int {
        var result = isFromHistory.hashCode()
        result = result * 31 + alias.hashCode()
        result = result * 31 + phoneBillType.hashCode()
        result = result * 31 + phoneNumber.hashCode()
        // paymentModel is always null and hashes to 0
        return result * 31
    }

    override fun toString(): String =
        "OperatorInquiryBillToPrepayment(isFromHistory=$isFromHistory, alias=$alias, " +
            "phoneBillType=$phoneBillType, phoneNumber=$phoneNumber, paymentModel=null)"
}
