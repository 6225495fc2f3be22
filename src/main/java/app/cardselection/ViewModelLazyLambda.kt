/*
 * Supplies, through one invoke, either the ViewModelStore or the default CreationExtras of a
 * lazily obtained owner, chosen by kind. Reading viewModelLazy.value runs the Lazy's initializer
 * on first use, so the owner is resolved only when invoke first runs, not at construction. Callers
 * receive Any and must cast the result.
 */
package app.cardselection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even kinds yield the owner's ViewModelStore, odd kinds its default CreationExtras.
class ViewModelLazyLambda(val viewModelLazy: Lazy<ViewModelStoreOwner>, val kind: Int) : Function0<Any> {
  /**
   * Kinds 0 to 28 alternate between the two results; every other value, negative or above 28,
   * reaches else and yields the extras, so kind 30 gives extras, not a store.
   */
  override fun invoke(): Any = when (kind) {
    0 ->viewModelLazy.value.viewModelStore
    // An owner that does not implement HasDefaultViewModelProviderFactory has no default extras,
    // so the cast yields null and CreationExtras.Empty is returned instead.
    1 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    // Each branch reads value again; once initialized a Lazy keeps returning the same owner, so
    // repeated invokes share one store.
    2 ->viewModelLazy.value.viewModelStore
    3 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    4 ->viewModelLazy.value.viewModelStore
    5 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    6 ->viewModelLazy.value.viewModelStore
    7 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    8 ->viewModelLazy.value.viewModelStore
    9 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    10 ->viewModelLazy.value.viewModelStore
    11 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    12 ->viewModelLazy.value.viewModelStore
    13 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    14 ->viewModelLazy.value.viewModelStore
    15 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    16 ->viewModelLazy.value.viewModelStore
    17 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    18 ->viewModelLazy.value.viewModelStore
    19 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    20 ->viewModelLazy.value.viewModelStore
    21 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    22 ->viewModelLazy.value.viewModelStore
    23 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    24 ->viewModelLazy.value.viewModelStore
    25 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    26 ->viewModelLazy.value.viewModelStore
    27 ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
    // Kind 28 is the last store branch; kind 29 already falls to else.
    28 ->viewModelLazy.value.viewModelStore
    else ->
(viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
?: CreationExtras.Empty
  }

}
