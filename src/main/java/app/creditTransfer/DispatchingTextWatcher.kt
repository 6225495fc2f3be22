/*
 * Routes text-change events from many unrelated inputs through one TextWatcher, where kind picks a
 * branch in each of the three callbacks and target is cast to the type that branch expects.
 * Android calls beforeTextChanged, onTextChanged and afterTextChanged in that order for each edit.
 * Kinds 0 to 10 each act in exactly one of the three callbacks. Any other kind falls to else and
 * calls bindText in both onTextChanged and afterTextChanged. The branches range from OTP length
 * checks that tint a field and enable its button, to card-number grouping and receipt search
 * highlighting.
 */
package app.creditTransfer

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.goButton
import androidx.appcompat.widget.searchSrcTextView
import androidx.appcompat.widget.voiceButton
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.App
import com.telnorio.ewano.core.util.castPersianNumbersToEnglishNumbers
import com.telnorio.ewano.ui.authorization.AuthorizationOtpForWebViewFragment
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheet
import com.telnorio.ewano.ui.fragments.comment.CommentFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment
import com.telnorio.ewano.util.view.LoadingButton
import com.gojek.chuckmqtt.internal.presentation.transactiondetail.ui.fragment.TransactionDetailFragment
import com.google.android.material.textfield.TextInputLayout
import app.comment.actions.collectButtonState
import app.comment.actions.setFlagTrue
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch

/**
 * kind must match the runtime type of target for the branch it selects, or the as cast fails with
 * ClassCastException when that branch runs; a kind whose branch is Unit ignores that callback.
 */
