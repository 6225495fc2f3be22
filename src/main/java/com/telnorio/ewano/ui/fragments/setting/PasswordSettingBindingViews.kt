package com.telnorio.ewano.ui.fragments.setting

import android.view.View
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentPasswordSettingBinding

// Views of the password screen that its binding factory does not pass to the binding: looked up in its root.
val FragmentPasswordSettingBinding.biometricLayout: View get() = root.findViewById<View>(R.id.biometricLayout)!!
val FragmentPasswordSettingBinding.biometricDivider: View get() = root.findViewById<View>(R.id.biometricDivider)!!
val FragmentPasswordSettingBinding.passwordHelpLink: View get() = root.findViewById<View>(R.id.passwordHelpLink)!!
val FragmentPasswordSettingBinding.passwordHelpButton: View get() = root.findViewById<View>(R.id.passwordHelpButton)!!
