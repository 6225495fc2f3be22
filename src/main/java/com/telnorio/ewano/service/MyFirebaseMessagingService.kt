/*
 * Handles Firebase Cloud Messaging callbacks. For each incoming message, jsonToBundle copies the
 * data map into a Bundle. When the message carries a notification payload, showNotification posts
 * it with a tap intent that createIntentFromBundle picks from the bundle's Category, then records
 * a delivery event for the bundle's token. onNewToken stores a changed push token, marks device
 * info for update and hands the token to AdTrace. Both callbacks catch and print their exceptions,
 * so a malformed message or a failing store stays inside the service.
 */
package com.telnorio.ewano.service

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import androidx.core.content.ContextCompat

import android.Manifest
import android.app.PendingIntent
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.di.DataStoreHelperComponent
import com.telnorio.ewano.data.enums.NotificationCategoryType
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.EntryPointAccessors

import io.adtrace.sdk.AdTrace

import kotlin.io.path.Api26Helpers

import org.json.JSONException
import org.json.JSONObject

import sdk.main.core.ChannelEventType
import sdk.main.core.CoreProxy
import sdk.main.core.SdkUtils

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Both fields are assigned only in onNewToken, just before they are used; the message path
     * never reads them.
     */
    private lateinit var dataStore : DataStoreHelper
    private lateinit var context: Context
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.toString()
        try {
            JSONObject(remoteMessage.data as Map<*, *>).toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            e.toString()
        }
        // A failure while converting the data map, or while building and posting the notification,
        // is caught here and only printed.
        try {
            val bundle: Bundle = jsonToBundle(
                JSONObject(remoteMessage.data as Map<*, *>)
            )
            showNotification(remoteMessage, bundle)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(newToken: String) {
        try {
            dataStore = EntryPointAccessors.fromApplication(applicationContext, DataStoreHelperComponent::class.java).dataStore()
            context = applicationContext
            // The work happens only when the token differs from the stored one, so a repeated
            // token leaves the stored value, the update flag and AdTrace untouched.
            if (newToken != dataStore.getFcmToken()) {
                dataStore.saveFcmToken(newToken)
                dataStore.setUpdateDeviceInfoBoolean(true)
                AdTrace.setPushToken(newToken, context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }

    /**
     * Maps the Category value by enum name. Category Page opens MainActivity with every bundle
     * extra, Action views the Action_Url address, and Web_View also adds from_fcm_service to the
     * extras. If Category is missing, or valueOf rejects the name (it throws and the catch
     * swallows it), the method falls back to a bare MainActivity intent.
     */
    private fun createIntentFromBundle(bundle: Bundle): Intent {
        try {
            if (bundle.getString("Category") != null) {
                val categoryType = bundle.getString("Category")
                when (NotificationCategoryType.valueOf(categoryType!!)) {
                    NotificationCategoryType.Page -> {
                        val myIntent = Intent(this, MainActivity::class.java)
                        myIntent.putExtras(bundle)
                        return myIntent

                    }

                    NotificationCategoryType.Action -> {
                        return Intent(
                            Intent.ACTION_VIEW, Uri.parse(bundle.getString("Action_Url"))
                        )
                    }

                    NotificationCategoryType.Web_View -> {
                        val myIntent = Intent(this, MainActivity::class.java)
                        myIntent.putExtras(bundle)
                        myIntent.putExtra("from_fcm_service", true)
                        return myIntent

                    }

                    else -> return Intent(this, MainActivity::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
        return Intent(this, MainActivity::class.java)
    }

    private fun showNotification(remoteMessage: RemoteMessage, bundle: Bundle) {
        val contentIntent: PendingIntent
        // Data-only messages show nothing and record no delivery event, because every later step
        // sits inside this check.
        if (remoteMessage.notification != null) {
            // FLAG_IMMUTABLE exists only from API 23. The request code is always 100 and
            // FLAG_UPDATE_CURRENT is set, so a matching earlier PendingIntent is reused with its
            // extras replaced, and a tap delivers the latest message's bundle.
            contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    this,
                    100,
                    createIntentFromBundle(bundle),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    this, 100, createIntentFromBundle(bundle), PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            val remoteNotification: RemoteMessage.Notification = remoteMessage.notification!!
            val message: String? = remoteNotification.title
            val pushNotification = remoteMessage.notification
            val pushContent = pushNotification!!.body
            val channelId: String
            // From Android O a notification must name an existing channel, so a channel is
            // registered before the builder uses the id campaign; older versions ignore the
            // channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Api26Helpers.campaignChannelId()
                val notificationChannelCompat = Api26Helpers.campaignChannel()
                Api26Helpers.setUpCampaignChannel(notificationChannelCompat)
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(notificationChannelCompat)
                channelId = "campaign"
            } else {
                channelId = "default"
            }
            val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
                setContentTitle(message)
                setContentText(pushContent)
                setSmallIcon(R.mipmap.ic_launcher)
                setPriority(NotificationCompat.PRIORITY_MAX)
                setContentIntent(contentIntent)
                setAutoCancel(true)
            }
            val notificationManagerCompat = NotificationManagerCompat.from(this)
            // Posting is skipped without the notification permission. The notification id is
            // always 100, so each new notification replaces the previous one.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notificationManagerCompat.notify(100, notificationBuilder.build())
            }
            // The message's token value identifies the delivery to record; a failure is logged
            // through CoreProxy rather than thrown.
            val txnId = bundle.getString("token")
            if (txnId != null) {
                val appContext = applicationContext
                try {
                    SdkUtils.recordCustomChannelEvent(
                        appContext, txnId,
                        ChannelEventType.DELIVERY
                    )
                } catch (e: java.lang.Exception) {
                    CoreProxy.instance.logger.logError(
                        "Exception occurred in recording " + "CustomChannelDelivery, " + e.message
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Copies every top-level key as a string via toString, so numbers and nested objects
         * arrive as text: {"Category":"Page","id":5} gives Category=Page, id=5 and
         * from_fcm_service=true. A key whose read fails is skipped. The flag is set inside the
         * loop, so an empty object yields an empty bundle without it.
         */
        fun jsonToBundle(json: JSONObject): Bundle {
            val bundle = Bundle()
            val it = json.keys()
            while (it.hasNext()) {
                try {
                    val key = it.next().toString()
                    bundle.putString(key, json[key].toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                    e.toString()
                }
                bundle.putBoolean("from_fcm_service", true)
            }
            return bundle
        }
    }
}
