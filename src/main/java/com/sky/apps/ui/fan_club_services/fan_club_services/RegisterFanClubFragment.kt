/*
 * Shows the fan club registration screen for the club passed in the navigation arguments. The
 * screen has a paged intro with an indicator, a button that moves on to the NFC saving step, and a
 * back button. While the view exists, it collects the view model's responseFlow and maps each
 * ResponseState to the UI. Start turns the loading flag on, Error shows a network message, and
 * SuccessJson either stores the returned FanClub and opens its card or handles a Failed result.
 * Failed results are checked against a fixed order of error types, and each match shows one
 * message or dialog and then stops.
 */
package com.sky.apps.ui.fan_club_services.fan_club_services

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.google.gson.Gson
import com.sky.apps.application.ClubEnum
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ButtonBinder
import unnamed.FragmentRegisterFanClubBinding
import unnamed.RegisterFanClubArgs
import unnamed.RegisterFanClubPagerAdapter

@AndroidEntryPoint
class RegisterFanClubFragment(
) : Hilt_RegisterFanClubFragment() {

    private val TAG = RegisterFanClubFragment::class.java.simpleName
    private lateinit var binding: FragmentRegisterFanClubBinding

    private val viewModel by viewModels<RegisterFanClubFragmentVM>()

    /**
     * Navigation arguments, whose club drives the pager pages and the dialog images below.
     */
    private val clubViewModel by navArgs<RegisterFanClubArgs>()

    @Inject
    lateinit var sp: SharedPref

    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView:")

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_register_fan_club,
            container,
            false
        )

        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")

        logFragmentViewView(tagPrefix + TAG)

        Log.d(TAG, "initView: ")

        initViews()

        Log.d(TAG, "initViewPager: ")

        // The pages come from the club passed in, and the pager opens on the first page without a
        // scroll animation.
        binding.viewpager.apply {
            adapter = RegisterFanClubPagerAdapter(requireContext(), clubViewModel.club)
            setCurrentItem(0, false)
        }

        // The indicator is sized from the space8 dimension and bound to the pager so it follows
        // page changes. It is coloured with greyVeryLight and the club colour from
        // ClubUtil.getIndicatorColor().
        binding.indicatorView.apply {
            f(this.resources.getDimension(R.dimen.space8))
            val sliderSize = this.resources.getDimension(R.dimen.space8)
            a.h = sliderSize
            a.c = 3
            a.b = 0
            setOrientation(3)
            setupWithViewPager(binding.viewpager)
            setSliderColor(
                ContextCompat.getColor(requireContext(), R.color.greyVeryLight),
                ContextCompat.getColor(requireContext(),
                    ClubUtil.getIndicatorColor()))
        }

        ButtonBinder.bindClick(binding.btnActive){
            navigateTo(RegisterFanClubFragmentDirections.actionToSaveNfc())
        }

        Log.d(TAG, "initObservers:")

        lifecycleScope.launchWhenStarted {
        }

        // Collection runs in the view lifecycle scope, so it ends with the view. collectLatest
        // cancels the handling of one response if a newer one arrives before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.responseFlow.collectLatest { res ->
                Log.i(TAG, "onResume: register first step response came")

                when (res) {
                    is ResponseState.Start -> {
                        Log.i(TAG, "onResume: progressbar")
                        binding.isLoading = true
                    }
                    is ResponseState.SuccessJson<*> -> {
                        // Loading is cleared before any branch, so every success result, whether a
                        // FanClub or a failure, hides the progress.
                        binding.isLoading = false
                        Log.i(TAG, "onResume: ${res.data}")

                        if (res.data != null) {
                            if (res.data is FanClub) {
                                val fanClub = res.data
                                // The FanClub is saved as JSON in preferences before navigating,
                                // and the same object is also passed as the navigation argument.
                                sp
                                    .setFanClubRegisterInputSavedClubFan(Gson().toJson(res.data))

                                Log.i(TAG, "onViewCreated: navigate to show qrcode")
                                navigateTo(directions = RegisterFanClubFragmentDirections
                                    .actionToShowFanClubCard(fanClub))
                            } else {
                                disMissKeyBoard()

                                // This cast smart-casts res.data to Failed, so the checks below
                                // can read errorType and t directly.
                                res.data as Failed

                                // Insufficient balance is checked first and shown as a long error
                                // snack inside the snacker view, instead of the plain snack used
                                // for later errors.
                                if (res.data.errorType == NOT_ENOUGH_BALANCE){
                                    disMissKeyBoard()
                                    showSnack(
                                        message = getString(R.string.txt_not_enough_balance3),
                                        type = SnackNotifType.ERROR,
                                        duration = com.google.android.material.snackbar.Snackbar.LENGTH_LONG,
                                        parentView = binding.snacker)
                                    return@collectLatest
                                }

                                // CURRENT_DEFAULT_FAN_CLUB and CURRENT_FAN_CLUB show their dialog and
                                // return, so none of the later error checks run for them.
                                if (res.data.errorType == CURRENT_DEFAULT_FAN_CLUB) {
                                    // Choosing to change club fires the register success event
                                    // with true and then clears the back stack, while cancelling
                                    // only clears the back stack.
                                    noticeAndDialog(
                                        baseContext = requireContext(),
                                        parentView = binding.snacker,
                                        textRes = R.string.currentFanClubBody,
                                        actionRes = R.string.changeFanClub,
                                        action = {
                                        fireRegisterSuccessBus(true)
                                        clearBackStack(true)
                                    },
                                        cancelRes = R.string.Cancel,
                                        cancel = { clearBackStack(true) },
                                        title = getString(R.string.currentFanClubTitle),
                                        image =
                                        if (clubViewModel.club.name == ClubEnum.ESTEGHLAL.name) {
                                            // The image follows the club name. ESTEGHLAL gives
                                            // ic_esteghlal, PERSEPOLIS gives ic_perspolis, and any
                                            // other club name falls to the grey placeholder.
                                            R.drawable.ic_esteghlal
                                        } else if (clubViewModel.club.name == ClubEnum.PERSEPOLIS.name) {
                                            R.drawable.ic_perspolis
                                        } else {
                                            R.drawable.gray_place_holder
                                        }
                                    )
                                    return@collectLatest
                                }

                                if (res.data.errorType == CURRENT_FAN_CLUB) {
                                    // Unlike the default-club case, both buttons here only clear
                                    // the back stack, and no register success event is fired.
                                    noticeAndDialog(
                                        baseContext = requireContext(),
                                        parentView = binding.snacker,
                                        textRes = R.string.currentFanClubBody2,
                                        actionRes = R.string.Continue,
                                        action = {
                                        clearBackStack(true)
                                    },
                                        cancelRes = R.string.Cancel,
                                        cancel = { clearBackStack(true) },
                                        title = getString(R.string.currentFanClubTitle2),
                                        image =
                                        if (clubViewModel.club.name == ClubEnum.ESTEGHLAL.name) {
                                            R.drawable.ic_esteghlal
                                        } else if (clubViewModel.club.name == ClubEnum.PERSEPOLIS.name) {
                                            R.drawable.ic_perspolis
                                        } else {
                                            R.drawable.gray_place_holder
                                        }
                                    )
                                    return@collectLatest
                                }

                                // Timeout is detected on the converted event, not on the raw
                                // errorType. If convertFailedEvent returns null, the safe call
                                // makes the comparison false and the result falls through to the
                                // checks below.
                                if (ErrorApp.convertFailedEvent(res.data.errorType)?.errorType == TIMEOUT) {
                                    showSnack(requireContext().getString(R.string.timeout))
                                    return@collectLatest
                                }

                                // For the remaining failures, a network error gets its fixed
                                // message. Any other type shows the throwable's localized message,
                                // or the generic errorMsg when there is no throwable or it has no
                                // message.
                                when(res.data.errorType){
                                    NETWORK_CONNECTION -> {
                                        showSnack(requireContext()
                                            .getString(R.string.networkConnectionError))
                                    }
                                    else -> {
                                        if (res.data.t != null) {
                                            showSnack(res.data.t.localizedMessage ?: getString(R
                                                .string.errorMsg))
                                        } else {
                                            showSnack(getString(R.string.errorMsg))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is ResponseState.Error -> {
                        // Any Error state is shown as a network connection message, whatever its
                        // cause.
                        binding.isLoading = false
                        showSnack(requireContext()
                            .getString(R.string.networkConnectionError))
                    }
                }
            }
        }
    }

    private fun initViews(){
        // Back goes through the activity's back handling, just as the system back button would.
        binding.toolbar.backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
