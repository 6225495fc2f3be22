/*
 * Typed navigation arguments holding the required installment bill, read from a Bundle by
 * fromBundle. A missing key, an unsupported entity type or a null value each ends in an exception
 * instead of an instance.
 */
package app.credit.billdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.BundleHelper
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import java.io.Serializable

data class InstallmentDetailsArgs(
    val model: InstallmentBillEntity,
) : NavArgs {

    override fun toString(): String = "InstallmentDetailsFragmentsArgs(model=$model)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): InstallmentDetailsArgs {
            // The presence check runs first, so a missing model key fails before any type check.
            if (!BundleHelper.containsBundleKey(bundle, "bundle", InstallmentDetailsArgs::class.java, "model")) {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            // The trailing elvis applies to the whole if expression, turning a stored null into
            // IllegalArgumentException.
            val installmentBillEntity = if (Parcelable::class.java.isAssignableFrom(
                    InstallmentBillEntity::class.java
                ) || Serializable::class.java.isAssignableFrom(InstallmentBillEntity::class.java)
            ) {
                // The type check only gates the read; the value is cast, so a stored object of
                // another type fails with ClassCastException.
                bundle.get("model") as InstallmentBillEntity?
            } else {
                throw UnsupportedOperationException(
                    "${InstallmentBillEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
                ?: throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
            return InstallmentDetailsArgs(installmentBillEntity)
        }
    }
}
