package app.topup

import com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the chosen operator's data, its help entry (TopUpMnoLookup), in the view model's scope;
 * [completion] is the continuation slot the launch passes as null.
 */
class FetchOperatorCoroutine(
    private val viewModel: TopUpFragmentVM,
    private val mno: String,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TopUpMnoLookup(viewModel, mno).lookup()
}
