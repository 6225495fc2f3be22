/*
 * Implements connection, logging, disk-cache, Rx and object-pool callbacks with empty bodies or
 * fixed results, so one object can fill any of those roles where nothing should happen. accept and
 * adapt are the members that build objects. accept wraps an error for
 * CreditContractHelper.onError, and adapt wraps a MessageStream in MultiSourceObservable. The
 * companion adds a view binding check, a y-value choice for line-chart gradients and a NetworkInfo
 * lookup by type, none of which touch the instance.
 */
package app.ui.binding

import io.reactivex.functions.Action
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Option
import com.bumptech.glide.util.pool.FactoryPools
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.telnorio.ewano.util.view.LoadingButton
import com.github.mikephil.charting.charts.LineChart
import common.Component
import app.async.CreditContractHelper
import com.bumptech.glide.load.engine.cache.DiskCache
import app.activityresult.ResultDispatcher
import events.EventSink
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Consumer
import java.io.File
import java.io.Serializable
import java.security.MessageDigest
import mqttconnection.ConnectionListener
import logging.MqttLogger
import app.rx.sources.MultiSourceObservable
import stream.MessageStream
import androidx.viewbinding.ViewBindings

/**
 * Shared no-op implementation of several callbacks; [kind] only changes [toString].
 */
class EmptyAction(
    @JvmField val kind: Int
) : ConnectionListener, Runnable, ResultDispatcher, Consumer<Any?>, FactoryPools.Resetter<Any?>, Action, Component,
    MqttLogger, EventSink, Option.CacheKeyUpdater<Any?>, DiskCache {
    override fun run() {}

    /**
     * value must be a Throwable or null, else the cast throws ClassCastException. The error is
     * wrapped in OnErrorNotImplementedException, with a new NullPointerException as the cause when
     * value is null, and handed to CreditContractHelper.onError.
     */
    override fun accept(value: Any?) {
        val error = value as Throwable?
        CreditContractHelper.onError(
            OnErrorNotImplementedException(
                "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | $error",
                error ?: NullPointerException()
            )
        )
    }

    override fun onProgress(current: Long, total: Long) {}

    override fun update(bs: ByteArray, result: Any, messageDigest: MessageDigest) {}

    override fun debug(tag: String, msg: String) {}

    /**
     * The cache never holds anything: lookups always miss with null, and put, delete and clear do
     * nothing.
     */
    override fun get(sourceKey: Key): File? = null

    override fun onConnecting(time: Long, serverUri: String) {}

    override fun info(tag: String, msg: String) {}

    override fun onConnectFailed(serverUri: String, timeMillis: Long, ex: Throwable, total: Long) {}

    /**
     * Returns the same object, so the flag has no effect.
     */
    override fun withFlag(handleErrors: Boolean): ConnectionListener = this

    override fun warn(tag: String, msg: String, tr: Throwable) {}

    override fun error(tag: String, msg: String, tr: Throwable) {}

    override fun onConnected(serverUri: String, timeMillis: Long, total: Long) {}

    override fun logClient(str: String) {}

    /**
     * Each call wraps creator in a new MultiSourceObservable, always with 1 as the second
     * argument.
     */
    override fun adapt(creator: MessageStream): Any = MultiSourceObservable(creator, 1)

    override fun finish() {}

    override fun reset(obj: Any) {}

    override fun put(loadKey: Key, engineModel: DiskCache.Writer) {}

    override fun delete(key: Key) {}

    override fun clear() {}

    /**
     * Reports true without drawing anything on the canvas.
     */
    override fun drawOn(canvas: Canvas): Boolean = true

    override fun logConnection(str: String) {}

    override fun onDisconnected(timeMillis: Long, serverUri: String) {}

    override fun toString(): String = when (kind) {
        7 -> "EmptyAction"
        else -> super.toString()
    }

    /**
     * The views are ignored; only kind is set, to 19.
     */
    constructor(layout: ConstraintLayout, button: LoadingButton, firstText: TextView, secondText: TextView) : this(19)

    override fun dispatch(code: Int, payload: Serializable?) {
        if (code != 6 && code != 7 && code != 8) {
            return
        }
        // Codes 6 to 8 carry a Throwable payload.
        val error = payload as Throwable?
    }

    companion object {
        /**
         * Throws NullPointerException naming the resource when the child with that id is missing,
         * and ClassCastException when view is not a ConstraintLayout. Otherwise it returns a new
         * EmptyAction of kind 21 that keeps no reference to the view.
         */
        @JvmStatic
        fun bind(view: View): EmptyAction {
            if (ViewBindings.findChildViewById<View>(view, 2131362193) == null) {
                val resourceName = view.resources.getResourceName(2131362193)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val root = view as ConstraintLayout
            return EmptyAction(21)
        }

        /**
         * Picks a y value for a segment. A segment spanning both signs gives 0. A non-negative
         * segment gives yChartMin and a negative one gives yChartMax, each replaced by 0 when the
         * chart's data reaches the other side of zero. Example: axis 2..20, data 3..15, segment
         * 5..9 gives 2; with data -5..15 the same segment gives 0.
         */
        @JvmStatic
        fun gradient(segment: ILineDataSet, chart: LineChart): Float {
            var lowerLimit = chart.yChartMax
            var upperLimit = chart.yChartMin
            val data = chart.lineData
            when {
                segment.yMax > 0f && segment.yMin < 0f -> return 0f
                data.yMax > 0f -> lowerLimit = 0f
            }

            if (data.yMin < 0f) upperLimit = 0f

            return if (segment.yMin >= 0f) upperLimit else lowerLimit
        }

        /**
         * Returns the first network whose info has the given type, or null when there are no
         * networks or none matches. Networks without info are skipped.
         */
        @JvmStatic
        fun findNetworkInfo(manager: ConnectivityManager, type: Int): NetworkInfo? {
            var result: NetworkInfo? = null
            val networks: Array<Network> = manager.allNetworks
            if (0 == networks.size) return null

            for (network in networks) {
                val networkInfo = manager.getNetworkInfo(network)
                if (null == networkInfo) {
                    result = null
                    continue
                }

                if (type == networkInfo.type) {
                    result = networkInfo
                    break
                }
            }

            return result
        }
    }
}
