/*
 * Describes a navigation action from the passport screen to its report, carrying an optional
 * inquiry result. Equality and hashing depend only on that result, and a null result hashes to 0.
 */
package app.passport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.car.PassportInquiryEntity
import java.io.Serializable

class ActionPassportToReport(
    private val result: PassportInquiryEntity?,
) : NavDirections {
    override val actionId = 2131362063

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null result is stored as a null value under the "result" key. If the entity type
            // were neither Parcelable nor Serializable, the bundle would come back empty instead
            // of throwing.
            if (Parcelable::class.java.isAssignableFrom(PassportInquiryEntity::class.java)) {
                result.putParcelable("result", this.result as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PassportInquiryEntity::class.java)) {
                result.putSerializable("result", this.result as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPassportToReport) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "ActionPassportFragmentToPassportReport(" +
               "result=$result)"
    }
}
