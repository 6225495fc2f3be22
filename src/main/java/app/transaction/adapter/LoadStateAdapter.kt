/*
 * Shows one footer row under a paged list while a page is loading or has failed. The row count
 * follows the paging load state, but what the row shows comes from the status set through
 * setStatus. LOADING pulses a background gradient, and RETRY fades it out and makes the row
 * tap-to-retry. Each row's gradient animator is kept in a map keyed by its background view, so
 * binds can cancel it and attach and detach can pause and resume it.
 */
package app.transaction.adapter

import app.helpers.setDebouncedClickListener
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.WeakHashMap
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.telnorio.ewano.databinding.ItemLoadStateBinding
import androidx.paging.LoadState
import androidx.paging.LoadState.Error as LoadStateError

/**
 * callback runs when a row bound in the RETRY state is tapped.
 */
class LoadStateAdapter(val callback: () -> Unit) :
    androidx.paging.LoadStateAdapter<LoadingViewHolder>() {
    private var status: LoadingState = LoadingState.LOADING
    /**
     * Weak keys let an entry drop out once its background view is no longer referenced elsewhere.
     */
    private val animators = WeakHashMap<View, ValueAnimator>()

    /**
     * Only stores the status and notifies nothing, so a visible row shows the new value the next
     * time it is bound.
     */
    fun setStatus(type: LoadingState){
        type.name
        status = type
    }

    override fun getItemCount(): Int {
        // Loading and Error give one row and NotLoading gives none, so the footer vanishes once
        // paging is idle.
        return if (isLoadingState(loadState)) 1 else 0
    }


    override fun onBindViewHolder(viewHolder: LoadingViewHolder, position: Int) {
        val t = viewHolder.adapter
        val vh = viewHolder.binding

        // Any status other than LOADING or RETRY leaves the row exactly as its last bind left it.
        when (t.status) {
            LoadingState.LOADING -> {
                vh.loadingAnimation.apply {
                    visibility = LottieAnimationView.VISIBLE
                }
                vh.clMain.apply {
                    val colorStart: Int = Color.parseColor("#F3F2F2")
                    val colorEnd: Int = Color.parseColor("#ffffff")
                    val evaluator = ArgbEvaluator()
                    visibility = View.VISIBLE
                    // Resets the opacity that a fade from an earlier RETRY bind may have left at
                    // 0, because holders are reused.
                    alpha = 1F
                    animators.remove(this)?.cancel()
                    // The layout must give clMain a GradientDrawable background, or this cast
                    // throws.
                    val background: GradientDrawable = this.background as GradientDrawable
                    background.setGradientType(GradientDrawable.LINEAR_GRADIENT)

                    // Each bind cancels the previous animator of this row before starting a new
                    // infinite one.
                    ValueAnimator.ofFloat(0F, 1F).apply {
                        duration = 1000L
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        // At fraction 0 the gradient runs F3F2F2 to white, and at 1 the two ends
                        // are swapped. At 0.5 both ends get the same blend. REVERSE mode swings
                        // back, so the shades trade places every second.
                        addUpdateListener { animator ->
                            val fraction = animator.animatedFraction
                            val begin = evaluator.evaluate(fraction, colorStart, colorEnd) as Int
                            val end = evaluator.evaluate(fraction, colorEnd, colorStart) as Int
                            background.colors = intArrayOf(begin, end)
                        }
                    }.also { animators[this] = it }.start()
                }
                vh.retryTv.isGone = true
                // Removes a retry listener left from an earlier RETRY bind of this reused holder,
                // so tapping while loading does nothing.
                vh.root.setOnClickListener(null)
            }

            LoadingState.RETRY -> {
                vh.clMain.apply {
                    // Stops the pulsing. The 125 ms fade is not stored in the map, so attach and
                    // detach do not pause it.
                    animators.remove(this)?.cancel()
                    ObjectAnimator.ofFloat(this, "alpha", 0F).setDuration(125L).start()
                }
                vh.loadingAnimation.apply {
                    visibility = LottieAnimationView.GONE
                }
                vh.retryTv.apply {
                    visibility = TextView.VISIBLE
                }
                // Repeated taps are debounced before the adapter's callback runs.
                vh.root.setDebouncedClickListener { t.callback.invoke() }
            }

            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
        val binding =
            ItemLoadStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadingViewHolder(this, binding)
    }

    override fun onViewDetachedFromWindow(holder: LoadingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Pausing keeps the animator in the map, so it resumes from the same point on reattach
        // without a rebind.
        animators[holder.binding.clMain]?.pause()
    }

    override fun onViewAttachedToWindow(holder: LoadingViewHolder) {
        super.onViewAttachedToWindow(holder)
        animators[holder.binding.clMain]?.resume()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    companion object {
        @JvmStatic
        fun isLoadingState(loadState: LoadState): Boolean {
            return loadState is LoadState.Loading || loadState is LoadStateError
        }
    }
}
