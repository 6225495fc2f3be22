/*
 * Shows a bottom sheet that asks for a one-time code, either for activation or for leaving the
 * club depending on isActivation. Once the view exists, the sheet reads the club status from its
 * arguments, starts the resend countdown and attaches listeners. It then observes the view-model's
 * result streams before requesting the code. A 60-second timer keeps resend disabled through the
 * view-model's resendEnabled flag. Tearing down the view hides the keyboard and cancels the timer.
 */
package com.sky.apps.ui.bottomSheets.club

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.telnorio.ewano.R
import com.sky.apps.application.ClubEnum
import com.sky.apps.data.localDataModel.ClubModel
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ClubServiceResultObserver
import unnamed.CloseClickListener
import unnamed.FragmentNavigator
import unnamed.LifecycleScopes
import unnamed.ObserveOtpEvents
import unnamed.OtpResultObserver
import unnamed.OtpTextWatcher
import unnamed.ProfileResultObserver
import unnamed.RegisterResultObserver
import unnamed.ResendClickListener
import unnamed.SheetClubOtpBinding
import unnamed.VerifyClickListener

/**
 * The defaults give the fragment manager the no-argument constructor it recreates the sheet with;
 * a recreated sheet shows the activation title (its only caller's) and has no callback.
 */
@AndroidEntryPoint
class ClubOtpBottomSheet(val isActivation: Boolean = true,val callback: (ClubModel) -> Unit = {}) :
    Hilt_ClubOtpBottomSheet() {
    companion object {
        const val INITIAL_STATE = 0
    }

    private val TAG = ClubOtpBottomSheet::class.java.simpleName
    private val viewModel: ClubOtpBottomSheetVM by viewModels()

    @Inject
    lateinit var sharedPref: SharedPref

    // Holds the single running countdown. Each restart cancels the previous one, and onDestroyView
    // cancels it so ticks stop once the view is gone.
    private var resendTimer: CountDownTimer? = null

    private lateinit var binding: SheetClubOtpBinding

    override fun onResume() {
        Log.d(TAG, "onResume: ")
        super.onResume()
        FragmentNavigator.onFragmentResumed(this)
        logScreen(TAG, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
        logScreen(SCREEN_VIEW_PREFIX + TAG)
        // Throws if the sheet was shown without arguments or without a ClubEnum under
        // "club_status". It must run before anything reads the lateinit clubStatus.
        clubStatus =requireArguments().getSerializable("club_status") as ClubEnum

        initView()
        initObservers()
    }

    lateinit var clubStatus: ClubEnum
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView:")
        super.onCreateView(inflater, container, savedInstanceState)

        // binding is lateinit, so initView and onDestroyView depend on this having run first.
        binding = SheetClubOtpBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun initView() {
        Log.d(TAG, "initView:")

        startResendCodeTimer()

        if (isActivation){
            binding.activeOrDeactivateClubTv.text =getString(R.string.fanCardActivation)
        }
        else{
            binding.activeOrDeactivateClubTv.text = getString(R.string.exitFromClub)
        }
        binding.edtOtpCode.addTextChangedListener(OtpTextWatcher(this))
        binding.btnClose.setOnClickListener(CloseClickListener(this))
        binding.btnResendVerifyCode.setOnClickListener(ResendClickListener(this))
        binding.btnVerifyCode.setClickListener(VerifyClickListener(this))
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: ")

        LifecycleScopes.forOwner(this).launchTask(ObserveOtpEvents(this, null))
        viewModel.registerResultLiveData.observe(viewLifecycleOwner, RegisterResultObserver(this))
        viewModel.otpResultLiveData.observe(viewLifecycleOwner, OtpResultObserver(this))
        viewModel.profileResultLiveData.observe(viewLifecycleOwner,ProfileResultObserver(this))
        viewModel.clubServiceResultLiveData.observe(viewLifecycleOwner, ClubServiceResultObserver(this))
        // Requested last, after every observer is attached, so no response arrives before
        // something is listening.
        viewModel.requestForOtp()
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        // Runs before super.onDestroyView while binding.mainLayout can still be reached.
        requireContext().hideKeyboard(binding.mainLayout)
        resendTimer?.cancel()
        unregisterSmsRetrieverService()
        super.onDestroyView()
    }

    private fun unregisterSmsRetrieverService() {
        Log.d(TAG, "unregisterSmsRetrieverService: ")
    }

    // Disables resend, replaces any running countdown and counts one minute in one-second ticks.
    // It is public, so calling it again restarts the wait.
    fun startResendCodeTimer() {
        Log.d(TAG, "startResendCodeTimer: ")
        viewModel.resendEnabled.value = false
        resendTimer?.cancel()

        // The shown value is kept here, not derived from millisUntilFinished. The first tick
        // prints 60 and the next prints 59, because second-- returns the value before
        // decrementing.
        var second = 60
        resendTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "startResendCodeTimer: => onTick")
                (view?.findViewById<View>(R.id.txtLeftSeconds) as TextView).text = second--.toString()
            }

            override fun onFinish() {
                Log.d(TAG, "startResendCodeTimer: => onFinish")
                // Reached only when the full minute runs out; a cancelled timer never calls
                // onFinish.
                viewModel.resendEnabled.value = true
            }
        }

        resendTimer?.start()
    }
}
