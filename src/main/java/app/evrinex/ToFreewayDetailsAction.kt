/*
 * Describes the navigation to the freeway details screen, carrying a payment callback model, an
 * inquiry entity and a plate. All three may be null. The argument bundle stores each one by its
 * class's Parcelable or Serializable kind, and always adds a null usedBalances array. The string,
 * hash and equality methods include that fixed slot next to the three properties.
 */
package app.evrinex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.FreewayInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ToFreewayDetailsAction(
    val paymentModel: IpgCallBackModel?,
    val freewayEntity: FreewayInquiryEntity?,
    val plateItem: PlateItem?
) : NavDirections {

    /**
     * For each value, Parcelable is preferred over Serializable. A type that implements neither is
     * left out of the bundle, so the destination sees no key for it.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            bundle.putParcelable("paymentModel", paymentModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            bundle.putSerializable("paymentModel", paymentModel)
        }
        
        if (Parcelable::class.java.isAssignableFrom(FreewayInquiryEntity::class.java)) {
            bundle.putParcelable("freewayEntity", freewayEntity)
        } else if (Serializable::class.java.isAssignableFrom(FreewayInquiryEntity::class.java)) {
            bundle.putSerializable("freewayEntity", freewayEntity as Serializable?)
        }
        
        if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)) {
            bundle.putParcelable("plateItem", plateItem)
        } else if (Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
            bundle.putSerializable("plateItem", plateItem)
        }
        
        // usedBalances is always stored as a null array, so the destination cannot receive
        // balances through this action.
        bundle.putStringArray("usedBalances", null)
        return bundle
    }

    override val actionId: Int get() = R.id.to_freeway_details

    override fun toString(): String {
        return "ToFreewayDetailsFragment(paymentModel=${paymentModel}, freewayEntity=${freewayEntity}, plateItem=${plateItem}, usedBalances=${null})"
    }


    /**
     * The properties are combined with the multiplier 31, and null contributes 0. With all three
     * values null, the result stays 0 through every step.
     */
    override fun hashCode(): Int {
        var result = paymentModel.hashCode()
        result = 31 * result + freewayEntity.hashCode()
        result = 31 * result + plateItem.hashCode()
        result = 31 * result + null.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToFreewayDetailsAction) return false
        if (paymentModel != other.paymentModel) return false
        if (freewayEntity != other.freewayEntity) return false
        if (plateItem != other.plateItem) return false
        // Calling equals on null with null returns true, so the usedBalances slot never makes two
        // actions unequal.
        if (!null.equals(null)) return false
        return true
    }


}
