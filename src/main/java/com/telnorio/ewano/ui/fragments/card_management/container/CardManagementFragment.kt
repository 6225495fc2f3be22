/*
 * Hosts three card lists in a tabbed pager and shows one shared progress bar over them. The child
 * fragments are created once as fields and added to the adapter in the order destination, origin,
 * hub. The pager opens on the hub tab unless another screen sends a tab index through the fragment
 * result listener. The progress bar follows the view model's combined loading state.
 */
package com.telnorio.ewano.ui.fragments.card_management.container

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.card_management.container.destination_cards.CardManagementDestinationsFragment
import com.telnorio.ewano.ui.fragments.card_management.container.hub_cards.CardManagementHubsFragment
import com.telnorio.ewano.ui.fragments.card_management.container.origin_cards.CardManagementOriginsFragment
import app.ui.dialog.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import unnamed.FragmentCardManagementContainerBinding
import unnamed.ViewPagerAdapter
import unnamed.handleBackPress

@AndroidEntryPoint
class CardManagementFragment : Hilt_CardManagementFragment() {
  private val TAG: String = "CardManagementFragment"
  val binding by viewBinding(FragmentCardManagementContainerBinding::bind)
  private val viewModel: CardManagementFragmentVM by viewModels()
  /**
   * Index into the order pages are added below: 0 is destination, 1 is origin, 2 is hub, so the
   * default opens the hub list.
   */
  private var selectedTabPosition = 2
  private lateinit var viewPagerAdapter: ViewPagerAdapter
  /**
   * The lambda handed to the hub and origin lists navigates to the verification screen; those
   * fragments decide when to call it.
   */
  private val hubCardsFragment = CardManagementHubsFragment {
    findNavController().navigate(R.id.nav_fragment_verification)
  }
  private val originCardsFragment = CardManagementOriginsFragment {
    findNavController().navigate(R.id.nav_fragment_verification)
  }
  private val destinationCardsFragment = CardManagementDestinationsFragment()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setScreenName(TAG)

  }

  /**
   * true maps to VISIBLE and false to GONE, so the hidden bar takes no layout space.
   */
  fun setLoadingVisibility(isLoading: Boolean) {

    when (isLoading) {
      true -> {
        binding.pb.progressBar.visibility = View.VISIBLE
      }

      false -> {
        binding.pb.progressBar.visibility = View.GONE
      }
    }

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    init()

    (binding.inApp.tvTitle as TextView).text = getString(R.string.manage_card)

    (binding.inApp.tvTitle as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.top_header_children_color))
    (binding.inApp.imgBack as ImageView).setColorFilter(ContextCompat.getColor(requireContext(), R.color.top_header_children_color))
    (binding.inApp.imgBack as ImageView).setOnClickListener { findNavController().navigateUp() }

    // System back does the same as the header back icon.
    handleBackPress { findNavController().navigateUp() }

    // Only the page on screen is resumed; the other pages are held at most in the started state.
    viewPagerAdapter = ViewPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    binding.vp.adapter = viewPagerAdapter

    viewPagerAdapter.addFragment(destinationCardsFragment, getString(R.string.other_people_cards))
    viewPagerAdapter.addFragment(originCardsFragment, getString(R.string.my_cards))
    viewPagerAdapter.addFragment(hubCardsFragment, getString(R.string.verified_card_title))

    // Set before the tabs are bound so the tab strip opens on the same page as the pager.
    binding.vp.setCurrentItem(selectedTabPosition, false)

    binding.tlTitle.setupWithViewPager(binding.vp)

    // With three pages, a limit of 3 keeps every page alive whichever one is shown.
    binding.vp.offscreenPageLimit = 3

    // Another screen switches tabs by setting a result with an int under this same key; the value
    // must be 0 to 2 to match a page.
    setFragmentResultListener("TAB_POSITION_BUNDLE_KEY") { _, bundle ->
      selectedTabPosition = bundle.getInt("TAB_POSITION_BUNDLE_KEY")
      binding.vp.setCurrentItem(selectedTabPosition, false)
    }
    // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.combinedState.collect { isLoading ->
        setLoadingVisibility(isLoading)
      }
    }
  }
}
