/*
 * Routes values from the credit authorization screen into the fragment's view model and views, and
 * the kind given at construction selects the behaviour. Kinds 0 and 1 check input and emit true or
 * false through the Emit helper classes. Those emits are launched on the view lifecycle scope, so
 * they are cancelled when the view is destroyed. Kind 2 reacts to a Boolean, and any other kind
 * treats the value as a slash-separated date. Each branch casts the value to the type it expects,
 * so a value of the wrong type throws ClassCastException.
 */
package app.credit.authorization

import cylavan.nav.ObserverWrapper
import androidx.lifecycle.lifecycleScope
import app.dispatch.SwitchTaskRunnable
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import app.text.spans.Invalid
import app.text.spans.TextEvent
import app.text.spans.Valid
import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment
import kotlinx.coroutines.launch

class CreditAuthorizationCallbacks(
    private val fragment: CreditAuthorizationFragment,
    private val kind: Int
) : Function1<Any?, Unit>, Observer<Any?> {
    /**
     * Holds the view lifecycle owner that the kind 0 observer was last registered with. This keeps
     * the observer to one registration per view instead of one per text change.
     */
    private var observedOwner: LifecycleOwner? = null

    /**
     * LiveData delivers values here, and forwarding to invoke lets one object serve as both an
     * Observer and a plain function.
     */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A Valid event stores its text as the selected bank and emits true on flagFlow.
                // An Invalid event only emits false and leaves the stored bank unchanged.
                when (val value = p1 as TextEvent) {
                    is Valid -> {
                        fragment.viewModel.selectedBank = value.text as String

                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            EmitFlagTrue(fragment).invoke()
                        }
                    }
                    is Invalid -> {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            EmitFlagFalse(fragment).invoke()
                        }
                    }
                }
            }
            1 -> {
                val text = p1 as String

                // Only exactly ten characters counts as valid. For example, a nine- or
                // eleven-character string emits false and keeps the previously stored
                // nationalCode.
                if (text.length == 10) {
                    fragment.viewModel.nationalCode = text

                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        EmitEnabledTrue(fragment).invoke()
                    }
                } else {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        EmitEnabledFalse(fragment).invoke()
                    }
                }

                // A recreated view brings a new viewLifecycleOwner, so this identity check fails
                // once and the observer is registered again on the new view. The old registration
                // ends when the old owner is destroyed.
                if (observedOwner !== fragment.viewLifecycleOwner) {
                    observedOwner = fragment.viewLifecycleOwner
                    fragment.binding.nationalCodeInput.editTextLiveData.observe(
                        fragment.viewLifecycleOwner,
                        ObserverWrapper(
                            activation = 5,
                            handler = CreditAuthorizationCallbacks(
                                fragment,
                                kind = 0
                            )
                        )
                    )
                }
            }
            2 -> {
                val value = p1 as Boolean

                if (value) {
                    // Posting runs the switch later on the UI thread instead of inside this
                    // callback. A false value skips it.
                    fragment.binding.scrollView.post(SwitchTaskRunnable(fragment, 4))
                }

                // Runs for both true and false values.
                BaseFragment.setupViewListener(fragment.binding.loadingButton)
            }
            else -> {
                val text = p1 as String
                fragment.binding.birthDateInput.setText(text)

                // Expects three slash-separated integers, passed in that order. Fewer parts throw
                // IndexOutOfBoundsException, and non-numeric parts throw NumberFormatException,
                // after the text field has already been updated.
                val gregorian = PersianDateUtils().persianToGregorian(
                    text.split("/")[0].toInt(),
                    text.split("/")[1].toInt(),
                    text.split("/")[2].toInt()
                )
                // Keeps only the part before the first T. For example, "XXXXTYY" gives "XXXX", and
                // a result with no T is stored whole.
                fragment.viewModel.birthDate = gregorian.substringBefore("T")

                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.setCreditFieldValue(text)
                }
            }
        }
    }
}
