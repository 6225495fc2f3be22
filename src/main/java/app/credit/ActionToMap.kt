/*
 * Describes navigation to the map destination and carries whether all rules were read. The
 * arguments getter builds a new Bundle on each read. Equality, hash and text form depend on that
 * flag alone, in line with the fixed values the getter writes.
 */
package app.credit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import java.io.Serializable

class ActionToMap(val allRulesHasBeenRead: Boolean) : NavDirections {

    override val actionId: Int = R.id.action_to_mapFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("allRulesHasBeenRead", this.allRulesHasBeenRead)
            // isFromMivaBex is always true and the address is always null, so only
            // allRulesHasBeenRead varies between instances.
            result.putBoolean("isFromMivaBex", true)
            // The address key is written as null through whichever Bundle method fits the entity
            // type; if the type is neither Parcelable nor Serializable, the key is left out and no
            // error is raised.
            if (Parcelable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)) {
                result.putParcelable("address", null)
            } else if (Serializable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)) {
                result.putSerializable("address", null as Serializable?)
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other != null && this::class == other::class) {
            val that = other as ActionToMap
            if (this.allRulesHasBeenRead != that.allRulesHasBeenRead) {
                return false
            } else {
                return true == true
            }
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // Worked for true: 1231, then 1231*31+1231 = 39392 for the fixed true, then times 31 with
        // nothing added for the null address, giving 1221152.
        var result = allRulesHasBeenRead.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "ActionToMapFragment(allRulesHasBeenRead=${this.allRulesHasBeenRead}, isFromMivaBex=${true}, address=${null})"
    }
}
