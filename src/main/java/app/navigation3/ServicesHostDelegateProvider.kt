package app.navigation3

import android.util.SparseArray
import app.bill2.CancelListener
import app.bill2.FunctionReferenceAdapter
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
                // The delegate registers under view type key 0; its callback forwards each clicked
                // service and its view to the fragment's item click.
                put(0, ServicesPageDelegate(context, configuration, ServiceItemClick(servicesHostFragment)))
            }, null)
        }
        else -> servicesHostFragment
    }
}

/** The fragment's onItemClick(service, view) reference; the click itself is the split-out CancelListener kind 1. */
class ServiceItemClick(fragment: ServicesHostFragment) : FunctionReferenceAdapter(
    2, fragment, ServicesHostFragment::class.java, "onItemClick",
    "onItemClick(Lcom/telnorio/ewano/core/data/source/entity/config/ServiceCodeEntity;Landroid/view/View;)V", 0
) {
    private val click = CancelListener(fragment, 1)

    override fun invoke(vararg args: Any?): Any? = click(args[0], args[1])
}
