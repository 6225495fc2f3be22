/*
 * Collects the SavedStateHandle for one view model, then builds a HiltViewModelComponent that
 * holds it together with the app and activity-retained components.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/** Builds the component of one view model (what Hilt generates as ViewModelCBuilder) under its two parents. */
class ViewModelCBuilder(
    @JvmField val appComponent: AppComponent,
    @JvmField val activityRetainedComponent: ActivityRetainedComponentImpl
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    /**
     * apply returns this builder for chaining, and a second call replaces the earlier handle.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * checkNotNull throws IllegalStateException with this message when savedStateHandle() was
     * never called.
     */
    override fun build(): ViewModelComponent =
        HiltViewModelComponent(appComponent, activityRetainedComponent, checkNotNull(savedStateHandle) { "savedStateHandle not set" })
}
