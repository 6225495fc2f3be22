package app.ui.bindings

import com.telnorio.ewano.ui.fragments.base.BaseFragment

/**
 * A screen's log tag as the page listeners read it (BaseFragment keeps its own TAG private): the
 * screen's class name.
 */
val BaseFragment.TAG: String
    get() = javaClass.simpleName
