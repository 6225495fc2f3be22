package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the SoldaRo product list, in Safe Args form. */
class SoldaRoPLPFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun toPdpFragment(shopTitle: String): NavDirections =
            Action(R.id.action_SoldaRoPLPFragment_to_SoldaRoPdpFragment, bundleOf("shopTitle" to shopTitle))
    }
}
