// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): the helpers the app's
// files call (advertising id through Play services, channel events written to the log, the
// base64-coded business id read as a number).
package sdk.main.core

import android.content.Context
import android.util.Base64
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object SdkUtils {
    @JvmStatic
    fun isAdTrackingLimited(context: Context): Boolean =
        AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled

    @JvmStatic
    fun getAdvertisingId(context: Context): String? = AdvertisingIdClient.getAdvertisingIdInfo(context).id

    @JvmStatic
    fun recordCustomChannelEvent(context: Context, id: String, type: ChannelEventType) {
        Log.i("InTrack", "channel event $type $id")
    }

    @JvmStatic
    fun base64ToLong(value: String): Long? = String(Base64.decode(value, Base64.DEFAULT)).toLongOrNull()
}
