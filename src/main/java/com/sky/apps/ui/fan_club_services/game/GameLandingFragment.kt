/*
 * Builds the games landing screen. After the view is created it sets the toolbar title and builds
 * a games list and a vertical banner list from app configuration. It also fills a fan card with
 * club text, the logo and the stored user's name and phone number. GameLandingViewModel supplies
 * the list, name and number, and the fragment collects its two token flows while started,
 * discarding each value. The binding exists only from onCreateView to onDestroyView, and each
 * setup method assumes it is non-null.
 */
package com.sky.apps.ui.fan_club_services.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentGameLandingBinding
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.appConfig.GameModel
import com.sky.apps.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameLandingFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after they
     * are destroyed.
     */
    private var binding: FragmentGameLandingBinding? = null
    private val viewModel by viewModels<GameLandingViewModel>()
    private val tag = GameLandingFragment::class.java.simpleName
    private lateinit var gameModel: GameModel

    override fun onResume() {
        super.onResume()
        logScreenView(tag, fromResume = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView: ")
        // Inflate the layout for this fragment
        binding = FragmentGameLandingBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        logScreenView("$viewEventPrefix$tag")
        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.games)
        setupGamesList()
        setupBanners()
        setupFanCard()
        // launchWhenStarted pauses collection below STARTED and cancels it when the fragment's
        // lifecycle is destroyed; the empty collectors drop every emission.
        lifecycleScope.launchWhenStarted {
            viewModel.tokenGenerationFlow.collect { }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.generatedTokenFlow.collect { }
        }

        // Back logs a click event, then asks the fragment to drop activity focus.
        view.findViewById<ImageView>(R.id.toolbarBackAction)
            .setOnClickListener(OnBackClickListener(this))

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGamesList() {
        Log.d(tag, "setupGamesList: ")
        // Logged each time the list is set up, which is once per onViewCreated.
        logClickEvent(eventName = "${clickEventPrefix}game_type")
        binding!!.gamesRv.adapter =
            GameListAdapter(viewModel.getGameList(), GameItemClickListener(this))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupBanners() {
        Log.d(tag, "setupBanners: ")
        // setHasFixedSize tells RecyclerView that adapter changes never resize the list itself.
        binding!!.gameBannersRv.run {
            setHasFixedSize(true)
            // Inside run, this is the RecyclerView, so the fragment must be named explicitly for
            // the click listener.
            adapter = GameBannersAdapter(
                AppConfig.config?.banners?.gameCenterBanners ?: ArrayList(), BannerClickListener(this@GameLandingFragment)
            )
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupFanCard() {
        Log.d(tag, "setupFanCard: ")
        (binding as FragmentGameLandingBinding).run {
            this.fanHeaderCard.text = getClubFanText(requireContext())
            this.clubLogoIv.setImageResource(getClubLogo())
            this.fanNameTv.text = viewModel.getFullName()
            this.fanPhoneNumberTv.text = viewModel.getMobileNumber()
        }
    }

    /**
     * Being an inner class, logClickEvent here resolves against the enclosing fragment.
     */
    inner class OnBackClickListener(
        val gameLandingFragment: GameLandingFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            logClickEvent(
                eventName = "${clickEventPrefix}back", extra = null, models = null
            )
            gameLandingFragment.dropActivityFocus()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }



    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        Log.d(tag, "onDestroyView: ")
    }
}
