/*
 * Shows a two-tab club services screen in which tapping one of two cards switches a pager between
 * a team-options page and a games page, and the cards are recoloured to mark the selected one.
 * onCreate loads the saved club service from SharedPref, and onViewCreated then wires the clicks,
 * builds both child pages, picks the starting tab from the navigation argument and may show an
 * alert bottom sheet. Because initUIElements reads clubService, onCreate has to run first, which
 * the fragment lifecycle ensures. onDestroyView clears the pager adapter and drops the binding.
 */
package com.sky.apps.ui.fan_club_services.fan_club_services

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.club.ClubService
import com.sky.apps.data.enam.PageName
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.bottomSheets.club.ClubAlertBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_fan_club_services_main.*

@AndroidEntryPoint
class FanClubServicesMainFragment : BaseFragment(), View.OnClickListener {
    // The page argument is forwarded to the team-options page and compared with
    // PageName.LEAGUE_TABLE.name to choose the starting tab.
    private val args:FanClubServicesMainArgs by navArgs()
    private val TAG = FanClubServicesMainFragment::class.java.simpleName
    private var binding: FanClubServicesMainBinding? = null
    @Inject
    lateinit var sp: SharedPref
    // Assigned in initUIElements and cleared in onDestroyView.
    lateinit var pagerAdapter: ClubServicesPagerAdapter
    // Stays null if nothing is saved, and then the alert bottom sheet is never shown.
    var clubService: ClubService? = null
    // Index 0 holds the team options and index 1 the games, matching the currentItem values set in
    // onClick and initUIElements.
    val fragments=ArrayList<Fragment>()

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        logScreenView(viewEventPrefix+TAG)
        initUIElements()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")
        // Runs before onViewCreated, so clubService is already set when initUIElements checks its
        // message.
        clubService = ClubService.getSavedClubServices(sp)
    }

    override fun onClick(view: View) {
        Log.d(TAG, "onClick: ")
        // Each card branch pairs a highlight call with a page index, so both must follow the order
        // of the fragments list.
        if ((view.id == myTeamCv.id)) {
            enableMyTeam()
            viewPagerClubServices.currentItem = 0
            logClickEvent(eventName = clickEventPrefix+"my_team")
        }

        else if (view.id == gamesTableCv.id) {
            enableGamesTable()
            viewPagerClubServices.currentItem = 1
            logClickEvent(eventName = clickEventPrefix+"game_table")
        } else if (view.id == toolbarBackAction.id) {
            navigateBack()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initUIElements() {
        Log.d(TAG, "initUIElements: ")
        myTeamCv.setOnClickListener(this)
        gamesTableCv.setOnClickListener(this)
        toolbarBackAction.setOnClickListener(this)
        toolbarTitle.text = getString(R.string.fan_club_services)

        val myTeamOptionsFragment = MyTeamOptionsFragment()
        val bundle=Bundle()
        bundle.putString("page",args.page)
        myTeamOptionsFragment.arguments=bundle
        fragments.add(myTeamOptionsFragment)
        fragments.add(GamesScoresFragment())
        pagerAdapter = ClubServicesPagerAdapter(
            childFragmentManager, lifecycle, fragments
        )
        viewPagerClubServices.adapter = pagerAdapter
        // post queues the runnable on the view's message queue, so it runs after this method has
        // finished.
        viewPagerClubServices.post(InitPagerRunnable(this));
        // Swiping is disabled, so the page changes only through the two cards and the card
        // highlight stays in step with the shown page.
        viewPagerClubServices.isUserInputEnabled = false

        // If the argument is "LEAGUE_TABLE", the games tab (index 1) opens. Any other value,
        // including other page names, opens the team tab (index 0).
        if (args.page == PageName.LEAGUE_TABLE.name) {
            enableGamesTable()
            viewPagerClubServices.currentItem = 1
        } else {
            enableMyTeam()
            viewPagerClubServices.currentItem = 0
        }
        Log.d(TAG, "showAlertBottomSheet: ")
        // Every link in the chain is null-checked, and shouldShowMessage is compared with true, so
        // a null flag behaves like false.
        clubService?.content?.message?.let {
            if(it.shouldShowMessage==true){
                val clubAlertBottomSheet = ClubAlertBottomSheet()
                val bundle=Bundle()
                // The message text reaches the bottom sheet under the key "SERVICE_SUSPENDED".
                bundle.putString("SERVICE_SUSPENDED" , it.messageInfo)
                clubAlertBottomSheet.arguments=bundle
                clubAlertBottomSheet.show(childFragmentManager, "tag")
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.d(TAG, "onCreateView: ")
        binding = FanClubServicesMainBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so it is non-null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        pagerAdapter.clear()
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun enableGamesTable() {
        Log.d(TAG, "enableGamesTable: ")
        // This mirrors enableMyTeam: the selected card turns white with keypadTextColor text, and
        // the other card turns lightGray with greyDark text.
        gamesTableCv.setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.white))
        myTeamCv.setCardBackgroundColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.lightGray
            )
        )
        gamesTableTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.keypadTextColor))
        myTeamTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.greyDark))
    }
    override fun onResume() {
        super.onResume()
        // This logs on every resume, separately from the prefixed log made in onViewCreated.
        logScreenView(TAG,true)
    }
    @SuppressLint("SetTextI18n")
    fun enableMyTeam() {
        Log.d(TAG, "enableMyTeamCv: ")
        myTeamCv.setCardBackgroundColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.white
            )
        )
        gamesTableCv.setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.lightGray))
        myTeamTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.keypadTextColor))
        gamesTableTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.greyDark))
    }
}
