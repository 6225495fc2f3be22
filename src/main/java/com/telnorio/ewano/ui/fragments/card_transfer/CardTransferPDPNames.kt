package com.telnorio.ewano.ui.fragments.card_transfer

import android.view.View
import app.ui.binding.LottieButtonCopyBinding

/** The timer button's inflated layout, the parent of its two views. */
val LottieButtonCopyBinding.root: View get() = primaryButton.parent as View