class DispatchingTextWatcher(
    val target: Any,
    val kind: Int,
) : android.text.TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> {
                // A null Editable ends the call; otherwise the full raw text goes to updateValue
                // with no grouping or normalizing.
                if (s == null) return@afterTextChanged
                val selectedContent = s.toString()
                val fragment = target as com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
                val viewModel = fragment.viewModel
                viewModel.updateValue(selectedContent)
                fragment.viewModel.cardNumberInput
            }

            3 -> Unit
            4 -> Unit
            // Every edit resets the validation state through updateValidationState with an empty
            // string and true, and the new text itself is never read.
            5 -> (target as GetNationalCodeBottomSheet).updateValidationState(
                "",
                true
            )

            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> {
                if (s == null) return
                // Text longer than 16 characters is cut to its first 16, so a 17th typed character
                // is dropped. Replacing the Editable inside afterTextChanged makes Android call
                // the watchers again, so this pass returns and the nested call adds the spans.
                if (s.length > 16) {
                    s.replace(0, s.length, s.toString().substring(0, 16))
                    return
                }

                // Old DashSpans are removed first, because spans from an earlier edit stay
                // attached to their characters after inserts or deletes and would otherwise be
                // left at stale positions beside the new ones.
                val spans = s.getSpans(0, s.length, app.text.spans.DashSpan::class.java)
                spans.forEach { s.removeSpan(it) }

                // mark the end of every group of four characters
                var i = 1
                while (i * 4 < s.length) {
                    s.setSpan(app.text.spans.DashSpan(), i * 4 - 1, i * 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    i += 1
                }

                // The spanned Editable is turned into a plain string by DateUtils.normalize, and
                // that string, not s, is what the target callback receives.
                val bankNumber = app.ui.dialog.DateUtils.normalize(s.toString())


                (target as app.ui.callbacks.StringTransformLambda).invoke(bankNumber)

            }

            10 -> Unit
            else -> {
                // Fallback for every kind outside 0 to 10: the view gets the normalized text
                // through bindText, while liveData receives the raw text.
                val wrapper = target as app.text.spans.TextInputView
                val currentText = s.toString()
                wrapper.bindText(app.ui.dialog.DateUtils.normalize(currentText))
                wrapper.liveData.value = currentText
                // The clear icon is updated only while isValueSet is true; whitespace-only text
                // counts as empty after trim, so "  " hides it.
                if (wrapper.isValueSet) {
                    wrapper.binding.clearIv.visibility = if (currentText.trim().length > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> {
                // Each edit starts two new coroutines on the view lifecycle scope, so they are
                // cancelled when the fragment's view is destroyed; the two run independently, with
                // no order fixed between them.
                val comment = target as CommentFragment
                comment.viewLifecycleOwner.lifecycleScope.launch { collectButtonState(comment) }
                comment.viewLifecycleOwner.lifecycleScope.launch { setFlagTrue(comment) }
            }

            9 -> Unit
            10 -> Unit
            else -> Unit
        }
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        when (kind) {
            0 -> {
                // Four or more characters tint the box with one color and enable submit, while
                // fewer tint it with another and disable it, so "123" disables and "1234" enables.
                // s must be non-null here, as the !! throws otherwise.
                val fragment = target as OtpCreditTransferFragment
                if (s?.length!! < 4) {
                    fragment.binding.inputLayout.setBoxStrokeColor(
                        ContextCompat.getColor(fragment.requireContext(), 2131099806)
                    )
                    fragment.binding.submitButton.setLbIsEnable(false)
                } else {
                    fragment.binding.inputLayout.setBoxStrokeColor(
                        ContextCompat.getColor(fragment.requireContext(), 2131099817)
                    )
                    fragment.binding.submitButton.setLbIsEnable(true)
                }
            }

            1 -> {
                // Same check as kind 0 but with App.otpLength as the threshold and a different
                // enabled color; with an otpLength of 5, a five-character code is the first to
                // enable btnConfirm.
                val fragment = target as LoginOtpFragment
                if (s?.length!! < App.otpLength) {
                    fragment.binding.tilCode.setBoxStrokeColor(
                        ContextCompat.getColor(fragment.requireContext(), 2131099806)
                    )
                    fragment.binding.btnConfirm.setLbIsEnable(false)
                } else {
                    fragment.binding.tilCode.setBoxStrokeColor(
                        ContextCompat.getColor(fragment.requireContext(), 2131099816)
                    )
                    fragment.binding.btnConfirm.setLbIsEnable(true)
                }
            }

            2 -> Unit
            3 -> {
                // Threshold 4 as in kind 0, but both the short and the full color come from
                // different resources.
                val fragment = target as AuthorizationOtpForWebViewFragment
                if (s?.length!! < 4) {
                    fragment.binding.otpInputLayout.setBoxStrokeColor(
                        ContextCompat.getColor(fragment.requireContext(), 2131099807)
                    )
                    fragment.binding.submitButton.setLbIsEnable(false)
                } else {
                    fragment.binding.otpInputLayout.setBoxStrokeColor(
                        ContextCompat.getColor(fragment.requireContext(), 2131099816)
                    )
                    fragment.binding.submitButton.setLbIsEnable(true)
                }
            }

            4 -> {
                // Threshold App.otpLength as in kind 1, with the same two colors, read through
                // Context.getColor rather than ContextCompat.
                val fragment = (target as GeneralVerifyOtpBSH)
                val binding = fragment.binding
                if (s?.length!! < App.otpLength) {
                    binding.otpInputLayout.setBoxStrokeColor(fragment.requireContext().getColor(2131099806))
                    binding.btnConfirm.setLbIsEnable(false)
                } else {
                    binding.otpInputLayout.setBoxStrokeColor(fragment.requireContext().getColor(2131099816))
                    binding.btnConfirm.setLbIsEnable(true)
                }
            }

            5 -> Unit
            6 -> {
                val searchView = target as SearchView
                // The field text is stored in a0 first, because the emptiness test and the call to
                // x below both depend on it.
                searchView.a0 = searchView.searchSrcTextView.text
                val isEmpty = TextUtils.isEmpty(searchView.a0)
                searchView.x(!isEmpty)
                var buttonVisibility = View.GONE
                // The go button is hidden and the voice button shown only when V is set, the view is
                // not iconified, and the query is empty.
                if (searchView.V && !searchView.isIconified && isEmpty) {
                    searchView.goButton.visibility = View.GONE
                    buttonVisibility = View.VISIBLE
                }
                searchView.voiceButton.visibility = buttonVisibility
                searchView.t()
                searchView.w()
                // Highlighting runs only when K is set and s differs from W, which this branch
                // sets to s at its end, so the same text twice in a row skips it; K is treated as
                // a TransactionDetailFragment whose tvReceipt shows t0.
                if (searchView.K != null && !TextUtils.equals(s, searchView.W)) {
                    val callback = searchView.K
                    val searchText = s!!.toString()
                    val transactionDetail = callback as TransactionDetailFragment
                    // Blank search text puts t0 back into tvReceipt without any highlight spans.
                    if (searchText.isBlank()) {
                        (transactionDetail.view?.findViewById<View>(com.telnorio.ewano.R.id.tvReceipt) as TextView)
                            .text = transactionDetail.t0
                    } else {
                        val receiptView =
                            transactionDetail.view?.findViewById<View>(com.telnorio.ewano.R.id.tvReceipt) as TextView
                        val receipt = transactionDetail.t0
                        var builder: SpannableStringBuilder? = null
                        // If t0 is null, builder stays null and that null is set as the receipt
                        // text.
                        if (receipt != null) {
                            val indices = ArrayList<Int>()
                            // The search resumes at found + 1, so overlapping matches are all
                            // found: "aa" in "aaa" gives indices 0 and 1.
                            var found = receipt.indexOf(searchText, 0)
                            while (found >= 0) {
                                indices.add(found)
                                found = receipt.indexOf(searchText, found + 1)
                            }
                            builder = SpannableStringBuilder(receipt)
                            // Every match gets three spans over its length: an underline,
                            // foreground color r0 and background color f0.
                            for (index in indices) {
                                builder.setSpan(
                                    UnderlineSpan(),
                                    index,
                                    index + searchText.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                                builder.setSpan(
                                    ForegroundColorSpan(transactionDetail.r0),
                                    index,
                                    index + searchText.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                                builder.setSpan(
                                    BackgroundColorSpan(transactionDetail.f0),
                                    index,
                                    index + searchText.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            }
                        }
                        receiptView.text = builder
                    }
                }
                // W is updated after the comparison above, so the next call compares against this
                // text.
                searchView.W = s!!.toString()
            }

            7 -> {
                val fragment = target as com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment
                // Same threshold and colors as kind 3, applied to AuthenticationOtpFragment.
                if (s?.length!! < 4) {
                    fragment.binding.otpInputLayout.setBoxStrokeColor(
                        ContextCompat.getColor(fragment.requireContext(), 2131099807)
                    )
                    fragment.binding.submitButton.setLbIsEnable(false)
                } else {
                    fragment.binding.otpInputLayout.setBoxStrokeColor(
                        ContextCompat.getColor(fragment.requireContext(), 2131099816)
                    )
                    fragment.binding.submitButton.setLbIsEnable(true)
                }
            }

            8 -> Unit
            9 -> Unit
            10 -> {
                // A null s becomes an empty query, which hides the start icon.
                val query = s?.toString() ?: ""
                val binding = (target as com.telnorio.ewano.ui.view.ShopSearchInputView).binding
                binding.inputLayout.setStartIconVisible(query.length > 0)
                // onTypingStarted is called on each edit for as long as isTyping is false.
                if (!(target as com.telnorio.ewano.ui.view.ShopSearchInputView).isTyping) {
                    (target as com.telnorio.ewano.ui.view.ShopSearchInputView).onTypingStarted()
                }

                val listener = (target as com.telnorio.ewano.ui.view.ShopSearchInputView).onTextChangeListener
                if (listener != null) {
                    // The listener receives the query after castPersianNumbersToEnglishNumbers
                    // rather than the raw text, and with no listener this step is skipped.
                    listener.invoke(query.castPersianNumbersToEnglishNumbers())
                }
            }

            else -> {
                val wrapper = target as app.text.spans.TextInputView
                // The normalized text is bound here as well as in afterTextChanged, so fallback
                // kinds call bindText twice for each edit.
                wrapper.bindText(app.ui.dialog.DateUtils.normalize(s.toString()))
            }
        }
    }
}
