/*
 * On create, the splash screen sets its layout and logs install events. It then loads the splash
 * navigation graph into the fragment host and requests the FCM token. It also logs the launch
 * intent and makes sure a device id is stored in SharedPref. Finally it records the intent action
 * in the companion's launchAction so other code can read it. The steps that read sp depend on Hilt
 * injection, which happens inside super.onCreate. The navigation setup depends on setContentView
 * having run.
 */
package com.sky.apps.ui.splash

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.navigation.findNavController
import com.telnorio.ewano.R
import com.google.firebase.messaging.FirebaseMessaging
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import unnamed.BaseActivity
import unnamed.EventLogger

@AndroidEntryPoint
class SplashActivity : BaseActivity() {
    val tag: String = SplashActivity::class.java.simpleName
    @Inject
    lateinit var sp: SharedPref

    override fun onCreate(savedInstanceState: Bundle?) {

        Log.d(tag, "onCreate:")
        // Hilt injects sp during this call, so every step below that reads sp must stay after it.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        callInstallEvents()

        initView()

        fcmCallBack()

        printIntent()

        putUniqueIdIntoSharedPref()

        // Only a non-null action overwrites launchAction, so a launch without one keeps the value
        // already held.
        intent?.action?.let { launchAction = it }
    }


    private fun callInstallEvents() {
        Log.d(tag, "callInstallEvents:")
        // An empty deviceInfoId is taken as a first launch, so First_open is logged only while it
        // is still empty.
        val firstAuth = sp.deviceInfoId.length
        if (firstAuth == 0) EventLogger.logEvent(this, "First_open")
        EventLogger.logEvent(this, "d14jld", null, true)
        Log.i(tag, "onCreate: new log for test ")
    }

    private fun initView() {
        Log.d(tag, "initView:")
        // R.id.fragment must already be in the view tree, which needs setContentView to have run
        // first.
        val navController = findNavController(R.id.fragment)
        val graph = navController.navInflater.inflate(R.navigation.splash_nav)
        navController.setGraph(graph, null)
    }

    private fun fcmCallBack() {

        Log.d(tag, "fcmCallBack: ")

        // The listener runs asynchronously after onCreate returns, and a failed token request is
        // ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                return@addOnCompleteListener
            }
            val device_token = it.result
        }
    }

    private fun printIntent() {
        if (intent != null) {
            Log.d(tag, "printIntent: ${intent.action}")
            Log.d(tag, "printIntent: ${intent.dataString}")
            Log.d(tag, "printIntent: ${intent.getStringExtra("Category")}")
        }
    }

    private fun putUniqueIdIntoSharedPref() {
        Log.i(tag, "putUniqueIdIntoSharedPref ")
        val deviceId = sp.deviceAdsId
        // The id is built only while none is stored; later launches keep the saved value.
        if (deviceId.isEmpty()) {
            // A fixed prefix is followed by seven digits, each being one Build field's length
            // modulo 10; for example, a 12-character MODEL contributes 2.
            val subId: String = StringBuilder().run {
                append("35")
                append(Build.BOARD.length % 10)
                append(Build.BRAND.length % 10)
                append(Build.CPU_ABI.length % 10)
                append(Build.DEVICE.length % 10)
                append(Build.MANUFACTURER.length % 10)
                append(Build.MODEL.length % 10)
                append(Build.PRODUCT.length % 10)
                toString()
            }
            // The Int hashCodes of subId and of the serial string, widened to Long, form the
            // UUID's two halves. If reflection fails, the literal "serial" is hashed instead, so
            // that half is then the same on every such device.
            val uuid: String = try {
                val serial = Build::class.java.getField("SERIAL").get(null).toString()
                UUID(subId.hashCode().toLong(), serial.hashCode().toLong()).toString()
            } catch (e: Exception) {
                UUID(subId.hashCode().toLong(), "serial".hashCode().toLong()).toString()
            }
            // Make up the Unique Id with "-" to separate between them...
            val builder = StringBuilder()
            builder.append(uuid)
            builder.append('-')
            // The stored value has the form uuid-ANDROID_ID.
            builder.append(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
            val id = builder.toString()
            sp.deviceAdsId = id
        }
    }

    companion object {
        /**
         * This value is shared across the process and outlives the activity; it starts empty.
         */
        var launchAction: String = ""
    }

}
