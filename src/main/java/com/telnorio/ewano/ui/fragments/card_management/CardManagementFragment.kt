/*
 * Shows three card tabs (destinations, origins and hubs) in a view pager and picks the starting
 * page from the cardManagementType navigation argument. Child pages report whether tab switching
 * is allowed through updateTabState, which writes a flag in the view model. The view model's
 * combined flag is collected to turn pager swiping and the tab layout on or off together.
 */
package com.telnorio.ewano.ui.fragments.card_management

import app.ui.adapters2.DebtsViewPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.helpers.setOnBackPressedCallback
import com.telnorio.ewano.databinding.FragmentCardManagementBinding
import cardmanagement.fragment.CardManagementFragmentArgs
import cardmanagement.CardManagementListener
import cardmanagement.fragment.ShowInfoAction
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardManagementType
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragment
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class CardManagementFragment : Hilt_CardManagementFragment(2131558553), ShowInfoAction, CardManagementListener {
    private val TAG = "CardManagementFragment"
    val binding by viewBinding(FragmentCardManagementBinding::bind)

    private val viewModel: CardManagementFragmentVM by viewModels()
    private val args: CardManagementFragmentArgs by navArgs()
    /**
     * Page index to open: 0 is destinations, 1 is origins and 2 is hubs, matching the addFragment
     * order below, with hubs as the default.
     */
    var tabPosition = 2
    /**
     * Child pages are created once per fragment instance; hubs and origins get this fragment as
     * parentListener, while destinations does not.
     */
    private val hubsFragment: CardManagementHubsFragment = CardManagementHubsFragment().apply {
        parentListener = this@CardManagementFragment
    }
    private val originsFragment: CardManagementOriginsFragment =
        CardManagementOriginsFragment().apply {
            parentListener = this@CardManagementFragment
        }
    private val destinationsFragment: CardManagementDestinationsFragment =
        CardManagementDestinationsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(TAG)
    }

    /**
     * Matches fragmentTag against each child class's simple name and sets that tab's flag; an
     * unknown tag changes nothing. Any false flag disables switching through combinedState.
     */
    fun updateTabState(fragmentTag: String, isEnabled: Boolean) {
        when (fragmentTag) {
            originsFragment::class.java.simpleName -> {
                viewModel.originsEnabledState.value = isEnabled
            }

            destinationsFragment::class.java.simpleName -> {
                viewModel.destinationsEnabledState.value = isEnabled
            }

            hubsFragment::class.java.simpleName -> {
                viewModel.hubsEnabledState.value = isEnabled
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkNationalCode()
        // Reset on every view creation, so a value stored earlier, for example by the fragment
        // result listener, is replaced by the default or the argument.
        tabPosition = 2
        // valueOf throws IllegalArgumentException for a string naming no constant, and a null
        // argument keeps the hubs page. Example: "ADD_MINE" opens page 1, origins.
        args.cardManagementType?.let { cardType ->
            when (CardManagementType.valueOf(cardType)) {
                CardManagementType.OTHERS, CardManagementType.ADD_OTHERS -> tabPosition = 0
                CardManagementType.MINE, CardManagementType.ADD_MINE -> tabPosition = 1
                CardManagementType.VERIFIED, CardManagementType.ADD_VERIFIED -> {
                    tabPosition = 2
                    // Only ADD_VERIFIED, not VERIFIED, sets the hubs page to add a new card on
                    // start; the flag is set before the adapter is built below.
                    if (cardType == CardManagementType.ADD_VERIFIED.toString()) {
                        hubsFragment.addNewCardOnStart = true
                    }
                }
            }
        }
        binding.header.apply {
            titleText.apply {
                text = getString(R.string.card_management)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.black_5))
            }
            ContextCompat.getColor(requireContext(), R.color.black_5)
                .let { mColor ->
                    iconImage.setColorFilter(mColor)
                }
            iconImage.setOnClickListener {
                findNavController().popBackStack()
            }
        }
        // A back press pops the back stack, the same as the header icon.
        setOnBackPressedCallback {
            findNavController().popBackStack()
        }
        // The order of addFragment calls fixes the page indexes that tabPosition uses. An
        // offscreenPageLimit of 4 covers all three pages, so they are kept rather than recreated
        // while swiping.
        val tabAdapter = DebtsViewPagerAdapter(this).also {
            binding.viewPager.adapter = it
            binding.viewPager.offscreenPageLimit = 4
            it.addFragment(destinationsFragment, getString(R.string.destinations))
            it.addFragment(originsFragment, getString(R.string.origins))
            it.addFragment(hubsFragment, getString(R.string.hubs))
        }
        // Passing false skips the smooth scroll, so the pager opens directly on the chosen page.
        binding.viewPager.setCurrentItem(tabPosition, false)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabAdapter.getTitle(position)
        }.attach()
        // A result under this key only updates tabPosition; the pager is not moved here.
        setFragmentResultListener("TAB_LAYOUT_POSITION_BUNDLE_KEY") { _, bundle ->
            tabPosition = bundle.getInt("TAB_LAYOUT_POSITION_BUNDLE_KEY")
        }
        // Collected in the view lifecycle scope, so collection stops with the view; a false value
        // from any child disables both swiping and the tab layout.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.combinedState.collect { isEnabled ->
                binding.viewPager.isUserInputEnabled = isEnabled
                binding.tabLayout.isEnabled = isEnabled
            }
        }
    }
}
