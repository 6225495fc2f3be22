/*
 * Hosts a two-page pager of my cards and destination cards with two text tabs, restyling the tabs
 * whenever the shown page changes. The pages and adapter are built again on every resume and
 * cleared on pause, with lastPageIndex carrying the shown page between the two. A page can also be
 * chosen by a tab click, by a local broadcast on "BROADCAST_ACTION", or by a
 * "RETURN_FROM_DESTINATIONS_CARD" value in this screen's back stack saved state; the last two
 * rebuild the pages.
 */
package com.sky.apps.ui.wallet.cardsList

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.wallet.cardsList.destinationCards.NewDestinationCardsFragment
import com.sky.apps.ui.wallet.cardsList.myCards.NewMyCardsFragment
import unnamed.FragmentCardManagmentBinding

class CardManagementFragment : BaseFragment() {
    private val TAG = CardManagementFragment::class.java.simpleName
    private var binding: FragmentCardManagmentBinding? = null

    /**
     * Reads the "BROADCAST_TAB_LAYOUT" extra: the source tab value rebuilds on page 0, the
     * destination value rebuilds on page 1, and any other value or a missing intent does nothing.
     * It is registered only between onResume and onPause.
     */
    private val tabSwitchReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(TAG, "onReceive: ")
            val action = intent?.extras?.get("BROADCAST_TAB_LAYOUT")
            when{
                action == "BROADCAST_SOURCE_TAB" ->{
                    initPages(DEFAULT_TAB);
                    updateTabStyles(true)
                }
                action == "BROADCAST_DESTINATION_TAB" ->{
                    initPages(1);
                    updateTabStyles(false)
                }
            }
        }
    }

    /**
     * Position 0 marks my cards active; every other position marks destination cards active.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Log.d(TAG, "onPageSelected: ")
            updateTabStyles(isMyCardsActive = position == 0)
        }
    }

    /**
     * Starts at the default tab, so the first resume shows page 0; onPause overwrites it with the
     * page shown at that moment.
     */
    private var lastPageIndex = DEFAULT_TAB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        return FragmentCardManagmentBinding.bind(inflater.inflate(R.layout.fragment_card_managment, container, false))
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        viewEventPrefix.plus(TAG).logScreenView()
        initViews()
        handleResults()
    }

    /**
     * Pages are rebuilt on every resume because onPause clears the adapter. The receiver is
     * registered here and unregistered in onPause.
     */
    override fun onResume() {
        Log.d(TAG, "onResume: ")
        super.onResume()
        TAG.logScreenView(nestedScreen = true)
        // Null makes initPages restore the page recorded in onPause rather than force a tab.
        initPages(null)
        initTabLayout()
        setupLocalBroadCastReceiver()
    }

    private fun setupLocalBroadCastReceiver() {
        Log.d(TAG, "setupLocalBroadCastReceiver: ")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(tabSwitchReceiver, IntentFilter("BROADCAST_ACTION"))
    }

    private fun initViews() {
        Log.d(TAG, "initViews: ")
        // The !! throws if the view or the id is missing; this runs from onViewCreated, after the
        // view exists.
        view?.findViewById<TextView>(R.id.toolbarTitle)!!.text = getString(R.string.manageCards)

        // Back Button
        view?.findViewById<ImageView>(R.id.toolbarBackAction)!!.setOnClickListener {
            requireView().findNavController().popBackStack()
        }
    }

    /**
     * Builds a fresh pair of page fragments on each call, so the pager never reuses pages from an
     * earlier adapter.
     */
    private fun initPages(selectedTabendex:Int?) {
        Log.d(TAG, "initPages: ")
        try {
            val myCardsFragment = NewMyCardsFragment()

            val destinationCardsFragment = NewDestinationCardsFragment()

            val adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    Log.d(TAG, "createFragment: ")
                    // Any position other than 0 gets the destination cards page; getItemCount
                    // limits positions to 0 and 1.
                    return if (position == 0) myCardsFragment else destinationCardsFragment
                }
                override fun getItemCount(): Int{
                    Log.d(TAG, "getItemCount: ")
                    return TABS_COUNT
                }
            }

            // Setting a new adapter replaces whatever pages the pager held before.
            view?.findViewById<ViewPager2>(R.id.viewPager)!!.adapter = adapter
            // A single page callback is kept registered on the pager across rebuilds.
            view?.findViewById<ViewPager2>(R.id.viewPager)!!.unregisterOnPageChangeCallback(pageChangeCallback)
            view?.findViewById<ViewPager2>(R.id.viewPager)!!.registerOnPageChangeCallback(pageChangeCallback)

            // This uses the page recorded in onPause before the adapter was cleared. Any index
            // other than 1 maps to 0.
            if (selectedTabendex == null) {
                val targetPageIndex =
                    if (lastPageIndex != DESTINATIONS_CARDS_TAB_INDEX) MY_CARDS_TAB_INDEX
                    else DESTINATIONS_CARDS_TAB_INDEX
                view?.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = targetPageIndex
            } else view?.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = selectedTabendex
        }
            catch (ex:Exception) {
                // Any exception, such as the !! lookups failing while there is no view, is logged
                // and swallowed, so the pager may be left partly set up.
                ex.printStackTrace()
                Log.e(TAG, "initPages: error happened: $ex " )
            }

    }

    /**
     * The clicks only move the pager; the tab styles follow through pageChangeCallback.
     */
    private fun initTabLayout() {
        Log.d(TAG, "initTabLayout: ")
        view?.findViewById<TextView>(R.id.tabMyCards)!!.setOnClickListener {
            view?.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = MY_CARDS_TAB_INDEX
        }

        view?.findViewById<TextView>(R.id.tabDestinationCards)!!.setOnClickListener {
            view?.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = DESTINATIONS_CARDS_TAB_INDEX
        }
    }

    private fun handleResults() {
        Log.d(TAG, "handleResults: ")
        // The value is read from this fragment's own back stack entry, where a screen it opened
        // can leave a result before navigating back.
        val doOnBackPressResults = NavHostFragment.findNavController(this)
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any>("RETURN_FROM_DESTINATIONS_CARD")

        // The stored value is ignored; any value set under the key rebuilds the pages on the
        // destination tab. The observer is tied to the view lifecycle, so it goes away with the
        // view.
        doOnBackPressResults?.observe(viewLifecycleOwner) { initPages(DESTINATIONS_CARDS_TAB_INDEX) }
    }

    /**
     * The active tab gets the white drawable and dark blue text, and the other gets a transparent
     * background and dark grey text.
     */
    private fun updateTabStyles(isMyCardsActive: Boolean) {
        Log.d(TAG, "updateCurrentTab: ")
        view?.findViewById<TextView>(R.id.tabMyCards)!!.setBackgroundResource(
            if (isMyCardsActive) R.drawable.rect_fill_white_normal else R.color.transparent
        )
        view?.findViewById<TextView>(R.id.tabMyCards)!!.setTextColor(
            resources.getColor(
                if (isMyCardsActive) R.color.darkBlue else R.color.greyDark
            )
        )
        view?.findViewById<TextView>(R.id.tabDestinationCards)!!.setBackgroundResource(
            if (isMyCardsActive) R.color.transparent else R.drawable.rect_fill_white_normal
        )
        view?.findViewById<TextView>(R.id.tabDestinationCards)!!.setTextColor(
            resources.getColor(
                if (isMyCardsActive) R.color.greyDark else R.color.darkBlue
            )
        )
    }

    override fun onPause() {
        Log.d(TAG, "onPause: ")
        super.onPause()
        // The receiver is removed first, so a broadcast that arrives while paused cannot rebuild
        // pages that are about to be cleared.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(tabSwitchReceiver)
        try {
            // The page is saved before the adapter is set to null, so the next onResume can bring
            // the same page back through initPages(null).
            lastPageIndex = view?.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem
            view?.findViewById<ViewPager2>(R.id.viewPager)!!.adapter = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        // The receiver is unregistered again here as well, and the binding is dropped so the
        // destroyed view is not kept.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(tabSwitchReceiver)
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        super.onDestroy()
    }

    /**
     * The two indices match the adapter positions, and TABS_COUNT is the pager's item count.
     */
    companion object {
        const val MY_CARDS_TAB_INDEX = 0
        const val DESTINATIONS_CARDS_TAB_INDEX = 1
        const val DEFAULT_TAB = MY_CARDS_TAB_INDEX
        const val TABS_COUNT = 2

    }
}
