/*
 * Packs the arguments for the move from the driving license screen to its report screen into a
 * Bundle under the keys isSuccess, result and nationalCode. Each read of arguments builds a new
 * Bundle from the three constructor values, and actionId names the navigation action that carries
 * it.
 */
package app.drivinglicense.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.DrivingLicenseInquiryEntity
import java.io.Serializable

data class ActionDrivingLicenseFragmentToDrivingLicenseReportFragment(
    val result: DrivingLicenseInquiryEntity?,
    val nationalCode: String,
    val isSuccess: Boolean
): NavDirections {
    override val actionId: Int = R.id.action_drivingLicenseFragment_to_drivingLicenseReportFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isSuccess", this.isSuccess)
            // The entity class is checked at run time, with Parcelable tried before Serializable.
            // A null result is stored as null under the same key, and a class that is neither
            // makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(DrivingLicenseInquiryEntity::class.java)) {
                result.putParcelable("result", this.result as Parcelable?)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DrivingLicenseInquiryEntity::class.java)) {
                    throw UnsupportedOperationException(
                        DrivingLicenseInquiryEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("result", this.result as Serializable?)
            }
            result.putString("nationalCode", this.nationalCode)
            return result
        }
}
