/*
 * Supplies the store and the creation extras that a ViewModel lookup needs, taken from an owner
 * that is resolved lazily. Each branch reads lazyOwner.value, so the owner is resolved only when
 * the supplier first runs, not when this object is built. Many index values share the same two
 * behaviours.
 */
package app.credit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Even indices supply the owner's ViewModelStore, odd ones its default creation extras,
 * falling back to empty extras when the owner has no default factory.
 */
class ViewModelOwnerLambda(val lazyOwner: Lazy<ViewModelStoreOwner>, val caseIndex: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // The index is fixed at construction, so a given instance always returns the same kind of
        // value.
        when(caseIndex) {
            0 -> return lazyOwner.value.viewModelStore
            // The as? cast gives null for owners without a default factory, and the elvis then
            // returns empty extras; for example, an owner that implements only ViewModelStoreOwner
            // yields CreationExtras.Empty.
            1 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            // Indices 2 through 28 repeat the pattern of 0 and 1: for example, index 4 returns the
            // store and index 5 the extras.
            2 -> return lazyOwner.value.viewModelStore
            3 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            4 -> return lazyOwner.value.viewModelStore
            5 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            6 -> return lazyOwner.value.viewModelStore
            7 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            8 -> return lazyOwner.value.viewModelStore
            9 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            10 -> return lazyOwner.value.viewModelStore
            11 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            12 -> return lazyOwner.value.viewModelStore
            13 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            14 -> return lazyOwner.value.viewModelStore
            15 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            16 -> return lazyOwner.value.viewModelStore
            17 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            18 -> return lazyOwner.value.viewModelStore
            19 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            20 -> return lazyOwner.value.viewModelStore
            21 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            22 -> return lazyOwner.value.viewModelStore
            23 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            24 -> return lazyOwner.value.viewModelStore
            25 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            26 -> return lazyOwner.value.viewModelStore
            27 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            // 28 is the last explicit case. Any index above 28, and any negative index, falls to
            // the else branch and gets extras even when it is even; for example, 30 returns
            // extras, not the store.
            28 -> return lazyOwner.value.viewModelStore
            else -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
