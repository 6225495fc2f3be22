/*
 * Handles IME actions for two screens: kinds 0 to 2 serve the MPG form and any other kind serves
 * the card balance form. Each branch casts the fragment to its screen's type, scrolls so the next
 * field shows, focuses it and returns true to consume the action. Other actions return false so
 * default handling runs. A kind that does not match the fragment's real type makes the cast throw
 * ClassCastException.
 */
package app.mpg

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import com.telnorio.ewano.ui.view.BankPasswordInputLayout
import com.telnorio.ewano.ui.view.DynamicPasswordInputLayout

/** Moves focus between form inputs on IME actions; the form is selected by [kind]. */
class EditorActionListener(
        private val fragment: BaseFragment,
        private val kind: Int,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
            v: TextView?,
            actionId: Int,
            event: KeyEvent?,
    ): Boolean {
        // The kind is fixed at construction, so one listener always takes the same branch.
        when (kind) {
            0 -> {
                val f = fragment as MpgFragment
                return when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        // Scrolls to the expiry month field's y plus 100 pixels, so a field at y
                        // 600 scrolls the view to 700.
                        f.binding.scrollView.smoothScrollTo(0, f.binding.tvCardExpireDateMonth.y.toInt() + 100)
                        f.binding.tvCardExpireDateMonth.textInput.requestFocus()
                        true
                    }
                    else -> false
                }
            }
            1 -> {
                val f = fragment as MpgFragment
                return when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        // The scroll target is the second password layout, while focus goes to the
                        // dynamic password input.
                        f.binding.scrollView.smoothScrollTo(0, f.binding.secondPasswordLayout.y.toInt())
                        f.binding.dynamicPasswordInput.textInput.requestFocus()
                        true
                    }
                    else -> false
                }
            }
            2 -> {
                val f = fragment as MpgFragment
                return when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        f.binding.scrollView.smoothScrollTo(0, f.binding.etCvv.y.toInt() + 100)
                        f.binding.etCvv.textInput.requestFocus()
                        true
                    }
                    else -> false
                }
            }
            else -> {
                val f = fragment as CardBalanceFragment
                return when (actionId) {
                    // Both NEXT and DONE run this step, so the field works whichever action its
                    // keyboard shows.
                    EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                        // The binding is nullable, and the !! throws if the action arrives while
                        // the fragment has no binding.
                        val binding = f.binding!!
                        (binding.passwordInput as BankPasswordInputLayout).inputLayout.clearFocus()
                        // With no OTP state yet, the password step ends in the balance inquiry;
                        // once an OTP state exists, focus moves to the dynamic password field
                        // instead.
                        if (f.viewModel.otpState.value == null)
                                f.inquireBalance()
                        else {
                            val b = f.binding!!
                            (b.dynamicPasswordInput as DynamicPasswordInputLayout).inputLayout.requestFocus()
                        }
                        true
                    }
                    else -> false
                }
            }
        }
    }
}

/** The balance screen's password fields and inquiry, under the names the last branch uses. */
private val com.telnorio.ewano.databinding.FragmentCardBalanceBinding.passwordInput get() = bankPasswordLayout
private val com.telnorio.ewano.databinding.FragmentCardBalanceBinding.dynamicPasswordInput get() = dynamicPasswordLayout
private fun CardBalanceFragment.inquireBalance() = CardBalanceFragment.requestBalance(this)
