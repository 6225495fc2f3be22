/*
 * Hosts the transactions screen as a pager and shows one loading overlay for all its pages.
 * Normally it builds a card-transfer page and a wallet page, opens on the tab named by selectedTab
 * and updates that field as tabs are chosen. When a payment order number is passed, it shows a
 * single wallet page instead. Each page calls setPageLoading, which stores its flag in the view
 * model and republishes both flags as a pair in loadingState. The collector started in
 * onViewCreated shows the overlay while either flag is true.
 */
package com.telnorio.ewano.ui.fragments.transactions.tabs.container

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf
import callbacks.CallBacks
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.TransactionsType
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentTransactionsBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import kotlinx.coroutines.launch
import app.ui.adapters2.DebtsViewPagerAdapter
import ui.fragments.transactions.TransactionsFragmentArgs
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class TransactionsFragment() : Hilt_TransactionsFragment(R.layout.fragment_transactions), CallBacks {
    val TAG = TransactionsFragment::class.java.simpleName
    private val binding by viewBinding(FragmentTransactionsBinding::bind)
    val viewModel by viewModels<TransactionsFragmentVM>()
    lateinit var viewPagerAdapter: DebtsViewPagerAdapter
    /**
     * Holds a TransactionsType name. As a fragment field it outlives the view, so a view rebuilt
     * on the same instance opens on the last chosen tab. The WALLET default opens page 1.
     */
    var selectedTab = TransactionsType.WALLET.toString()
    private val args: TransactionsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(TAG)

    }

    override fun onResume() {
        super.onResume()
        setActivityTitle(
            TransactionsFragment::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.title.text = getString(R.string.transactions_title)
        binding.header.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.header.backButton.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        binding.header.backButton.setOnClickListener { findNavController().popBackStack() }
        // Bound to the view lifecycle, so it stops with the view. A new collector gets the
        // StateFlow's current pair at once.
        viewLifecycleOwner.lifecycleScope.launch {
            // Loading is shown while either tab is still loading
            viewModel.loadingState.collect {
                showLoading(it.first || it.second)
            }
        }

        if (args.paymentOrderNumber==null) {
            viewPagerAdapter = DebtsViewPagerAdapter(this)
            binding.viewPager.adapter = viewPagerAdapter
            // With two pages, a limit of 2 keeps both created, so both can report loading before
            // they are shown.
            binding.viewPager.offscreenPageLimit = 2
            // Position 0 is card transfer and 1 is wallet. setCurrentItem, the tab labels and the
            // listener below all rely on this order.
            viewPagerAdapter.addFragment(
                CardTransferTransactionsFragment(this),
                getString(R.string.card_transfer)
            )

            viewPagerAdapter.addFragment(
                WalletTransactionsFragment(this),
                getString(R.string.wallet)
            )
            // valueOf throws for a string that is not a TransactionsType name, and that case falls
            // back to WALLET.
            val selectedTabEnum = try {
                TransactionsType.valueOf(selectedTab)
            } catch (e: Exception) {
                TransactionsType.WALLET
            }
            // Set before the mediator attaches, so attach selects the matching tab. Passing false
            // skips the scroll animation.
            binding.viewPager
                .setCurrentItem(
                    when (selectedTabEnum) {
                        TransactionsType.CARD -> 0
                        TransactionsType.WALLET -> 1
                    }, false
                )

            TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.card_transfer)
                    else -> getString(R.string.wallet)
                }
            }.attach()
            // Added after attach, so the tab that attach selects does not reach it. After that,
            // tab 0 stores CARD and any other tab stores WALLET.
            binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    selectedTab = if (tab?.position == 0) {
                        TransactionsType.CARD.toString()
                    } else {
                        TransactionsType.WALLET.toString()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        } else {
            // With a payment order number only one wallet page, filtered by "VELLAREL", is shown, so
            // the tab strip is hidden.
            viewPagerAdapter = DebtsViewPagerAdapter(this)
            binding.viewPager.adapter = viewPagerAdapter
            viewPagerAdapter.addFragment(
                WalletTransactionsFragment(
                    this,"VELLAREL"
                ),
                ""
            )
            binding.tabs.visibility = View.GONE

        }
        // Publishes an empty bundle under the "TRANSACTION" key on every view creation, in both
        // branches, for any listener registered with the same fragment manager.
        setFragmentResult("TRANSACTION", bundleOf())
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingLayout.root.makeVisible()
        } else {
            binding.loadingLayout.root.makeGone()
        }
    }

    /**
     * Names other than the two matched strings are ignored. Each branch rebuilds the pair from
     * both flags so that one page's update keeps the other's value. For example, card true then
     * wallet false gives (false, true), and the overlay stays until card reports false.
     */
    override fun setPageLoading(pageClassName: String, isLoading: Boolean) {
        when (pageClassName) {
            "CardTransferTransactionsFragment" -> {
                viewModel.cardTransferLoading = isLoading
                viewModel.loadingState.value =
                    Pair(viewModel.walletLoading, viewModel.cardTransferLoading)

            }

            "WalletTransactionsFragment" -> {
                viewModel.walletLoading = isLoading
                viewModel.loadingState.value =
                    Pair(viewModel.walletLoading, viewModel.cardTransferLoading)
            }
        }
    }

    /**
     * Toggles the overlay directly without touching the view model flags, so the next change to
     * loadingState can undo it.
     */
    companion object { fun setLoading(fragment: TransactionsFragment, isLoading: Boolean) = fragment.showLoading(isLoading) }
}
