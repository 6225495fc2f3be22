/*
 * Packs a kind code and two captured values into one Runnable, so a single class can carry many
 * unrelated deferred actions to executors, handlers or views. run switches on kind, casts first
 * and second to the types that kind expects, and performs the action; a kind paired with wrongly
 * typed values fails with ClassCastException only when run. Kinds 0 and 9 are the serial
 * executor's wrappers, and the rest cover layout, animation, navigation, web view replies and work
 * scheduling.
 */
package app.concurrent

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.job.JobParameters
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.HorizontalScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.PausingDispatchQueue
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.BackInvokedDispatcherObserver
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.ComponentActivity
import app.core.lifecycleRegistry
import app.garlenex.ActionToPaymentFragment
import androidx.core.content.res.ResourcesCompat
import app.navigation4.ShopDetailsPostCoroutine
import app.services.ui.CardHighlightListener
import app.services.ui.ServicesPageViewHolder
import app.shop.ItemHeightTracker
import app.state.StateHolder
import app.state.listener.StateObserver
import app.transition.TagConfig
import com.telnorio.ewano.databinding.BalanceItemBinding
import app.navigation.NavControllerHelper
import androidx.work.impl.StartStopToken
import app.work.WorkProcessor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.WorkLauncher
import androidx.work.impl.model.WorkGenerationalId
import app.work.scheduler.WorkScheduler
import androidx.work.impl.constraints.trackers.ConstraintTracker
import app.work.util.WorkCanceller
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.entity.webview.LogsModel
import com.telnorio.ewano.core.util.GetDeviceAdsIdListener
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment
import app.garlenex.ActionToPaymentFragment as ActionCreditWebViewToPayment
import com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewFragment
import com.telnorio.ewano.ui.fragments.webview.WebViewFragment
import android.app.job.JobService
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.chip.Chip
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID
import com.telnorio.ewano.ui.view.BalanceItemView

// Runs one of several deferred actions, selected by [kind], on the two captured values.
class TaskRunnable : Runnable {
    /**
     * Values 0 to 23 pick their own branch; any other value takes the final else branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Stores the runnable in first and the owner in second, which is the layout kinds 0 and 9 cast
     * to. Kotlin picks this overload only when the third argument is statically a Runnable.
     */
    constructor(kind: Int, owner: Any?, runnable: Runnable) {
        this.kind = kind
        this.first = runnable
        this.second = owner
    }

