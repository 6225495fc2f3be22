/*
 * Shows the onboarding pager: three IntroPageFragment pages in a ViewPager with a dots indicator,
 * and two buttons that both navigate to login. Pages are added in reverse, page 3 at index 0, and
 * the pager starts at index 2, so the user sees page 1 first and swipes toward lower indices. A
 * page listener swaps the skip button for the login button when index 0 is reached. Creating the
 * view also marks the intro as shown in SharedPref, logs an analytics event and switches to dark
 * status bar icons.
 */
package com.sky.apps.ui.splash.intro

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.telnorio.ewano.R
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.base.BaseFragment
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ViewPagerAdapter

@AndroidEntryPoint
class IntroFragment : BaseFragment() {

    private val TAG: String = IntroFragment::class.java.simpleName

    companion object {
        private const val INITIAL_PAGE_INDEX: Int = 0
    }

    @Inject
    lateinit var sp: SharedPref

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")
        logEvent(viewEventPrefix + TAG)
        changeStatusBarColor(R.color.uiKitStatusColor)

        Log.d(baseTag, "changeNotificationBarIconsColor:")
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the check. Assigning it
        // replaces every other visibility flag on the decor view rather than adding to them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        initView()

    }

    private fun initView() {
        Log.d(TAG, "initView:")

        initPages()

        requireView().findViewById<TextView>(R.id.btnPassIntro).setOnClickListener {
            findNavController().navigate(R.id.action_introFragment_to_loginFragment)
        }

        requireView().findViewById<AppCompatButton>(R.id.btnLogin).setOnClickListener {
            findNavController().navigate(R.id.action_introFragment_to_loginFragment)
        }

        // This runs as soon as the view is built, so the intro counts as shown even if the user
        // leaves without swiping or tapping a button.
        sp.setShowAppIntro(false)
    }

    private fun initPages() {
        Log.d(TAG, "initPages:")
        val adapter = ViewPagerAdapter(childFragmentManager)

        // The variable numbers run opposite to the page numbers. fragment3 carries page 1 and
        // fragment1 carries page 3, so after the adds below, indices 0, 1 and 2 hold pages 3, 2
        // and 1.
        val fragment3: IntroPageFragment = IntroPageFragment()
        val bundle3: Bundle = Bundle()
        bundle3.putInt("INTENT_KEY_INTRO_PAGE_NUMBER", 1)
        fragment3.arguments = bundle3

        val fragment2: IntroPageFragment = IntroPageFragment()
        val bundle2: Bundle = Bundle()
        bundle2.putInt("INTENT_KEY_INTRO_PAGE_NUMBER", 2)
        fragment2.arguments = bundle2

        val fragment1: IntroPageFragment = IntroPageFragment()
        val bundle1: Bundle = Bundle()
        bundle1.putInt("INTENT_KEY_INTRO_PAGE_NUMBER", 3)
        fragment1.arguments = bundle1

        adapter.addFragment(fragment1)
        adapter.addFragment(fragment2)
        adapter.addFragment(fragment3)

        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // Index 2 is page 1. The listener is attached only afterwards, so this jump does not run
        // onPageSelected, and the buttons' first visibility comes from the layout.
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 2

        val indicator: DotsIndicator = requireView().findViewById(R.id.indicator)
        // The indicator is bound after the adapter is set so that it can read the page count.
        indicator.setViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))

        requireView().findViewById<ViewPager>(R.id.viewPager)
            .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Indices 2 and 1 (pages 1 and 2) show btnPassIntro. Index 0 (page 3) shows
                    // btnLogin instead.
                    if (position > 0) {
                        requireView().findViewById<TextView>(R.id.btnPassIntro).visibility =
                            View.VISIBLE
                        requireView().findViewById<AppCompatButton>(R.id.btnLogin).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.btnPassIntro).visibility =
                            View.GONE
                        requireView().findViewById<AppCompatButton>(R.id.btnLogin).visibility =
                            View.VISIBLE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    override fun onResume() {
        Log.d(TAG, "onResume: ")
        super.onResume()
        // Runs on every resume, while the event in onViewCreated is logged once per view creation.
        logScreenView(TAG, true)
    }
}
