/*
 * Rebuilds the banner screen's navigation arguments from a Bundle. The single model argument is
 * required and non-null.
 */
package app.ui.campaign

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.home.BalanceBannerNavigateObject
import java.io.Serializable

data class CampaignBalanceBannerFragmentArgs(
    val model: BalanceBannerNavigateObject
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignBalanceBannerFragmentArgs {
            // Sets the class loader before the read so that the app's own model class can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(CampaignBalanceBannerFragmentArgs::class.java.classLoader)
            val __model: BalanceBannerNavigateObject?
            if (bundle.containsKey("model")) {
                // Checks the type before the cast. If the class is neither Parcelable nor
                // Serializable, it fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(BalanceBannerNavigateObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(BalanceBannerNavigateObject::class.java)
                ) {
                    // A key that is present but holds null is rejected, not wrapped.
                    __model = bundle.get("model") as BalanceBannerNavigateObject?
                    if (__model == null) {
                        throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BalanceBannerNavigateObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing "model" key always fails, because the argument has no default.
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return CampaignBalanceBannerFragmentArgs(__model)
        }
    }
}
