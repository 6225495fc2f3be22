/*
 * Holds the four optional arguments of the EvriNex PLP destination and rebuilds them from a
 * Bundle. fromBundle reads each key independently: a missing key yields null, and a present key is
 * cast to its declared type. equals and hashCode are overridden so usedBalances compares and
 * hashes by content, while the three object arguments rely on their own equals and hashCode.
 */
package app.evrinex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.car.FreewayInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class EvriNexPLPFragmentArgs(
    val paymentModel: IpgCallBackModel?,
    val freewayEntity: FreewayInquiryEntity?,
    val plateItem: PlateItem?,
    val usedBalances: Array<String>?
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvriNexPLPFragmentArgs) return false
        if (paymentModel != other.paymentModel) return false
        if (freewayEntity != other.freewayEntity) return false
        if (plateItem != other.plateItem) return false
        if (!usedBalances.contentEquals(other.usedBalances)) return false
        return true
    }

    /**
     * In Kotlin, hashCode on a null reference returns 0, and contentHashCode does the same for a
     * null array. Absent arguments therefore add 0, and with all four null the result is 0.
     */
    override fun hashCode(): Int {
        var result = paymentModel.hashCode()
        result = 31 * result + freewayEntity.hashCode()
        result = 31 * result + plateItem.hashCode()
        result = 31 * result + usedBalances.contentHashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvriNexPLPFragmentArgs {
            // The class loader is set before any read so that Parcelable or Serializable values of
            // these app classes can be unmarshalled from the bundle.
            bundle.setClassLoader(EvriNexPLPFragmentArgs::class.java.classLoader)
            val paymentModel: IpgCallBackModel?
            if (bundle.containsKey("paymentModel")) {
                // The type check runs only when the key is present. It throws
                // UnsupportedOperationException if the class implements neither Parcelable nor
                // Serializable. A present key holding null still yields null, and a value of
                // another type throws ClassCastException at the cast.
                if (!Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        IpgCallBackModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                paymentModel = bundle["paymentModel"] as IpgCallBackModel?
            } else {
                paymentModel = null
            }

            val freewayEntity: FreewayInquiryEntity?
            if (bundle.containsKey("freewayEntity")) {
                if (!Parcelable::class.java.isAssignableFrom(FreewayInquiryEntity::class.java) && !Serializable::class.java.isAssignableFrom(
                        FreewayInquiryEntity::class.java
                    )
                ) {
                    throw UnsupportedOperationException(FreewayInquiryEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                freewayEntity = bundle["freewayEntity"] as FreewayInquiryEntity?
            } else {
                freewayEntity = null
            }

            val plateItem: PlateItem?
            if (bundle.containsKey("plateItem")) {
                if (!Parcelable::class.java.isAssignableFrom(PlateItem::class.java) && !Serializable::class.java.isAssignableFrom(
                        PlateItem::class.java
                    )
                ) {
                    throw UnsupportedOperationException(PlateItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                plateItem = bundle["plateItem"] as PlateItem?
            } else {
                plateItem = null
            }

            return EvriNexPLPFragmentArgs(
                paymentModel,
                freewayEntity,
                plateItem,
                if (bundle.containsKey("usedBalances")) bundle.getStringArray("usedBalances") else null
            )
        }
    }
}
