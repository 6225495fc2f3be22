/*
 * Rebuilds the report screen's arguments from a navigation Bundle. The isSuccess flag is required
 * and its absence throws, while a missing result just becomes null.
 */
package cylavan.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.BundleHelper
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.car.ShayradActivePlateInquiryEntity
import java.io.Serializable

data class CylaVanReportArgs(
    val isSuccess: Boolean, val result: ShayradActivePlateInquiryEntity?
) : NavArgs {
    override fun toString(): String = "CylaVanReportFragmentArgs(isSuccess=$isSuccess, result=$result)"

    companion object {
        /**
         * Lets Java code call CylaVanReportArgs.fromBundle directly, without going through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CylaVanReportArgs {
            val isSuccess: Boolean
        // isSuccess has no default, so a missing key throws instead of silently reading false as
        // getBoolean would.
        if (BundleHelper.containsBundleKey(bundle, "bundle", CylaVanReportArgs::class.java, "isSuccess")) {
            isSuccess = bundle.getBoolean("isSuccess")
        } else {
            throw IllegalArgumentException("Required argument \"isSuccess\" is missing and does not have an android:defaultValue")
        }

            return CylaVanReportArgs(
                isSuccess, if (bundle.containsKey("result")) {
                    // This check runs at call time, and bundle.get is used only when the entity
                    // type is Parcelable or Serializable.
                    if (Parcelable::class.java.isAssignableFrom(ShayradActivePlateInquiryEntity::class.java) || Serializable::class.java.isAssignableFrom(
                            ShayradActivePlateInquiryEntity::class.java
                        )
                    ) bundle.get("result") as ShayradActivePlateInquiryEntity?
                    else throw UnsupportedOperationException(ShayradActivePlateInquiryEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else null
            )
        }
    }
}
