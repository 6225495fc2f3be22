/*
 * Shows a club's game screen from navigation arguments: it stores the club id in the shared
 * ClubUtil object, fills the toolbar and score texts for the game type, loads the card image and
 * tints controls by ClubUtil.favClub. It then asks the view model for the top-ten players, the
 * club total score and the clubs' game totals. Results come back on two paths: navigation-result
 * LiveData looked up by string key, and view-model LiveData. In the view-model path, an integer
 * status decides whether to write a score, show a snackbar, or show or hide the single shared
 * loading indicator. The start button only navigates for JUGGLE.
 */
package com.sky.apps.ui.fan_club_services.game

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.sky.apps.application.GameType
import com.sky.apps.data.apiDataModel.club.GameItem
import com.sky.apps.data.apiDataModel.club.TopTenPlayersResponse
import com.sky.apps.data.apiDataModel.club.TotalClubScoreResponse
import com.sky.apps.data.apiDataModel.club.TotalClubsJugglingResponse
import com.sky.apps.data.apiDataModel.profile.ProfileRes

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_game_club.*

import unnamed.ClubGameFragmentArgs
import unnamed.ClubUtil
import unnamed.FragmentGameClubBinding
import unnamed.getNavigationResultLiveData
import unnamed.priceFormat

class ClubGameFragment : Hilt_ClubGameFragment() {

    /**
     * Used both as the log tag and as the screen name passed to logScreenView.
     */
    private val TAG = ClubGameFragment::class.java.simpleName

    /**
     * Assigned in onViewCreated from the arguments, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gameType: GameType
    /**
     * Assigned in onCreateView, so everything in onViewCreated and the observers can rely on it.
     */
    private lateinit var binding: FragmentGameClubBinding
    /**
     * The viewModels delegate scopes the view model to this fragment, so it outlives configuration
     * changes of the view.
     */
    private val viewModel by viewModels<ClubGameViewModel>()

    private val args: ClubGameFragmentArgs by navArgs()

    private var pendingTime: Long = -1L

    /**
     * Logs a screen view each time the fragment resumes, while onViewCreated logs a separate one
     * under viewEventPrefix plus TAG.
     */
    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView: ")
        // Inflated with the fragment's own layoutInflater and no parent, so the root is not
        // attached here; the framework adds it.
        binding = FragmentGameClubBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        // ClubUtil.clubId is global state, written before any other code on this screen reads it.
        ClubUtil.clubId = args.clubId
        gameType = args.gameType
        logScreenView(viewEventPrefix + TAG)
        when (gameType) {
            GameType.JUGGLE -> {
                toolbarTitle.text = getString(R.string.keepie_uppie_cup)
                applyGameRecords()
                Log.i(TAG, "fillJuggleCounts: ")
                // For JUGGLE, the per-club totals come straight from the arguments, formatted from
                // their string form.
                binding.perspolisTotalJuggleTv.text = args.perspolisTotalScore.toString().priceFormat()
                binding.esteghlalTotalJuggleTv.text = args.esteghlalTotalScore.toString().priceFormat()
                binding.traxtorTotalJuggleTv.text = args.traxtorTotalScore.toString().priceFormat()
                // For example, favClub 6 puts traxtorTotalScore here, while a favClub outside 3 to
                // 6 shows 0.
                binding.allJuggleCountTv.text = getClubFavTotalScore(args).toString().priceFormat()
                // Both branches make this request, and its result is written by the totalClubsXXX
                // observer into myAllJuggleCountTv.
                viewModel.fetchTotalClubsXXXGame()
            }
            GameType.XXX_GAME -> {
                // For XXX_GAME, the titles join string resources with ClubUtil.clubName, so the
                // club name must already be set in ClubUtil.
                toolbarTitle.text = "${getString(R.string.cup)} ${ClubUtil.clubName}"
                binding.scoreCountHintTv.text = "${getString(R.string.allCount)} ${ClubUtil.clubName}"
                binding.topScoreTitle.text = "${getString(R.string.count)} ${ClubUtil.clubName} ${getString(R.string.`done`)}"
                binding.statisticTitle.text = "${getString(R.string.statistic)} ${ClubUtil.clubName} ${getString(R.string.me)}"
                applyGameRecords()
                viewModel.fetchTotalClubsXXXGame()
            }
        }

        // The placeholder banner stays until the image at clubGameCardUrl has loaded.
        Glide.with(requireContext())
            .load(args.clubGameCardUrl)
            .placeholder(R.drawable.banner_placeholder)
            .into(binding.cardImage)

        binding.startBtn.background = requireContext().getJuggleCardButtonBackground()
        binding.loadingTopTenView.setIndicatorColor(requireContext().getButtonColor())
        // Both requests use args.clubId, and their results arrive through the topTenPlayers and
        // totalScore observers.
        viewModel.fetchTopTenPlayers(args.clubId)
        viewModel.fetchTotalClubScore(args.clubId)
        handleResults()
        onClicks()

