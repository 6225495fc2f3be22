/*
 * Sets up a card information screen that takes a card, builds an IbanModel from it, and handles
 * the return from a payment screen. onViewCreated styles the toolbar from the navigation arguments
 * and attaches handlers and collectors to the view's lifecycle. It also registers listeners for
 * the payment screen's fragment results. On entry with a payment model, a successful payment sends
 * GetShebaParams to the view model, built from the IbanModel decoded from that model's JSON. Any
 * other payment outcome opens the invoice screen. buildIbanModel reads the view model's current UI
 * state to decide between a saved card id and a typed card number.
 */
package com.telnorio.ewano.ui.fragments.card_to_sheba

import android.os.Bundle
import android.support.v4.media.session.FragmentResults
import androidx.fragment.app.setFragmentResultListener
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.text.spans.AppBarTouchHandler
import com.telnorio.ewano.databinding.FragmentCardInfoBinding
import app.garlenex.ActionToInvoiceFragment
import app.garlenex.CardInfoActionLambda
import app.garlenex.CardInfoBindingFactory
import app.garlenex.CardInfoDeleteCollector
import app.garlenex.CardInfoClickHandler
import app.garlenex.CardInfoFragmentArgs
import app.garlenex.CardInfoLoadCollector
import app.garlenex.CardInfoRefreshCollector
import app.garlenex.CardInfoSaveCollector
import app.garlenex.CardInfoStateCollector
import app.garlenex.CardInfoUpdateCollector
import app.garlenex.GetShebaParams
import app.garlenex.LoadBankCardsLambda
import app.garlenex.LoadBankCardsLambdaAlt
import app.garlenex.observeCardInfo
import app.garlenex.observeState
import app.garlenex.PaymentResultListener
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.iban.IbanModel
import com.google.gson.Gson
import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.RecyclerViewUtils
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.setDebouncedClickListener
import java.util.Objects
import kotlinx.coroutines.launch
import addplate.ClickDispatcher
import app.creditTransfer.ObserverFunctionAdapter

@AndroidEntryPoint
class CardInfoFragment : Hilt_CardInfoFragment(com.telnorio.ewano.R.layout.fragment_card_info) {

    init {
        isMainScreen = false
    }

    private val tag = this.javaClass.simpleName
    // The screen's tag and binding under the names its split-out collectors and handlers read.
    val logTag: String get() = tag

    val viewBinding: FragmentCardInfoBinding by RecyclerViewUtils.bindFragment(this, CardInfoBindingFactory.BINDER)
    val binding: FragmentCardInfoBinding get() = viewBinding

    val viewModel: CardInfoViewModel by viewModels()

    val navArgs: CardInfoFragmentArgs by navArgs()
    /**
     * This field belongs to the fragment instance, not the view. A view rebuilt from the back
     * stack therefore sees true and does not handle the same payment result twice.
     */
    private var paymentHandled = false

    companion object { fun ibanModelOf(fragment: CardInfoFragment) = fragment.buildIbanModel() }

    override fun onDestroyView() {
        // This pairs with the two setFragmentResultListener calls in onViewCreated, which run
        // again for every new view.
        FragmentResults.clearResultListener(this)
        super.onDestroyView()
    }

