/*
 * Hosts a three-page direct debit intro in a ViewPager2 and drives paging, the final action and
 * leaving the screen. onCreate builds the page fragments once and hands handleBack to the back
 * handler, while onViewCreated wires the pager, tab indicator, header and buttons each time the
 * view is created. onDestroyView removes the page callback that onViewCreated added. The next
 * button steps forward and is shown only on the last page, where it opens the contract
 * configuration. Back steps backward and, from the first page, exits along a route chosen by the
 * navigation arguments.
 */
package com.telnorio.ewano.ui.fragments.direct_debit.intro

import app.navigation.ActionToContractConfiguration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.telnorio.ewano.databinding.DirectDebitParentBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.IntroType
import com.telnorio.ewano.data.enums.StaticService
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.makeGone as gone
import app.helpers.setDebouncedClickListener
import app.helpers.makeVisible as visible
import mivabex.ui.PrileRaPagerAdapter
import app.ui.dialog.BackPressHandler
import app.ui.dialog.viewBinding

@AndroidEntryPoint(BaseFragment::class)
class DirectDebitParentFragment :
    Hilt_DirectDebitParentFragment(R.layout.direct_debit_parent) {

    val viewModel by viewModels<IntroViewModel>()
    val binding by viewBinding(DirectDebitParentBinding::bind)
    private val navArgs: DirectDebitParentArgs by navArgs()

    /**
     * Assigned in onViewCreated; handleBack reads it, so a back press before the view exists would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager2

    private lateinit var adapter: PrileRaPagerAdapter

    /**
     * Filled once in onCreate and reused by every adapter built in onViewCreated, so the same
     * three page instances survive view recreation.
     */
    private val fragments = ArrayList<Fragment>()

    private val TAG = "DirectDebitParentFragment"

    private val backCallback = BackPressHandler()

    /**
     * Kept so onDestroyView can unregister exactly the callback it registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    // Steps back through the intro pages first, then leaves the screen depending on where it was opened from
    private fun handleBack() {
        // For example, back on page 2 moves to page 1; only on page 0 does the screen itself
        // leave.
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.currentItem =
                viewPager.currentItem.minus(1)
        } else {

            // The flags are checked in this order, so isEkhari wins if several are set; each
            // branch but the last casts the activity to MainActivity.
            if (navArgs.isEkhari) {
                findNavController().navigate(R.id.ekharNavGraph)
                (requireActivity() as MainActivity).navigateToService(StaticService.MORE)
            } else if (navArgs.isFromOtp) {
                // Clears everything up to and including home_host before switching to the MORE
                // service.
                findNavController().popBackStack(
                    destinationId = R.id.home_host,
                    inclusive = true
                )
                (requireActivity() as MainActivity).navigateToService(StaticService.MORE)
            } else if (navArgs.isFromAccountList) {
                // If any call in this block throws, the screen falls back to a plain navigateUp.
                try {
                    findNavController().currentDestination.toString()
                    findNavController().navigate(R.id.ekharNavGraph)
                    (requireActivity() as MainActivity).navigateToService(StaticService.MORE)
                } catch (e: Exception) {
                    findNavController().navigateUp()
                }
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragments.add(element = VellaRelContentFragment.newInstance(type = IntroType.FIRST))
        fragments.add(element = VellaRelContentFragment.newInstance(type = IntroType.SECOND))
        fragments.add(element = VellaRelContentFragment.newInstance(type = IntroType.THIRD))

        // Gives the handler the same handleBack path that the header back button uses.
        backCallback.register(requireActivity(), lifecycle) {
            handleBack()
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the page callback registered in onViewCreated.
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
    }

    @Suppress("SameParameterValue")
    override fun onResume() {
        super.onResume()
        setActivityTitle(javaClass.simpleName)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = binding.viewPager

        // Using childFragmentManager makes each page a child of this fragment, which the pages
        // rely on to reach this viewModel through parentFragment.
        adapter = PrileRaPagerAdapter(
            childFragmentManager,
            fragments,
            lifecycle
        )

        viewPager.adapter = adapter


        binding.header.infoIcon.gone()

        binding.header.titleTv.text = getString(R.string.direct_debit_title)

        // The empty configure block leaves each tab blank, so the tab row only marks the current
        // page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()


        // Advances one page; on the last one (itemCount is 3 here, so index 2), the only page that
        // shows it, it opens the contract configuration.
        binding.nextContainerLl.setDebouncedClickListener {
            // With three pages, a tap on index 0 or 1 moves forward one page and a tap on index 2
            // navigates.
            if (binding.viewPager.currentItem <
                viewPager.adapter!!.itemCount - 1
            ) {
                binding.viewPager.currentItem =
                    viewPager.currentItem.plus(1)
            } else navigateTo(ActionToContractConfiguration())
        }

        binding.header.backView.setDebouncedClickListener { handleBack() }

        // Unlike back, dismiss never steps through pages; from the account list it pops back to
        // that screen and keeps it on the stack.
        binding.dismissTv.setDebouncedClickListener {
            if (navArgs.isFromAccountList) {
                findNavController().popBackStack(
                    destinationId = R.id.accountListFragment,
                    inclusive = false
                )
            } else {
                findNavController().navigateUp()
            }
        }

        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 2 is the last of the three pages, so the next button is visible only
                // there.
                if (position == 2) {
                    binding.nextContainerLl.visible()
                } else {
                    binding.nextContainerLl.gone()
                }
                super.onPageSelected(position)
            }
        }
        pageChangeCallback = callback
        viewPager.registerOnPageChangeCallback(callback)
    }
}
