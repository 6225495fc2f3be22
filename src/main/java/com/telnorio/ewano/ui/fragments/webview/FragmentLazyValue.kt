package com.telnorio.ewano.ui.fragments.webview

import androidx.fragment.app.Fragment

/** The owner of a fragment's view models: the fragment itself. */
class FragmentLazyValue(val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = fragment
}
