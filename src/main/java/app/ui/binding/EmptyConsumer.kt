/*
 * Provides empty lifecycle, paging, MQTT, scroll and state callbacks along with small factories.
 * These make new ArrayLists for an object pool, allocate bitmaps on request and recycle them on
 * release, and build RequestManagers from the parts passed in. No state is kept beyond kind, which
 * only changes toString.
 */
package app.ui.binding

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.util.pool.FactoryPools
import io.reactivex.functions.Consumer
import paging.PagingEvent
import paging.ViewportHintReceiver
import bitmaps.BitmapProvider
import common.Component
import app.async.CreditContractHelper
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import listeners.StateListener
import mqttevents.MqttEventListener
import androidx.viewbinding.ViewBindings

/**
 * Shared no-op implementation of several callbacks; [kind] only changes [toString].
 */
open class EmptyConsumer(
    @JvmField val kind: Int
) : ViewportHintReceiver, Runnable, RequestManagerRetriever.RequestManagerFactory, MqttEventListener, androidx.core.widget.NestedScrollViewCallback, Consumer<Any?>,
    FactoryPools.Factory<Any>, Component, StateListener, BitmapProvider {
    override fun run() {}

    override fun accept(t: Any?) {}

    /**
     * get and getDirty both allocate a new bitmap of the requested size and config on each call,
     * with nothing pooled.
     */
    override fun get(contentWidth: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(contentWidth, height, config)

    override fun clearMemory() {}

    /**
     * Each call returns a new empty ArrayList; CodecUtils.reset clears such lists by casting them
     * to MutableList.
     */
    override fun create(): Any {
        return ArrayList<Any>()
    }

    /**
     * Recycles whatever bitmap is given, so the caller must not draw it afterwards.
     */
    override fun release(bitmap: Bitmap) = bitmap.recycle()

    override fun e(v: NestedScrollView) {}

    override fun onStop() {}

    /**
     * Like CodecUtils.build, this makes a new RequestManager on every call.
     */
    override fun build(
        glide: com.bumptech.glide.Glide,
        lifecycle: Lifecycle,
        treeNode: RequestManagerTreeNode,
        context: Context
    ): com.bumptech.glide.RequestManager = com.bumptech.glide.RequestManager(glide, lifecycle, treeNode, context)

    override fun onMqttEvent(mqttEvent: CreditContractHelper) {}

    override fun getDirty(imageWidth: Int, imageHeight: Int, bitmapConfig: Bitmap.Config): Bitmap = Bitmap.createBitmap(imageWidth, imageHeight, bitmapConfig)

    override fun trimMemory(level: Int) {}

    override fun onViewportHint(viewportHint: PagingEvent) {}

    override fun onDestroy() {}

    override fun toString(): String = when (kind) {
        8 -> "EmptyConsumer"
        else -> super.toString()
    }

    companion object {
        /**
         * Works like EmptyAction.bind with its own id. A missing child throws NullPointerException
         * and a view that is not a ConstraintLayout throws ClassCastException. Otherwise the
         * result is a new EmptyConsumer of kind 22 that keeps no reference to the view.
         */
        @JvmStatic
        fun bind(view: View): EmptyConsumer {
            if (ViewBindings.findChildViewById<View>(view, 2131362980) == null) {
                val resourceName = view.resources.getResourceName(2131362980)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val root = view as ConstraintLayout
            return EmptyConsumer(22)
        }

        /** A view a binding looks up only to check that the layout has it; handed back as is. */
        @JvmStatic
        fun <T : View> consume(view: T): T = view
    }
}
