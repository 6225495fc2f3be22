/*
 * Builds a FragmentPasswordSettingBinding from an inflated root view by looking up each required
 * child by ID, one after another in a fixed order. Before each lookup, the ID about to be searched
 * is stored in missingId. When a lookup returns null, the nested let chain stops and missingId
 * names the absent view. The binding is returned only when every lookup succeeds. Otherwise
 * control falls through to the error at the end, which reports the stored ID by name.
 */
package app.session

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentPasswordSettingBinding
import com.telnorio.ewano.databinding.LayoutHeaderBinding
import com.telnorio.ewano.ui.view.PasswordInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * As a (View) -> FragmentPasswordSettingBinding function object, it can be passed anywhere a
 * binder of that type is expected. It keeps no state between calls apart from the local missingId.
 */
object FragmentPasswordSettingBindingFactory : (View) -> FragmentPasswordSettingBinding {

    override fun invoke(view: View): FragmentPasswordSettingBinding {
        // Starts at the first ID looked up, so a missing cv_confirm_password is reported without
        // any reassignment, and every later step overwrites it just before its own lookup.
        // Example: if every view through lb_title_header exists but layoutPassword does not, the
        // chain stops with missingId equal to R.id.layoutPassword.
        var missingId = R.id.cv_confirm_password

        // Each let body runs only for a non-null result, so the first null skips every deeper
        // lookup and assignment. The order of these steps therefore decides which ID is reported
        // when several views are missing.
        view.findViewById<MaterialCardView?>(R.id.cv_confirm_password)?.let { cvConfirmPassword ->
            missingId = R.id.imgBarcode
            view.findViewById<ImageView?>(R.id.imgBarcode)?.let { imgBarcode ->
                missingId = R.id.lb_switch_biometric
                view.findViewById<SwitchMaterial?>(R.id.lb_switch_biometric)?.let { lbSwitchBiometric ->
                    missingId = R.id.lb_title_bioometric
                    view.findViewById<TextView?>(R.id.lb_title_bioometric)?.let { lbTitleBioometric ->
                        missingId = R.id.lb_title_header
                        view.findViewById<ImageView?>(R.id.lb_title_header)?.let { lbTitleHeader ->
                            missingId = R.id.layoutPassword
                            view.findViewById<ConstraintLayout?>(R.id.layoutPassword)?.let { layoutPassword ->
                                missingId = R.id.lblTitlePassword
                                view.findViewById<TextView?>(R.id.lblTitlePassword)?.let { lblTitlePassword ->
                                    missingId = R.id.confirmBtn
                                    view.findViewById<LoadingButton?>(R.id.confirmBtn)?.let { confirmBtn ->
                                        missingId = R.id.password_input_confirm
                                        view.findViewById<PasswordInputLayout?>(R.id.password_input_confirm)?.let { passwordInputConfirm ->
                                            missingId = R.id.password_only_layout
                                            view.findViewById<ConstraintLayout?>(R.id.password_only_layout)?.let { passwordOnlyLayout ->
                                                missingId = R.id.password_with_biometric_layout
                                                view.findViewById<ConstraintLayout?>(R.id.password_with_biometric_layout)?.let { passwordWithBiometricLayout ->
                                                    missingId = R.id.toolBar
                                                    view.findViewById<View?>(R.id.toolBar)?.let { viewToolbar ->
                                                        val binding = LayoutHeaderBinding.bind(viewToolbar)
                                                        missingId = R.id.password_input_new
                                                        view.findViewById<PasswordInputLayout?>(R.id.password_input_new)?.let { passwordInputNew ->
                                                            missingId = R.id.txtForgetPassword
                                                            view.findViewById<TextView?>(R.id.txtForgetPassword)?.let { txtForgetPassword ->
                                                                missingId = R.id.txtIconConfirmPassword
                                                                view.findViewById<ImageView?>(R.id.txtIconConfirmPassword)?.let { txtIconConfirmPassword ->
                                                                    missingId = R.id.txtPassOld
                                                                    view.findViewById<ConstraintLayout?>(R.id.txtPassOld)?.let { txtPassOld ->
                                                                        val rootView = view as ConstraintLayout
                                                                        missingId = R.id.viewHeader
                                                                        view.findViewById<ImageView?>(R.id.viewHeader)?.let { viewHeader ->
                                                                            missingId = R.id.txtPassTop
                                                                            view.findViewById<TextView?>(R.id.txtPassTop)?.let { txtPassTop ->
                                                                                missingId = R.id.vs_confirm_password
                                                                                view.findViewById<ConstraintLayout?>(R.id.vs_confirm_password)?.let { vsConfirmPassword ->
                                                                                    missingId = R.id.vs_otp
                                                                                    view.findViewById<ScrollView?>(R.id.vs_otp)?.let { vsOtp ->
                                                                                        missingId = R.id.txtTitle
                                                                                        view.findViewById<TextView?>(R.id.txtTitle)?.let { txtTitle ->
                                                                                            return FragmentPasswordSettingBinding(
                                                                                                rootView,
                                                                                                confirmBtn,
                                                                                                cvConfirmPassword,
                                                                                                layoutPassword,
                                                                                                lbSwitchBiometric,
                                                                                                lbTitleBioometric,
                                                                                                passwordInputConfirm,
                                                                                                passwordInputNew,
                                                                                                passwordOnlyLayout,
                                                                                                passwordWithBiometricLayout,
                                                                                                binding,
                                                                                                vsConfirmPassword
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null, since success returns from inside the
        // chain. getResourceName turns the stored ID into its full package:type/entry name for the
        // message.
        val missingResourceName = view.resources.getResourceName(missingId)
        // Throwing instead of returning null means callers get either a complete binding or an
        // exception.
        throw NullPointerException("Missing required view with ID: $missingResourceName")
    }
}
