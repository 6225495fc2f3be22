/*
 * Rebuilds the charity detail screen's two optional arguments, a charity model and a payment
 * callback model, from a Bundle. Each key is read only when present, so a missing key yields null.
 * A present key whose type is neither Parcelable nor Serializable makes fromBundle throw.
 */
package app.charity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class CharityPDPFragmentArgs(
        val charityModel : AllCharitiesEntity? = null,
        val paymentModel : IpgCallBackModel? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CharityPDPFragmentArgs {
            // The class loader is set before any read so that custom Parcelable values can be
            // unparceled with this module's classes.
            bundle.classLoader = CharityPDPFragmentArgs::class.java.classLoader
            val __charityModel : AllCharitiesEntity?
            if (bundle.containsKey("charityModel")) {
                if (Parcelable::class.java.isAssignableFrom(AllCharitiesEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(AllCharitiesEntity::class.java)) {
                    // The nullable cast accepts a stored null, but a value of another type under
                    // this key fails with ClassCastException.
                    __charityModel = bundle.get("charityModel") as AllCharitiesEntity?
                } else {
                    throw UnsupportedOperationException(AllCharitiesEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __charityModel  = null
            }
            val __paymentModel : IpgCallBackModel?
            if (bundle.containsKey("paymentModel")) {
                if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                    __paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
                } else {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __paymentModel  = null
            }
            // Both defaults are null, so an empty Bundle gives args with neither model.
            return CharityPDPFragmentArgs(__charityModel, __paymentModel)
        }
    }
}
