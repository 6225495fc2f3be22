/*
 * Receives push messages and token refreshes for the app. An incoming message's data map is
 * logged, copied into a JSON object and flattened into a Bundle of strings. Then, only when the
 * message carries a notification part, the Bundle's "Category" entry chooses an Intent, which is
 * wrapped in a PendingIntent and passed to NotificationUtils. A new token is stored in SharedPref,
 * flagged for a device-info update and handed to AdTrace. Failures at each step are logged and
 * swallowed, so a bad payload is dropped rather than thrown out of the callback.
 */
package com.sky.apps.servicesAndReceivers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sky.apps.data.enam.NotifCategory
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.GenericWebViewActivity
import com.sky.apps.ui.LandingActivity
import com.sky.apps.ui.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import io.adtrace.sdk.AdTrace
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class MyFirebaseMessagingService : FirebaseMessagingService(){

    private val tag = MyFirebaseMessagingService::class.java.name



    lateinit var context: Context
    /**
     * Injected by Hilt because the service is annotated as an entry point; onNewToken reads and
     * writes it.
     */
    @Inject
    lateinit var sp: SharedPref



    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(tag, "onMessageReceived: remoteMessage $remoteMessage")

        try {
            // Converts the data map only for logging; the result is discarded and the conversion
            // is done again below.
            val jsonObject = JSONObject(remoteMessage.data as Map<*, *>)
            Log.d(tag, "onMessageReceived: JSONObject $jsonObject")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "onMessageReceived: $e")
        }

        Log.d(tag, "convertRemoteMessageToBundle: ")
        try {
            val jsonObject = JSONObject(remoteMessage.data as Map<*, *>)
            val bundle = jsonToBundle(jsonObject)
            // jsonToBundle always returns a Bundle, so createNotification runs whenever the
            // conversion did not throw; for example data {Category=WebView, Title=Hi} becomes a
            // Bundle with those two string entries.
            bundle?.let {
                createNotification(remoteMessage, it)
            }
        } catch (e: Exception) {
            Log.e(tag, "convertRemoteMessageToBundle: ", e)
            e.printStackTrace()
        }
    }

    override fun onNewToken(newToken: String) {
        Log.d(tag, "FCM onNewToken : $newToken")

        try {
            // Returning early on an unchanged token avoids raising the device-info flag again and
            // re-sending the same token to AdTrace.
            val oldToken = sp.fcmToken
            if (newToken == oldToken) return

            sp.fcmToken = newToken
            // The flag is only raised here and left in SharedPref for other readers to act on.
            sp.updateDeviceInfo = true

            // add token to adtrace
            AdTrace.setPushToken(newToken, applicationContext)

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "onNewToken token : $e")
        }
    }

    /**
     * The current time truncated to Int serves as the request code, so notifications posted in
     * different milliseconds get separate PendingIntents and FLAG_UPDATE_CURRENT does not
     * overwrite an earlier one's extras.
     */
    private fun createNotification(message: RemoteMessage, data: Bundle?) {
        Log.d(tag, "createNotification: ")
        // Data-only messages have no notification part, so they produce no visible notification
        // even though their Bundle was built.
        if (message.notification != null) {
            // get intent
            val intent: Intent = createIntent(data)
            //pending intent get an intent to show notification
            val pendingIntent = PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Always true here, so every notification that reaches this point is shown.
            val isShow = true
            // show notification
            NotificationUtils.showNotification(
                this,
                message.notification!!.title,
                message.notification!!.body,
                pendingIntent,
                isShow
            )

        }
    }

    /**
     * Starts from a plain SplashActivity intent and replaces it according to Category. A missing
     * Category leaves that default. An unknown name makes NotifCategory.valueOf throw before any
     * replacement, so the default is returned without extras.
     */
    private fun createIntent(data: Bundle?): Intent {
        Log.d(tag, "createIntent: ")
        var intent = Intent(this@MyFirebaseMessagingService, SplashActivity::class.java)
        try {
            val catString: String? = data?.getString("Category")
            catString?.let {
                when (NotifCategory.valueOf(it)) {
                    NotifCategory.NotApplicable, NotifCategory.WithoutAction -> {
                        intent = Intent(this@MyFirebaseMessagingService, LandingActivity::class.java)
                        // data is non-null here because catString was read from it;
                        // from_fcm_service marks the launch as coming from a notification.
                        intent.putExtras(data!!)
                        intent.putExtra("from_fcm_service", true)
                    }

                    NotifCategory.Url -> {
                        // Opens Action_Url in whichever app handles ACTION_VIEW for it, outside
                        // this app, and carries no extras.
                        val webpage: Uri = Uri.parse(data?.getString("Action_Url"))
                        intent = Intent(Intent.ACTION_VIEW, webpage)
                    }

                    NotifCategory.WebView -> {
                        intent = Intent(this@MyFirebaseMessagingService, GenericWebViewActivity::class.java)
                        // The flag makes GenericWebViewActivity's back press walk web history and
                        // then close instead of returning to SplashActivity.
                        intent.putExtras(data!!)
                        intent.putExtra("from_fcm_service", true)
                    }

                    NotifCategory.InApp -> {
                        intent = Intent(this@MyFirebaseMessagingService, SplashActivity::class.java)
                        data?.let {
                            intent.putExtras(it)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "createIntent: error happened:  $e")
        }
        return intent
    }

    /**
     * Every value is stored with toString(), so numbers, booleans and nested objects arrive as
     * text, e.g. 5 becomes "5". A JSONException on one key is logged, that key is skipped and the
     * rest are still copied. An empty object yields an empty Bundle, never null.
     */
    private fun jsonToBundle(jsonObject: JSONObject): Bundle? {
        Log.d(tag, "jsonToBundle: ")
        val result = Bundle()
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            try {
                val key = iterator.next().toString()
                val value = jsonObject[key].toString()
                Log.d(tag, "jsonToBundle: iterator KEY => $key" )
                Log.d(tag, "jsonToBundle: iterator VALUE => $value" )
                result.putString(key, value)
            } catch (e: JSONException) {
                e.printStackTrace()
                Log.e(tag, "jsonToBundle: error happened:  $e")
            }
        }

        return result
    }

}
