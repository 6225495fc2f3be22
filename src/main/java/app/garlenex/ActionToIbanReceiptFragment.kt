/*
 * Wraps an optional IbnEntity as navigation directions with a fixed action id; equality and
 * hashCode follow that entity alone, and a null entity hashes to 0.
 */
package app.garlenex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.bankCard.IbnEntity
import java.io.Serializable

class ActionToIbanReceiptFragment(val ibnEntity: IbnEntity?) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToIbanReceiptFragment) return false
        if (ibnEntity != other.ibnEntity) return false
        return true
    }

    override fun hashCode(): Int {
        return ibnEntity?.hashCode() ?: 0
    }

    override val actionId: Int get() = 2131364121

    override val arguments: Bundle get() {
            val result = Bundle()
            // Each read of arguments builds a new Bundle; IbnEntity's class decides between
            // putParcelable and putSerializable, and if it is neither, the Bundle comes back
            // without an "ibnEntity" key.
            if (Parcelable::class.java.isAssignableFrom(IbnEntity::class.java)) {
            result.putParcelable("ibnEntity", this.ibnEntity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(IbnEntity::class.java)) {
            result.putSerializable("ibnEntity", this.ibnEntity as Serializable?)
                }
            return result
        }

    override fun toString(): String {
        return "ToIbanReceiptFragment(ibnEntity=$ibnEntity)"
    }
}