    override fun run() {
        when (kind) {
            // The finally calls dispatchNext even when the task throws; without it current would
            // stay set and no later task would be dispatched. The exception still propagates.
            0 -> {
                val runnable = first as Runnable
                val serialExecutor = second as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    serialExecutor.dispatchNext()
                }
            }
            // The advertising id lookup blocks; a null id or any exception, including being called
            // on the main thread, hands the listener the fixed fallback instead.
            1 -> {
                val activity = first as Activity
                val listener = second as GetDeviceAdsIdListener
                try {
                    val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity)
                    listener.dsId(advertisingIdInfo.id ?: "test")
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.dsId("test")
                }
            }
            // A key of -1 turns that step off. Setting runs before clearing, so with equal keys
            // every view ends with a null tag; View.setTag rejects keys that are not resource ids.
            2 -> {
                val tagConfig = first as TagConfig
                val setsTag = tagConfig.setsTag
                val views = second as Array<View>
                if (setsTag != -1) {
                    for (view in views) {
                        view.setTag(tagConfig.setsTag, System.nanoTime())
                    }
                }
                if (tagConfig.clearsTag != -1) {
                    for (view in views) {
                        view.setTag(tagConfig.clearsTag, null)
                    }
                }
            }
            3 -> {
                val holder = first as ServicesPageViewHolder
                val cardView = second as View
                val delegate = holder.delegate
                val startColor = delegate.context.resources.getColor(2131099820)
                val endColor = delegate.context.resources.getColor(2131099682)
                // Interpolates between the two resource colors over 3000 ms; the update listener
                // built with cardView receives each ARGB value.
                val valueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
                valueAnimator.setDuration(3000)
                valueAnimator.addUpdateListener(CardHighlightListener(cardView, 1))
                valueAnimator.start()
            }
            4 -> {
                val childView = first as View
                val tracker = second as ItemHeightTracker
                // Read when run: before layout the height is 0 and 0 dp is stored. Example: 300 px
                // at density 2.0 gives 150 dp, and toInt drops any fraction.
                val height = childView.height
                val context = childView.context
                // Store the child's height in dp
                tracker.itemHeightDp = (height / context.resources.displayMetrics.density).toInt()
            }
            5 -> {
                (first as ResourcesCompat.FontCallback).onFontRetrieved(second as Typeface)
            }
            6 -> {
                val processor = first as WorkProcessor
                val workId = second as WorkGenerationalId
                // Iterates under the processor's lock so code that also takes that lock cannot
                // change the listener list mid-loop.
                synchronized(processor.lock) {
                    for (listener in processor.executionListeners) {
                        listener.onExecuted(workId, false)
                    }
                }
            }
            // Stops the work held by this start-stop token, passing 3 through to the launcher.
            7 -> {
                ((first as WorkScheduler).workLauncher as WorkLauncher).stopWork(second as StartStopToken, 3)
            }
            8 -> {
                val listeners = first as ArrayList<StateObserver>
                val holder = second as StateHolder
                // mCurrentState is read afresh for each observer, so a change made by an earlier
                // observer is seen by later ones.
                for (listener in listeners) {
                    listener.onStateChanged(holder.mCurrentState)
                }
            }
            9 -> {
                val runnable = first as Runnable
                val serialExecutor = second as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    serialExecutor.dispatchNext()
                }
            }
            10 -> {
                val dispatchQueue = second as PausingDispatchQueue
                val runnable = first as Runnable
                // offer returns false rather than throwing when d is full, so that case becomes an
                // IllegalStateException, and a() runs only after a successful enqueue.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.a()
            }
            11 -> {
                val debtsFragment = first as DebtsFragment
                val paymentModelEntity = second as PaymentModelEntity
                // Navigates from the debts screen to the payment screen with the captured payment
                // model.
                debtsFragment.navigateTo(ActionToPaymentFragment(paymentModelEntity))
            }
            12 -> {
                val creditWebViewFragment = second as CreditWebViewFragment
                val result = JSONObject()
                // A null location gives accepted false with blank lat and long, so the page always
                // gets all three keys.
                val location = first as Location?
                result.put("accepted", location != null)
                result.put("lat", if (location != null) location.latitude else "")
                result.put("long", if (location != null) location.longitude else "")
                val str = creditWebViewFragment.logTag
                result.toString()
                result.toString()
                // The JSON object is spliced in as a JavaScript literal; for a fix at 35.7, 51.4
                // it carries accepted true, lat 35.7 and long 51.4.
                creditWebViewFragment.binding.webView.loadUrl("javascript:requestForLocationPermissionResult($result)")
            }
            13 -> {
                val creditWebViewFragment = first as CreditWebViewFragment
                val paymentModelEntity = second as PaymentModelEntity
                // Same payment navigation as kind 11, from the credit web view screen.
                creditWebViewFragment.navigateTo(ActionCreditWebViewToPayment(paymentModelEntity))
            }
            14 -> {
                val creditWebViewFragment = first as CreditWebViewFragment
                val code = second as String
                creditWebViewFragment.openWebViewService(code, false)
            }
            15 -> {
                val webViewFragment = second as WebViewFragment
                val result = JSONObject()
                // Builds the same reply as kind 12 for the general web view, and records it in the
                // fragment's logs list before sending it to the page.
                val location = first as Location?
                result.put("accepted", location != null)
                result.put("lat", if (location != null) location.latitude else "")
                result.put("long", if (location != null) location.longitude else "")
                val str = webViewFragment.logTag
                result.toString()
                webViewFragment.logs.add(
                    LogsModel(
                        webViewFragment.getString(2132017923),
                        "setDeviceLocation: location result is: $result"
                    )
                )
                webViewFragment.binding.webView.loadUrl("javascript:requestForLocationPermissionResult(" + result + ")")
            }
            // Reports the job done without asking for a reschedule, letting the system release the
            // job's wakelock.
            16 -> {
                (first as JobService).jobFinished(second as JobParameters, false)
            }
            17 -> {
                val radialPickerLayout = first as RadialPickerLayout
                // The picker's delayed touch-down: the hand goes to the picked value, rounded to a
                // valid time for the item showing, and the dialog is told. The touch angle, move flag
                // and listener are private in the library: the picker's time is rounded by the dialog
                // that holds it, set again and reported through their public methods.
                val dialog = FragmentManager.findFragment<TimePickerDialog>(radialPickerLayout)
                // Item 0 rounds with no type, item 1 rounds as hours and any other item rounds as
                // minutes.
                val type = when (radialPickerLayout.currentItemShowing) {
                    0 -> null
                    1 -> Timepoint.TYPE.HOUR
                    else -> Timepoint.TYPE.MINUTE
                }
                val time = dialog.roundToNearest(radialPickerLayout.time, type)
                radialPickerLayout.setTime(time)
                dialog.onValueSelected(time)
            }
            18 -> {
                val activity: ComponentActivity = first as FragmentActivity
                val dispatcher = second as OnBackPressedDispatcher
                // Adds an observer built from the dispatcher and activity to the activity's
                // lifecycle, so the activity's later lifecycle events drive it.
                val observer = BackInvokedDispatcherObserver(1, dispatcher, activity)
                activity.lifecycleRegistry.addObserver(observer)
            }
            19 -> {
                // The tracker's state is read anew for each listener.
                for (listener in first as List<ConstraintListener<Any?>>) {
                    listener.onConstraintChanged((second as ConstraintTracker<Any?>).state)
                }
            }
            20 -> {
                // Cancellation is keyed by the id's string form.
                val id = (second as UUID).toString()
                WorkCanceller.cancel(first as WorkManagerImpl, id)
            }
            21 -> {
                val chip = first as Chip
                // Example: chip left 400, chip width 100 and scroll width 300 give 400 - 150 + 50
                // = 300, so the visible span 300 to 600 has the chip's center, 450, in its middle.
                val horizontalScrollView = second as HorizontalScrollView
                // Center the chip inside the scroll view
                horizontalScrollView.smoothScrollTo(
                    chip.left - (horizontalScrollView.width / 2) + (chip.width / 2),
                    0
                )
            }
            22 -> {
                val binding = first as BalanceItemBinding
                val balanceItemView = second as BalanceItemView
                // Depends on measured sizes, so it is only meaningful after a measure pass.
                val measuredWidth = binding.container.measuredWidth - binding.container.paddingStart - binding.container.paddingEnd
                val label = balanceItemView.label
                val cardView = binding.primaryCard
                val layoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
                val cardView2 = binding.secondaryCard
                val layoutParams2 = cardView2.layoutParams as ViewGroup.MarginLayoutParams
                // Swap to the alternate view when both cards no longer fit
                if (cardView.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin + cardView2.measuredWidth + layoutParams2.leftMargin + layoutParams2.rightMargin >= measuredWidth) {
                    // Example: a 360 px container with 16 px padding on each side leaves 328 px;
                    // two 150 px cards with 8 px margins on each side need 332 px, which is at
                    // least 328, so the primary card hides and the alternate view shows. The
                    // secondary card's visibility is never changed.
                    cardView.visibility = View.GONE
                    binding.alternateView.visibility = View.VISIBLE
                } else {
                    cardView.visibility = View.VISIBLE
                    binding.alternateView.visibility = View.GONE
                }
            }
            23 -> {
                val navController = first as NavController
                val navOptions = second as NavOptions
                // Only the argument bundle of these directions is used: an empty destination card
                // list plus the two fixed strings.
                val directions = NavControllerHelper.createDirections(
                    DestinationBankCardEntityList(arrayListOf<DestinationCardEntity?>()),
                    "ORIGIN_CARD",
                    "1"
                )
                navController.navigate(
                    R.id.cardArchiveDialogFragment,
                    directions.arguments,
                    navOptions,
                    null
                )
            }
            else -> {
                // Sizes the space below the action buttons in item heights and hands that count to
                // a coroutine.
                val shopDetailsFragment = first as ShopDetailsFragment
                val view = second as View
                val buttonHolders = shopDetailsFragment.binding.buttonHolders
                val screenLocation = IntArray(2)
                buttonHolders.getLocationOnScreen(screenLocation)
                // Bottom edge of the buttons in screen pixels: the top y from getLocationOnScreen
                // plus the buttons' height.
                val bottom = buttonHolders.height + screenLocation[1]
                val context = buttonHolders.context
                // API 30 and later read the current window bounds; older versions read the
                // display's real metrics, which include system bars.
                val screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    (com.google.firebase.concurrent.ShortcutIcons.windowManager(context) as WindowManager)
                        .currentWindowMetrics.bounds.height()
                } else {
                    val manager = context.getSystemService("window") as WindowManager
                    val metrics = DisplayMetrics()
                    manager.defaultDisplay.getRealMetrics(metrics)
                    metrics.heightPixels
                }
                // Space below the buttons and height of the shop info view, both in dp
                val height = ((screenHeight - bottom) / buttonHolders.context.resources.displayMetrics.density).toInt()
                val height2 = shopDetailsFragment.binding.shopInfoRv.height
                val height3 = (height2 / view.context.resources.displayMetrics.density).toInt()
                val itemsSize = shopDetailsFragment.itemHeightTracker.itemHeightDp
                val itemsOffset = Ref.IntRef()
                // Example: a 2400 px screen, a 1600 px button bottom and density 2 give 400 dp of
                // space; a 300 px info view gives 150 dp; 50 dp items leave 400 - 150 - 50 = 200,
                // which is not below 50 % 3 = 2, so the offset is 400 / 50 = 8.
                if (height - height3 - itemsSize < itemsSize % 3) {
                    itemsOffset.element = 0
                } else {
                    // Guards the division when no item height has been recorded yet.
                    itemsOffset.element = if (itemsSize != 0) {
                        height / itemsSize
                    } else {
                        0
                    }
                }
                // The view lifecycle scope cancels the coroutine when the fragment's view is
                // destroyed; the offset travels in the IntRef holder.
                shopDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                    ShopDetailsPostCoroutine(shopDetailsFragment, itemsOffset)()
                }
            }
        }
    }
}
