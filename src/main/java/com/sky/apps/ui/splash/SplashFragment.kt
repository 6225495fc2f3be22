/*
 * Runs the app's launch screen: once the view exists it registers observers on the view model,
 * starts the splash flow and checks the device before anything else proceeds. A failed tamper or
 * root check shows a message, turns the retry button into an exit button and goes no further. A
 * passing device either forwards a notification's extras to another activity or asks the view
 * model for app config. checkForAppUpdate then either shows an update dialog or moves on to
 * device-info handling, which updates device info, refreshes the login or picks the next screen.
 * The binding is valid only between onCreateView and onDestroyView.
 */
package com.sky.apps.ui.splash

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.enam.NotifCategory
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.GenericWebViewActivity
import com.sky.apps.ui.LandingActivity
import com.sky.apps.ui.LoginRegisterActivity
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.util.DeviceUtils
import com.sky.apps.util.security.tamperCheck.TamperCheckException
import com.sky.apps.view.LoadingButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.AppConfigObserver
import unnamed.ErrorObserver
import unnamed.NavigationAction
import unnamed.NavigationObserver
import unnamed.NewVersionListener
import unnamed.RetryClickListener
import unnamed.SplashBinding
import unnamed.SplashFragmentArgs
import unnamed.SplashToHomeAction
import unnamed.TamperChecker
import unnamed.UpdateDialog
import unnamed.startSplashFlow

@AndroidEntryPoint
class SplashFragment : BaseFragment() {

    val TAG = SplashFragment::class.java.simpleName
    private val viewModel: SplashFragmentVM by viewModels()
    private val args: SplashFragmentArgs by navArgs()
    /**
     * Set only when the launch intent carries the launcher-shortcut category; openNextPage then
     * passes the intent extras to the home page instead of opening it plain.
     */
    private var openFromExtras = false

    @Inject
    lateinit var sp: SharedPref

    private var _binding: SplashBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears the backing field, so
     * callbacks that outlive the view must not use it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        _binding = SplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: $TAG")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        logScreenView("$viewEventPrefix$TAG")
        Log.d(TAG, "initViews: ")
        // The retry button starts in its loading state and keeps RetryClickListener until a failed
        // device check rebinds it to an exit action.
        binding.btnRetry.showLoading(true)
        binding.btnRetry.setClickListener(RetryClickListener(this))
        binding.txtAppVersion.text = "${getString(R.string.version)} 2.8.7"

        Log.d(TAG, "initObservers: ")
        viewModel.appConfigLiveData.observe(viewLifecycleOwner, AppConfigObserver(this))

        viewModel.navigationLiveData.observe(viewLifecycleOwner, NavigationObserver(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, ErrorObserver(this))

        // startSplashFlow runs only while the fragment is at least started, and is suspended while
        // it is stopped.
        lifecycleScope.launchWhenStarted {
            startSplashFlow(this@SplashFragment)
        }

        checkDeviceSafety()
        viewModel.settings.setCampaignStatus(true)
    }

    fun checkDeviceSafety() {
        Log.d(TAG, "checkDeviceIsSafeOrNot: ")
        try {
            // check() reports failure by throwing TamperCheckException, so the root check below
            // runs only when it returns normally.
            TamperChecker(requireActivity())
                .allowDebugMode(true)
                .canRunOnEmulator(true)
                .allowDebugKeystore(true)
                .check()

            if (DeviceUtils.deviceIsRoot(requireActivity())) {
                val rootMessage = getString(R.string.yourDeviceIsRoot)

                showIllegalDeviceMessage(rootMessage)

            } else {
               handleSafeDevice()
            }
        } catch (e: TamperCheckException) {
            Log.e(TAG, "checkDeviceIsSafeOrNot: error happened: $e")


            // Only the emulator code gets its own message; debug mode, unknown installer and every
            // other code all show the generic tamper alert.
            when (e.exceptionCode) {
                TamperCheckException.EXCEPTION_CODE_DEBUG_MODE -> {
                    showIllegalDeviceMessage(getString(R.string.tamperDetectionAlertMessage))
                }
                TamperCheckException.EXCEPTION_CODE_EMULATOR -> {
                    showIllegalDeviceMessage(getString(R.string.youCantUseEmulatorToRunThisApplication))
                }
                TamperCheckException.EXCEPTION_CODE_UNKNOWN_INSTALLER -> {
                    showIllegalDeviceMessage(getString(R.string.tamperDetectionAlertMessage))
                }
                else -> {
                    showIllegalDeviceMessage(getString(R.string.tamperDetectionAlertMessage))
                }
            }

        }
    }

