/*
 * Hosts the navigation graph and routes the launch intent at creation: a deep link from extras, a
 * shortcut action, or a payment callback that opens a web page screen. It also extends the session
 * for logged-in users and observes status and server time. Server time is resynced on every
 * resume. The NavHostFragment under R.id.fragment is the single navigation target for all of
 * these.
 */
package com.sky.apps.ui.mainPage

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.navigation.Navigation
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.ActivityMainBinding
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.util.navigationComponent.NavHostFragment
import kotlin.jvm.internal.Ref
import unnamed.BaseMainActivity
import unnamed.ChargeUtils
import unnamed.ClubStatus
import unnamed.NavDestinationListener
import unnamed.ServerTimeObserver
import unnamed.StatusObserver

class MainActivity : BaseMainActivity() {

    private val viewModel: MainActivityVM by viewModels()
    private val tag = MainActivity::class.java.simpleName
    var sharedPref: SharedPref? = null
    var isPaused = false

    companion object {
        var pendingDeepLink: String? = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(tag, "onCreate: ")
        super.onCreate(savedInstanceState)
        // The content view must be set before looking up the NavHostFragment below; otherwise the
        // lookup returns null and the cast throws.
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
        Log.d(tag, "initViews: ")
        val navHostFragment =
            (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
        val navController = navHostFragment.navController
        val toolbarNavigationListener = NavDestinationListener(this,
            navHostFragment)

        // The listener sees every destination change, including those triggered later in this
        // method.
        navController.addOnDestinationChangedListener(toolbarNavigationListener)

        Log.d(tag, "callNeededApis: ")
        if (viewModel.sharedPref.userIsLogin())
              viewModel.extendSession()



        Log.d(tag, "checkDeepLink: ")
        if (intent.hasExtra("DEEP_LINK_PAGE_ID")) {
            Log.d(
                tag, "checkDeepLink: page: ${
                    intent.getStringExtra(
                        "DEEP_LINK_PAGE_ID"
                    )
                } , url: ${intent.getStringExtra("DEEP_LINK_PWA_URL")}"
            )
            // Deep link
            val link = ChargeUtils.deepLinkResolver.resolveDeepLink(
                intent.getStringExtra("DEEP_LINK_PAGE_ID") ?: "",
                intent.getStringExtra("DEEP_LINK_PWA_URL") ?: ""
            )
            // Missing extras become empty strings before resolving, and a null result means no
            // navigation happens.
            if (link != null) {
                Navigation.findNavController(this, R.id.fragment)
                    .navigate(link)
            }
        }

        // Shortcuts
        Log.d(tag, "checkShortcutAction: ")
        val action = intent?.action
        if (action != null) {
            Log.d(tag, "checkShortcutAction: $action")
            val navHostFrag = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
            // Only these three action strings navigate, each with an empty Bundle. Any other
            // action, including the payment callback, falls through.
            when (action) {
                "SHORTCUT_PACKAGE" -> navHostFrag.navController.navigate(R.id.action_wallet_to_simPackageMobileNumber,Bundle(),null)
                "SHORTCUT_CHARGE" -> navHostFrag.navController.navigate(R.id.actionWalletToNewCharge,Bundle(),null)
                "SHORTCUT_BILL" -> navHostFrag.navController.navigate(R.id.action_wallet_to_billSelectService,Bundle(),null)

            }

        }

        try {
            Log.d(tag, "checkActionForIpg: ")
            // Extras are read with !!, so a callback intent without extras throws. The catch below
            // prints the error, and onCreate carries on to set up observers.
            when (intent!!.action) {
                "marketPaymentCallBack" -> {
                    Log.i(tag, "checkActionForIpg: action to web view")
                    Log.i(
                        tag, "checkActionForIpg: url : ${intent!!.extras!!.getString("callBackUrl")}"
                    )

                    val callBackUrl = intent!!.extras!!.getString("callBackUrl") ?: ""
                    val title = intent!!.extras!!.getString("title") ?: ""
                    // getBoolean returns false when the key is absent.
                    val paymentStatus = intent!!.extras!!.getBoolean("paymentStatus")

                    (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.navigate(
                        R.id.actionToBamazoodFruitMarket, Bundle().apply {
                            // The same callback URL is passed as both url and callBackUrl, with
                            // hasPayment fixed to true and isGame to false.
                            putString("url",callBackUrl)
                            putString("title",title)
                            putBoolean("hasPayment",true)
                            putBoolean("ipgPaymentStatus",paymentStatus)
                            putBoolean("isGame",false)
                            putLong("timerValue",0)
                            putString("callBackUrl",callBackUrl)
                            putString("clientId",null)
                        }, null
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.d(tag, "initObservers: ")
        // A mutable holder starting at true, shared by reference with the StatusObserver rather
        // than passed as a plain boolean.
        val isFirstTime = Ref.BooleanRef().apply { element = true }

        statusLiveData().observe(this, StatusObserver(isFirstTime, this))

        viewModel.serverTimeState.observe( this,ServerTimeObserver(this))

        Log.d("ClubUtil", "getClubNameByClubStatus: ")
        // Status values 3 to 6 map to fixed names and any other value maps to an empty string. The
        // name is only logged.
        val clubName = when (ClubStatus.status) {
            3 -> "esteghlal"
            4 -> "perspolis"
            5 -> "sepahan"
            6 -> "traxtor"
            else -> ""
        }
        Log.i(tag, "onCreate: club status : $clubName")

    }


    override fun onDestroy() {
        Log.i(tag, "onDestroy: ")
        super.onDestroy()
    }

    override fun onPause() {
        Log.d(tag, "onPause: ")
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        Log.d(tag, "onResume: ")
        super.onResume()
        //first, fetch the server time
        viewModel.syncServerTime()
        Log.d(tag, "getServerTime: ")

        if (isPaused) {
            isPaused = false
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        Log.d(tag, "onSupportNavigateUp: ")
        // Up navigation uses the same nav host controller as deep links and shortcuts.
        return Navigation.findNavController(this, R.id.fragment).navigateUp()
    }
}
