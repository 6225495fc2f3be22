/*
 * Base for bottom sheet dialog fragments that applies a shared style, window setup and dismissal
 * channel. onCreate sets the style whose theme onCreateDialog then passes to the
 * BottomSheetDialog; onResume makes the window transparent, forces right-to-left layout and
 * registers a local receiver for "DISMISS_BOTTMSHEET" that calls dismissBottomSheet, and
 * onDestroyView unregisters it. Subclasses get helpers that log Firebase Analytics events, show
 * error, toast and dialog messages, and forward events to the hosting BaseActivity. Most helpers
 * catch their exceptions and only log them.
 */
package com.sky.apps.ui.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import com.telnorio.ewano.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.ui.mainPage.MainActivity
import com.sky.apps.util.navigationComponent.NavHostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import unnamed.BaseActivity
import unnamed.BottomSheetShowListener
import unnamed.MessageUtil
import unnamed.ToastType
import unnamed.ToastUtil
import unnamed.le

abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    private companion object {
        const val defaultCode: Int = 0
    }

    private val tag = BaseBottomSheet::class.java.simpleName

    /**
     * Any broadcast on the filter registered in setupLocalBroadCastReceiver dismisses the sheet,
     * whatever its extras.
     */
    private val dismissReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(tag, "onReceive: ")
            dismissBottomSheet()
        }
    }

    private val viewPrefix = "view_"
    private val constraintPrefix = "cl_"
    /**
     * Read in onActivityCreated, so a subclass must set it before that callback, for example in
     * its onCreate.
     */
    protected var touchOutsideDisabled: Boolean = false

    @SuppressLint("MissingPermission")
    protected fun logEvent(eventName: String? = "") {
        try {
            // A null name throws at the !!, which the catch below turns into a log entry.
            FirebaseAnalytics.getInstance(requireContext()).logEvent(eventName!!, null)

        } catch (e: Exception) {
            Log.e(tag, "logFbEvent: ", e)
        }
    }

    @SuppressLint("MissingPermission")
    protected fun logScreen(screenName: String, asScreenView: Boolean = false) {
        try {
            // Inside apply, logEvent resolves to FirebaseAnalytics.logEvent(String, Bundle), not
            // this class's one-argument helper.
            FirebaseAnalytics.getInstance(requireContext()).apply {

                // With asScreenView the standard screen_view event carries the name as a
                // parameter; otherwise the name itself becomes the event name.
                if (asScreenView) {
                    val bundle = Bundle().apply {
                        putString("screen_name", screenName)
                    }
                    logEvent("screen_view", bundle)
                } else {
                    logEvent(screenName, null)
                }
            }
        } catch (e: Exception) {
            Log.e(tag, "logFbEvent: ", e)
        }
    }

    protected fun logFbEvent(screenName: String, eventName: String? = "") {
        try {
            FirebaseAnalytics.getInstance(requireContext()).apply {
                val bundle = Bundle().apply {
                    putString("screen_name", screenName)
                    if (eventName != null)
                        putString("Event_Name", eventName)
                }
                // For screenName "home" and eventName "open" this logs event_home with
                // screen_name=home and Event_Name=open; Event_Name is left out when eventName is
                // null.
                logEvent("event_$screenName", bundle)
            }
        } catch (e: Exception) {
            Log.e(tag, "logFbEvent: ", e)
        }
    }

    protected fun showErrorMessage(e: LocalException?, svr: Boolean = true) {
        Log.d(tag, "showErrorMessage: ")
        var errorMessage: String? = e?.errorMessage
        e?.let {
            // Codes 1, 2 and 3 replace the server text with local strings; any other code keeps
            // e.errorMessage.
            when (it.httpCode) {
                1 -> {
                    errorMessage = getString(R.string.someErrorHappened)
                }
                2, 3 -> {
                    errorMessage = getString(R.string.someErrorHappenedCheckNetwork)
                }
            }
        }
        // e must be non-null and carry a message or a code from 1 to 3, otherwise errorMessage!!
        // throws.
        MessageUtil.showMessage(dialog!!, errorMessage!!, svr, false)
    }

    protected fun showMessage(messageId: Int, svr: Boolean) {
        Log.d(tag, "showMessage: ")
        MessageUtil.showMessage(dialog!!, resources.getString(messageId), true, svr)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.d(tag, "onCreateDialog: ")
        val bottomSheetDialog = BottomSheetDialog(F(), theme)
        // Attached before returning so the listener is in place when the dialog is first shown.
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(bottomSheetDialog))
        return bottomSheetDialog
    }


    override fun onResume() {
        Log.d(tag, "onResume: ")
        // Runs on every resume; needs the dialog and its window to exist, which holds once
        // onCreateDialog has run.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // API 30 and above use setDecorFitsSystemWindows; older versions fall back to the
            // fullscreen system UI flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
        try {
            // Forces right-to-left layout whatever the device locale; requireView throws when no
            // view exists, which the catch only logs.
            requireView().layoutDirection = ViewCompat.LAYOUT_DIRECTION_RTL
        } catch (e: Exception) {
            println(e)
            Log.e(tag, "onResume: error happened: $e")
        }
        super.onResume()
        setupLocalBroadCastReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.d(tag, "onActivityCreated: ")
        super.onActivityCreated(savedInstanceState)
        if (touchOutsideDisabled) {
            // Clearing the click listener on the dialog's touch_outside view stops outside taps
            // from dismissing the sheet.
            dialog!!.window!!.decorView.findViewById<View>(R.id.touch_outside).setOnClickListener(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        Log.d(tag, "onCreate: ")
        setStyle(STYLE_NORMAL, R.style.bottomSheetStyle)
    }

    private fun setupLocalBroadCastReceiver() {
        Log.d(tag, "setupLocalBroadCastReceiver: ")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(dismissReceiver, IntentFilter("DISMISS_BOTTMSHEET"))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(tag, "onDestroyView: ")
        // Removes the receiver added in onResume so broadcasts stop reaching this fragment once
        // its view is gone.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(dismissReceiver)

    }


    protected fun dismissBottomSheet() {
        Log.d(tag, "dismissBottomSheet: ")
        try {
            // Called from the dismiss receiver as well as subclasses, so any exception here is
            // logged rather than thrown.
            if (g0())
                this@BaseBottomSheet.j1()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "dismissBottomSheet: error happened: $e")
        }
    }

    protected fun callEvent(eventKey: String, bundle: Bundle? = null, svr: Boolean = false) {
        Log.d(tag, "callEvent: ")
        try {
            (requireActivity() as BaseActivity).callEvent(eventKey, bundle, svr)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "callEvent: error happened: $e")
        }
    }

    protected fun showToastMessage(message: String, toastType: ToastType = ToastType.SUCCESS) {
        Log.d(tag, "showToastMessage: ")
        // The activity is passed inside a WeakReference; requireActivity throws if the fragment is
        // detached.
        ToastUtil.showToast(WeakReference(requireActivity()), message, toastType)
    }

    protected fun showToastResource(stringResourceId: Int, toastType: ToastType) {
        Log.d(tag, "showToastMessage: ")
        ToastUtil.showToast(WeakReference(requireActivity()), resources.getString(stringResourceId), toastType)
    }

    protected fun Fragment.findNavigationController(): NavController {
        return NavHostFragment.findNavController(this)
    }

    protected fun showFragment(className: Fragment, manager: le, screenName: String?) {
        Log.d(tag, "show: ")

        // Shows the sheet only while the given fragment is the current destination.
        lifecycleScope.launch(Dispatchers.Main) {
            MainActivity.pendingDeepLink?.let {
                // Matching is by simple class name, so a pendingDeepLink of "HomeFragment" matches
                // any fragment class named HomeFragment; when it is null nothing is shown.
                if (it == className.javaClass.simpleName) {
                    Log.i(tag, "show: if was current destination")
                    p1(manager, screenName)
                }
            }
        }
    }

}
