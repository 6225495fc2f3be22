/*
 * Hosts the rewards screen, which pairs a ViewPager2 of lottery, campaign and discount pages with
 * a TabLayout. When the view is created, it sets up the toolbar, starts observing the view model's
 * campaign response through ResponseObserver, and asks the view model to load campaigns.
 * setupViewPagerWithoutCampaign builds the pages and titles, installs the pager adapter and jumps
 * to the page named by the navigation argument, then attaches the tabs. Tab selections and screen
 * views are reported through the BaseFragment logging helpers.
 */
package com.sky.apps.ui.rewards

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sky.apps.data.enam.PageName
import com.sky.apps.ui.base.BaseFragment
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentRewardsBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class RewardsFragment : BaseFragment() {


    private val TAG = this::class.java.simpleName

    /**
     * Holds the binding only between onCreateView and onDestroyView, and is null outside that
     * window.
     */
    private var binding: FragmentRewardsBinding? = null
    private val viewModel: RewardsFragmentViewModel by viewModels()
    private val args: RewardsArgs by navArgs()


    /**
     * Links the tabs to the pager, so it needs the view to exist and the pager to already have an
     * adapter.
     */
    fun setupTabLayout(tabTitle: ArrayList<String>) {

        Log.d(TAG, "setupTabLayout: ")
        val rewardsTab = view?.findViewById<TabLayout>(R.id.rewardsTabLayout)
        val viewPager = view?.findViewById<ViewPager2>(R.id.rewardsVp)
        val tabTitleConfigurator = TabTitleConfigurator(this, tabTitle)

        // The !! operators throw if the view is gone or either id is missing from the layout.
        val rewardsTabLayoutMediator = TabLayoutMediator(
            rewardsTab!!, viewPager!!, tabTitleConfigurator
        )
        rewardsTabLayoutMediator.attach()

        // Tabs share the width when there are few of them, so three titles give fixed tabs and a
        // fourth makes the strip scrollable.
        rewardsTab.tabMode = if (tabTitle.size <= 3) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE

        rewardsTab.let {
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    Log.i(TAG, "onTabSelected: ${tab.position} ")

                    // Positions follow the page order built in setupViewPagerWithoutCampaign; any
                    // position past 2 logs no click event.
                    when (tab.position) {
                        0 -> {
                            Log.i(TAG, "onTabSelected: lottery")
                            logClickEvent(event = clickEventPrefix + "rewards_lottery_tab")
                        }
                        1 -> {
                            Log.i(TAG, "onTabSelected: campaign")
                            logClickEvent(event = clickEventPrefix + "rewards_campaign_tab")
                        }
                        2 -> {
                            Log.i(TAG, "onTabSelected: disCount ")
                            logClickEvent(event = clickEventPrefix + "rewards_discount_tab")
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    Log.i(TAG, "onTabUnselected: ")
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    Log.i(TAG, "onTabReselected: ")
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)
    }

    fun setupViewPager(rewardsFragments: ArrayList<Fragment>) {
        Log.d(TAG, "setupViewPager: ")
        // The adapter is built on this fragment, so the pages live in its child fragment manager.
        val rewardsPagerAdapter = RewardsPagerAdapter(this, rewardsFragments)
        // Throws a NullPointerException if the fragment has no view yet.
        view?.findViewById<ViewPager2>(R.id.rewardsVp)!!.adapter = rewardsPagerAdapter

        try {
            // valueOf throws IllegalArgumentException when pageName does not exactly match a
            // PageName constant; the catch below then leaves the pager on its first page.
            val pageChildToDefaultItem: Int = when (PageName.valueOf(args.pageName)) {
                PageName.LotteryFragment -> 0
                PageName.CampaignFragment -> 1
                PageName.DiscountFragment -> 2
                else -> 0
            }
            view?.findViewById<ViewPager2>(R.id.rewardsVp)?.setCurrentItem(
                pageChildToDefaultItem, true
            )
        } catch (e: Exception) {
            Log.e(TAG, "setupViewPager: error happened: $e")
        }
    }

    fun setupViewPagerWithoutCampaign() {
        Log.d(TAG, "setupViewPagerWithoutCampaign: ")
        val rewardsFragments = ArrayList<Fragment>()
        val tabTitle = ArrayList<String>()
        rewardsFragments.add(LotteryFragment())
        rewardsFragments.add(CampaignFragment())
        rewardsFragments.add(DiscountFragment())

        tabTitle.add(getString(R.string.lotteries))
        tabTitle.add(getString(R.string.motivational_plans))
        tabTitle.add(getString(R.string.discounts))
        // The pager must get its adapter before setupTabLayout, because TabLayoutMediator.attach
        // throws when the ViewPager2 has no adapter.
        setupViewPager(rewardsFragments)
        setupTabLayout(tabTitle)
    }

    //    ------------------------------------    fragment lifecyle    --------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        logScreenView(viewEventPrefix + TAG)
        initViews()
        initObservers()
        // Runs on every view creation, so coming back from the back stack requests campaigns
        // again.
        getCampaigns()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        val binding = FragmentRewardsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        // The fragment can outlive its view, so the binding is dropped here to avoid keeping the
        // destroyed view hierarchy alive.
        binding = null
        super.onDestroyView()
    }

    //    ------------------------------------    private func    --------------------------------------------------

    private fun initViews() {

        Log.d(TAG, "initViews: ")
        initToolbar()
    }

    private fun initToolbar() {
        Log.d(TAG, "initToolbar: ")
        view?.findViewById<TextView>(R.id.toolbarTitle)!!.text =
            getString(R.string.rewards)
        view?.findViewById<ImageView>(R.id.toolbarBackAction)!!.setOnClickListener {
            backAction()
        }
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: ")
        // Using viewLifecycleOwner stops delivery once the view is destroyed, and a recreated view
        // receives the latest stored response again.
        viewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
    }

    private fun getCampaigns() {
        Log.d(TAG, "getCampaigns: ")
        viewModel.getCampaigns()
    }

    companion object{
        const val DEFAULT_TAB = 0
    }

}
