package profile

import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentAction
import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM

/** Observer of one profile input ([field]: ID, NAME or CODE); a null text is sent as "". */
class ProfileFragmentCallback(private val viewModel: ProfileFragmentVM, private val field: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        viewModel.sendActions(ProfileFragmentAction.ObserveEdt(field, (text as String?) ?: ""))
    }
}
