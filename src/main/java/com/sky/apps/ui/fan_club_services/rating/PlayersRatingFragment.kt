/*
 * Shows a players rating screen with a full player list and a short top-players list, both filled
 * from the saved club player data once the rating response arrives. onViewCreated sets the
 * toolbar, creates both adapters and starts collecting the view model's state, and only then
 * requests the ratings. Each Success response rates the saved players in place and hands a sorted
 * copy to each adapter; errors are only logged.
 */
package com.sky.apps.ui.fan_club_services.rating

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.club.Player
import com.sky.apps.data.apiDataModel.club.PlayerRate
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BackClickListener
import unnamed.PlayerClickListener
import unnamed.PlayerSortComparator
import unnamed.PlayersAdapter
import unnamed.TopPlayersAdapter
import unnamed.TopPlayersComparator

@AndroidEntryPoint
class PlayersRatingFragment : BaseFragment() {
    /**
     * Also serves as the screen name passed to the analytics calls in onResume and onViewCreated.
     */
    val TAG = PlayersRatingFragment::class.java.simpleName

    lateinit var playerAdapter: PlayersAdapter
    lateinit var topPlayersAdapter: TopPlayersAdapter
    private val viewModel: PlayersRatingViewModel by viewModels()
    lateinit var playersList: List<Player>

    override fun onResume() {
        super.onResume()
        logViewEvent(
            itemValue = TAG,
            isListener = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        logScreenView(screenPrefix + TAG)
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initRecyclerViewAndAdapter()
        initObservers()
        getPlayersRate()
    }

    private fun initViews() {
        Log.d(TAG, "initViews: ")
        requireView().findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.players_rating)
        requireView().findViewById<ImageView>(R.id.toolbarBackAction).setOnClickListener(BackClickListener(this))

        // The count comes from the app config's top list, which is empty when no config is loaded,
        // so the title can show 0.
        requireView().findViewById<TextView>(R.id.topPlayersTitleTv).text = "${viewModel.getTopPlayers().size} بازیکن برتر از نظر کاربران "
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: ")
        // The state flow keeps no replay, so only responses emitted while this collector runs
        // reach showItemsInUI. That is why it is started before getPlayersRate. The block is
        // suspended while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                when (state) {
                    is ResponseState.Error -> {
                        Log.d(TAG, "Response.Error: ${state.error}")
                    }
                    is ResponseState.Success -> {
                        Log.d(TAG, "Response.Success: ")
                        showItemsInUI(state.data)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initRecyclerViewAndAdapter() {
        playerAdapter = PlayersAdapter(context = requireContext(), items = mutableListOf(), onItemClickCallback = PlayerClickListener(this))
        topPlayersAdapter = TopPlayersAdapter(items = mutableListOf())
        requireView().findViewById<RecyclerView>(R.id.playersRv).adapter = playerAdapter
        requireView().findViewById<RecyclerView>(R.id.topPlayersRv).adapter = topPlayersAdapter
    }

    private fun getPlayersRate() {
        viewModel.getPlayersRate()
    }

    private fun showItemsInUI(list: List<PlayerRate>?) {
        Log.d(TAG, "showItemsInUI: ")
        // Players come from the saved club services, not from the response, and if none are saved
        // both lists end up empty.
        playersList = viewModel.getPlayers()?.players ?: listOf()
        // map is used only for its side effect: setRate changes each matched player, and the
        // mapped list is discarded. The rate is sum divided by count as a float, so sum 45 and
        // count 10 gives 4.5, not 4. The !! operators require both values on any matched entry.
        // Players with no matching id are not touched.
        if (!list.isNullOrEmpty()) playersList.map { player ->
            list.firstOrNull { it.id == player.id }?.let { player.setRate(it.sum!!.toFloat().div(it.count!!)) }
        }

        playerAdapter.updateItems(playersList.sortedWith(PlayerSortComparator()))

        // At most three players go to the top list, taken after sorting with TopPlayersComparator.
        topPlayersAdapter.updateItems(playersList.sortedWith(TopPlayersComparator()).take(3))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.d(TAG, "onCreateView: ")
        return inflater.inflate(R.layout.players_rating_fragment, container, false)
    }
}
