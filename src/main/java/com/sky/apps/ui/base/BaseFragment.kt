/*
 * Gives every screen fragment a shared set of helpers for status bar colour, toasts and dialogs,
 * analytics events, moving to the home activity, navigation and error reporting. Network failures
 * flow through errorMapper, which turns an exception into a LocalException code, and then through
 * showErrorMessage, which turns that code into text for the user. Navigation helpers reach the nav
 * controller through findNavController2. The result helpers write a boolean into the previous back
 * stack entry's saved state. Most helpers call requireActivity or requireContext, so outside a try
 * block they throw while the fragment is detached.
 */
package com.sky.apps.ui.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.ui.bottomSheets.payment.GetNationalCodeBottomSheet
import com.sky.apps.ui.mainPage.MainActivity
import com.sky.apps.ui.splash.SplashActivity
import com.sky.apps.util.navigationComponent.NavHostFragment
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import retrofit2.HttpException
import unnamed.AppDispatchers
import unnamed.ChargeUtils
import unnamed.EventCaller
import unnamed.FragmentExtensions
import unnamed.MessageHelper
import unnamed.ToastHelper
import unnamed.ToastType

open class BaseFragment : Fragment() {
    
    /**
     * Built from BaseFragment itself rather than the runtime class, so log lines from every
     * subclass carry the same tag.
     */
    private val tag: String = BaseFragment::class.java.simpleName
    private val viewEventPrefix = "view_"
    private val clickEventPrefix = "cl_"
    
    companion object {
        const val NONE = 0
    }

