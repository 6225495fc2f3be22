/*
 * Wraps one untyped delegate and reads it as a different type depending on the method: a shimmer
 * configuration, a bounded event queue, a WorkManager implementation, or a notification builder
 * whose context supplies resources. Subclasses provide the log tag, worker class, unique work name
 * and a copy. Styled attributes fill the configuration, which computeGradient then turns into four
 * color stops and positions. Icon bitmaps are rendered either through the platform Icon path or by
 * manual per-type decoding, and an overlay composes one bitmap onto another. Every method casts
 * delegate, so it must hold the type that method expects.
 */
package app.shimmer

import app.adaptive.AdaptiveIconFactory
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import app.callbacks.ChargeErrorSwitchMap
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import app.drawables.IconLoader
import app.effects.ShimmerConfig
import app.events.QueuedEvent
import app.render.ShimmerHost
import androidx.core.app.NotificationCompat
import app.work.DelayedWorkBuilder
import androidx.work.impl.model.WorkSpec
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import androidx.core.graphics.drawable.IconCompat
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import androidx.compose.runtime.BundleHelper

abstract class ShimmerBase {
    /**
     * JvmField exposes delegate as a plain public field to Java callers; its runtime type decides
     * which methods below can run without a cast failure.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores the delegate as given, for example a WorkManagerImpl, a NotificationCompat.Builder or
     * a ShimmerHost.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    // Kind 6 holds a shimmer configuration; any other kind holds a bounded event queue.
    constructor(kind: Int) {
        when (kind) {
            6 -> delegate = ShimmerConfig()
            else -> delegate = ArrayDeque<QueuedEvent>(20)
        }
    }

    /**
     * Leaves delegate null, so any method that casts it throws until a value is assigned.
     */
    constructor()

    abstract val tag: String

    abstract fun getWorkerClass(): Class<*>

    abstract fun copy(): ShimmerBase

    abstract fun accept(v: ChargeErrorSwitchMap)

    abstract fun getUniqueWorkName(): String

    open fun getRemoteViews(): RemoteViews? = null

    open fun getBigContentView(): RemoteViews? = null

    open val shimmer: ShimmerHost
        get() = delegate as ShimmerHost

    /**
     * Writes the colors and positions arrays of the config in place and returns that same config.
     * Shape 1 runs highlight, highlight, base, base from position 0 to 1; any other shape puts a
     * highlight band centered at 0.5 with base color on both sides. Example for shape 1 with
     * intensity 0.5 and dropoff 0.25: positions 0, 0.5, 0.75, 1.
     */
    fun computeGradient(): ShimmerConfig {
        val d = delegate as ShimmerConfig
        // Assumes colors and positions each hold at least four entries.
        val shapeInt = d.shape
        val v = d.colors
        if (shapeInt == 1) {
            v[0] = d.highlightColor
            v[1] = d.highlightColor
            v[2] = d.baseColor
            v[3] = d.baseColor
        } else {
            v[0] = d.baseColor
            v[1] = d.highlightColor
            v[2] = d.highlightColor
            v[3] = d.baseColor
        }

        val x = d.positions
        if (shapeInt == 1) {
            x[0] = 0.0f
            x[1] = kotlin.math.min(d.intensity, 1.0f)
            x[2] = kotlin.math.min(d.intensity + d.dropoff, 1.0f)
            x[3] = 1.0f
        } else {
            val one = 1.0f
            // Example for shape 0 with intensity 0.5 and dropoff 0.25: 0.125, 0.2495, 0.7505,
            // 0.875. Clamping keeps each stop within 0..1.
            x[0] = kotlin.math.max((1.0f - d.intensity - d.dropoff) / 2.0f, 0.0f)
            // The 0.001 offset keeps the two inner stops apart when intensity is 0 (0.4995 and
            // 0.5005), so the highlight band never has zero width.
            x[1] = kotlin.math.max((1.0f - d.intensity - 0.001f) / 2.0f, 0.0f)
            x[2] = kotlin.math.min((one + d.intensity + 0.001f) / 2.0f, 1.0f)
            x[3] = kotlin.math.min((one + d.intensity + d.dropoff) / 2.0f, 1.0f)
        }
        return d
    }

    open fun onReset() {}

