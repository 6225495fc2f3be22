// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): the helpers the app's
// files call (advertising id through Play services, channel events sent or cached for the events
// module, the base64-coded business id read as a number).
package sdk.main.core

import android.content.Context
import android.util.Base64
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object SdkUtils {
    @JvmStatic
    fun isAdTrackingLimited(context: Context): Boolean =
        AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled

    @JvmStatic
    fun getAdvertisingId(context: Context): String? = AdvertisingIdClient.getAdvertisingIdInfo(context).id

    /**
     * Sends the event when the core is ready; otherwise caches it for the events module as "id@epochMillis"
     * (a click as "id@url@epochMillis", with no url here).
     */
    @JvmStatic
    fun recordCustomChannelEvent(context: Context, id: String, type: ChannelEventType) {
        val core = CoreProxy.coreContext
        if (core.isReady()) {
            core.getTracker().trackEvent(null, null, type.eventName, hashMapOf("i" to id))
            core.flush()
        } else synchronized(Storage::class.java) {
            val url = if (type == ChannelEventType.CLICK) "@" else ""
            Storage.saveString(context, type.cacheKey, id + "@" + url + System.currentTimeMillis())
        }
    }

    @JvmStatic
    fun base64ToLong(value: String): Long? = String(Base64.decode(value, Base64.DEFAULT)).toLongOrNull()
}
