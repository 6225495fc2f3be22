package app.navigation3

import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment

/**
 * Opens the page with the given name using the cached configuration,
 * then clears the host activity's intent.
 */
class ServicesHostPageOpener(
    private val servicesHostFragment: ServicesHostFragment,
    private val pageName: String
) {

    suspend fun invoke() {
        val fragment = servicesHostFragment
        fragment.openService(
            code = pageName,
            configuration = fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration
        )
        // Clearing the intent after opening means a later recreation will not read the same intent
        // again and reopen the page.
        fragment.activity?.intent = null
    }
}
