package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class SoldaRoPLPFragmentDirections private constructor() {

    // To the shop detail screen, which reads the title back as its shopTitle argument.
    private data class ToPdpFragment(val shopTitle: String) : NavDirections {
        override val actionId: Int = R.id.action_SoldaRoPLPFragment_to_SoldaRoPdpFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("shopTitle", shopTitle) }
    }

    companion object {
        fun toPdpFragment(shopTitle: String): NavDirections = ToPdpFragment(shopTitle)
    }
}
