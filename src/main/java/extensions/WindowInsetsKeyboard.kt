package extensions

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/** Reports to [onKeyboard] whether the soft keyboard shows, each time the fragment's view gets new window insets. */
fun applyWindowInsetsKeyboard(fragment: Fragment, onKeyboard: (Boolean) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(fragment.requireView()) { _, insets ->
        onKeyboard(insets.isVisible(WindowInsetsCompat.Type.ime()))
        insets
    }
}
