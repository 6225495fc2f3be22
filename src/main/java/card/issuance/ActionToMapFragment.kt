/*
 * Describes the navigation action to the map screen with fixed arguments: both flags false and no
 * address. It has no state of its own, so every instance builds the same Bundle and equals any
 * other instance of this class.
 */
package card.issuance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import java.io.Serializable

class ActionToMapFragment() : NavDirections {

    override val actionId: Int get() {
        return R.id.action_to_mapFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("allRulesHasBeenRead", false)
        result.putBoolean("isFromMivaBex", false)
        // The null address goes in through the bundle call that matches AddressDetailsEntity's
        // type. If the type is neither Parcelable nor Serializable, the "address" key is left out
        // of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)) {
            result.putParcelable("address", null as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)) {
            result.putSerializable("address", null as Serializable?)
        }
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        // hash of the fixed arguments (false, false, null)
        return 1227104
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionToMapFragment(")
        sb.append("allRulesHasBeenRead=")
        sb.append(false)
        sb.append(", ")
        sb.append("isFromMivaBex=")
        sb.append(false)
        sb.append(", ")
        sb.append("address=")
        // The cast makes append write "null" for the address.
        sb.append(null as AddressDetailsEntity?)
        sb.append(")")
        return sb.toString()
    }
}
