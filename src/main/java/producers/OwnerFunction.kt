package producers

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner producer for a fragment's view model lazy: the screen's lambda of the given kind returns
 * the owner (the kind was chosen by the caller and is not read here).
 */
class OwnerFunction(
    private val producer: () -> Any?,
    private val kind: Int
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
