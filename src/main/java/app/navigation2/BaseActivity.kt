/*
 * Base activity that wires Hilt member injection and view model creation by hand, forwards
 * lifecycle callbacks to AdTrace and an ActivitySupport hook, and gives subclasses analytics
 * helpers. One lazily built component manager serves injection, the view model factory and the
 * saved state holder set up in onCreate. The click and screen helpers turn class-like names into
 * Firebase event names. Screen views also call logUserContent, which caches an encrypted phone
 * value from the view model and sends it as event content. Firebase logging depends on
 * initFirebaseAnalytics, which onCreate runs through performCreate.
 */
package app.navigation2

import android.os.Bundle
import android.util.Base64
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.support.ActivitySupport
import com.telnorio.ewano.data.consts.getAdTraceMap
import com.telnorio.ewano.ui.activity.BaseMainActivityViewModel
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.activity.MainActivity_GeneratedInjector
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import java.security.spec.InvalidKeySpecException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    val simpleName = BaseActivity::class.java.simpleName
    protected lateinit var firebaseAnalytics: FirebaseAnalytics
    private var encryptedPhone: String? = null
    private val viewModel: BaseMainActivityViewModel by viewModels()

    private var componentManager: SavedStateHandleHolder? = null
    @Volatile
    private var generatedComponentManager: ActivityComponentManager?=null

    override fun generatedComponent(): Any  = componentManager().generatedComponent()
    private  val lock = Any()
    /**
     * Guards the listener below so members are injected at most once, even if the context becomes
     * available again.
     */
    private var injected = false

    init {
        // members are injected once a context is available
        addOnContextAvailableListener {
            // The cast means only a MainActivity instance can pass this point; any other subclass
            // throws ClassCastException when its context arrives.
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this as MainActivity)
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val delegate = super.defaultViewModelProviderFactory
        // wraps the default factory so that injected view models can be created
        return DefaultViewModelFactories.getActivityFactory(this, delegate)
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from each building one.
     */
    fun componentManager(): ActivityComponentManager {
        if (generatedComponentManager == null) {
            synchronized(lock) {
                if (generatedComponentManager == null) {

                    generatedComponentManager =  ActivityComponentManager(this)

                }
            }
        }
        return generatedComponentManager as ActivityComponentManager
    }



    override fun onCreate(savedInstanceState: Bundle?) {

        // performCreate runs super.onCreate and sets up Firebase, so firebaseAnalytics is ready
        // before the steps below and before any subclass code that follows its super.onCreate
        // call.
        performCreate(savedInstanceState)
        val application = application
        if (application is GeneratedComponentManager<*>) {
            // When the application hosts a generated component, the saved state holder is fetched
            // and, if it is invalid, given this activity's default creation extras; the holder is
            // kept so onDestroy can clear it.
            componentManager = componentManager().getSavedStateHandleHolder().apply {
                if (this.isInvalid) {
                    this.setExtras(defaultViewModelCreationExtras)
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        componentManager?.clear()
    }


    override fun onPause() {
        super.onPause()
        // Kept paired with AdTrace.onResume so the SDK is told about each pause and resume of this
        // activity.
        AdTrace.onPause()
    }

    override fun onResume() {
        super.onResume()
        AdTrace.onResume()
        AdTrace.isEnabled()
    }

    override fun onStart() {
        super.onStart()
        ActivitySupport.onActivityStarted(this)
    }

    fun performCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFirebaseAnalytics()
    }

    fun initFirebaseAnalytics() {
        firebaseAnalytics =  com.google.firebase.ktx.Firebase.analytics
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Builds the Firebase event name from buttonName: "HomeFragment" becomes "cl_Home_v3_1" and
     * "Pay" becomes "cl_Pay_v3_1". Nothing is sent, AdTrace included, until firebaseAnalytics is
     * initialized. A null name logs no Firebase event, but with doAdjustTrack it still looks up an
     * AdTrace token for the empty key. Exceptions are swallowed.
     */
    fun logClick(buttonName: String?, doAdjustTrack: Boolean) {
        val attr = buttonName?.lowercase(Locale.ROOT)

        val fixedButtonName = buttonName?.let {
            if (it.contains("Fragment")) {
                val removed = it.replace("Fragment", "")
                "cl_${removed}_v3_1"
            } else {
                "cl_${it}_v3_1"
            }
        }
        try {
            if (::firebaseAnalytics.isInitialized) {
                if (doAdjustTrack){
                    trackAdTraceEvent(buttonName?.uppercase() ?: "")
                }
                fixedButtonName.let { s ->
                    if (s != null) {
                        firebaseAnalytics.logEvent(s, null)
                    }
                }
            }
        }catch (e:Exception){

        }
    }

    /**
     * Fragment is checked before BottomSheet, so "MenuFragment" gives "sc_Menu_v3_1" and
     * "PayBottomSheet" gives "sc_PayBSH_v3_1". A name that has both words keeps "BottomSheet"
     * unchanged.
     */
    fun logScreenView(screenName: String) {
        var fixedName =""

        fixedName = if (screenName.contains("Fragment")) {
            val removed = screenName.replace("Fragment", "")
            "sc_${removed}_v3_1"

        } else if (screenName.contains("BottomSheet")) {
            val removed = screenName.replace("BottomSheet", "BSH")
            "sc_${removed}_v3_1"
        } else {
            "sc_${screenName}_v3_1"
        }
        try {
            if (::firebaseAnalytics.isInitialized) {
                firebaseAnalytics.logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    ParametersBuilder().apply {
                        param(FirebaseAnalytics.Param.SCREEN_NAME, fixedName)
                    }.bundle
                )
            } else {
                // Unlike logClick, this sets up an uninitialized tracker instead of skipping the
                // event.
                initFirebaseAnalytics()
                firebaseAnalytics.logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    ParametersBuilder().apply {
                        param(FirebaseAnalytics.Param.SCREEN_NAME, fixedName)
                    }.bundle
                )
            }
            // Runs inside the same try, so any exception from logUserContent, including cipher
            // errors it does not catch, is swallowed here.
            logUserContent(fixedName)
        } catch (e: Exception) {
        }

    }

    /**
     * Computes the encrypted phone value once per activity instance and reuses it afterwards. The
     * Firebase events are sent only when both the name and that value are non-null and the tracker
     * is initialized.
     */
    fun logUserContent(screenName: String?) {
        var fixedName = screenName
        if (encryptedPhone == null) {
            val phoneNumber = viewModel.getUserPhoneNumber(this)
            val key = "YOUR_AES_KEY_16B" // Must be 16 bytes for AES-128, 24 for AES-192, or 32 for AES-256
            val keyBytes = key.toByteArray(Charsets.UTF_8)
            // AES in CBC mode with PKCS5 padding, keyed by the UTF-8 bytes of the key string, with
            // the IV taken from the first 16 of those bytes. The ciphertext is Base64 encoded, and
            // that string becomes the cached value.
            encryptedPhone = try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val secretKey = SecretKeySpec(keyBytes, "AES")
                val iv = IvParameterSpec(keyBytes.copyOf(16))
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
                val encryptedBytes = cipher.doFinal(phoneNumber.toByteArray(Charsets.UTF_8))
                // Convert the encrypted bytes to a string for further use
                val encryptedString = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
                val cipher1 = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val secretKey1 = SecretKeySpec(keyBytes, "AES")
                val iv1 = IvParameterSpec(keyBytes.copyOf(16))
                cipher1.init(Cipher.DECRYPT_MODE, secretKey1, iv1)
                val decryptedBytes = cipher1.doFinal(Base64.decode(encryptedString, Base64.DEFAULT))
                val decryptedString = String(decryptedBytes, Charsets.UTF_8)
                encryptedString
            } catch (e: InvalidKeySpecException) {
                e.printStackTrace()
                null
            }

        }
        if (fixedName != null && encryptedPhone != null) {
            try {
                if (::firebaseAnalytics.isInitialized) {
                    // Sends two events carrying the same content value: one named after the screen
                    // under a "CONTENT" key, and a CUSTOM_SCREEN event using the standard content
                    // parameter.
                    Bundle().apply {
                        this.putString("CONTENT", encryptedPhone)
                        firebaseAnalytics.logEvent(fixedName, this)
                    }
                    firebaseAnalytics.logEvent("CUSTOM_SCREEN", ParametersBuilder().apply {
                        this.param(FirebaseAnalytics.Param.CONTENT, encryptedPhone!!)
                    }.bundle)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Upper-cases the key again and looks it up in the AdTrace map. A key with no entry falls back
     * to an empty token, and any exception from building or tracking the event is printed rather
     * than thrown.
     */
    fun trackAdTraceEvent(eventKey: String) {
        val eventNameMap = getAdTraceMap()
        val eventSDK = eventNameMap[eventKey.uppercase()] ?: ""

        try {
            val adTraceEvent = AdTraceEvent(eventSDK)
            AdTrace.trackEvent(adTraceEvent)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
