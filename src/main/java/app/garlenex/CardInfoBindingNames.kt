package app.garlenex

import android.view.View
import app.helpers.clearSavedStateHandle
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentCardInfoBinding
import com.telnorio.ewano.databinding.LayoutCardsToolbarBinding
import com.telnorio.ewano.ui.view.BankCardInputLayout

/*
 * The card-info screen's views (its layout is the cards part's) under the names the split-out
 * collectors and click handler read: the one button, the card input, the toolbar's info icon.
 */
val FragmentCardInfoBinding.confirmButton get() = continueBtn
val FragmentCardInfoBinding.actionButton get() = continueBtn
val FragmentCardInfoBinding.bankCardInput: BankCardInputLayout get() = root.findViewById<View>(R.id.bankCardInputLayout) as BankCardInputLayout
val FragmentCardInfoBinding.bankCardView get() = bankCardInput
val FragmentCardInfoBinding.toolbar get() = header
val LayoutCardsToolbarBinding.infoIcon get() = infoView

/** The action button's state: enabled, clickable and shown (CardInfoClickHandler's three flags). */
fun com.telnorio.ewano.util.view.LoadingButton.setButtonState(isEnabled: Boolean, clickable: Boolean, shown: Boolean) {
    setLbIsEnable(isEnabled); canClick = clickable; visibility = if (shown) View.VISIBLE else View.GONE
}

/** Back from payment: the value saved under key on this screen's back stack entry is dropped. */
fun com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment.clearSavedState(key: String) =
    clearSavedStateHandle(key)

/**
 * The factory's form of the binding (its views in its own order, the includes through their hand bindings): the
 * generated binding of the same root, the coordinator the app bar sits in.
 */
@Suppress("UNUSED_PARAMETER")
fun FragmentCardInfoBinding(
    appBarLayout: com.google.android.material.appbar.AppBarLayout, bankCardInputLayout: BankCardInputLayout,
    continueButton: com.google.android.material.button.MaterialButton, header: app.ui.binding.IncludedLayoutBinding,
    loadingContainer: app.ui.binding.ContainerBinding, scrollView: androidx.core.widget.NestedScrollView,
    selectedCard: com.google.android.material.card.MaterialCardView, walletBalanceText: android.widget.TextView,
): FragmentCardInfoBinding = FragmentCardInfoBinding.bind(appBarLayout.parent as View)
