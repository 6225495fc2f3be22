/*
 * Lets the user add a bank card or edit one, with the screen chosen by two navigation arguments:
 * action (ADD or UPDATE) and tag (origin, destination or hub card). onViewCreated sets which
 * inputs are enabled and visible, fills the fields from the card passed in, and records the
 * original title and expiry date. Every change to the card number, expiry or title recomputes
 * viewModel.isLoading, which is set true when the form may be saved. Save wraps a
 * CardManagementRcs in a SubmitData variant for viewModel.submitValue, and five coroutines
 * launched on the view lifecycle run the collect functions.
 */
package com.telnorio.ewano.ui.fragments.card_management.add_update_bank_card

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import app.ui.dialog.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.CardManagementAddUpdateBinding
import unnamed.CardManagementAddUpdateFragmentArgs
import unnamed.DatePickerHelper
import unnamed.ViewStateUtils.setEnabled
import unnamed.ViewUtils.Companion.hide
import unnamed.ViewUtils.Companion.setOnInputClickListener
import unnamed.ViewUtils.Companion.setOnViewClickListener
import unnamed.ViewUtils.Companion.show
import unnamed.setupBackListener
import unnamed.setupKeyboardListener

@AndroidEntryPoint
class CardManagementAddUpdateFragment : Hilt_CardManagementAddUpdateFragment() {
    /**
     * Created in onViewCreated, so dismissWithResult must not run before then; both back handlers
     * are registered after the assignment.
     */
    private lateinit var datePickerDialog: DatePickerHelper

    private val logTag = this::class.java.simpleName

    private val binding by viewBinding(CardManagementAddUpdateBinding::bind)
    private val viewModel: CardManagementAddUpdateFragmentVM by viewModels()

    private val navArgsLazy by navArgs<CardManagementAddUpdateFragmentArgs>()
    private var destinationCardNumber = ""

