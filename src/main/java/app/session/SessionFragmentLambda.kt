/*
 * Serves as a zero-argument callback for SessionFragment whose behaviour is picked by kind: 0
 * builds a DelegateAdapter holding a SessionAdapter, 1 calls navigateBack, and any other value
 * returns the fragment itself.
 */
package app.session

import android.util.SparseArray
import com.telnorio.ewano.ui.fragments.setting.SessionFragment
import privoto.FragmentCallbackAdapter
import ui.session.SessionAdapter
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate

class SessionFragmentLambda(
    private val fragment: SessionFragment,
    private val kind: Int,
) : () -> Any? {
    // kind 0 builds the sessions adapter, 1 navigates back, anything else returns the fragment
    override fun invoke(): Any? = when (kind) {
        1 -> fragment.navigateBack()
        0 -> DelegateAdapter(
            delegates = SparseArray<DelegateAdapterDelegate<*, *>>().apply {
                // Key 0 maps to the SessionAdapter, which gets a FragmentCallbackAdapter built
                // from the fragment and 10.
                put(
                    0,
                    SessionAdapter(FragmentCallbackAdapter(fragment, 10))
                )
            },
            null
        )

        else -> fragment
    }
}
