package app.charity

import android.view.View
import app.ui.binding.FragmentCharityPdpBinding

/**
 * Binds an already inflated view; it does not inflate a layout.
 */
internal val BINDER: (View) -> FragmentCharityPdpBinding = FragmentCharityPdpBinding::bind
