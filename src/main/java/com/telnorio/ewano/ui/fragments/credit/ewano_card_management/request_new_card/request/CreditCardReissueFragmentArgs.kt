package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the card reissue request screen, in Safe Args form. */
data class CreditCardReissueFragmentArgs(val cardUid: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditCardReissueFragmentArgs =
            CreditCardReissueFragmentArgs(bundle.getString("cardUid").orEmpty())
    }
}
