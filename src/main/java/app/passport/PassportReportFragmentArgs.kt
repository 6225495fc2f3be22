/*
 * Rebuilds the report screen's arguments from a navigation Bundle.
 */
package app.passport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.car.PassportInquiryEntity
import java.io.Serializable

// Contracts for passing result data between inquiry and report flows

data class PassportReportFragmentArgs(
    val result: PassportInquiryEntity?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassportReportFragmentArgs {
            // The class loader must be set before bundle.get so the entity class can be
            // unmarshalled.
            bundle.classLoader = PassportReportFragmentArgs::class.java.classLoader
            val __result_result: PassportInquiryEntity? =
                if (bundle.containsKey("result")) {
                    when {
                        Parcelable::class.java.isAssignableFrom(PassportInquiryEntity::class.java) || Serializable::class.java.isAssignableFrom(
                            PassportInquiryEntity::class.java
                        ) -> bundle.get("result") as PassportInquiryEntity?

                        else -> throw UnsupportedOperationException(PassportInquiryEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
            return PassportReportFragmentArgs( __result_result)
        }


    }
}
