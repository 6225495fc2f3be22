package app.navigation3

import android.view.View
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment

/**
 * Scrolls the services host's scroll view all the way right with FOCUS_RIGHT, exposed as a suspend
 * invoke.
 */
class HostScrollToTopLambda(val fragment: ServicesHostFragment) {
    suspend fun invoke() {
        fragment.binding.scrollView.fullScroll(View.FOCUS_RIGHT)
    }
}