    /**
     * End state for a failed check: the retry button's only action becomes logging an exit click
     * and closing the app, and nothing here requests config or navigates.
     */
    fun showIllegalDeviceMessage(illegalDeviceMessage: String?) {
        Log.d(TAG, "deviceIsIllegal: ")
        binding.txtIllegalDeviceAlertMessage.visibility = View.VISIBLE
        binding.txtIllegalDeviceAlertMessage.text = illegalDeviceMessage
        binding.btnRetry.setLbTitle(getString(R.string.exitFromAPP))
        binding.btnRetry.setClickListener(object : LoadingButton.LoadingButtonListener {
            override fun onClickButton() {
                Log.d(TAG, "onClickButton: btnRetry ")
                logClickEvent(eventName = "${clickEventPrefix}exit_app_splash")

                closeApplication()

            }
        })
    }

    fun handleSafeDevice() {
        Log.d(TAG, "deviceIsSafe: ")
        binding.txtIllegalDeviceAlertMessage.visibility = View.GONE

        Log.d(TAG, "hasExtras: ")
        var openedFromNotification = false
        val bundle = requireActivity().intent
        // Only an intent with a Category extra goes through openCategory; otherwise
        // openedFromNotification stays false and app config is requested.
        if (bundle != null && bundle.hasExtra("Category")) {
            openedFromNotification = openCategory()
        }


        // True means openCategory already started another activity and finished this one, so
        // config is skipped and a PendingIntent wrapping a blank Intent is sent; a failure of that
        // send is only logged.
        if (openedFromNotification) {
            try {
                val pendingIntent = PendingIntent.getActivity(
                    requireActivity(), 0,
                    Intent(), PendingIntent.FLAG_UPDATE_CURRENT
                )
                pendingIntent.send()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "deviceIsSafe: error happened: $e")

            }
        } else {
             viewModel.getAppConfig()
        }
    }

    /**
     * Returns true only when it started another activity and finished this one. Example: a
     * Category value of "URL_TYPE" opens Action_Url in a viewer and returns true, while a
     * non-string value reads as null, becomes "null", makes valueOf throw, and the catch returns
     * false so config is requested instead.
     */
    private fun openCategory(): Boolean {
        var openedFromNotification = true
        try {
            val extras = requireActivity().intent.extras
            val notifCategory =
                NotifCategory.valueOf(requireActivity().intent.getStringExtra("Category").toString())

            when (notifCategory) {
                NotifCategory.SINGLE, NotifCategory.SIMPLE -> {

                    val newIntent = Intent(requireActivity(), LandingActivity::class.java)
                    // extras!! throws when the intent has no bundle; the outer catch turns that
                    // into a false return.
                    newIntent.putExtras(extras!!)
                    // Added after putExtras, so it overrides any copied extra with the same key.
                    newIntent.putExtra("from_fcm_service", false)
                    startActivity(newIntent)

                    requireActivity().finish()
                }
                NotifCategory.URL_TYPE -> {
                    val url =  extras!!.getString("Action_Url")
                    val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(urlIntent)
                    requireActivity().finish()
                }
                NotifCategory.ACTION_TYPE -> {

                    val newIntent = Intent(requireActivity(), GenericWebViewActivity::class.java)
                    newIntent.putExtras(extras!!)
                    newIntent.putExtra("from_fcm_service", false)
                    startActivity(newIntent)

                    requireActivity().finish()
                }
                // Starts nothing: the method returns false so config is loaded, and openFromExtras
                // stays set for openNextPage.
                NotifCategory.OPEN_FROM_LAUNCHER_SHORTCUT -> {
                    openedFromNotification = false
                    openFromExtras = true


                }
            }
        } catch (e: Exception) {
            openedFromNotification = false
            e.printStackTrace()
            Log.e(TAG, "hasExtras: error happened: $e")

        }
        return openedFromNotification
    }

    /**
     * Takes the first matching of four outcomes. Example: a stored code of 250 with a non-empty
     * device info id stores 287 and calls updateDeviceInfo with the screen size; 250 with an empty
     * id still matches the first branch and does nothing further; a stored 0 skips both update
     * branches and goes to the login check.
     */
    fun onDeviceInfoIdSuccess() {
        Log.d(TAG, "onGetDeviceInfoIdSuccessfully: ")

        //to update device info for previous users
        if (287 > sp.appVersionCode && sp.appVersionCode != DEFAULT_CODE) {
            Log.d(TAG, "onGetDeviceInfoIdSuccessfully: update device info ==> check device info id")
            if (sp.deviceInfoId.isNotEmpty()) {
                Log.d(TAG, "onGetDeviceInfoIdSuccessfully: update device info ==> call API")
                sp.appVersionCode = 287
                viewModel.updateDeviceInfo(DeviceUtils.getScreenWidth(requireActivity()), DeviceUtils.getScreenHeight(requireActivity()))
            }
        } else if (sp.updateDeviceInfo && sp.appVersionCode != DEFAULT_CODE && sp.deviceInfoId.isNotEmpty()) {
            Log.d(TAG, "onGetDeviceInfoIdSuccessfully: update device info ==> fcm token changed")
            sp.appVersionCode = 287
            viewModel.updateDeviceInfo(DeviceUtils.getScreenWidth(requireActivity()), DeviceUtils.getScreenHeight(requireActivity()))
        }
        else if(viewModel.isLoggedIn() ){
            viewModel.refreshLogin()
        } else {
            openNextPage()
        }
    }

    /**
     * After one second in lifecycleScope it takes the first matching route: intro, then the
     * login/register activity for a logged-out user, then the security login screen, then home for
     * a deep link, then home with or without shortcut extras.
     */
    fun openNextPage() {
        Log.d(TAG, "openNextPage: ")
        Log.d(TAG, "openNextPage: SplashActivity.shortcutAction = " + SplashActivity.launchAction)
        lifecycleScope.launch {
            delay(1000L)

            if (viewModel.settings.showAppIntro) {
                navigateTo(NavigationAction(R.id.action_splash_to_intro))
            }else if (!viewModel.isLoggedIn()) {
                // A logged-out user leaves this activity entirely; the transition override follows
                // finish so the zoom-in animation is used for the switch.
                startActivity(Intent(requireActivity(), LoginRegisterActivity::class.java))
                requireActivity().finish()
                requireActivity().overridePendingTransition(R.anim.zoom_in, R.anim.nav_default_exit_anim)
            }  else if (viewModel.isLoggedIn() &&
                viewModel.settings.isSecurityOptionEnabled()) {
                navigateTo(NavigationAction(R.id.action_splash_to_loginToApplication))
            } else if (args.isFromDeepLink) {
                // A deep-link launch goes home with a null argument and ignores any shortcut
                // extras.
                navigateTo(SplashToHomeAction(null))
            } else {
                if (openFromExtras) {
                    try {
                        // A missing extras bundle makes !! throw, and the catch falls back to a
                        // plain home page.
                        goToHomePageWithExtras(requireActivity().intent.extras!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        goToHomePage()
                        Log.e(TAG, "openNextPage: error happened: $e")

                    }
                } else {

                    goToHomePage()


                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        Log.d(viewModel.tag, "getServerTime: ")
        onScreenResumed(TAG, true)
    }

    /**
     * Either shows the update dialog or continues straight to onDeviceInfoIdSuccess; after showing
     * the dialog this method does not continue the flow itself.
     */
    fun checkForAppUpdate() {
        Log.d(TAG, "checkToUpdateApplication: ")
        if (AppConfig.newVersionAvailable()) {
            Log.d(TAG, "checkToUpdateApplication: if has new version available ")

            alertUserToUpdateApplication()

        } else {
            Log.d(TAG, "checkToUpdateApplication: else ")
            onDeviceInfoIdSuccess()
        }



    }

    fun alertUserToUpdateApplication() {
        Log.d(TAG, "alertUserToUpdateApplication: ")
        // Only the title changes between forced and optional wording; the body is the same static
        // text in both cases, and isForceUpdate is also passed to the dialog.
        val update = if (AppConfig.isForceUpdate) {
            R.string.forceUpdate
        } else {
            R.string.optionalUpdate
        }

        val updatingAppMessage = getString(R.string.optionalUpdateStaticText)
        val notNow = getString(R.string.later)
        val update2 = requireContext().getString(R.string.update)
        val buttonColor: Int
        buttonColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)

        // The activity is passed in a WeakReference so the dialog helper does not hold it
        // strongly.
        UpdateDialog.showDialog(WeakReference(requireActivity()), getString(update),
                updatingAppMessage,
                notNow, update2, buttonColor,
                isForceUpdate = AppConfig.isForceUpdate, layoutId = R.layout.dialog_view_new_version,
                releaseNotes = AppConfig.getNewVersionReleaseNotes(), listener = NewVersionListener(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView: ")
        // Cleared so the view hierarchy can be released; any read of binding after this throws.
        _binding = null
    }

    companion object{

        /**
         * A stored app version code equal to this skips both device-info update branches in
         * onDeviceInfoIdSuccess.
         */
        const val DEFAULT_CODE = 0
    }


}
