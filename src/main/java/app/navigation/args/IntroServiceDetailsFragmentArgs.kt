/*
 * Rebuilds the details screen's arguments from a navigation bundle: fromBundle sets the class
 * loader, reads both parcelables and fails with IllegalArgumentException on the first absent one.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity
import com.telnorio.ewano.core.data.source.entity.config.IntroEntity

/**
 * Navigation arguments of the intro service details screen, read back under the keys that
 * ActionToIntroServiceDetails puts; both are required.
 */
data class IntroServiceDetailsFragmentArgs(
    val service: IntroEntity,
    val serviceList: ConfigContentEntity
) : NavArgs {

    companion object {
        /**
         * JvmStatic lets Java code call fromBundle on the class itself.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntroServiceDetailsFragmentArgs {
            // Needed before getParcelable, so the entity classes unparcel with this app's class
            // loader.
            bundle.setClassLoader(IntroServiceDetailsFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            val service = bundle.getParcelable<IntroEntity>("service")
                ?: throw IllegalArgumentException("Required argument \"service\" is missing or null.")
            @Suppress("DEPRECATION")
            val serviceList = bundle.getParcelable<ConfigContentEntity>("serviceList")
                ?: throw IllegalArgumentException("Required argument \"serviceList\" is missing or null.")
            // service is read first, so a bundle lacking both reports only service.
            return IntroServiceDetailsFragmentArgs(service, serviceList)
        }
    }
}
