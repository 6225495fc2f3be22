/*
 * Shows the card reissue form: a preview of the card, a list of delivery addresses, and a confirm
 * button that shows the reissue fee. onStart starts the local credit-info stream and a fee fetch.
 * onViewCreated launches collectors in the view lifecycle scope, each mapping one view model flow
 * onto the UI, a toast or navigation. Several of them set the confirm button's enabled state
 * (payment status, fee, address, loading), so whichever emitted last decides it. The fee is
 * fetched again on a reload event of 1 or on a PAYMENT_CONFIRMED fragment result.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request

import androidx.navigation.fragment.findNavController
import app.ui.adapter.MultiItemAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.telnorio.ewano.util.view.LoadingButton
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import images.AppEntryPoint
import app.image.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentCreditCardReissueBinding
import entrypoint.EntryPointProvider
import app.helpers.hideKeyboardInFragment
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class CreditCardReissueFragment : Hilt_CreditCardReissueFragment(R.layout.fragment_credit_card_reissue) {

    /**
     * This is set in onCreate and read only in the card-info collector started in onViewCreated,
     * which the lifecycle always runs after onCreate.
     */
    lateinit var component: ImageLoader
    val logTag: String = "CreditCardReissueFragment"
    val binding by viewBinding(FragmentCreditCardReissueBinding::bind)
    val viewModel: CreditCardReissueFragmentVM by viewModels()
    lateinit var adapter: MultiItemAdapter
    /**
     * cardUid from these arguments is passed on to the result screen when a navigation event of 1
     * arrives.
     */
    val navArgs by navArgs<CreditCardReissueFragmentArgs>()
    val addressItems: ArrayList<Any> = ArrayList()
    @JvmField
    var selectedItems: ArrayList<Any> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // Taken from the application's component, as this store is not field-injected
        component = EntryPointProvider.get(context, AppEntryPoint::class.java).remoteConfigStore()
        logScreenName(CreditCardReissueFragment::class.java.simpleName)
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not jump. For
     * example, while loading is true, enabled is false, so the scroll view and card are hidden and
     * confirm is disabled.
     */
    fun setContentEnabled(enabled: Boolean) {
        binding.scrollView.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        binding.card.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        binding.confirmBtn.setLbIsEnable(enabled)
    }

    /**
     * onStart runs again each time the fragment comes back into view, for example after returning
     * from the address screen. That refreshes the card info and the fee. The card-info collector
     * replaces its previous one, but each fee load starts a new collection.
     */
    override fun onStart() {
        super.onStart()
        viewModel.collectCreditInfoForCards(ArrayList())
        viewModel.loadReissueExpense()
    }

    /**
     * The chosen address goes into a StateFlow. The collector below turns it into confirm's
     * enabled state, so a non-null choice enables the button.
     */
    private fun addressSelectionItemClick(address: AddressDetailsEntity) {
        viewModel.selectedAddress.value = address
    }

    private fun onEditAddressCallBack() {
        findNavController().navigate(R.id.nav_fragment_address)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // clearLinkedCardPan sets cardInfo to null before onStart's collector fills it again. The
        // card collector skips null, so the old card stays drawn until new data arrives.
        viewModel.collectProfileFlow()
        viewModel.clearLinkedCardPan()
        viewModel.loadCreditInfoAndCollect()

        binding.header.apply {
            title.text = getString(R.string.i18n_permit_reissue)
            backView.setDebouncedClickListener {
                findNavController().popBackStack()
            }
        }

        // Confirm restarts the local credit-info collection. Each emission from it comes back as a
        // payment status of 1, which enables confirm.
        binding.confirmBtn.setLoadingClickCallback {
            viewModel.loadCreditInfoAndCollect()
        }

        binding.receivedAnotherLocationBtn.setDebouncedClickListener {
            onEditAddressCallBack()
        }

        // The adapter calls back into addressSelectionItemClick and onEditAddressCallBack. The
        // "CREDIT" string is passed through as given.
        adapter = MultiItemAdapter(
            ::addressSelectionItemClick,
            ::onEditAddressCallBack,
            "CREDIT"
        )
        binding.recyclerView.adapter = adapter

        hideKeyboardInFragment()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collect {
                // Content is hidden whenever loading is true and shown again when it is false,
                // before the button and back press are locked or freed.
                setContentEnabled(!it)
                when (it) {
                    true -> {
                        setCancelable(false)
                        setLoading(
                            this@CreditCardReissueFragment,
                            binding.root,
                            binding.confirmBtn
                        )

                    }

                    false -> {
                        setCancelable(true)
                        unsetLoading(
                            this@CreditCardReissueFragment,
                            binding.root,
                            binding.confirmBtn
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cardInfo.collect { cardInfoEntity ->
                cardInfoEntity?.let {
                    binding.card.setData(
                        requireContext(),
                        it,
                        component.getCdnImageBaseUrl()
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileEvents.collect {
                // After this, selectedItems is the same list object as addressItems, so both stay
                // empty until that one list is filled.
                addressItems.clear()
                selectedItems = addressItems
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentStatusEvents.collect {
                // Only a value of 1 enables confirm; any other value disables it.
                binding.confirmBtn.setLbIsEnable(it == 1)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reissueFeeEvents.collect { price ->
                binding.confirmBtn.apply {
                    setLbTxtRightVisibility(View.VISIBLE)
                    // The template appends a literal dollar sign, so a fee of 250 shows as "250$".
                    setLbTxtRight("$price$")
                    // This enables confirm even if no address is selected. A later address,
                    // payment or loading emission can change it again.
                    setLbIsEnable(true)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedAddress.collect { address ->
                binding.confirmBtn.setLbIsEnable(address != null)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messageEvents.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.amountText.collect {
                // amountText is a StateFlow starting at "". Collecting it here sets the right-hand
                // text to "" at once, until a fee or a new amount text arrives.
                binding.confirmBtn.setLbTxtRight(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationEvents.collect {
                when (it) {
                    // Values other than 1 are ignored.
                    1 -> {
                        // The stack is popped up to and including the card-management screen
                        // before the result screen opens. The result screen gets empty message and
                        // code plus this card's uid.
                        findNavController().popBackStack(R.id.nav_fragment_credit_manage_card, true)
                        findNavController().navigate(
                            CreditCardReissueFragmentDirections.actionCreditCardReissueFragmentToCardReissueResultFragment(
                                resultMessage = "",
                                resultCode = "",
                                selectedCreditCardUid = navArgs.cardUid
                            ),
                            false
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultEvents.collect {
                when (it) {
                    1 -> {
                        // Non-inclusive popping keeps home and drops everything above it. This
                        // result path passes an empty card uid, unlike the navigation-event path.
                        findNavController().popBackStack(R.id.nav_fragment_home, false)
                        findNavController().navigate(
                            CreditCardReissueFragmentDirections.actionCreditCardReissueFragmentToCardReissueResultFragment(
                                resultMessage = "",
                                resultCode = "",
                                selectedCreditCardUid = ""
                            ),
                            false
                        )
                    }
                }
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reloadEvents.collect {
                when (it) {
                    1 -> {
                        viewModel.loadReissueExpense()
                    }
                }
            }
        }


        // A fragment result set under this key reloads the fee. The listener is tied to this
        // fragment's lifecycle, so results are delivered once it is started.
        setFragmentResultListener("PAYMENT_CONFIRMED") { _, _ ->
            viewModel.loadReissueExpense()
        }
    }

    // Back presses are swallowed while the screen is not cancelable (a request is running).
    private val backBlocker = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }

    /**
     * Removing first keeps the callback registered at most once. Re-adding puts it ahead of
     * earlier callbacks, and viewLifecycleOwner drops it when the view is destroyed.
     */
    private fun setCancelable(cancelable: Boolean) {
        backBlocker.remove()
        if (!cancelable) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backBlocker)
        }
        backBlocker.isEnabled = !cancelable
    }

    // The target (a button, or the whole screen) shows the request running and takes no touches;
    // with enabled false the rest of the screen is locked as well.
    private fun setLoading(fragment: Fragment, root: View, target: View, enabled: Boolean = true) {
        (target as? LoadingButton)?.setLoading(true)
        target.isEnabled = false
        // With the default enabled true, the root stays enabled. isEnabled on a ViewGroup does not
        // pass to its children, so only the target button is locked.
        root.isEnabled = enabled
    }

    private fun unsetLoading(fragment: Fragment, root: View, target: View, enabled: Boolean = true) {
        (target as? LoadingButton)?.setLoading(false)
        target.isEnabled = true
        root.isEnabled = true
    }
}
