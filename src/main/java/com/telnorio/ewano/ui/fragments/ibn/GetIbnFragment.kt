/*
 * Runs a screen that turns a bank card number into an IBAN and shows the service wage on it. The
 * user picks a card from a bottom sheet, which fills and locks the card input. When navigation
 * arguments carry a payment gateway result, that result is handled once. On success, the card is
 * submitted through the view model using data parsed from the result's JSON. On failure, the
 * screen goes straight to the invoice status screen.
 */
package com.telnorio.ewano.ui.fragments.ibn

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.iban.IbanModel
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.util.KeyboardHandler
import com.telnorio.ewano.databinding.FragmentGetIbnBinding
import app.ui.dialog.viewBinding
import com.google.gson.Gson
import app.helpers.setDebouncedClickListener
import app.text.spans.AppBarTouchHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GetIbnFragment : BaseFragment() {

    /**
     * Also used as the analytics screen name in onCreate.
     */
    private val TAG = "GetIbnFragment"
    private val ibnViewModel by viewModels<GetIbnViewModel>()
    /**
     * Navigation arguments, not a view model: they supply the toolbar card number and an optional
     * pgResult from the payment step.
     */
    private val paymentViewModel by navArgs<GetIbnFragmentArgs>()

    private val binding by viewBinding(FragmentGetIbnBinding::bind)
    /**
     * Lives on the fragment instance, so it survives view recreation from the back stack but is
     * reset when the fragment itself is recreated.
     */
    private var pgResultHandled = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TAG.also {
            setScreenName(it)
        }

    }


    /**
     * Shows or hides the included loading overlay; the success branch of pgResult turns it on
     * before submitting.
     */
    fun toggleLoading(isLoading: Boolean) {
        if (isLoading) binding.loading.root.show()
        else binding.loading.root.hide()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        setFragmentResultListener("PAYMENT_CONFIRMED") { requestKey, bundle ->

        }

        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI") { requestKey, bundle ->

        }

        // Both guards are needed. A null savedInstanceState skips state restores, and the flag
        // skips view recreation in the same instance, where savedInstanceState is also null.
        if (savedInstanceState == null && !pgResultHandled && paymentViewModel.pgResult != null) {
            pgResultHandled = true
            if (paymentViewModel.pgResult?.paymentStatus == true) {
                toggleLoading(true)

                // objectModel holds JSON for an IbanModel, whose pan and id are passed to
                // submitCard.
                val obj =
                    Gson().fromJson(paymentViewModel.pgResult?.objectModel, IbanModel::class.java)
                val stringBuilder = StringBuilder()
                // Joins usedBalances with commas; for example, ["A", "B"] becomes "A,B".
                if (!paymentViewModel.pgResult?.usedBalances.isNullOrEmpty()){
                    paymentViewModel.pgResult?.usedBalances?.forEachIndexed { index, disabledCardType ->
                        stringBuilder.append(disabledCardType)
                        // Comparing with lastIndex keeps a comma from trailing after the final
                        // entry.
                        if (index != paymentViewModel.pgResult?.usedBalances?.lastIndex)
                            stringBuilder.append(",")
                    }

                }
                // A null or empty usedBalances list is sent as an empty string rather than as the
                // empty builder text.
                ibnViewModel.submitCard(
                    obj.pan,
                    obj.id,
                    if (!paymentViewModel.pgResult?.usedBalances.isNullOrEmpty()) stringBuilder.toString()
                    else ""
                )

            } else {
                // A failed payment goes to the invoice status screen as a PAN2IBAN payment, with
                // an empty payment id when pgResult has none.
                navigateTo(
                    TopUpStatusFragmentDirections.actionToInvoiceStatus(
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.PAN2IBAN.toString(),
                        arrayOf(
                            paymentViewModel.pgResult?.paymentId ?: ""
                        ),
                        false,
                        false,
                        null
                    )
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
        }

        binding.toolbar.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.toolbar.txtTitle.text = paymentViewModel.cardNumber
        // Replaces the "xxxx" placeholder in the resource text with the formatted wage followed by
        // the rial label.
        binding.txtAmount.text = getString(R.string.new_wage_ibn_amount)
            .replace("xxxx", "${formatAmount(ibnViewModel.wage)} ${getString(R.string.rial)}")
        (binding.toolbar.txtTitle as TextView).setTextColor(
            ContextCompat.getColor(requireContext(), R.color.text_color_for_coloredBackground)
        )
        (binding.toolbar.btnBack as ImageView).setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_for_coloredBackground
            )
        )


        binding.btnNext.run {
            setDebouncedClickListener {

            }
        }
        binding.btnSelectCard.run {
            setDebouncedClickListener { showCardSelection() }
        }

        // Reacts to scrolling of the listed views on the app bar
        AppBarTouchHandler(
            binding.appBarLayout,
            listOf<ViewGroup>(
                binding.scrollView,
                binding.appBarLayout
            )
        ) { }

        KeyboardHandler(this@GetIbnFragment) { }

        viewLifecycleOwner.lifecycleScope.launch {
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        }
        viewLifecycleOwner.lifecycleScope.launch {
        }

        binding.cardNumberInput.bankCardLiveData.observe(viewLifecycleOwner) { }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        }

        // Card loading starts after every view is wired, so the selection sheet has the accessor
        // data behind it.
        ibnViewModel.loadCards(true)
        handleBackPressed { }

    }


    /**
     * Clears any earlier card error, records the selection, and disables typing so the text
     * matches the chosen card. Dashes are removed, so "1234-5678" becomes "12345678".
     */
    private fun fillCardNumber(cardBank: BankCardEntity) {
        ibnViewModel.cardNumberError.value = ""
        ibnViewModel.selectedCard = cardBank

        binding.cardNumberInput.textInput.isEnabled = false
        binding.cardNumberInput.textInput.setText(cardBank.cardNumber.filterNot {
            it.toString() == "-"
        })
    }


    /**
     * Opens the card bottom sheet on the parent fragment manager, tagged with its class name;
     * picking a card calls fillCardNumber.
     */
    private fun showCardSelection() =
        GeneralCardSelectionBSH(
            true,
            ibnViewModel.cardAccessor,
            false,
            ibnViewModel.isSource,
            { fillCardNumber(it) },
            { }
        ).show(parentFragmentManager, GeneralCardSelectionBSH::class.simpleName)


    companion object {
        const val INITIAL_COUNT = 0
    }
}
