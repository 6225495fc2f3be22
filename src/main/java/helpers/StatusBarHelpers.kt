package helpers

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment

/** Gives the status bar the app's primary colour, as the screens with a coloured app bar have it. */
fun BaseFragment.setupStatusBar() = setStatusBarColor(R.color.primaryLight)
