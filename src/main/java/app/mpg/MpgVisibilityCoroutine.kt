package app.mpg

import android.view.View
import app.helpers.hideKeyboardInFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

/**
 * Hides the keyboard and shows or hides the container panel.
 */
suspend fun MpgVisibilityCoroutine(isTerm: Boolean, fragment: MpgFragment) {
    val mpgFragmentVM = fragment

    mpgFragmentVM.hideKeyboardInFragment()

    val linearLayout = mpgFragmentVM.binding.container.root
    // True shows the container; false removes it from layout with GONE.
    linearLayout.setVisibility(if (isTerm) View.VISIBLE else View.GONE)
    val tag = mpgFragmentVM.logTag
}
