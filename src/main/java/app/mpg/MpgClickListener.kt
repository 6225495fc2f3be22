package app.mpg

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import kotlinx.coroutines.launch

/** Click listener for the MPG screen; the action is selected by [kind]. */
class MpgClickListener(
    private val fragment: MpgFragment,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Kind 0 submits directly. Any other kind requests an OTP in the fragment's lifecycle scope,
     * so the request is cancelled when that lifecycle ends.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.onSubmitClicked()
            else -> fragment.lifecycleScope.launch { fragment.requestOtp() }
        }
    }
}
