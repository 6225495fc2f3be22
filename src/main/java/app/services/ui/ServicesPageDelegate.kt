/*
 * Binds one category section of the services page: a title above a nested three-column grid of
 * service code tiles. Each bind builds a fresh DelegateAdapter with a ServiceCodeDelegate and
 * submits the section's service codes, reusing a view pool and highlight flag that live on the
 * holder. A highlighted section briefly animates its background color once, then clears the
 * model's flag so the effect is not replayed.
 */
package app.services.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bill2.FunctionReferenceAdapter
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.ServicesPageEntity
import app.carprice.SpacingItemDecoration
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.telnorio.ewano.databinding.ItemServicesPageBinding

/**
 * Section delegate; onItemClick is forwarded unchanged to the tiles of every nested grid.
 */
class ServicesPageDelegate(

    val context: Context, configuration: NewConfigurationEntity,
    val onItemClick: FunctionReferenceAdapter
) : DelegateAdapterDelegate<ServicesPageEntity, RecyclerView.ViewHolder>(
    ServicesPageEntity::class.java
) {

    override fun bindViewHolder(
        model: ServicesPageEntity,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {

        // The animation is reloaded and restarted on each bind, including rebinds of a recycled
        // section.
        val animation = AnimationUtils.loadAnimation(context, 2130772005)
        CoroutineScope(Dispatchers.Main).launch {
            viewHolder.itemView.startAnimation(animation)

            // The cast requires holders created by createViewHolder below.
            with((viewHolder as ServicesPageViewHolder).binding) {
                (title as TextView).text = model.category
                (recycler as RecyclerView).apply {
                    // A new three-column layout manager replaces any previous one on each bind.
                    layoutManager = GridLayoutManager(context, 3)
                    // The pool comes from the holder, so inner tiles can be reused when the same
                    // section holder is rebound.
                    setRecycledViewPool(viewHolder.viewPool)
                    setHasFixedSize(true)


                    // View type 0 is the only type registered, so every service code uses
                    // ServiceCodeDelegate.
                    val adapterDelegates = SparseArray<DelegateAdapterDelegate<*, *>>()

                    // Insert Delegate
                    adapterDelegates.put(0, ServiceCodeDelegate(context, viewHolder.delegate.onItemClick))

                    // A new adapter per bind means the previous list is not diffed against the new
                    // one.
                    val serviceAdapter = DelegateAdapter(adapterDelegates, null)
                    // serviceCodes must be set for every section bound here.
                    serviceAdapter.submitList(model.serviceCodes!!)
                    adapter = serviceAdapter

                    // The check keeps rebinds from stacking spacing decorations on the same
                    // recycler.
                    if (itemDecorationCount <= 0) {
                        val itemDecoration = SpacingItemDecoration(viewHolder.delegate.context, 2131165961)
                        addItemDecoration(itemDecoration)
                    }
                }
                // Highlighting is driven by the model flag, which is cleared after use.
                if (model.isHighlighted) {
                    val container = root as ConstraintLayout
                    // The highlight fade runs only once per view holder
                    if (!viewHolder.highlightStarted) {
                        // The holder flag is set before the animation starts, so any later bind of
                        // this holder skips the fade.
                        viewHolder.highlightStarted = true
                        val fromColor = context.resources.getColor(2131099682, null)
                        val toColor = context.resources.getColor(2131099820, null)

                        // The 3000 ms fade is cancelled by the delayed task at 2400 ms, about four
                        // fifths of its time, so it never reaches toColor; the background then
                        // snaps back to fromColor.
                        val fadeAnimator = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
                        fadeAnimator.duration = 3000
                        fadeAnimator.addUpdateListener { animator ->
                            val animatedValue = animator.animatedValue as Int
                            container.setBackgroundColor(animatedValue)
                        }

                        fadeAnimator.start()
                        container.postDelayed({
                            fadeAnimator.cancel()
                            container.setBackgroundColor(
                                context.resources.getColor(
                                    2131099682,
                                    null
                                )
                            )
                        }, 2400)
                    }
                    // Clearing the flag on the model stops a different holder from replaying the
                    // highlight when this section is bound again.
                    model.isHighlighted = false
                }
            }
        }
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemServicesPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each section gets its own pool, so tiles are not shared between sections.
        return ServicesPageViewHolder(this, binding, RecyclerView.RecycledViewPool())
    }

}
