package viewmodel

import com.gojek.chuckmqtt.internal.presentation.base.fragment.FoodMviBaseFragment

/**
 * Supplies the fragment's ViewModelStore (kind 0) or its default creation extras (any other kind).
 */
class ViewModelLazyFactory(private val fragment: FoodMviBaseFragment, private val kind: Int) : () -> Any {
    /**
     * Any kind other than 0 falls through to the creation extras, so an unknown kind never fails.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.viewModelStore
        else -> fragment.defaultViewModelCreationExtras
    }
}