        toolbarBackAction.setOnClickListener { findNavController().popBackStack() }
    }

    private fun handleResults() {
        Log.d(TAG, "handleResults: ")

        // Each emission inflates one row per top scorer and appends it to topTenLin without
        // removing earlier rows, so a second emission adds another set.
        getNavigationResultLiveData<TopTenPlayersResponse>("get_top_ten_scores")?.observe(viewLifecycleOwner, {
            // The list section is shown or hidden depending on whether topScorers is empty.
            binding.topTenLin.show(it.topScorers.isNotEmpty())
            it.topScorers.forEach {topScorer ->
                val layout = layoutInflater.inflate(R.layout.item_top_score_row, binding.topTenLin, false)
                layout.apply {
                    findViewById<TextView>(R.id.rankTv).text = topScorer.rank.toString()
                    findViewById<TextView>(R.id.cellPhoneTv).text = topScorer.username
                    findViewById<TextView>(R.id.jugg23TelcoTv).text = topScorer.totalScore.toString().priceFormat()
                }
                binding.topTenLin.addView(layout)
            }
        })

        getNavigationResultLiveData<TotalClubsJugglingResponse>("get_total_juggling")?.observe(viewLifecycleOwner, {
            binding.todayJuggleTv.text = it.totalScore.toString().priceFormat()
        })
        // This result, the totalScore observer and the JUGGLE branch all write allJuggleCountTv,
        // so whichever runs last sets the text.
        getNavigationResultLiveData<TotalClubScoreResponse>("GET_TOTAL_XXX_GAME")?.observe(viewLifecycleOwner, {
            binding.allJuggleCountTv.text = it.totalScore.priceFormat()
        })

        viewModel.apply {
            // In this observer and in juggling, status 1 shows the detail message, 3 shows the
            // loader, 4 hides it and 2 does nothing.
            topTenPlayers.observe(viewLifecycleOwner, {
                when (it.status) {
                    1 -> {
                        getView()?.snack(it.detail)
                    }
                    2 -> {
                    }
                    3 -> {
                        binding.loadingTopTenView.show()
                    }
                    4 -> {
                        binding.loadingTopTenView.hide()
                    }
                }
            })
            juggling.observe(viewLifecycleOwner, {
                when (it.status) {
                    1 -> {
                        getView()?.snack(it.detail)
                    }
                    2 -> {
                    }
                    3 -> {
                        // All four observers drive the same loadingTopTenView, so a 4 from one
                        // request hides it even if another request is still loading.
                        binding.loadingTopTenView.show()
                    }
                    4 -> {
                        binding.loadingTopTenView.hide()
                    }
                }
            })
            // In this observer and in totalScore, status 1 carries data to display and 2 carries
            // the message for the snackbar.
            totalClubsXXX.observe(viewLifecycleOwner, {
                when (it.status) {
                    1 -> {
                        // If data or totalScore is null, the safe calls set the text to null.
                        binding.myAllJuggleCountTv.text = it.data?.totalScore?.priceFormat()
                    }
                    2 -> {
                        getView()?.snack(it.detail)
                    }
                    3 -> {
                        binding.loadingTopTenView.show()
                    }
                    4 -> {
                        binding.loadingTopTenView.hide()
                    }
                }
            })
            totalScore.observe(viewLifecycleOwner, {
                when (it.status) {
                    1 -> {
                        binding.allJuggleCountTv.text = it.data?.totalScore?.priceFormat()
                    }
                    2 -> {
                        getView()?.snack(it.detail)
                    }
                    3 -> {
                        binding.loadingTopTenView.show()
                    }
                    4 -> {
                        binding.loadingTopTenView.hide()
                    }
                }
            })

        }
    }

    private fun onClicks() {
        Log.i(TAG, "onClicks: ")
        binding.infoIv.setOnClickListener {
            requireContext().showInfoDialog()
        }

        // Branches on args.gameType, which holds the same value that onViewCreated copied into
        // gameType.
        binding.startBtn.setOnClickListener {
            when (args.gameType) {
                GameType.JUGGLE -> {
                    toJuggleFragment()
                }
                GameType.XXX_GAME -> {
                }
            }
        }
    }

    /**
     * The default argument is evaluated on every call, so it takes whatever game item ProfileRes
     * returns at that moment; the log shows null when there is none.
     */
    private fun applyGameRecords(xxxGame: GameItem? = ProfileRes.getXXXGame()) {
        Log.d(TAG, "applyGameRecords: " + xxxGame?.count)
        if (xxxGame != null) {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        }
    }

    // Total score shown for the user's favourite club
    private fun getClubFavTotalScore(args: ClubGameFragmentArgs): Long =
        when (ClubUtil.favClub) {
            // For example, favClub 4 returns perspolisTotalScore.
            3 -> args.esteghlalTotalScore
            4 -> args.perspolisTotalScore
            5 -> args.esteghlalTotalScore
            6 -> args.traxtorTotalScore
            else -> 0L
        }

    /**
     * Chooses a club-specific drawable from ClubUtil.favClub, with the green drawable for any
     * other value. The return type is nullable because ContextCompat.getDrawable can return null.
     */
    private fun Context.getJuggleCardButtonBackground(): Drawable? {
        Log.d("ClubUtil", "getJuggleCardButtonBackground: ")
        val backgroundRes = when (ClubUtil.favClub) {
            3 -> R.drawable.rect_esteghlal_half_top
            4 -> R.drawable.rect_perspolis_half_top
            5 -> R.drawable.rect_sepahan_half_top
            6 -> R.drawable.rect_teraktor_half_top
            else -> R.drawable.rect_green_half_top
        }
        return ContextCompat.getDrawable(this, backgroundRes)
    }

    /**
     * Applies the same favClub mapping to a color resource, with uiKitPrimaryColor as the
     * fallback. The result tints the top-ten loading indicator.
     */
    private fun Context.getButtonColor(): Int {
        Log.d("ClubUtil", "getButtonColor: ")
        return ContextCompat.getColor(
            this,
            when (ClubUtil.favClub) {
                3 -> R.color.esteghlal
                4 -> R.color.perspolis
                5 -> R.color.sepahan
                6 -> R.color.teraktor
                else -> R.color.uiKitPrimaryColor
            }
        )
    }

}
