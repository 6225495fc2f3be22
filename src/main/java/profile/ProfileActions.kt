package profile

import androidx.lifecycle.ViewModelStoreOwner
import com.telnorio.ewano.ui.fragments.profile.ProfileFragment

/** The profile screen's view-model owner (DispatchLambda kind 20): the nav graph's back-stack entry, as the screen's viewModels takes it. */
class ProfileActions(private val fragment: ProfileFragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.findNavControllerInfo()
}
