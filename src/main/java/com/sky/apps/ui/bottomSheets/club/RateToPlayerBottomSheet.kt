/*
 * Lets the user rate one Player, passed as a Parcelable under the "player" argument, with a
 * whole-star rating bar. Submitting sends the player id and rating through
 * RateToPlayerBottomSheetVM. When that succeeds, the sheet requests all ratings, and a successful
 * ratings response is handed to rateCallBack as a mutable list.
 */
package com.sky.apps.ui.bottomSheets.club

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.BottomSheetRateToPlayerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sky.apps.data.apiDataModel.club.Player
import com.sky.apps.data.apiDataModel.club.PlayerRate
import com.sky.apps.data.apiDataModel.club.RatePlayerReq
import com.sky.apps.utils.ClubUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RateToPlayerBottomSheet(private val rateCallBack: ((MutableList<PlayerRate>) -> Unit)) :
    BottomSheetDialogFragment() {

    var binding: BottomSheetRateToPlayerBinding? = null
    private lateinit var player: Player
    private val viewModel by viewModels<RateToPlayerBottomSheetVM>()
    private val className = RateToPlayerBottomSheet::class.java.simpleName


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(className, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)

        Log.d(className, "initViews: ")
        // The "player" argument must be present; without it the non-null assertion throws as soon
        // as the view is created.
        player = arguments?.getParcelable<Player>("player")!!
        val playerName = getPlayer().name
        val playerPic = getPlayer().imageUrl
        binding!!.playerNameTv.text = playerName
        val requestOptions = RequestOptions()
        Glide.with(requireContext())
            .applyDefaultRequestOptions(requestOptions.error(R.drawable.ic_profile_default))
            .load(playerPic)
            .placeholder(R.drawable.ic_profile_default)
            .into(binding!!.playerPicIv)

        binding!!.btnClose.setOnClickListener { dismiss() }
        binding!!.ratinBar.setOnRatingBarChangeListener { _, _, _ -> }
        // A stored rate above zero is shown as is, otherwise one star, e.g. rate 0 shows 1 and
        // rate 3 shows 3; step size 1 keeps later choices to whole stars.
        binding!!.ratinBar.rating = if (getPlayer().rate > DEFAULT_VALUE) getPlayer().rate else 1F
        binding!!.ratinBar.stepSize = 1F

        binding!!.rateToPlayerBtn.setLbStyle(ClubUtil.getLoadingButtonStyle())
        binding!!.rateToPlayerBtn.setClickListener {
            // The float rating is truncated to an Int for the request, e.g. 4.0 becomes 4.
            viewModel.ratePlayer(RatePlayerReq(getPlayer().id, binding!!.ratinBar.rating.toInt()))
        }

        Log.d(className, "initObservers: ")
        // Collection is suspended while the fragment is below STARTED, so results emitted during
        // that time are not seen here.
        lifecycleScope.launchWhenStarted {
            viewModel.ratePlayerResult.collect {
                val response =
                    ClubUtil.observeResultFlow(this@RateToPlayerBottomSheet, it)
                if (response.isSuccess()) {
                    // Chains the second request: a successful rating triggers a refresh of all
                    // ratings, which the collector below delivers to the caller.
                    viewModel.getAllRatings()
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.allRatings.collect {
                val response =
                    ClubUtil.observeResultFlow(this@RateToPlayerBottomSheet, it)
                if (response.isSuccess()) {
                    // A null rating list skips the callback; otherwise the caller gets a fresh
                    // mutable copy.
                    it.response?.allPlayersRating?.also { ratingList ->
                        rateCallBack.invoke(ratingList.toMutableList())
                    }
                }
            }
        }
    }

    fun getPlayer(): Player {
        return player
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.d(className, "onCreateView: ")
        binding = BottomSheetRateToPlayerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