    /**
     * Snapshots of the prefilled title and expiry. In UPDATE, these are compared with the current
     * input to decide whether saving is allowed. They stay empty when no card is passed in.
     */
    private var originalCardTitle = ""
    private var originalExpireDate = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLogTag(logTag)
    }

    /**
     * Closes the date picker's dialog if it is still showing, so it does not stay open after this
     * screen goes. It then publishes the tab position from the navigation args and dismisses.
     */
    private fun dismissWithResult() {
        datePickerDialog.controller?.dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        setFragmentResult(TAB_POSITION_BUNDLE_KEY, bundleOf(POSITION to navArgsLazy.position))
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardNumberInput.errorText.hide()

        setupKeyboardListener(requireActivity(), requireView(), lifecycle) {
            if (!it) {
                hideKeyboard()
            }
        }
        datePickerDialog = DatePickerHelper(requireContext())

        val action = navArgsLazy.action
        val tag = navArgsLazy.tag

        // In ADD every input starts enabled. Origin cards show the title container and destination
        // cards hide it, while any other tag leaves its visibility as inflated.
        if (action == ADD) {
            binding.header.title.text = getString(R.string.add_card)
            binding.header.title.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.gray_dark
                )
            )


            binding.cardNumberInput.textInput.isEnabled = true
            binding.titleContainer.isEnabled = true
            binding.expireDateInput.isEnabled = true
            binding.expireDateInput.isClickable = true
            binding.cardTitleInput.isEnabled = true


            when (tag) {
                ORIGIN_CARD_TAG -> {
                    binding.titleContainer.visibility = View.VISIBLE
                }

                DESTINATION_CARD_TAG -> {
                    binding.titleContainer.visibility = View.GONE
                }
            }
        } else if (action == UPDATE) {
            binding.header.title.text = getString(R.string.edit_card_title)

            binding.cardNumberInput.inputEnabled = false
            binding.cardNumberInput.isFocusable = false
            binding.cardNumberInput.textInput.isEnabled = false
            binding.expireDateInput.isEnabled = false
            binding.expireDateInput.isClickable = false
            binding.cardTitleInput.isEnabled = true

            when (tag) {
                ORIGIN_CARD_TAG -> {
                    binding.expireDateInput.isEnabled = true
                    binding.expireDateInput.isClickable = true
                    binding.cardTitleInput.isEnabled = true
                    binding.titleContainer.visibility = View.VISIBLE
                }

                DESTINATION_CARD_TAG -> {
                    binding.titleContainer.visibility = View.GONE

                }

                HUB_CARD_TAG -> {
                    binding.titleContainer.visibility = View.VISIBLE
                    binding.expireDateInput.setTextAppearance(requireContext(),
                        R.style.disableInputStyle)
                    binding.expireDateInput.setCompoundDrawablesRelative(null,
                        null,
                        null,
                        null)
                }
            }
        }


        // Prefill depends only on the tag, not the action. Dashes are stripped and written back
        // into the navigation-arg card object, so 6037-9911-2233-4455 becomes 6037991122334455.
        // The hint shows 20/ followed by the trimmed title length, so a title "Salary  " shows
        // 20/6.
        when (navArgsLazy.tag) {
            ORIGIN_CARD_TAG -> {
                navArgsLazy.bankCard?.let {
                    val cardNumberWithoutChar = it.cardNumber.filter { it != '-' }
                    it.cardNumber = cardNumberWithoutChar
                    binding.cardNumberInput.textInput.setText(it.cardNumber)
                    binding.expireDateInput.setText(it.expireDate)
                    binding.cardTitleInput.setText(it.cardTitle.trimEnd())
                    binding.expireHint.text = "20/${it.cardTitle.trimEnd().length}"
                    originalCardTitle = it.cardTitle.trimEnd()
                    originalExpireDate = it.expireDate

                }


            }

            // Destination cards have no expiry date to prefill, so originalExpireDate stays empty.
            DESTINATION_CARD_TAG -> {
                navArgsLazy.destinationCard?.let { it ->
                    val cardNumberWithoutChar = it.cardNumber.filter { it != '-' }
                    it.cardNumber = cardNumberWithoutChar

                    binding.cardNumberInput.textInput.setText(it.cardNumber)
                    binding.cardTitleInput.setText(it.cardTitle.trimEnd())
                    binding.expireHint.text = "20/${it.cardTitle.trimEnd().length}"
                    originalCardTitle = it.cardTitle.trimEnd()

                }
            }

            // Hub cards prefill the expiry but, unlike origin cards, do not record
            // originalExpireDate; their save state compares only the title.
            HUB_CARD_TAG -> {
                navArgsLazy.bankCard?.let {
                    val cardNumberWithoutChar = it.cardNumber.filter { it != '-' }
                    it.cardNumber = cardNumberWithoutChar
                    binding.cardNumberInput.textInput.setText(it.cardNumber)
                    binding.expireDateInput.setText(it.expireDate)
                    binding.cardTitleInput.setText(it.cardTitle.trimEnd())
                    binding.expireHint.text = "20/${it.cardTitle.trimEnd().length}"
                    originalCardTitle = it.cardTitle.trimEnd()

                }
            }
        }

        binding.cardTitleInput.doOnTextChanged { s, _, _, count ->
            onInputChanged(s.toString(), binding.expireDateInput.text.toString(), count)
        }

        // isLoading starts false and stays so until a text listener or the card-number observer
        // recomputes it.
        viewModel.isLoading.value = false

        binding.header.back.setOnClickListener {
            dismissWithResult()
        }
        // This runs after the ADD branch, so the gray_dark title colour set there is always
        // replaced by top_header_children_color.
        binding.header.title.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.top_header_children_color
            )
        )
        binding.header.back.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.top_header_children_color
            )
        )
        // System back takes the same path as the header arrow, so the fragment result is sent
        // either way.
        setupBackListener(this) {
            dismissWithResult()

        }
        // Action and tag are read again at click time. In ADD, a destination card sends the number
        // with the literal values shown for the last two fields. An origin card also sends the
        // title and the expiry, with English digits turned into Persian. A hub tag sends nothing.
        binding.saveButton.setClickListener {
            val action = navArgsLazy.action
            val tag = navArgsLazy.tag
            if (action == ADD) {
                when (tag) {
                    DESTINATION_CARD_TAG -> {
                        viewModel.submitValue(
                            SubmitData.SubmitDestinationCard(CardManagementRcs(
                                0,
                                getString(R.string.add_destination_card_title),
                                getProgressDrawable(requireContext(), R.drawable.spinner_drawable),
                                getString(R.string.add_transfer_card),
                                getPersianNumbers(binding.cardNumberInput.cardNumber),
                                "1"
                                ,0
                            ))
                        )
                    }

                    ORIGIN_CARD_TAG -> viewModel.submitValue(
                        SubmitData.SubmitOriginCard(CardManagementRcs(
                            0,
                            getString(R.string.title_origin_card),
                            getProgressDrawable(requireContext(), R.drawable.spinner_drawable),
                            getString(R.string.title_origin_card),
                            getPersianNumbers(binding.cardNumberInput.cardNumber),
                            binding.cardTitleInput.text.toString(),
                            replaceEnglishDigitsWithPersian(binding.expireDateInput.text.toString()))
                        )
                    )
                }
            } else if (action == UPDATE) {
                // In UPDATE only the destination card carries navArgsLazy.id. Hub cards go as
                // SubmitHubCard, while origin cards and any other tag fall to the else branch as
                // SubmitOriginCard.
                when (tag) {
                    DESTINATION_CARD_TAG -> {
                        viewModel.submitValue(
                            SubmitData.SubmitDestinationCard(CardManagementRcs(
                                0,
                                getString(R.string.add_destination_card_title),
                                getProgressDrawable(requireContext(), R.drawable.spinner_drawable),
                                getString(R.string.add_transfer_card),
                                getPersianNumbers(binding.cardNumberInput.cardNumber),
                                binding.cardTitleInput.text.toString(),
                                id = navArgsLazy.id
                            ))
                        )
                    }

                    HUB_CARD_TAG -> {
                        viewModel.submitValue(
                            SubmitData.SubmitHubCard(CardManagementRcs(
                                0,
                                getString(R.string.update_origin_card),
                                getProgressDrawable(requireContext(), R.drawable.spinner_drawable),
                                getString(R.string.title_origin_card),
                                getPersianNumbers(binding.cardNumberInput.cardNumber),
                                binding.cardTitleInput.text.toString(),
                                replaceEnglishDigitsWithPersian(binding.expireDateInput.text.toString())
                            ))
                        )
                    }

                    else -> {
                        viewModel.submitValue(
                            SubmitData.SubmitOriginCard(CardManagementRcs(
                                0,
                                getString(R.string.update_origin_card),
                                getProgressDrawable(requireContext(), R.drawable.spinner_drawable),
                                getString(R.string.title_origin_card),
                                getPersianNumbers(binding.cardNumberInput.cardNumber),
                                binding.cardTitleInput.text.toString(),
                                replaceEnglishDigitsWithPersian(binding.expireDateInput.text.toString())
                            ))
                        )
                    }
                }
            }
        }
        // Writing the picked date into the field fires the expiry text listener, which recomputes
        // isLoading.
        binding.expireDateInput.setOnInputClickListener {
            datePickerDialog.show { expireDate ->
                binding.expireDateInput.setText(expireDate)
            }
        }

        // Clearing the title fires the title listeners, which hide this clear icon again because
        // the title is now empty.
        binding.clearIvForTitleInput.setOnViewClickListener {
            binding.cardTitleInput.setText("")
        }
        // The ic_x drawable is shown on the card-number field only while it has focus.
        binding.cardNumberInput.textInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Focus lost
                v.drawableEnd = null
            } else {
                // Focus gained
                v.setDrawableEnd(R.drawable.ic_x)
            }
        }

        // Runs whenever the card-number input publishes a value. In ADD, a destination card is
        // ready at exactly 16 characters, and an origin card also needs a non-empty expiry; 15
        // characters or an empty expiry keeps it false. In UPDATE the number is locked, so only
        // the title and, for origin cards, the expiry are compared with the originals. Observing
        // with viewLifecycleOwner stops updates once the view is destroyed.
        binding.cardNumberInput.bankCardLiveData.observe(viewLifecycleOwner) {
            if (navArgsLazy.action == ADD) {
                when (navArgsLazy.tag) {
                    DESTINATION_CARD_TAG -> {
                        viewModel.isLoading.value = it.length == 16
                    }

                    ORIGIN_CARD_TAG -> {
                        viewModel.isLoading.value = it.length == 16 && binding.expireDateInput.length() > 0
                    }
                }

            } else if (navArgsLazy.action == UPDATE) {
                when (navArgsLazy.tag) {
                    DESTINATION_CARD_TAG -> {
                        viewModel.isLoading.value =
                            binding.cardTitleInput.text.toString() != originalCardTitle
                    }
                    HUB_CARD_TAG -> {
                        viewModel.isLoading.value =
                            binding.cardTitleInput.text.toString() != originalCardTitle
                    }
                    ORIGIN_CARD_TAG -> {
                        viewModel.isLoading.value =
                            binding.cardTitleInput.text.toString() != originalCardTitle ||
                                    binding.expireDateInput.text.toString() != originalExpireDate
                    }
                }

            }

        }

        // Each collector gets its own coroutine so none waits for another. All of them are
        // cancelled when the view is destroyed rather than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch { collectOriginCardsEvents() }
        viewLifecycleOwner.lifecycleScope.launch { collectHubCardsEvents() }
        viewLifecycleOwner.lifecycleScope.launch { collectDestinationCardsEvents() }
        viewLifecycleOwner.lifecycleScope.launch { collectIsLoading() }
        viewLifecycleOwner.lifecycleScope.launch { collectUpdateEvents() }

        // Passes the new expiry together with the current card number and title, so one change
        // re-evaluates the whole form.
        binding.expireDateInput.doOnTextChanged { s, start, before, count ->
            onInputChanged(
                binding.cardNumberInput.cardNumber.toString(),
                s.toString(), count,
                binding.cardTitleInput.text.toString()
            )
        }

                // Registered after the first title listener, so on each title change this one runs
                // last, and its clear-icon visibility and isLoading value are the ones left in
                // place.
                binding.cardTitleInput.doOnTextChanged { s, start, before, count ->
                    onInputChanged(
                        binding.cardNumberInput.cardNumber.toString(),
                        binding.expireDateInput.text.toString(), count,
                        s.toString()
                    )
                }

    }

    /**
     * Shows the title's clear icon when cardTitle is non-empty, then sets isLoading from the
     * action and tag. For an UPDATE origin card with original title Salary and an unchanged
     * expiry, typing Salary2 gives true and deleting back to Salary gives false. The expiry check
     * there reads the field itself rather than toString; both hold the same text when called from
     * the expiry listener.
     */
    private fun onInputChanged(
        destinationInputData: String,
        toString: String,
        count: Int,
        cardTitle: String = "",
    ) {
        // DEFAULT_INDEX is 0, so one character is enough to show the clear icon. An empty title,
        // including the default argument, hides it.
        if (cardTitle.length > DEFAULT_INDEX) {
            binding.clearIvForTitleInput.show()
        } else {
            binding.clearIvForTitleInput.hide()

        }

        val action = navArgsLazy.action
        val tag = navArgsLazy.tag
        // Only one of the ADD and UPDATE blocks can match a given action. A tag with no case in
        // the matching block, such as hub in ADD, leaves isLoading as it was.
        if (action == ADD) {
            when (tag) {
                DESTINATION_CARD_TAG -> {
                    // This checks the typed card number passed in.
                    viewModel.isLoading.value = destinationInputData.length == 16
                }

                ORIGIN_CARD_TAG -> {
                    viewModel.isLoading.value = destinationInputData.length == 16 && toString.isNotEmpty()
                }
            }
        }
        if (action == UPDATE) {
            when (tag) {
                DESTINATION_CARD_TAG -> {
                    viewModel.isLoading.value = cardTitle != originalCardTitle

                }

                HUB_CARD_TAG -> {
                    viewModel.isLoading.value =  cardTitle != originalCardTitle

                }

                ORIGIN_CARD_TAG -> {
                    viewModel.isLoading.value =  cardTitle != originalCardTitle || binding.expireDateInput.text.toString() != originalExpireDate

                }
            }
        }
    }

    /**
     * Turns the card-number input, expiry, title, title clear icon and card-number clear icon on
     * or off together in one setEnabled call.
     */
    private fun CardManagementAddUpdateFragment.setViewsEnabled(enabled: Boolean) {
        setEnabled(
            binding.cardNumberInput.textInput,
            binding.expireDateInput,
            binding.cardTitleInput,
            binding.clearIvForTitleInput,
            binding.cardNumberInput.clearIcon,
            enabled = enabled
        )
    }

    companion object {
        /**
         * Title length that onInputChanged must exceed before it shows the title clear icon.
         */
        const val DEFAULT_INDEX = 0
    }
}
