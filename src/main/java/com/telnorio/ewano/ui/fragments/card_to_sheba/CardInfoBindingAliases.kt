package com.telnorio.ewano.ui.fragments.card_to_sheba

import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentCardInfoBinding
import com.telnorio.ewano.ui.view.BankCardInputLayout

/* The fragment's names for the card-info views; the layout carries the ids CardInfoBindingFactory looks up. */
val FragmentCardInfoBinding.toolbar get() = header
val FragmentCardInfoBinding.bankCardView: BankCardInputLayout get() = root.findViewById<android.view.View>(R.id.bankCardInputLayout) as BankCardInputLayout
val FragmentCardInfoBinding.loadingLayout get() = loadingContainer
