/*
 * Holds the arguments of OnlineShopPLPFragment and rebuilds them from a navigation Bundle.
 * fromBundle reads the optional onlineShopModel and the required title key. equals, hashCode and
 * toString work on both fields.
 */
package app.onlineshop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopEntity
import java.io.Serializable
import androidx.compose.runtime.BundleHelper

class OnlineShopPLPFragmentArgs(
    val title: String?,
    val onlineShopModel: OnlineShopEntity?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnlineShopPLPFragmentArgs {
            // BundleHelper.containsBundleKey decides whether the model key is present. When it is
            // absent, the model becomes null rather than raising an error.
            val model: OnlineShopEntity? =
                if (BundleHelper.containsBundleKey(
                        bundle,
                        "bundle",
                        OnlineShopPLPFragmentArgs::class.java,
                        "onlineShopModel",
                    )
                ) {
                    when {
                        // The type check runs only when the key exists. If OnlineShopEntity is
                        // Parcelable or Serializable, the stored value is cast. A stored value of
                        // another type makes that cast throw ClassCastException.
                        Parcelable::class.java.isAssignableFrom(OnlineShopEntity::class.java) ||
                            Serializable::class.java.isAssignableFrom(OnlineShopEntity::class.java) -> {
                            bundle.get("onlineShopModel") as OnlineShopEntity?
                        }

                        else -> {
                            throw UnsupportedOperationException(
                                "${OnlineShopEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                    }
                } else {
                    null
                }
            // The title key must exist, but its value may be null. A Bundle mapping title to null
            // yields title == null, while a Bundle without the key throws
            // IllegalArgumentException.
            val title: String? =
                if (bundle.containsKey("title")) {
                    bundle.getString("title")
                } else {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                }
            return OnlineShopPLPFragmentArgs(
                title = title,
                onlineShopModel = model,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineShopPLPFragmentArgs) return false
        if (title != other.title) return false
        if (onlineShopModel != other.onlineShopModel) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode returns 0 for null, so args with both fields null hash to 31 * 0 + 0 =
        // 0.
        var result = title.hashCode()
        result = 31 * result + onlineShopModel.hashCode()
        return result
    }

    override fun toString(): String = "OnlineShopPLPFragmentArgs(title=$title, onlineShopModel=$onlineShopModel)"
}
