package androidx.recyclerview.widget

/** The list differ under the name the shrinker gave it: e computes the difference of two lists. */
object c_2 {
    @JvmStatic
    fun e(callback: DiffUtil.Callback): DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)
}
