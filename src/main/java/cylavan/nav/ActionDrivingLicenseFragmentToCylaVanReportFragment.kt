/*
 * Data class that builds the navigation request from the driving-license screen to the CylaVan
 * report screen, carrying a success flag and an optional plate-inquiry result; equals, hashCode
 * and toString are generated from both fields.
 */
package cylavan.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.ShayradActivePlateInquiryEntity
import java.io.Serializable

data class ActionDrivingLicenseFragmentToCylaVanReportFragment(
  public val isSuccess: Boolean,
  public val result: ShayradActivePlateInquiryEntity?,
) : NavDirections {
  override val actionId: Int = R.id.action_drivingLicenseFragment_to_cylaVanReportFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isSuccess", this.isSuccess)
      // A null result is stored as a null value under the key. If the entity class is neither
      // Parcelable nor Serializable, the key is left out instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(ShayradActivePlateInquiryEntity::class.java)) {
        result.putParcelable("result", this.result as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ShayradActivePlateInquiryEntity::class.java)) {
        result.putSerializable("result", this.result as Serializable?)
      }
      return result
    }
}
