package app.belvinia.bill

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel

/**
 * Arguments of the car bill screen: the gateway's result when the screen is reopened after a
 * payment, else null.
 */
data class BelviNiaBillFragmentArgs(val paymentModel: IpgCallBackModel?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BelviNiaBillFragmentArgs {
            bundle.classLoader = BelviNiaBillFragmentArgs::class.java.classLoader
            return BelviNiaBillFragmentArgs(bundle.getSerializable("paymentModel") as IpgCallBackModel?)
        }
    }
}
