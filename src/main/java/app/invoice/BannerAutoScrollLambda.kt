package app.invoice

import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

// Moves the banner list one item forward every 5.2 seconds while not loading; any failure stops it
suspend fun CoroutineScope.BannerAutoScrollLambda(fragment: InvoiceFragment) {
    try {
        var index = 0
        // Runs until the scope is cancelled or an exception occurs; the catch also takes the
        // cancellation, so the function just returns.
        repeat(Int.MAX_VALUE) {
            ensureActive()
            delay(5200L)
            if (!fragment.viewModel.isLoading.value) {
                // A result of -1 skips this tick and leaves the list where it is.
                if (fragment.bannersListLayoutManager.W0() != -1) {
                    index = fragment.bannersListLayoutManager.W0() + 1
                    fragment.items.size
                    index = index % fragment.items.size
                    fragment.binding.bannersList.g0(index)
                }
            }
        }
    } catch (_: Exception) {}
}

/** The banner list and its layout manager, under the names the auto scroll reads. */
private val InvoiceFragment.bannersListLayoutManager
    get() = binding.rvBanners.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
private val com.telnorio.ewano.databinding.FragmentInvoiceBinding.bannersList get() = rvBanners

/** The first fully shown banner (-1 while none is), and the move to a banner. */
private fun androidx.recyclerview.widget.LinearLayoutManager.W0() = findFirstCompletelyVisibleItemPosition()
private fun androidx.recyclerview.widget.RecyclerView.g0(position: Int) = scrollToPosition(position)
