package shared

import android.util.Log
import com.telnorio.ewano.data.enums.CoreServiceType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the main activity shares with its screens: whether it is alive, and the core service that
 * an app shortcut asked for until a screen takes it.
 */
object ActivityHolder {
    @JvmField
    var active: Boolean = false

    @JvmField
    val flow = MutableStateFlow<CoreServiceType?>(null)

    @JvmField
    val logger = Logger

    object Logger {
        fun log(message: String) {
            Log.w("ActivityHolder", message)
        }
    }
}
