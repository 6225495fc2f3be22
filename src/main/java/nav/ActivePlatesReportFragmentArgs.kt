package nav

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.car.ShayradActivePlateInquiryEntity

/**
 * Arguments of CylaVanReportFragment: the active plates inquiry result, absent when the inquiry
 * has not been paid for yet.
 */
data class ActivePlatesReportFragmentArgs(
    val result: ShayradActivePlateInquiryEntity?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivePlatesReportFragmentArgs {
            bundle.classLoader = ActivePlatesReportFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val result = if (bundle.containsKey("result")) {
                bundle.getParcelable<ShayradActivePlateInquiryEntity>("result")
            } else {
                null
            }
            return ActivePlatesReportFragmentArgs(result)
        }
    }
}
