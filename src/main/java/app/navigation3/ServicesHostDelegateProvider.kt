package app.navigation3

import android.util.SparseArray
import app.services.ui.ServicesPageDelegate
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment

/**
 * Index 0 builds the services page adapter from the cached configuration;
 * any other index yields the fragment itself.
 */
class ServicesHostDelegateProvider(
    private val servicesHostFragment: ServicesHostFragment,
    private val switchIndex: Int
) : () -> Any {

    /**
     * Only index 0 yields an adapter; every other value, including negatives, returns the fragment
     * itself.
     */
    override fun invoke(): Any = when (switchIndex) {
        0 -> {
            // Throws if the fragment is not attached to a context.
            val context = servicesHostFragment.requireContext()
            val configuration = servicesHostFragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration
            DelegateAdapter(SparseArray<Any>().apply {
                // The delegate registers under view type key 0; its callback forwards each service
                // entity to the fragment's error message handling.
                put(0, ServicesPageDelegate(context, configuration) { serviceEntity -> servicesHostFragment.handleErrorMessage(serviceEntity) })
            }, null)
        }
        else -> servicesHostFragment
    }
}
