/*
 * Shows the saved club services as a vertical list and can forward straight to the player-rating
 * screen. In onViewCreated it reads the stored ClubService from the injected SharedPref. Only when
 * its content has extServices does it build a TeamOptionsAdapter from those services, the view
 * model's serverLocalDiffTime and a listener tied to this fragment. It then checks the fragment
 * arguments for a page key. The adapter's timer is stopped in onDestroyView, so cleanup happens
 * only if the adapter was created.
 */
package com.sky.apps.ui.fan_club_services.fan_club_services

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.club.ClubService
import com.sky.apps.data.enam.PageName
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.FragmentMyTeamOptionsBinding
import unnamed.TeamOptionsAdapter
import unnamed.TeamOptionsListener

@AndroidEntryPoint
class MyTeamOptionsFragment : Hilt_MyTeamOptionsFragment() {

    private val TAG = MyTeamOptionsFragment::class.java.simpleName
    private lateinit var binding: FragmentMyTeamOptionsBinding

    private val viewModel by viewModels<MyTeamOptionsFragmentVm>()

    @Inject
    lateinit var sp: SharedPref

    /**
     * Stays null when no saved services with extServices exist, and onDestroyView uses that to
     * skip the timer cleanup.
     */
    private var adapter: TeamOptionsAdapter? = null

    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView: ")

        binding = FragmentMyTeamOptionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")

        logFragmentViewView(tagPrefix + TAG)

        Log.d(TAG, "initUI: ")
        val savedClubServices: ClubService? = ClubService.getSavedClubServices(sp)
        savedClubServices?.content?.extServices?.let { extServices ->
            binding.myTeamRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            Log.d(viewModel.tag, "getServerLocalDiffTimeInMillis: ")
            // The services come through the fragment's injected sp, while the time value comes
            // through the view model's own SharedPref.
            adapter = TeamOptionsAdapter(
                extServices,
                viewModel.sharedPref.serverLocalDiffTime,
                TeamOptionsListener(this))
            binding.myTeamRv.adapter = adapter
        }

        arguments?.let {
            val page: String? = it.getString("page")
            if (page != null) {
                if (page == PageName.PLAYER_RATING.name) {
                    // The key is removed before navigating, so when the user comes back and
                    // onViewCreated runs again, the same argument does not send them to player
                    // rating a second time.
                    it.remove("page")
                    navigateTo(MyTeamOptionsFragmentDirections.actionToPlayersRating())
                }
            }
        }
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")

        adapter?.let {
            Log.i(TAG, "onDestroyView: adapt was init ")
            // The timer is stopped on every view teardown, and a new adapter is built the next
            // time onViewCreated runs.
            it.destroyTimer()
        }

        super.onDestroyView()
    }

}
