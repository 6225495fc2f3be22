package app.effects

/**
 * The shimmer settings that ShimmerBase fills from the layout attributes (applyTypedArray) and turns
 * into gradient colours and stops (computeGradient). Kind 6 of ShimmerBase holds one.
 * Defaults are the shimmer attributes' defaults: base alpha 0.3, highlight alpha 1, one second per
 * run, repeated without end.
 */
class ShimmerConfig {
    // the four gradient colours and their stops, written by computeGradient
    @JvmField
    val colors = IntArray(4)
    @JvmField
    val positions = FloatArray(4)

    // 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top
    @JvmField
    var direction = 0
    @JvmField
    var highlightColor = -1
    @JvmField
    var baseColor = 0x4CFFFFFF
    // 0 linear, 1 radial
    @JvmField
    var shape = 0
    @JvmField
    var fixedWidth = 0
    @JvmField
    var fixedHeight = 0
    @JvmField
    var widthRatio = 1.0f
    @JvmField
    var heightRatio = 1.0f
    @JvmField
    var intensity = 0.0f
    @JvmField
    var dropoff = 0.5f
    @JvmField
    var tilt = 20.0f
    @JvmField
    var clipToChildren = true
    @JvmField
    var autoStart = true
    // -1 repeats without end; mode 1 restarts each run
    @JvmField
    var repeatCount = -1
    @JvmField
    var repeatMode = 1
    @JvmField
    var animationDuration = 1000L
    @JvmField
    var repeatDelay = 0L
}
