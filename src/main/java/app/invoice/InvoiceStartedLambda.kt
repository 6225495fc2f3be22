/*
 * Restarts the banner auto scroll whenever the fragment's view reaches STARTED, cancelling it when
 * the view falls below.
 */
package app.invoice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment

suspend fun InvoiceStartedLambda(fragment: InvoiceFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        BannerAutoScrollLambda(fragment)
    }
}
