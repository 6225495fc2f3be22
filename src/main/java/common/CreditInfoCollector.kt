package common

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** The connectivity watcher (platform.CreditInfoCollector) for a screen, on the screen's context. */
fun CreditInfoCollector(fragment: Fragment, listener: Observer<Boolean>) =
    platform.CreditInfoCollector(fragment.requireContext(), listener)
