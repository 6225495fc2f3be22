package app.ui.binding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Finds or creates a ViewModel in a store under a given key, through the lifecycle library's
 * ViewModelProvider.
 */
class ViewModelResolver(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    @Suppress("UNCHECKED_CAST")
    fun get(modelClass: KClass<*>, key: String): ViewModel = provider.get(key, modelClass.java as Class<ViewModel>)
}
