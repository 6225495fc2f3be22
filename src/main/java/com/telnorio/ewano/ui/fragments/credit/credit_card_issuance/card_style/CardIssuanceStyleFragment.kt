/*
 * Lets the user pick a card style from a pager and submit it. State lives in CardIssuanceStyleVM,
 * scoped to the parent fragment: the style list, the selected style, the error flag and the single
 * running job. The fragment feeds stylesState into the adapter and writes the pager position into
 * selectedStyleState. It then sends the selected id back to the adapter. The one button is rebound
 * by setErrorShown between retry and confirm. A NavigateUp event passes the current selection to
 * onFinished.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style

import androidx.viewpager2.widget.MarginPageTransformer
import app.navigation.actions.ReceiverDispatchFunction
import adapters.CardStylesPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentCardIssuanceStyleBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import kotlinx.coroutines.launch
import app.ui.dialog.SpacingItemDecoration
import app.ui.dialog.viewBinding

class CardIssuanceStyleFragment(val onFinished: ReceiverDispatchFunction) :
    Hilt_CardIssuanceStyleFragment(R.layout.fragment_card_issuance_style) {

    init {
        showBottomNavigation = false
    }

    private val TAG = "CardIssuanceStyleFragment"

    val viewModel: CardIssuanceStyleVM by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    val binding by viewBinding(FragmentCardIssuanceStyleBinding::bind)

    lateinit var adapter: CardStylesPagerAdapter

    override fun onResume() {
        super.onResume()
        // Reloads only when no load or submit job is running. reloadCardStyles cancels loadJob, so
        // without this check, returning to the screen would cancel a submission still in flight.
        if (viewModel.loadJob?.isActive != true) reloadStyles()
    }

    /**
     * The checks run in this order: an error state always reloads, even if a style is selected.
     * Otherwise a selection is submitted, and with neither, a generic error message is shown.
     */
    private fun onRetryClicked() {
        if (viewModel.hasError) {
            reloadStyles()
            return
        }

        if (viewModel.selectedStyleState.value != null) {
            viewModel.submitCreditInfo()
            return
        }

        showMessage(getString(R.string.msg_error_something_went_wrong))
    }

    private fun reloadStyles() {
        viewModel.reloadCardStyles()
    }

    /** The submit (retry-or-submit) and the style reload, as the split-out actions (card.style.flow) call them. */
    fun onPrimaryAction() = onRetryClicked()
    fun onSecondaryAction() = reloadStyles()

    /**
     * Also writes hasError, which onRetryClicked reads. Each call replaces the button's click
     * listener, including the one set in onViewCreated.
     */
    fun setErrorShown(isVisible: Boolean) {
        viewModel.hasError = isVisible
        with(binding) {
            if (isVisible) {
                errorLottieContainer.makeVisible()
                cardsViewPager.makeGone()
                guideLine.makeGone()
                btnSubmitChanges.setLbTitle(getString(R.string.title_try_again))
                btnSubmitChanges.setClickListener { onRetryClicked() }
            } else {
                errorLottieContainer.makeGone()
                cardsViewPager.makeVisible()
                guideLine.makeVisible()
                btnSubmitChanges.setLbTitle(getString(R.string.title_confirm))
                // Outside the error state, the button submits at once instead of going through
                // onRetryClicked.
                btnSubmitChanges.setClickListener { viewModel.submitCreditInfo() }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        adapter = CardStylesPagerAdapter(3)
        binding.cardsViewPager.adapter = adapter

        binding.cardsViewPager.apply {
            offscreenPageLimit = 3
            setCurrentItem(1)
            clipToPadding = false
            setPageTransformer(MarginPageTransformer(7))
            // Throws if the fragment is not attached
            requireContext()
            addItemDecoration(SpacingItemDecoration(1))
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // getOrNull turns an out-of-range position or a list not yet loaded into a
                    // null selection instead of an exception.
                    viewModel.selectedStyleState.value =
                        viewModel.stylesState.value?.getOrNull(position)
                }
            })
        }

        collectFlows()

        binding.btnSubmitChanges.setClickListener {
            onRetryClicked()
        }
    }

    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stylesState.collect { styles ->
                if (styles == null) return@collect
                adapter.submitList(styles)

                if (styles.isNotEmpty()) {
                    // Jumps to index 1 without animation whenever a non-empty list arrives.
                    binding.cardsViewPager.setCurrentItem(1, false)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedStyleState.collect { selected ->
                if (selected == null) return@collect
                adapter.updateSelectedStyleId(selected.id)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { events ->
                when (events) {
                    is CardStyleChangeEvent.ShowLoading -> {
                        // Hides and disables the button while a job runs, so it cannot start a
                        // second submit or reload.
                        binding.layoutProgress.isVisible = events.isDisplayed
                        binding.btnSubmitChanges.isVisible = !events.isDisplayed
                        binding.btnSubmitChanges.isEnabled = !events.isDisplayed
                    }

                    is CardStyleChangeEvent.NavigateUp -> {
                        // Passes the selection as it is at that moment, which may be null.
                        onFinished.invoke(viewModel.selectedStyleState.value)
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        trackScreen("CardIssuanceStyleFragment")
    }
}
