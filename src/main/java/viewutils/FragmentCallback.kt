package viewutils

import androidx.fragment.app.Fragment
import helpers.observeKeyboardVisibility

/**
 * Hands [onKeyboardVisibilityChanged] whether the soft keyboard is shown, each time that changes,
 * for as long as [fragment]'s view lives. Called from onViewCreated, once the view exists.
 */
fun FragmentCallback(fragment: Fragment, onKeyboardVisibilityChanged: (Boolean) -> Unit) {
    fragment.requireActivity().observeKeyboardVisibility(
        fragment.requireView(),
        fragment.viewLifecycleOwner.lifecycle,
        onKeyboardVisibilityChanged
    )
}
