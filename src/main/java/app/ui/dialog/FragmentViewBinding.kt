package app.ui.dialog

import android.view.View
import androidx.fragment.app.Fragment

/** The fragment's view binding, made by [bind] from its view and kept while that view lives. */
fun <T : Any> Fragment.viewBinding(bind: (View) -> T): Lazy<T> = FragmentViewBindingLazy(this, bind)
