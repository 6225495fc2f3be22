/*
 * Shows the security options screen and wires its controls. After onCreateView inflates
 * OptionBinding, initView attaches listeners built around this fragment to the toolbar icon and
 * the three controls. It then sets the biometric switch from SharedPref and queries
 * BiometricManager twice at BIOMETRIC_WEAK strength. The first query decides whether the biometric
 * row is shown, and the second decides whether the switch is disabled and given its click
 * listener. Because initView reads the lateinit sp directly, it throws
 * UninitializedPropertyAccessException if sp was never set.
 */
package com.sky.apps.ui.setting.security.security

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.biometric.BiometricManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.R
import com.sky.apps.application.App
import com.sky.apps.data.source.local.SharedPref
import com.suke.widget.SwitchButton
import unnamed.BiometricSwitchListener
import unnamed.ChangePasswordOpenListener
import unnamed.OptionBackListener
import unnamed.OptionConfirmListener
import unnamed.RemovePasswordListener
import unnamed.OptionBinding
import javax.inject.Inject

class SecurityOptionFragment : Hilt_SecurityOptionFragment() {

    private val TAG = SecurityOptionFragment::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        initView()
    }

    private fun initView() {
        Log.d(TAG, "initView: ")
        val toolbarTitle: TextView = requireView().findViewById(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.securitySetting)
        val toolbarBackAction: ImageView = requireView().findViewById(R.id.toolbarBackAction)
        toolbarBackAction.setOnClickListener(OptionBackListener(this))
        val btnChangePassword: ConstraintLayout = requireView().findViewById(R.id.btnChangePassword)
        btnChangePassword.setOnClickListener(ChangePasswordOpenListener(this))
        val btnRemovePassword: ConstraintLayout = requireView().findViewById(R.id.btnRemovePassword)
        btnRemovePassword.setOnClickListener(RemovePasswordListener(this))
        val btnConfirm: AppCompatButton = requireView().findViewById(R.id.btnConfirm)
        btnConfirm.setOnClickListener(OptionConfirmListener(this))
        val switchBiometric: SwitchButton = requireView().findViewById(R.id.switchBiometric)
        // The switch starts from the stored preference. sp is injected on attach, before the view
        // is created.
        switchBiometric.isChecked = sp.hasUserEnableBiometricLogin()
        val layoutBiometric: ConstraintLayout = requireView().findViewById(R.id.layoutBiometric)
        // Hide the biometric option when the device has no biometric hardware
        Log.d("DeviceUtils", "isBiometricHardwareAvailable: ")
        val hardwareManager = BiometricManager.from(App.getInstance())
        // Only BIOMETRIC_ERROR_NO_HARDWARE hides the row. Any other result, such as
        // BIOMETRIC_SUCCESS or BIOMETRIC_ERROR_NONE_ENROLLED, keeps it VISIBLE, so a device with
        // biometric hardware but nothing enrolled still shows the option.
        layoutBiometric.visibility =
            if (hardwareManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
            ) View.VISIBLE else View.GONE
        // No biometric enrolled yet: the switch is disabled and only reacts to clicks
        Log.d("DeviceUtils", "userDidNoEnableBiometricOptionsYet: ")
        val enrollmentManager = BiometricManager.from(App.getInstance())
        // With BIOMETRIC_ERROR_NONE_ENROLLED, this block runs: the row is visible from the check
        // above, but the switch is disabled. With BIOMETRIC_SUCCESS, the block is skipped, so the
        // switch stays enabled, gets no click listener here and keeps the checked state read from
        // sp.
        if (enrollmentManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
        ) {
            val biometricSwitch: SwitchButton = requireView().findViewById(R.id.switchBiometric)
            biometricSwitch.isEnabled = false
            // This looks up the same R.id.switchBiometric view again, so the disabled switch and
            // the one given the listener are the same view object as switchBiometric above.
            requireView().findViewById<SwitchButton>(R.id.switchBiometric)
                .setOnClickListener(BiometricSwitchListener(this))
        }
    }

    private var _binding: OptionBinding? = null
    /**
     * Gives a non-null view of _binding; it is only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var sp: SharedPref

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        _binding = OptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        super.onDestroyView()
        _binding = null
    }
}
