/*
 * Shows the lottery winners and title from the app configuration, plus an optional button for
 * viewing the last winners. onViewCreated first fills the winner list, switching to a not-found
 * text when the list is empty, and then sets up the button, whose visibility depends only on the
 * view model's flag. Screen and view events are logged on view creation and on each resume.
 */
package com.sky.apps.ui.rewards

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentLotteryBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ViewWinnersClickListener
import unnamed.WinnersAdapter

@AndroidEntryPoint
class LotteryFragment : BaseFragment() {

    private val logTag: String = LotteryFragment::class.java.simpleName
    private var binding: FragmentLotteryBinding? = null
    private val viewModel by viewModels<LotteryFragmentViewModel>()

    companion object {
        val REQUEST_NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Log.d(logTag, "onCreateView: ")
        return FragmentLotteryBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onResume() {
        super.onResume()
        logScreenView(logTag, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated: ")
        logViewEvent(viewEventPrefix + logTag)
        initWinnersList()
        setupButton()
    }

    override fun onDestroyView() {
        Log.d(logTag, "onDestroyView: ")
        binding = null
        super.onDestroyView()
    }

    private fun initWinnersList() {
        Log.d(logTag, "initWinnersList: ")
        // getWinners never returns null and is read twice here; the title read uses !! without a
        // catch, so it assumes the config that produced a non-empty list is still present.
        if (viewModel.getWinners() != null && viewModel.getWinners().isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.lotteryWinnersRv).adapter =
                WinnersAdapter(viewModel.getWinners())
            requireView().findViewById<TextView>(R.id.lotteryTitleTv).text = AppConfig.getAppConfig()!!.rewards.lottery.title
        } else {
            lotteryNotFoundUi()
        }
    }

    private fun setupButton() {
        Log.d(logTag, "setupButton: ")
        // Runs after initWinnersList, so an active button is shown again even when
        // lotteryNotFoundUi has just hidden it.
        requireView().findViewById<MaterialButton>(R.id.viewLastWinnersBtn).visibility = if (viewModel.isButtonActive()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (viewModel.isButtonActive()) {
            // getButtonText is reached only after isButtonActive returned true, which needed the
            // config to load; an empty configured text falls back to the string resource.
            requireView().findViewById<MaterialButton>(R.id.viewLastWinnersBtn).text = viewModel.getButtonText().ifEmpty {
                getString(
                    R.string.view_last_lottery_winnners
                )
            }
            requireView().findViewById<MaterialButton>(R.id.viewLastWinnersBtn).setOnClickListener(ViewWinnersClickListener(this))
        }
    }

    private fun lotteryNotFoundUi() {
        Log.d(logTag, "lotteryNotFoundUi: ")
        requireView().findViewById<MaterialCardView>(R.id.lotteryWinnersCv).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.viewLastWinnersBtn).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.notFoundLotteryTv).visibility = View.VISIBLE
    }
}
