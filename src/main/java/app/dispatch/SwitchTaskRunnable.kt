/*
 * Bundles many small jobs behind one Runnable: each instance pairs a target object with a numeric
 * task id, and run() casts the target to the type that id expects and performs that single action.
 * Callers build it with a matching pair and post or schedule it. Nothing checks the pairing except
 * the cast itself, so a mismatch fails with ClassCastException only when the runnable runs.
 * Several fragment branches act only while the fragment is at least RESUMED. The emoji-font branch
 * sends failures to its callback, and the two network branches catch and print their exceptions.
 */
package app.dispatch

import activity.ActivityHost
import activity.RunnableHolder
import app.ui.adapter.MultiItemAdapter
import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleSteps
import androidx.core.view.children
import com.wdullaer.materialdatetimepicker.time.AmPmCirclesView
import block.CardRefundStartedBlock
import com.telnorio.ewano.ui.bottom_sheet.PosQrBSH
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment
import com.telnorio.ewano.ui.view.PosQrAmountInput
import com.telnorio.ewano.ui.view.ShopSearchInputView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.tabs.TabLayout
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import compat.ActivityCallbacks
import compat.RecreateSupport
import emoji.FontMetadataLoader
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataRepo
import kotlinx.coroutines.Job
import shop.home.BannerCarouselViewHolder
import shop.home.StaggeredGridViewHolder
import app.ui.binding.IncludedLayoutBinding
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import sdk.main.core.CoreProxy
import sdk.main.core.SdkLogger
import app.task.TaskRunnable
import app.ui.dialog.DateUtils
import app.ui.CallbackDispatcher
import android.view.View

/**
 * The target is typed Any and is reinterpreted per taskId. The same class can therefore carry an
 * adapter, a view holder, a fragment, a URL string or a JSON object, depending only on the id
 * chosen at construction.
 */
class SwitchTaskRunnable(val target: Any, val taskId: Int) : Runnable {

    /**
     * The name argument is ignored. The violation becomes the target with id 21, so running this
     * instance throws that violation on whichever thread executes it.
     */
    constructor(name: String, violation: Violation) : this(violation, 21)

