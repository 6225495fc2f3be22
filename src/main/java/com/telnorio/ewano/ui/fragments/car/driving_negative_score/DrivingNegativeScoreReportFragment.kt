package com.telnorio.ewano.ui.fragments.car.driving_negative_score

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.ui.coroutines.DrivingNegativeScoreReportArgs
import app.ui.coroutines.ReportFragmentActions
import app.ui.dialog.BackPressHandler
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentDrivingNegativeScoreReportBinding
import com.telnorio.ewano.ui.fragments.base.BaseFragment

/**
 * Shows the driving negative score result that DrivingNegativeScoreFragment hands over: the
 * negative points and whether driving is allowed, or an error message when the inquiry failed.
 * The home button and the system back clear the back stack and go home; share sends a capture of
 * the report frame.
 */
class DrivingNegativeScoreReportFragment :
    BaseFragment(R.layout.fragment_driving_negative_score_report) {

    lateinit var binding: FragmentDrivingNegativeScoreReportBinding
    private val navArgs: DrivingNegativeScoreReportArgs by navArgs()
    val viewModel: DrivingNegativeScoreReportFragmentVM by viewModels()
    private val backPressHandler = BackPressHandler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDrivingNegativeScoreReportBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardInFragment()
        if (navArgs.hasError) {
            binding.reportContainer.makeGone()
            binding.shareBtn.makeGone()
            binding.statusMessageContainer.makeVisible()
        } else {
            binding.statusMessageContainer.makeGone()
            binding.negativePointText.text = navArgs.negativePoint ?: ""
            binding.drivingAllowedText.text = navArgs.isDrivingAllowed ?: ""
        }
        binding.btnBackToHome2.setDebouncedClickListener { ReportFragmentActions(this, 0).invoke() }
        binding.shareBtn.setDebouncedClickListener { ReportFragmentActions(this, 1).invoke() }
        backPressHandler.register(activity, lifecycle) { ReportFragmentActions(this, 2).invoke() }
    }
}
