/*
 * Shows a bottom sheet asking the user to join the club named by referClubName, and on submit
 * opens ClubOtpBottomSheet with the matching ClubEnum as its "club_status" argument. The sheet
 * closes on its close or cancel buttons, or when a local broadcast with action "club_activate"
 * arrives while its view exists. Closing this sheet reports to the OnDismissListener through
 * onDismiss, and the OTP sheet's finish callback reports to that listener as well.
 */
package com.sky.apps.ui.bottomSheets.club

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.BottomSheetJoinToReferralClubBinding
import com.sky.apps.application.ClubEnum

class JoinToReferralClubBottomSheet(
    private val referClubName: String,
    private val onBottomSheetDismiss: OnDismissListener
) : Hilt_JoinToReferralClubBottomSheet(), View.OnClickListener {
    private lateinit var binding: BottomSheetJoinToReferralClubBinding
    private val className = JoinToReferralClubBottomSheet::class.java.simpleName
    /**
     * Any "club_activate" broadcast dismisses the sheet; it is registered in onViewCreated and
     * unregistered in onDestroyView, so it only fires while the view is alive.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(className, "onReceive: ")
            dismissBottomSheet()
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(className, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        initScreen(viewPrefix + className)
        Log.i(className, "onViewCreated: ")
        initViews()
        // Register the receiver to listen for the custom action
        val filter = IntentFilter("club_activate")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)


    }

    /**
     * A cancel is always followed by onDismiss, which alone notifies the listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        Log.i(className, "onCancel: ")
        super.onCancel(dialog)
    }

    override fun onClick(view: View) {
        Log.d(className, "onClick: ")
        when (view.id) {
            binding.submitBtn.id -> {
                Log.d(className, "showOtpBottomSheet: ")
                // Declared before assignment so the callback below can reach the OTP sheet it
                // belongs to; by the time the callback runs, the variable holds that sheet.
                var clubOtpBs: Fragment? = null
                clubOtpBs = ClubOtpBottomSheet(true) { finish ->
                    if (finish) {
                        (clubOtpBs as ClubOtpBottomSheet).dismissBottomSheet()
                        onBottomSheetDismiss.onDismissed()
                    }
                }
                clubOtpBs.apply {
                    arguments = Bundle().apply {
                        // valueOf needs the uppercased name to equal a constant exactly, e.g.
                        // "sepahan" gives SEPAHAN; any other name throws IllegalArgumentException
                        // before the OTP sheet is shown.
                        putSerializable(
                            "club_status",
                            ClubEnum.valueOf(referClubName.uppercase())
                        )
                    }
                }
                (clubOtpBs as ClubOtpBottomSheet).show(requireActivity().supportFragmentManager, "tag")
                logEvent(
                    event = constraintPrefix + "submit_otp_referral"
                )
            }

            binding.closeBtn.id -> {
                dismissBottomSheet()
            }

            binding.cancelBtn.id -> {
                dismissBottomSheet()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        Log.i(className, "onDismiss: ")
        super.onDismiss(dialog)
        // The listener is notified only after the base class has finished its own dismissal
        // handling.
        onBottomSheetDismiss.onDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(className, "onCreateView: ")
        binding = BottomSheetJoinToReferralClubBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Implemented by the caller to learn that this sheet, or the OTP flow it started, has
     * finished.
     */
    interface OnDismissListener {
        fun onDismissed()
    }

    private fun initViews() {
        Log.d(className, "initViews: ")
        // Maps referClubName to a display string by comparing it with the lowercased toString of
        // four constants in turn, e.g. "traxtor" matching TRAXTOR yields R.string.traxtor; a name
        // matching none yields an empty string.
        val clubName = ClubEnum.PERSPOLIS.toString().lowercase()
        val clubNameTranslation = if (referClubName == clubName) {
            getString(R.string.perspolis)
        } else {
            val clubName = ClubEnum.ESTEGHLAL.toString().lowercase()
            if (referClubName == clubName) {
                getString(R.string.esteghlal)
            } else {
                val clubName = ClubEnum.SEPAHAN.toString().lowercase()
                if (referClubName == clubName) {
                    getString(R.string.sepahan)
                } else {
                    val clubName = ClubEnum.TRAXTOR.toString().lowercase()
                    if (referClubName == clubName) {
                        getString(R.string.traxtor)
                    } else {
                        ""
                    }
                }
            }
        }
        binding.submitBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
        binding.closeBtn.setOnClickListener(this)
        // The "xxxx" placeholder in askToJoinClub is replaced with the translated club name, so an
        // unmatched name leaves that spot blank.
        binding.alertTv.text =
            getString(R.string.askToJoinClub).replace("xxxx", clubNameTranslation)
    }

    override fun onDestroyView() {
        Log.d(className, "onDestroyView: ")
        super.onDestroyView()
        // Paired with the registration in onViewCreated so the receiver cannot outlive this view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }
}