    override fun run() {
        // Ids 0 to 23 have dedicated branches. Any other id falls to the else branch, which
        // expects a JSONObject target.
        when (taskId) {
            0 -> {
                (this.target as MultiItemAdapter).notifyDataSetChanged()
            }
            1 -> {
                (this.target as ItemAdapter).notifyDataSetChanged()
            }
            2 -> {
                val holder = this.target as BannerCarouselViewHolder
                val binding = holder.binding
                // The tab strip is taken as the TabLayout's first child. If that child is not a
                // ViewGroup, the safe cast yields null and the branch does nothing.
                val tabLayout = (binding.tabLayout as TabLayout).getChildAt(0) as? ViewGroup
                if (tabLayout != null) {
                    tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                    if (tabLayout.getChildCount() != 0) {
                        val density = (binding.root as ConstraintLayout).context.resources.displayMetrics.density
                        // Sizes are given in dp and converted to whole pixels by truncation. At
                        // density 2.0 this gives width 20, height 12 and margin 4. At density 2.75
                        // it gives 27, 16 (from 16.5) and 5 (from 5.5).
                        val indicatorWidth = (10 * density).toInt()
                        val indicatorHeight = (6 * density).toInt()
                        val indicatorMargin = (2 * density).toInt()
                        val childCount = tabLayout.getChildCount()
                        for (index in 0 until childCount) {
                            val childAt = tabLayout.getChildAt(index)
                            val marginLayoutParams = childAt.layoutParams as ViewGroup.MarginLayoutParams
                            // Only the width is compared. A tab already at the indicator width is
                            // left alone, which avoids setting layout params again and triggering
                            // another layout pass on every run.
                            if (marginLayoutParams.width != indicatorWidth) {
                                marginLayoutParams.width = indicatorWidth
                                marginLayoutParams.height = indicatorHeight
                                marginLayoutParams.leftMargin = indicatorMargin
                                marginLayoutParams.rightMargin = indicatorMargin
                                childAt.setLayoutParams(marginLayoutParams)
                            }
                        }
                    }
                }
            }
            3 -> {
                val staggeredGridLayoutManager = (this.target as StaggeredGridViewHolder).layoutManager
                // Clearing the cached span assignments before requesting layout makes the
                // staggered grid place its items from scratch. Without the invalidation, the next
                // layout would reuse the old column positions.
                staggeredGridLayoutManager.invalidateSpanAssignments()
                staggeredGridLayoutManager.requestLayout()
            }
            4 -> {
                val fragment = this.target as CreditAuthorizationFragment
                val logTag = fragment.logTag
                // If the posted runnable fires after the fragment has paused or been destroyed,
                // the scroll is skipped instead of touching a view that may be gone. The fetched
                // logTag is not used.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    fragment.binding.scrollView.scrollTo(0, fragment.binding.root.bottom)
                }
            }
            5 -> {
                val fragment = this.target as LorbeRelAndContractFragment
                // This uses the same RESUMED guard, so the checkbox is unchecked only while the
                // screen is in the foreground.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    fragment.binding.checkbox.setChecked(false)
                }
            }
            6 -> {
                // Recreates the activity; on API 26/27 the relaunch goes through the activity thread
                val activity = this.target as Activity
                if (!activity.isFinishing) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // The flag is true on API 26 and 27 only. It decides both the early
                        // fallback below and whether the reflective relaunch or a plain recreate()
                        // is used later.
                        val needsRelaunch = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                        // On API 26/27 without a relaunch method, and on any version where neither
                        // field was found, the code goes straight to a plain recreate().
                        if (RecreateSupport.relaunchMethod == null && needsRelaunch) {
                            activity.recreate()
                        } else if (RecreateSupport.instanceField == null && RecreateSupport.tokenField == null) {
                            activity.recreate()
                        } else {
                            try {
                                // A missing token or activity thread for this activity also means
                                // a plain recreate(). Any exception thrown inside this try,
                                // including the rethrows below, ends in the recreate() of the
                                // outer catch.
                                val token = RecreateSupport.tokenMap.get(activity)
                                if (token == null) {
                                    activity.recreate()
                                } else {
                                    val activityThread = RecreateSupport.instanceMap.get(activity)
                                    if (activityThread == null) {
                                        activity.recreate()
                                    } else {
                                        val application: Application = activity.getApplication()
                                        val activityLifecycleCallbacks = ActivityCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
                                        // The bind task is posted before the relaunch. The
                                        // unregister task is posted after it. Both go to the same
                                        // handler, so they run in that order once the current work
                                        // returns.
                                        RecreateSupport.handler.post(TaskRunnable(TaskRunnable.KIND_LIFECYCLE_BIND, activityLifecycleCallbacks, token))
                                        if (needsRelaunch) {
                                            try {
                                                val method = RecreateSupport.relaunchMethod
                                                // The relaunch call takes exactly nine arguments:
                                                // the token first, then fixed null, 0 and false
                                                // values in those positions. The order and count
                                                // must match the method being invoked.
                                                val args = arrayOfNulls<Any>(9)
                                                args[0] = token
                                                args[1] = null
                                                args[2] = null
                                                args[3] = 0
                                                args[4] = false
                                                args[5] = null
                                                args[6] = null
                                                args[7] = false
                                                args[8] = false
                                                method!!.invoke(activityThread, *args)
                                            } catch (e: Throwable) {
                                                // On failure, the callbacks are still scheduled for
                                                // unregistering before the error propagates, so they
                                                // are not left registered on the application. The
                                                // outer catch then falls back to recreate().
                                                RecreateSupport.handler.post(TaskRunnable(TaskRunnable.KIND_LIFECYCLE_UNREGISTER, application, activityLifecycleCallbacks, false))
                                                throw e
                                            }
                                        } else {
                                            try {
                                                activity.recreate()
                                            } catch (e: Throwable) {
                                                RecreateSupport.handler.post(TaskRunnable(TaskRunnable.KIND_LIFECYCLE_UNREGISTER, application, activityLifecycleCallbacks, false))
                                                throw e
                                            }
                                        }
                                        // The success path also queues the unregister, so the
                                        // callbacks stay registered only across this one
                                        // recreation.
                                        RecreateSupport.handler.post(TaskRunnable(TaskRunnable.KIND_LIFECYCLE_UNREGISTER, application, activityLifecycleCallbacks, false))
                                    }
                                }
                            } catch (error: Throwable) {
                                activity.recreate()
                            }
                        }
                    }
                }
            }
            7 -> {
                val fragment = this.target as LoginOtpFragment
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    fragment.binding.etOtpNumber.requestFocus()
                }
            }
            8 -> {
                (this.target as Job?)?.cancel(null)
            }
            9 -> {
                val posQrBSH = this.target as PosQrBSH
                // Each access re-reads the nullable binding and fails with NullPointerException if
                // it has been cleared.
                val binding = posQrBSH.binding!!
                (binding.scrollView as ScrollView).fullScroll(130)
                val binding2 = posQrBSH.binding!!
                (binding2.amountInput as PosQrAmountInput).inputLayout.requestFocus()
                val binding3 = posQrBSH.binding!!
                (binding3.amountInput as PosQrAmountInput).textInput.requestFocus()
            }
            10 -> {
                val fragment = this.target as ActivationResultFragment
                // This throws if the support number is null or if the fragment is no longer
                // attached to an activity, because requireActivity() fails then.
                DateUtils.dial(
                    fragment.viewModel.supportUseCase.supportTell!!,
                    fragment.requireActivity()
                )
            }
            11 -> {
                (this.target as PrileRaManagementFragment).navigateBack()
            }
            12 -> {
                val owner = this.target as ProcessLifecycleOwner
                // The owner's delayed pause: ON_PAUSE when no activity is resumed, then ON_STOP when
                // none is started and the pause went out. Its counters are private, so the owner's
                // own (Kotlin-internal) steps run through ProcessLifecycleSteps.
                ProcessLifecycleSteps.dispatchPauseIfNeeded(owner)
                // The stop step runs second because it depends on whether the pause step has just
                // been dispatched.
                ProcessLifecycleSteps.dispatchStopIfNeeded(owner)
            }
            13 -> {
                val workInitializer = this.target as WorkInitializer
                workInitializer.d.b(CallbackDispatcher(workInitializer, 26))
            }
            14 -> {
                val radialPickerLayout = this.target as RadialPickerLayout
                // The AM/PM circles' delayed press highlight. The touched circle and the circles view
                // are private in the picker: its AM/PM value and its AmPmCirclesView child stand for them.
                val pressed = radialPickerLayout.isCurrentlyAmOrPm
                // first() throws NoSuchElementException if the picker has no AmPmCirclesView
                // child.
                val circleView = radialPickerLayout.children.filterIsInstance<AmPmCirclesView>().first()
                circleView.setAmOrPmPressed(pressed)
                // Invalidating redraws the circles so the new pressed state becomes visible.
                circleView.invalidate()
            }
            15 -> {
                val pending = this.target as RunnableHolder
                val runnable = pending.runnable
                // The held runnable runs at most once because it is cleared afterwards. If it
                // throws, the field stays set and a later run would try it again.
                if (runnable != null) {
                    runnable.run()
                    pending.runnable = null
                }
            }
            16 -> {
                ActivityHost.dispatchPending(this.target as ActivityHost)
            }
            17 -> {
                val fragment = this.target as CardBalanceFragment
                val scrollView = fragment.binding!!.scrollView as NestedScrollView
                val bottom = fragment.binding!!.loadingTimerButton.bottom
                // The target y is the bottom edge of the loading timer button, so the smooth
                // scroll brings that button fully into view.
                scrollView.smoothScrollTo(0, bottom)
            }
            18 -> {
                val fragment = this.target as MivaBexFragment
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // The same RESUMED guard applies here, so the page is scrolled only while the
                    // fragment is in the foreground.
                    fragment.binding.scrollView.fullScroll(130)
                }
            }
            19 -> {
                // Loads the emoji font and hands the built metadata to the waiting callback
                val loader = this.target as FontMetadataLoader
                // A null callback means nobody is waiting anymore. The fetch is then skipped
                // entirely, and cleanUp() is not called on this path.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                // Any failure while fetching or building is caught and later passed to the
                // callback's onFailed() instead of escaping run().
                val error: Throwable = try {
                    val font = loader.fetchFont()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any result code other than 0 becomes an exception here. The catch below
                    // turns it into an onFailed() call.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val repo = try {
                        // Trace sections are nested: one outer section for building the typeface,
                        // with inner sections for font creation and metadata creation. Each has a
                        // finally that ends it, so begin and end stay balanced even when a step
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fonts = arrayOf(font)
                        Trace.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface: Typeface? = try {
                            TypefaceCompat.createFromFontInfo(loader.context, null, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        // The font file is memory-mapped separately from creating the typeface.
                        // Both results are needed, and a null from either is reported as a
                        // failure.
                        val buffer: ByteBuffer? = TypefaceCompatUtil.mmap(loader.context, null, font.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while loading. The safe call then drops the result.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(repo)
                    }
                    loader.cleanUp()
                    // Returning here skips the failure path below. The successful run has already
                    // called cleanUp().
                    return
                } catch (e: Throwable) {
                    // The try expression evaluates to the caught throwable, which becomes the
                    // error handed to onFailed().
                    e
                }
                synchronized(loader.lock) {
                    loader.callback?.onFailed(error)
                }
                // cleanUp() runs on the success path and on this failure path. It does not run on
                // the early return for a missing callback.
                loader.cleanUp()
            }
            20 -> {
                ShopSearchInputView.showSoftKeyboard(this.target as ShopSearchInputView)
            }
            21 -> {
                // This is the branch used by the secondary constructor.
                throw this.target as Violation
            }
            22 -> {
                (this.target as CardRefundStartedBlock).f()
            }
            23 -> {
                var httpURLConnection: HttpURLConnection? = null
                try {
                    // The target is the URL as a string. No request method is set, so the
                    // connection uses HttpURLConnection's default GET.
                    httpURLConnection = URL(this.target as String).openConnection() as HttpURLConnection
                    // Reading the response code is what actually sends the request. The code is
                    // only logged.
                    val responseCode = httpURLConnection!!.responseCode
                    SdkLogger.logDebug("[PushHandler, displayMessage] delivery has sent$responseCode")
                } catch (e: Exception) {
                    // Failures are printed and swallowed, so a delivery that cannot reach the
                    // server never propagates out of run().
                    e.printStackTrace()
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect()
                    }
                }
            }
            else -> {
                // Pushes one log line with the SDK's identifiers to the log collector
                val fields = this.target as JSONObject
                var connection: HttpURLConnection? = null
                try {
                    connection = URL("https://kilo.intrack.ir/loki/api/v1/push").openConnection() as HttpURLConnection
                    connection!!.requestMethod = "POST"
                    connection!!.setRequestProperty("Content-Type", "application/json")
                    connection!!.doOutput = true

                    // The epoch milliseconds are scaled to nanoseconds, so 1,500 ms becomes
                    // 1,500,000,000.
                    val timestampNanos = Date().time * 1000000

                    // The payload is built as {"streams":[{"stream":labels,"values":[[timestamp,
                    // line]]}]}. It holds one stream with a single entry whose line is itself a
                    // JSON string.
                    val payload = JSONObject()
                    val streams = JSONArray()
                    val stream = JSONObject()
                    val labels = JSONObject()
                    val values = JSONArray()
                    val entry = JSONArray()
                    val line = JSONObject()

                    val core = CoreProxy.instance

                    line.put("sdk_version", core.sdkVersion)
                    val userId = core.userId()
                    // Identifiers that are null are left out of the line rather than written as
                    // null.
                    if (userId != null) {
                        line.put("user_id", userId)
                    }
                    val deviceId = core.deviceId()
                    if (deviceId != null) {
                        line.put("device_id", deviceId)
                    }
                    val appKey = core.config.appKey as String?
                    if (appKey != null) {
                        line.put("app_key", appKey)
                    }
                    // The caller's fields are copied after the SDK identifiers. Because put
                    // replaces existing keys, a caller key such as user_id overrides the value set
                    // above.
                    val iterator = fields.keys()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        line.put(next, fields.get(next))
                    }
                    // The timestamp is written as a string and precedes the line in the
                    // two-element entry array.
                    entry.put(timestampNanos.toString())
                    entry.put(line.toString())
                    values.put(entry)
                    labels.put("sdk", "InTrack_" + CoreProxy.instance.sdkVariant)
                    stream.put("stream", labels)
                    stream.put("values", values)
                    streams.put(stream)
                    payload.put("streams", streams)

                    val body = payload.toString()
                    // The body is written as UTF-8 bytes. The use block closes the output stream
                    // even when writing fails.
                    connection!!.outputStream.use { outputStream ->
                        val bytes = body.toByteArray(charset("utf-8"))
                        outputStream.write(bytes, 0, bytes.size)
                    }
                    // Reading the response code completes the exchange. Its value is discarded.
                    connection!!.responseCode
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The connection is disconnected whether the push succeeded or an exception
                    // was printed above.
                    if (connection != null) {
                        connection!!.disconnect()
                    }
                }
            }
        }
    }
}
