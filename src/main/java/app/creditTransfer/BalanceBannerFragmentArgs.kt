package app.creditTransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.home.BalanceBannerNavigateObject
import java.io.Serializable
import kotlin.jvm.JvmStatic

public data class BalanceBannerFragmentArgs(
    public val model: BalanceBannerNavigateObject
) : NavArgs {
    /** The model under the name the banner's split-out callbacks read. */
    public val balance: BalanceBannerNavigateObject get() = model

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BalanceBannerFragmentArgs {
            // Sets the class loader before reading so a Parcelable or Serializable model can be
            // rebuilt with this app's classes.
            bundle.setClassLoader(BalanceBannerFragmentArgs::class.java.classLoader)
            val __model : BalanceBannerNavigateObject?
            if (bundle.containsKey("model")) {
                // Only Parcelable or Serializable types can be read back from a Bundle with get;
                // anything else fails here instead of giving a wrong cast.
                if (Parcelable::class.java.isAssignableFrom(BalanceBannerNavigateObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(BalanceBannerNavigateObject::class.java)) {
                    __model = bundle.get("model") as BalanceBannerNavigateObject?
                } else {
                    throw UnsupportedOperationException(BalanceBannerNavigateObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected too, because model is non-null.
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a Bundle without "model" cannot produce args.
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return BalanceBannerFragmentArgs(__model)
        }
    }
}
