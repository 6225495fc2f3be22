package app.async

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import app.connection.ConnectionInfo
import app.credit.detail.FromDetailActionToRulesAndContract
import app.mpg.ActionToInvoiceFragment
import com.telnorio.ewano.core.data.source.entity.credit.CreditContractType
import io.reactivex.plugins.RxJavaPlugins

/**
 * The base of the MQTT connection events (app.mqtt.events), each of which carries the connection
 * it happened on. The recovery merged four unrelated helpers into this name; they stay here as
 * statics and hand on to what they stand for: the drawable lookup, the Rx error hook and the two
 * navigation actions (invoice, and credit rules or contract from the credit detail screen).
 */
abstract class CreditContractHelper {
    open var connectionInfo: ConnectionInfo? = null

    companion object {
        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

        @JvmStatic
        fun onError(error: Throwable) = RxJavaPlugins.onError(error)

        @JvmStatic
        fun build(transActionId: Array<String>?, invoiceType: String, invoiceTypeName: String): NavDirections =
            ActionToInvoiceFragment(transActionId, invoiceType, invoiceTypeName)

        @JvmStatic
        fun actionToCreditContract(type: CreditContractType): NavDirections = FromDetailActionToRulesAndContract(type)
    }
}
