/*
 * Runs the wallet-to-wallet transfer screen: it binds the layout, tints the toolbar, wires clicks
 * and text input to handler objects from app.wallet that receive the fragment, and shows preset
 * amounts in a three-column grid. Input travels from the amount and text widgets' LiveData into
 * WalletAmountInputHandler kinds 0 and 1, while several collectors started on the view lifecycle
 * read the ViewModel's flows back into the view. The view is set up first and load() is called
 * last, so the collectors and observers already run when the ViewModel starts loading balances.
 */
package com.telnorio.ewano.ui.fragments.wallet

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.delegates.DelegateAdapter
import app.text.spans.AppBarTouchHandler
import androidx.core.content.ContextCompat
import com.telnorio.ewano.databinding.FragmentWalletToWalletBinding
import extensions.applyWindowInsetsKeyboard
import app.ui.dialog.viewBinding
import app.helpers.setDebouncedClickListener

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeAmountEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import app.wallet.WalletAmountInputHandler
import app.wallet.WalletConfigCollector
import app.wallet.WalletFlowCollector
import wallet.WalletToWalletArgs
import app.wallet.walletToWalletFlowCollector
import app.wallet.WalletToWalletLambda
import app.wallet.walletToWalletRefreshCollector
import app.wallet.walletToWalletTransferCollector

@AndroidEntryPoint
class WalletToWalletFragment : Hilt_WalletToWalletFragment(R.layout.fragment_wallet_to_wallet) {
    val fragmentTag = "WalletToWalletFragment"
    /**
     * Read lazily from the fragment's navigation arguments; origin becomes the toolbar title.
     */
    private val viewModelProvider by navArgs<WalletToWalletArgs>()
    val viewModel: WalletToWalletVM by viewModels()
    /**
     * Empty when the fragment is built; the adapter receives a copy of it in onViewCreated, so
     * later changes to this list reach the grid only through another setItems call.
     */
    val selectedAmounts: ArrayList<ChargeAmountEntity> = ArrayList()
    val binding: FragmentWalletToWalletBinding by viewBinding(FragmentWalletToWalletBinding::bind)
    var selectedCount = 0
    /** The chosen preset amount's row and the rows, as the amount callback (CallbackDispatcher kind 22) names them. */
    var selectedPosition by ::selectedCount
    val amounts get() = selectedAmounts
    /**
     * Built on first access, which is in onViewCreated; the cast throws a ClassCastException if
     * the lambda returns anything other than a DelegateAdapter.
     */
    val adapter: DelegateAdapter by lazy {
        WalletToWalletLambda(this, 0)() as DelegateAdapter
    }
    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * activity result registration requires.
     */
    private val contact =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }
    /** The contact picker launcher, as ClickDispatcher kind 15 reads it. */
    val activityResultLauncher2 get() = contact

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(WalletToWalletFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.toolbar.startIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        binding.toolbar.endIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        binding.toolbar.titleText.text = viewModelProvider.origin
        // The number's row opens the sheet that asks for the recipient's number (WalletToWalletLambda 2).
        binding.clEditMobileNumber.setDebouncedClickListener { WalletToWalletLambda(this, 2)() }
        // ACTION_PICK with the phone content type limits the picker to phone number entries.
        binding.contactsButton.setOnClickListener { contact.launch(Intent(Intent.ACTION_PICK).apply { type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE }) }
        binding.btnConfirm.setClickListener(WalletToWalletLambda(this, 3))

        AppBarTouchHandler(
            binding.appBarLayout,
            listOf(binding.appBarLayout, binding.scrollView, binding.amountsRv),
            WalletAmountInputHandler(this, 2)
        )

        applyWindowInsetsKeyboard(this, WalletAmountInputHandler(this, 3))

        BaseFragment.setupViewListener(binding.btnConfirm)

        binding.amountsRv.apply {
            // Without an item animator, rebinding the rows shows no change animation.
            itemAnimator = null
            // Three preset amounts per row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@WalletToWalletFragment.adapter
            this@WalletToWalletFragment.adapter.setItems(selectedAmounts.toList())
        }

        // Each collector runs in viewLifecycleOwner's scope and stops at onDestroyView, so a
        // re-created view starts a fresh set instead of adding duplicates.
        viewLifecycleOwner.lifecycleScope.launch { WalletConfigCollector(this@WalletToWalletFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { WalletFlowCollector(this@WalletToWalletFragment).invoke() }
        // Observing with viewLifecycleOwner ties the observer to the view, matching the collectors
        // above.
        binding.amountInput.amountLiveData.observe(viewLifecycleOwner, Observer(WalletAmountInputHandler(this, 0)))
        viewLifecycleOwner.lifecycleScope.launch { walletToWalletFlowCollector(this@WalletToWalletFragment) }
        binding.textInput.editTextLiveData.observe(viewLifecycleOwner, Observer(WalletAmountInputHandler(this, 1)))
        viewLifecycleOwner.lifecycleScope.launch { walletToWalletRefreshCollector(this@WalletToWalletFragment) }
        viewLifecycleOwner.lifecycleScope.launch { walletToWalletTransferCollector(this@WalletToWalletFragment) }
        // Called on every view creation, so returning to this screen loads the balances again.
        viewModel.load()
    }
}