    /**
     * color is a colour resource id resolved through ContextCompat. The translucent flag must be
     * cleared and the system bar background flag added, or the window ignores statusBarColor.
     */
    fun changeStatusBarColor(color: Int) {
        Log.d(tag, "changeStatusBarColor:")
        requireActivity().window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), color)
        }
    }

    fun showToastMessage(message: String, toastType: ToastType) {
        Log.d(tag, "showToastMessage: ")
        ToastHelper.showToast(WeakReference(requireActivity()), message, toastType)
    }

    /**
     * Unlike showMessageById, lock is always true here. The string is passed to MessageHelper as
     * is, and close is forwarded.
     */
    fun showMessage2(messageId: String, close: Boolean) {
        Log.d(tag, "showMessage: ")
        MessageHelper.showMessage(requireActivity(), messageId, true, close)
    }

    /**
     * Resolves the string resource first and always passes false for close.
     */
    fun showMessageById(messageId: Int, lock: Boolean) {
        Log.d(tag, "showMessage: ")
        MessageHelper.showMessage(requireActivity(), resources.getString(messageId), lock, false)
    }

    /**
     * lock defaults to true. For example, an error with httpCode 404 and a message from AppConfig
     * shows that message unchanged.
     */
    fun showErrorMessage(error: LocalException?, lock: Boolean = true) {
        Log.e(tag, "showErrorMessage: Error")
        var errorMessage = error?.errorMessage
        if (error != null) {
            // 1: unknown error, 2: unknown host (no network)
            errorMessage = if (error.httpCode == 1) {
                getString(R.string.someErrorHappened)
            } else if (error.httpCode == 2) {
                getString(R.string.someErrorHappenedCheckNetwork)
            } else {
                errorMessage
            }
        }
        // errorMapper sets errorMessage only for 500 and other HTTP codes, so a LocalException
        // built from code 1, 2 or 3 alone may carry no message. Codes 1 and 2 are replaced above,
        // and a null error or any other code with a null message falls back to the generic message.
        MessageHelper.showMessage(requireActivity(), errorMessage ?: getString(R.string.someErrorHappened), lock, false)
    }
    
    /**
     * The host activity must implement EventCaller. Otherwise the cast fails and is caught, as is
     * a detached fragment, so the event is dropped with only a log line.
     */
    fun callEvent(eventKey: String, params: Bundle? = null, sendOtherParmas2: Boolean = false) {
        Log.d(tag, "callEvent: event : $eventKey ")
        try {
            (requireActivity() as EventCaller).callEvent(eventKey, params, sendOtherParmas2)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e(tag, "callEvent: error happened: $exception")
        }
    }

    @SuppressLint("MissingPermission")
    fun logFbEvent(event: String?) {
        try {
            Log.d(tag, "logFbEvent: ")
            FirebaseAnalytics.getInstance(requireContext()).logEvent(event!!, null)
        } catch (e: Exception) {
            Log.e(tag, "logFbEvent: ", e)
        }
    }
    
    @SuppressLint("MissingPermission")
    fun logScreenView(screenName: String, needClickSpecifier: Boolean = false) {
        try {
            FirebaseAnalytics.getInstance(requireContext()).apply {
                if (needClickSpecifier) {
                    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                        param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    }
                } else {
                    logEvent(screenName, null)
                }
            }
        } catch (e: Exception) {
            Log.e(tag, "logFbEvent: ", e)
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK makes MainActivity the root of a fresh task, so earlier activities
     * are removed. The caller's extras are copied onto the intent.
     */
    fun goToHomePageWithExtras(bundle: Bundle) {
        Log.d(tag, "goToHomePage: ")
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(bundle)
        startActivity(intent)
        requireActivity().finish()
        // Called after finish so that this transition replaces the default exit animation.
        requireActivity().overridePendingTransition(
            R.anim.zoom_in,
            R.anim.nav_default_exit_anim
        )
    }

    /**
     * Same as goToHomePageWithExtras but without extras. It forwards SplashActivity.launchAction
     * as the intent action only when that value is non-empty.
     */
    fun goToHomePage() {
        Log.d(tag, "goToHomePage: ")
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        if (SplashActivity.launchAction.isNotEmpty()) {
            intent.action = SplashActivity.launchAction
        }
        startActivity(intent)
        requireActivity().finish()
        requireActivity().overridePendingTransition(
            R.anim.zoom_in,
            R.anim.nav_default_exit_anim
        )
    }

    /**
     * The callback and the touch flag are set before show, so the sheet has them from its first
     * frame. It uses the activity's fragment manager, not the child one.
     */
    fun getNationalCode(listener: GetNationalCodeBottomSheet.NationalCodeCallback) {
        Log.d(tag, "getNationalCode:")
        val nationalCodeDialog = GetNationalCodeBottomSheet()
        nationalCodeDialog.callback = listener
        nationalCodeDialog.touchOutsideDisabled = true
        nationalCodeDialog.show(
            requireActivity().supportFragmentManager,
            GetNationalCodeBottomSheet::class.java.simpleName
        )
    }

    /**
     * Maps any exception to a LocalException. 500 gives a fixed message with a third argument of
     * 0. Any other HTTP code keeps that code with AppConfig's message for key "0", so a 404
     * becomes LocalException(404, that message). An unknown host gives 2, other IO failures 3, and
     * anything else 1.
     */
    fun errorMapper(exception: Exception): LocalException {
        return if (exception is HttpException) {
            Log.e(tag, "errorMapper: Error Code :  ${exception.code()}")
            if (exception.code() == 500) {
                LocalException(
                    500,
                    "\u06a9\u0627\u0631\u0628\u0631 \u06af\u0631\u0627\u0645\u06cc\u060c \u062a\u0639\u062f\u0627\u062f \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0647\u0627\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a.\n\u0644\u0637\u0641\u0627 \u062f\u0642\u0627\u06cc\u0642\u06cc \u062f\u06cc\u06af\u0631 \u0645\u0631\u0627\u062c\u0639\u0647 \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f.",
                    0
                )
            }else{
                // The response code is the same value as exception.code().
                val errorResponse = exception.response()!!
                LocalException(
                    errorResponse.code(),
                    AppConfig.getErrorMessage("0")
                )
            }
        } else if (exception is UnknownHostException) {
            Log.e(tag, "errorMapper: UNKNOWN_HOST_EXCEPTION ")
            LocalException(2)
        } else if (exception is IOException) {
            Log.e(tag, "errorMapper: IO_EXCEPTION ")
            LocalException(3)
        } else {
            Log.e(tag, "errorMapper: UNKNOWN_EXCEPTION")
            LocalException(1)
        }
    }

    /**
     * A member extension, so only code inside BaseFragment subclasses can call it. It goes through
     * the app's own NavHostFragment utility.
     */
    fun Fragment.findNavController2(): NavController {
        return NavHostFragment.findNavController(this)
    }

    /**
     * Runs on lifecycleScope with the main dispatcher, so the work is cancelled once the
     * fragment's lifecycle is destroyed. The keyboard is hidden before the move.
     */
    fun navigateTo(navDirection: NavDirections) {
        Log.d(tag, "navigateTo: ")
        lifecycleScope.launch(AppDispatchers.main) {
            try {
                FragmentExtensions.hideKeyboard(this@BaseFragment)
                FragmentExtensions.safeNavigate(findNavController2(), navDirection)
                // These log reads happen after navigation. If they throw, the catch below only
                // logs, and the navigation already done stands.
                Log.d(tag, "navigateTo: stack first name: ${findNavController2().backStack.first.destination.displayName}")
                Log.d(tag, "navigateTo: stack last name: ${findNavController2().backStack.last.destination.displayName}")
            } catch (ex: Exception) {
                Log.e(tag, "navigateTo: catch exception : ", ex)
                ex.printStackTrace()
            }
        }
    }

    /**
     * The boolean from popBackStack is ignored. When nothing can be popped, the call does nothing
     * further.
     */
    open fun navigateBack() {
        Log.d(tag, "onBackPressed: ")
        try {
            findNavController2().popBackStack()
            Log.d(tag, "onBackPressed: stack count: " + findNavController2().backStack.size)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e(tag, "onBackPressed: error happpened: $exception")
        }
    }

    open fun popBackWithResult(keyResult: String) {
        Log.d(tag, "onBackPressedWithResult: ")
        // Hands the result to the previous destination through its saved state
        Log.d("Extensions", "setNavigationResult: ")
        // Must run before the pop. Afterwards, previousBackStackEntry would refer to a different
        // entry. With no previous entry, the safe calls skip the set, and the pop still runs.
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .previousBackStackEntry?.savedStateHandle?.set(keyResult, true)
        try {
            findNavController2().popBackStack()
            Log.d(tag, "onBackPressed: stack count: " + findNavController2().backStack.size)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e(tag, "onBackPressedWithResult: error happened: $exception")
        }
    }

    /**
     * Only flags "updateBalance" as true on the previous entry and never pops. The caller must
     * navigate back itself, for example with navigateBack.
     */
    open fun setUpdateBalanceResult() {
        Log.d(tag, "setNavigateResultForUpdateBalance: ")
        Log.d("Extensions", "setNavigationResult: ")
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .previousBackStackEntry?.savedStateHandle?.set("updateBalance", true)
    }

    /**
     * Drops the stored profile and then the charge data held by ChargeUtils.
     */
    fun clearUserCache() {
        Log.d(tag, "clearUserCache:")
        ProfileRes.removeFromStorage()
        ChargeUtils.clear()
    }

    override fun onDestroy() {
        Log.d(tag, "onDestroy:")
        super.onDestroy()
    }

    override fun onPause() {
        Log.d(tag, "onPause:")
        // Hides the keyboard on every pause, before the superclass handles the pause.
        FragmentExtensions.hideKeyboard(this)
        super.onPause()
    }
}
