/*
 * Rebuilds the negative score screen's arguments from a Bundle. paymentModel is null whenever
 * BundleHelper.containsBundleKey does not report the paymentModel key.
 */
package app.ui.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.BundleHelper
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class DrivingNegativeScoreFragmentArgs(val paymentModel: IpgCallBackModel?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrivingNegativeScoreFragmentArgs {
            var paymentModel: IpgCallBackModel? = null
            if (BundleHelper.containsBundleKey(bundle, "bundle", DrivingNegativeScoreFragmentArgs::class.java, "paymentModel")) {
                // The type check runs only when the key is present, so a Bundle without the key
                // never throws, even if IpgCallBackModel implements neither interface.
                if (!Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        IpgCallBackModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored null stays null through the nullable cast, while a value of another
                // type fails the cast with ClassCastException.
                paymentModel = bundle["paymentModel"] as IpgCallBackModel?
            }

            return DrivingNegativeScoreFragmentArgs(paymentModel)
        }
    }
}
