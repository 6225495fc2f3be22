package app.passport

import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment

// type selects which observed value this instance handles
class PassportFieldObserver(private val fragment: PassportFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (type) {
            // Types 0 and 1 take the keyboard's visibility; type 1 also sets up the confirm button's
            // layout listener.
            0 -> state as Boolean
            1 -> {
                state as Boolean
                BaseFragment.setupViewListener(fragment.binding.confirmBtn)
            }
            // A null value throws here, because the view model field takes a non-null String.
            2 -> fragment.viewModel.nationalCodeState.value = (state as String?)!!
            else -> fragment.viewModel.phoneNumberState.value = (state as String?)!!
        }
    }
}
