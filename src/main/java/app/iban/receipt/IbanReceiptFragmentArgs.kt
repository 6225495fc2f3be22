/*
 * Reads the IBAN receipt screen's arguments back out of a navigation Bundle. `fromBundle` yields
 * the optional `ibnEntity` and takes null when the key is absent.
 */
package app.iban.receipt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.bankCard.IbnEntity
import java.io.Serializable

data class IbanReceiptFragmentArgs(
    val ibnEntity: IbnEntity?
    ) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IbanReceiptFragmentArgs {
            val _ibnEntity: IbnEntity?
            bundle.setClassLoader(IbanReceiptFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("ibnEntity")) {
                if (Parcelable::class.java.isAssignableFrom(IbnEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(IbnEntity::class.java)
                ) {
                    // A key stored with a null value also yields null. A value of another type
                    // fails the cast with ClassCastException.
                    _ibnEntity = bundle.get("ibnEntity") as IbnEntity?
                } else {
                    // This is thrown only when the entity type implements neither interface,
                    // whatever the bundle holds.
                    throw UnsupportedOperationException(
                        "${IbnEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                _ibnEntity = null
            }
            return IbanReceiptFragmentArgs(_ibnEntity)
        }
    }
}
