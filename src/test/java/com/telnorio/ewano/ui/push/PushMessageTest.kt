/*
 * Robolectric tests of how the app handles pushes: each push goes through PushStandIn.deliver, the
 * next started service must be MyFirebaseMessagingService, and that service is then built and
 * started with the same intent. The assertions read the shadow NotificationManager for the posted
 * notification, its channel and the intent saved in its content PendingIntent. One test reopens
 * the app with that intent for a logged-in user and waits for the named page. Another calls
 * onNewToken directly and checks the data store.
 */
package com.telnorio.ewano.ui.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.core.di.DataStoreHelperComponent
import com.telnorio.ewano.service.MyFirebaseMessagingService
import com.telnorio.ewano.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.PushStandIn

@RunWith(AppTestRunner::class)
class PushMessageTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /**
     * A getter, so each read fetches the shadow of the current run's NotificationManager again
     * rather than holding one from construction.
     */
    private val notifications get() = shadowOf(run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The push service's delivery: the intent it started runs the app's messaging service. */
    private fun push(data: Map<String, String>, title: String? = null, body: String? = null) {
        PushStandIn.deliver(run.app, data, title, body)
        val started = shadowOf(run.app).nextStartedService
        // The component must be explicit and name the messaging service; if it is missing, the !!
        // fails the test.
        assertEquals(MyFirebaseMessagingService::class.java.name, started.component!!.className)
        // Runs onStartCommand with flags 0 and startId 1 on a service built from the started
        // intent, as the system would.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, started).create().startCommand(0, 1)
    }

    /**
     * Reads the newest posted notification's PendingIntent through its shadow, so after several
     * pushes it reflects the latest one.
     */
    private fun tapIntent(): Intent = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent

    @Test
    fun aPushShowsItsNotificationAndItsTapOpensTheAppOnTheNamedPage() {
        run.launch()
        // Granted before any push; without it nothing is posted, as the last lines of this test
        // check.
        shadowOf(run.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        push(mapOf("Category" to "Page", "Page_Name" to "moreAbout"), "Ewano club", "Your score grew by 20")
        val shown = notifications.allNotifications.single()
        assertEquals("Ewano club", shown.extras.getString("android.title"))
        assertEquals("Your score grew by 20", shown.extras.getString("android.text"))
        assertEquals("campaign", shown.channelId)
        // The shadow returns the channels untyped, hence the cast to read the id.
        assertEquals("campaign", notifications.notificationChannels.single().let { (it as android.app.NotificationChannel).id })
        val tap = tapIntent()
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("moreAbout", tap.getStringExtra("Page_Name"))
        // The tap intent marks itself as coming from the push service, besides naming the page.
        assertTrue(tap.getBooleanExtra("from_fcm_service", false))

        // An action push opens its link in another app; an unknown category opens the app as it is.
        push(mapOf("Category" to "Action", "Action_Url" to "https://example.com/offer"), "Offer", "Open it")
        assertEquals(Intent.ACTION_VIEW, tapIntent().action)
        assertEquals("https://example.com/offer", tapIntent().dataString)
        push(mapOf("Category" to "Nonsense"), "Hello", "There")
        assertEquals(MainActivity::class.java.name, tapIntent().component!!.className)
        assertEquals(1, notifications.allNotifications.size) // one id: each push replaces the one shown

        // A data-only push shows nothing, and without the notification permission nothing shows either.
        (run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // After cancelAll, a push with only data and no title or body must post nothing.
        push(mapOf("Category" to "Page", "Page_Name" to "services"))
        assertEquals(0, notifications.allNotifications.size)
        shadowOf(run.app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push(mapOf("Category" to "Page"), "Hidden", "Not shown")
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun theTapOfAPushStartsTheAppOfALoggedInUserOnThePushsNamedPage() {
        run.loggedIn()
        shadowOf(run.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push(mapOf("Category" to "Page", "Page_Name" to "walletIncrease"), "Wallet", "Top your wallet up")
        // Reopens the running app with the tap intent, so the page must be reached from the
        // intent's extras.
        run.reopen(tapIntent())
        run.waitFor(R.id.walletIncreaseFragment)
    }

    @Test
    fun aNewPushTokenIsStoredAndFlagsTheDeviceInfoForSending() {
        run.launch()
        val dataStore = (run.app.generatedComponent() as DataStoreHelperComponent).dataStore()
        // Reset to false first, so that true afterwards can only come from onNewToken.
        dataStore.setUpdateDeviceInfoBoolean(false)
        // No delivery here: the service is created without an intent and onNewToken is called on
        // the instance directly.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("new-push-token")
        assertEquals("new-push-token", dataStore.getFcmToken())
        assertEquals(true, dataStore.updateDeviceInfoBoolean)
    }
}