    /**
     * Cancels all work registered under the subclass's unique work name; delegate must be a
     * WorkManagerImpl.
     */
    fun cancelWorkByName() {
        val uniqueWorkName = getUniqueWorkName()
        val serviceLocator = delegate as WorkManagerImpl
        val tracer = serviceLocator.configuration.tracer
        val serialExecutor = serviceLocator.workTaskExecutor.serialTaskExecutor
        // The moved launcher took the tracer, the label "CancelWorkByName_" + name and the serial
        // executor; the library's public entry for that operation is cancelUniqueWork.
        serviceLocator.cancelUniqueWork(uniqueWorkName)
    }

    /**
     * Caps the queue at 20 events: once it is full, new events are silently dropped and the older
     * ones kept.
     */
    fun enqueueEvent(event: QueuedEvent) {
        val queue = delegate as ArrayDeque<QueuedEvent>
        if (queue.size < 20) {
            queue.offer(event)
        }
    }

    /**
     * Builds a request for the subclass's worker with the given delay and a 30-second ping timeout
     * as input data. It is enqueued as unique work with REPLACE, so pending work under the same
     * name is replaced by this request.
     */
    fun enqueueDelayedWork(initialDelayMillis: Long) {
        val builder = DelayedWorkBuilder(getWorkerClass())
        // MILLISECONDS.toMillis is an identity conversion, so the delay is stored unchanged.
        val unit = TimeUnit.MILLISECONDS
        (builder.workSpec as WorkSpec).initialDelay = unit.toMillis(initialDelayMillis)
        // Rejects a delay that would overflow when added to the current wall-clock time.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= (builder.workSpec as WorkSpec).initialDelay) {
            throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
        }
        val hashMap = LinkedHashMap<String, Any?>()
        // Stored as a Long, so a worker must read this key as a long value.
        hashMap["ping_timeout_seconds"] = 30L
        val inputData = Data.Builder().putAll(hashMap).build()
        Data.toByteArrayInternalV1(inputData)
        (builder.workSpec as WorkSpec).input = inputData
        val request = builder.build()
        val uniqueWorkName = getUniqueWorkName()
        val policy = ExistingWorkPolicy.REPLACE
        WorkContinuationImpl(delegate as WorkManagerImpl, uniqueWorkName, policy, listOf(request)).enqueue()
    }

    /**
     * Renders the icon into an ARGB_8888 bitmap of size by size; a size of 0 uses the drawable's
     * intrinsic width and height instead. Delegate must be a NotificationCompat.Builder, whose
     * context resolves resources.
     */
    fun createIconBitmap(iconCompat: IconCompat, color: Int, size: Int): Bitmap {
        var height = size
        val context = (delegate as NotificationCompat.Builder).mContext
        val iconType = iconCompat.mType
        // For resource icons (type 2) whose name has the form "pkg:drawable/icon", the identifier
        // is looked up again by name and written into mInt1. That name splits into package pkg,
        // type drawable and entry icon.
        if (iconType == 2) {
            val o = iconCompat.mObj1
            if (o != null) {
                val str = o as String
                if (str.contains(":")) {
                    val s2 = str.split(":".toRegex()).toTypedArray()[1]
                    val s3 = s2.split("/".toRegex()).toTypedArray()[0]
                    val s4 = s2.split("/".toRegex()).toTypedArray()[1]
                    val packageName = str.split(":".toRegex()).toTypedArray()[0]
                    // The lookup is skipped when the entry name equals this literal string.
                    if ("0_resource_name_obfuscated" != s4) {
                        val resources = IconCompat.getResources(context, iconCompat.resPackage)
                        val identifier = resources.getIdentifier(s4, s3, packageName)
                        if (iconCompat.mInt1 != identifier) {
                            iconCompat.mInt1 = identifier
                        }
                    }
                }
            }
        }
        val sdkInt = Build.VERSION.SDK_INT
        // From API 23 on, the platform Icon path loads the drawable. Older versions decode each
        // IconCompat type here: bitmap, resource, byte data, URI, adaptive bitmap and URI adaptive
        // bitmap.
        val drawable: Drawable? = if (sdkInt >= Build.VERSION_CODES.M) {
            IconLoader.loadDrawable(iconCompat.toIcon(context), context)
        } else {
            val legacyDrawable: Drawable? = when (iconCompat.mType) {
                1 -> BitmapDrawable(context.resources, iconCompat.mObj1 as Bitmap)
                2 -> {
                    val e = iconCompat.resPackage
                    val resources2 = IconCompat.getResources(context, if (TextUtils.isEmpty(e)) context.packageName else e)
                    var resDrawable: Drawable? = null
                    try {
                        // A resource that fails to load is logged under the subclass tag and
                        // yields a null drawable.
                        resDrawable = resources2.getDrawable(iconCompat.mInt1, context.theme)
                    } catch (throwable: RuntimeException) {
                        Log.e(tag, String.format("Unable to load resource 0x%08x from pkg=%s", *arrayOf<Any?>(Integer.valueOf(iconCompat.mInt1), iconCompat.mObj1)), throwable)
                    }
                    resDrawable
                }
                // mInt1 and mInt2 give the offset and length of the image within the byte array.
                3 -> BitmapDrawable(context.resources, BitmapFactory.decodeByteArray(iconCompat.mObj1 as ByteArray, iconCompat.mInt1, iconCompat.mInt2))
                4 -> {
                    val stream = iconCompat.getUriInputStream(context)
                    if (stream != null) stream.use { BitmapDrawable(context.resources, BitmapFactory.decodeStream(it)) } else null
                }
                5 -> BitmapDrawable(context.resources, IconCompat.createLegacyIconFromAdaptiveIcon(iconCompat.mObj1 as Bitmap, false))
                6 -> {
                    val stream2 = iconCompat.getUriInputStream(context)
                    if (stream2 != null) stream2.use {
                        if (sdkInt >= Build.VERSION_CODES.O) {
                            AdaptiveIconFactory.create(BitmapDrawable(context.resources, BitmapFactory.decodeStream(stream2)))
                        } else BitmapDrawable(context.resources, IconCompat.createLegacyIconFromAdaptiveIcon(BitmapFactory.decodeStream(stream2), false))
                    } else null
                }
                else -> null
            }

            // Tint is applied only when a tint list is set or the mode differs from the default;
            // mutate keeps the tint from affecting other users of the same drawable state.
            if (legacyDrawable != null && (iconCompat.mTintList != null || iconCompat.mTintMode != IconCompat.DEFAULT_TINT_MODE)) {
                legacyDrawable.mutate()
                legacyDrawable.setTintList(iconCompat.mTintList)
                legacyDrawable.setTintMode(iconCompat.mTintMode)
            }
            legacyDrawable
        }

        var width = size
        if (size == 0) {
            width = drawable!!.intrinsicWidth
        }
        if (height == 0) {
            height = drawable!!.intrinsicHeight
        }
        val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable!!.setBounds(0, 0, width, height)
        // A color of 0 leaves the drawable's own colors; any other color replaces them through
        // SRC_IN, keeping only the icon's alpha shape.
        if (color != 0) {
            drawable.mutate().colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        drawable.draw(Canvas(createBitmap))
        return createBitmap
    }

    /**
     * Applies only the attributes present in the array, so absent ones keep their current values.
     * A negative duration, repeat delay, dropoff, width, height, intensity or ratio throws
     * IllegalArgumentException, leaving the fields already set before that point changed. The
     * result is a copy made after all updates.
     */
    fun applyTypedArray(a: TypedArray): ShimmerBase {
        val config = delegate as ShimmerConfig
        if (a.hasValue(3)) {
            config.clipToChildren = a.getBoolean(3, config.clipToChildren)
        }
        if (a.hasValue(0)) {
            config.autoStart = a.getBoolean(0, config.autoStart)
        }
        if (a.hasValue(1)) {
            // The float is clamped to 0..1 and scaled to 0..255, then placed in the alpha byte
            // while the existing RGB is kept. For example, 0.3 gives 76, so alpha 0x4C.
            config.baseColor = (kotlin.math.min(1.0f, kotlin.math.max(0.0f, a.getFloat(1, 0.3f))) * 255.0f).toInt() shl 24 or (16777215 and config.baseColor)
        }
        if (a.hasValue(11)) {
            config.highlightColor = (kotlin.math.min(1.0f, kotlin.math.max(0.0f, a.getFloat(11, 1.0f))) * 255.0f).toInt() shl 24 or (16777215 and config.highlightColor)
        }
        if (a.hasValue(7)) {
            // The current duration is passed as an Int default, so the value read back is an Int
            // widened to Long.
            val duration = a.getInt(7, config.animationDuration.toInt()).toLong()
            if (duration < 0L) {
                throw IllegalArgumentException(BundleHelper.concatWithLong(duration, "Given a negative duration: "))
            }
            config.animationDuration = duration
        }
        if (a.hasValue(14)) {
            config.repeatCount = a.getInt(14, config.repeatCount)
        }
        if (a.hasValue(15)) {
            val repeatDelay = a.getInt(15, config.repeatDelay.toInt()).toLong()
            if (repeatDelay < 0L) {
                throw IllegalArgumentException(BundleHelper.concatWithLong(repeatDelay, "Given a negative repeat delay: "))
            }
            config.repeatDelay = repeatDelay
        }
        if (a.hasValue(16)) {
            config.repeatMode = a.getInt(16, config.repeatMode)
        }
        if (a.hasValue(5)) {
            val i = a.getInt(5, config.direction)
            // Only 1, 2 and 3 are kept; any other value becomes 0.
            config.direction = if (i != 1) if (i != 2) if (i != 3) 0 else 3 else 2 else 1
        }
        if (a.hasValue(17)) {
            // Any shape other than 1 is stored as 0, matching the two cases computeGradient
            // handles.
            config.shape = if (a.getInt(17, config.shape) != 1) 0 else 1
        }
        if (a.hasValue(6)) {
            val f3 = a.getFloat(6, config.dropoff)
            if (f3 < 0.0f) {
                throw IllegalArgumentException("Given invalid dropoff value: $f3")
            }
            config.dropoff = f3
        }
        if (a.hasValue(9)) {
            val width = a.getDimensionPixelSize(9, config.fixedWidth)
            if (width < 0) {
                throw IllegalArgumentException(kotlin.collections.AppHelpers.messageWith(width, "Given invalid width: "))
            }
            config.fixedWidth = width
        }
        if (a.hasValue(8)) {
            val height = a.getDimensionPixelSize(8, config.fixedHeight)
            if (height < 0) {
                throw IllegalArgumentException(kotlin.collections.AppHelpers.messageWith(height, "Given invalid height: "))
            }
            config.fixedHeight = height
        }
        if (a.hasValue(13)) {
            val f4 = a.getFloat(13, config.intensity)
            if (f4 < 0.0f) {
                throw IllegalArgumentException("Given invalid intensity value: $f4")
            }
            config.intensity = f4
        }
        if (a.hasValue(19)) {
            val f5 = a.getFloat(19, config.widthRatio)
            if (f5 < 0.0f) {
                throw IllegalArgumentException("Given invalid width ratio: $f5")
            }
            config.widthRatio = f5
        }
        if (a.hasValue(10)) {
            val f6 = a.getFloat(10, config.heightRatio)
            if (f6 < 0.0f) {
                throw IllegalArgumentException("Given invalid height ratio: $f6")
            }
            config.heightRatio = f6
        }
        if (a.hasValue(18)) {
            config.tilt = a.getFloat(18, config.tilt)
        }
        return copy()
    }

    /**
     * Draws the background resource through createIconBitmap at the full size, tinted only when
     * tintColor is nonzero. It then draws the iconRes drawable centered on top in solid white and
     * returns the background bitmap.
     */
    fun createOverlayBitmap(iconRes: Int, size: Int, iconSize: Int, tintColor: Int): Bitmap {
        val effectiveTint = if (tintColor != 0) tintColor else 0

        // 2131231287 is the background drawable the icon is drawn onto
        val base = createIconBitmap(
            IconCompat.createWithResource(
                (delegate as NotificationCompat.Builder).mContext.resources,
                (delegate as NotificationCompat.Builder).mContext.packageName,
                2131231287
            ),
            effectiveTint,
            size
        )

        val canvas = Canvas(base)
        val drawable = (delegate as NotificationCompat.Builder).mContext.resources.getDrawable(iconRes).mutate()
        drawable.isFilterBitmap = true

        // Centers the icon: for size 48 and iconSize 24 the inset is 12, giving bounds 12..36. An
        // odd difference rounds down, for example size 48 and iconSize 25 gives inset 11.
        val inset = (size - iconSize) / 2
        drawable.setBounds(inset, inset, inset + iconSize, inset + iconSize)

        // -1 is opaque white; SRC_ATOP paints white only where the icon has alpha.
        drawable.colorFilter = PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP)

        drawable.draw(canvas)
        return base
    }
}
