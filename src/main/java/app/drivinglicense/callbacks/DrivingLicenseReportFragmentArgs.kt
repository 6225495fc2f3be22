/*
 * Builds the typed navigation arguments for the driving license report screen from a Bundle.
 * fromBundle reads "isSuccess" as optional, then requires "result" (which may hold null) and
 * "nationalCode" (which must not be null), and throws instead of returning when a required key is
 * absent.
 */
package app.drivinglicense.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.car.DrivingLicenseInquiryEntity
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class DrivingLicenseReportFragmentArgs(
    val result: DrivingLicenseInquiryEntity?,
    val nationalCode: String,
    val isSuccess: Boolean,
) :
    NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): DrivingLicenseReportFragmentArgs {
            // Sets the bundle's class loader before any read, so that a parcelled
            // DrivingLicenseInquiryEntity stored under "result" can be unmarshalled with the app's
            // classes.
            bundle.setClassLoader(DrivingLicenseReportFragmentArgs::class.java.classLoader)
            val __isSuccess : Boolean
            // When "isSuccess" is absent, the value falls back to false rather than throwing.
            if (bundle.containsKey("isSuccess")) {
                __isSuccess = bundle.getBoolean("isSuccess")
            } else {
                __isSuccess = false
            }
            val __result : DrivingLicenseInquiryEntity?
            if (bundle.containsKey("result")) {
                // The "result" key must be present, but its value may be null. For example, a
                // bundle that maps "result" to null yields result == null.
                if (Parcelable::class.java.isAssignableFrom(DrivingLicenseInquiryEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(DrivingLicenseInquiryEntity::class.java)) {
                    __result = bundle.get("result") as DrivingLicenseInquiryEntity?
                } else {
                    throw UnsupportedOperationException(DrivingLicenseInquiryEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }
            val __nationalCode : String?
            if (bundle.containsKey("nationalCode")) {
                __nationalCode = bundle.getString("nationalCode")
                if (__nationalCode == null) {
                    throw IllegalArgumentException("Argument \"nationalCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nationalCode\" is missing and does not have an android:defaultValue")
            }
            // The constructor order (result, nationalCode, isSuccess) differs from the order in
            // which the values are read.
            return DrivingLicenseReportFragmentArgs(__result, __nationalCode, __isSuccess)
        }
    }
}