    /**
     * GONE, not INVISIBLE, so the hidden loading layout takes no space.
     */
    fun setLayoutVisible(layoutVisibility: Boolean) {
        viewBinding.loadingLayout.root.visibility =
            if (layoutVisibility) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBaseView()
        viewBinding.toolbar.apply {
            (title as TextView).apply {
                text = navArgs.title
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            val iconTint = ContextCompat.getColor(requireContext(), R.color.white)

            (backIcon as ImageView).apply {
                setColorFilter(iconTint)
            }
        }
        AppBarTouchHandler(
            viewBinding.appBarLayout,
            listOf(viewBinding.scrollView, viewBinding.appBarLayout),
            CardInfoClickHandler(this, 1)
        )

        BindingDelegateAction(this, CardInfoClickHandler(this, 2))
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // rebuilt view does not add a second one.
        viewBinding.bankCardView.bankCardLiveData
            .observe(viewLifecycleOwner, Observer(CardInfoClickHandler(this, 0)))

        // Every collector below runs in the view's lifecycle scope and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = { observeState(this@CardInfoFragment) })

        viewLifecycleOwner.lifecycleScope.launch { with(CardInfoLoadCollector(this@CardInfoFragment)) { collectLoad() } }

        viewLifecycleOwner.lifecycleScope.launch { with(CardInfoSaveCollector(this@CardInfoFragment)) { collectSave() } }

        viewLifecycleOwner.lifecycleScope.launch { with(CardInfoDeleteCollector(this@CardInfoFragment)) { collectDelete() } }

        viewLifecycleOwner.lifecycleScope.launch { with(CardInfoRefreshCollector(this@CardInfoFragment)) { collectRefresh() } }

        viewLifecycleOwner.lifecycleScope.launch { with(CardInfoUpdateCollector(this@CardInfoFragment)) { collectUpdate() } }

        viewLifecycleOwner.lifecycleScope.launch(block = LoadBankCardsLambda(this))

        viewLifecycleOwner.lifecycleScope.launch(block = LoadBankCardsLambdaAlt(this))

        viewLifecycleOwner.lifecycleScope.launch(block = { observeCardInfo(this@CardInfoFragment) })

        viewBinding.toolbar.backIcon.setOnClickListener(ClickDispatcher(this, 9))
        viewBinding.selectCardBtn.setDebouncedClickListener { CardInfoActionLambda(this, 0)() }
        viewBinding.continueBtn.setDebouncedClickListener { CardInfoActionLambda(this, 1)() }

        // The payment screen reports through these two result keys, each with its own handler.
        setFragmentResultListener("PAYMENT_CONFIRMED", PaymentResultListener(this, 0))
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI", PaymentResultListener(this, 1))

        Objects.toString(navArgs.paymentModel)
        // With no paymentModel this is a normal entry, not a return from payment, and an already
        // handled payment is not handled again, so setup ends here.
        if (navArgs.paymentModel == null || paymentHandled || savedInstanceState != null) return
        // The flag is set before the result is processed, so it is handled only once even if a
        // later step fails or the view is rebuilt.
        paymentHandled = true
        Objects.toString(navArgs.paymentModel)
        // On success the loading layout is shown first. If usedBalances is null, no event is sent
        // and the layout stays visible.
        if (navArgs.paymentModel?.paymentStatus == true) {
            setLayoutVisible(true)

            val model = Gson().fromJson(navArgs.paymentModel?.objectModel, IbanModel::class.java)
            navArgs.paymentModel?.usedBalances?.let {
                viewModel.handleEvent(
                    GetShebaParams(
                        model.id,
                        model.pan,
                        it
                    )
                )
            }
        } else {
            // A false or missing paymentStatus leads to the invoice. A null paymentId is passed as
            // "".
            navigateTo(
                ActionToInvoiceFragment(
                    arrayOf(navArgs.paymentModel?.paymentId ?: ""),
                    InvoiceTransactionType.PAYMENT.toString(),
                    InvoiceNameType.CARD_INFO.toString()
                )
            )
        }
    }

    // A masked card number ("*") is sent by its saved card id, otherwise by the typed number.
    fun buildIbanModel(): IbanModel {
        // Example: a cardNumber of "1234****5678" gives isPan true, the id of bankCardInput (or ""
        // if it is null), and an empty pan. A typed "1234567812345678" gives isPan false, that
        // number as pan, and an empty id.
        val isPan = viewModel.uiState.value.cardNumber.contains("*")

        val id: String =
            if (isPan) viewModel.uiState.value.bankCardInput?.id ?: "" else ""

        val pan = if (!isPan) viewModel.uiState.value.cardNumber else ""

        val model = IbanModel(isPan, pan, id)
        model.pan
        model.id
        return model
    }

    /**
     * Applies the screen's base flags (showBottomNavigation, isMainScreen) set in init: a screen
     * that shows no bottom navigation, or is not a main screen, hides it.
     */
    private fun setupBaseView() {
        if (!showBottomNavigation || !isMainScreen) {
            hideBottomNav()
        }
    }
}
