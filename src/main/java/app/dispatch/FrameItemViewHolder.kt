/*
 * Row holder over the binding's root, cast to FrameLayout, that looks up remoteConfigStore through
 * a Hilt entry point when created.
 */
package app.dispatch

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewModelLazy
import app.di.AppComponent
import app.image.ImageLoader
import dagger.hilt.android.EntryPointAccessors

class FrameItemViewHolder(
    val host: ItemAdapter,
    val binding: ViewModelLazy
) : RecyclerView.ViewHolder(binding.root as FrameLayout) {
    /**
     * Resolved once per holder, in the constructor.
     */
    val viewModel: ImageLoader =
        EntryPointAccessors.fromApplication(itemView.context, AppComponent::class.java).remoteConfigStore
}
