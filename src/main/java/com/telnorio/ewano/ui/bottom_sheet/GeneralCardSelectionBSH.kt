/*
 * Shows a bottom sheet that lists bank cards for the user to pick from, or a status panel when
 * there are none. The host passes in the first list, whether loading it failed and whether the
 * user has cards. onViewCreated uses those values to choose between the card list, the empty state
 * and the error state with retry. When hasCards is false the sheet asks its view model to fetch
 * cards, and each list emitted on cardsEvent goes through showCards into the same adapter. The
 * sheet's BottomSheetBehavior is captured once the dialog is shown, and the list's scroll listener
 * expands it.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.databinding.BottomSheetGeneralCardSelectionBinding
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import decorations.DividerDecoration
import app.cardselection.CardSelectionLambda
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import app.ui.delegates.DelegateAdapter
import app.helpers.makeGone
import app.helpers.makeVisible
import kotlinx.coroutines.launch

/**
 * The constructor values fix the sheet's first state: a non-empty bankCardsList wins over
 * isLoadFailed, and hasCards only chooses the title and whether a fetch is started.
 */
@AndroidEntryPoint
class GeneralCardSelectionBSH(
    val hasCards: Boolean,
    private val isLoadFailed: Boolean,
    private val bankCardsList: List<BankCardEntity>,
    val onTrayAgain: (Boolean) -> Unit,
    val callback: (BankCardEntity) -> Unit
) : Hilt_GeneralCardSelectionBSH() {
    /** The card list before the load-failed flag, as the card balance screen passes them. */
    constructor(anyCards: Boolean, cards: List<BankCardEntity>, loadFailed: Boolean, onRetry: (Boolean) -> Unit, onCard: (BankCardEntity) -> Unit) :
        this(anyCards, loadFailed, cards, onRetry, onCard)

    /**
     * Uses the runtime class's simple name, which onViewCreated passes to the activity's
     * screen-view logging.
     */
    override val TAG = this::class.java.simpleName
    private var _binding: BottomSheetGeneralCardSelectionBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so view code
     * must stay within the view lifecycle.
     */
    val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the fetch it starts outlives view recreation but not the
     * fragment.
     */
    val viewModel: GeneralCardSelectionBSHVM by viewModels()

    /**
     * Stays null until the dialog's show listener runs, so the scroll listener's safe call does
     * nothing before then.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The design_bottom_sheet view is looked up on show, when the dialog's content is in
        // place, and not during creation.
        dialog.setOnShowListener {
            dialog.apply {
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    bottomSheetBehavior =
                        BottomSheetBehavior.from(it).apply {
                            isHideable = true
                            // The peek height is in pixels, and the sheet opens collapsed at that
                            // height; isHideable lets the user drag it away.
                            peekHeight = 1400
                            state = BottomSheetBehavior.STATE_COLLAPSED
                        }

                }
            }
        }
        return dialog

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = BottomSheetGeneralCardSelectionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Called with the constructor list and again for every cardsEvent emission, and every call
     * reuses the one lazy adapter.
     */
    fun showCards(cards: List<BankCardEntity>?) {
        binding.recycler.apply {
            addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.line_default
                    )
                )
            )
            // The qualifier is needed because inside apply a bare adapter would resolve to
            // RecyclerView.adapter.
            adapter = this@GeneralCardSelectionBSH.adapter
            isVisible = true
        }
        adapter.submitList(cards)


    }

    /**
     * Built on first use and kept for the fragment's lifetime.
     */
    private val adapter by lazy {
        CardSelectionLambda(this, 0)() as DelegateAdapter

    }

    override fun onDestroyView() {
        // The binding is cleared before super so that no view references are held after the view
        // is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be MainActivity; any other activity throws ClassCastException.
        val activity = requireActivity() as MainActivity
        activity.logScreenView(TAG)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cardsState.collect { }
        }

        // lifecycleScope.launch starts on Main.immediate, so this collector subscribes before
        // fetchCards runs below. cardsEvent has no replay, so a list emitted before subscription
        // would be lost.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cardsEvent.collect { cards -> showCards(cards) }
        }


        with(binding) {
            // Hidden on every path, because the content state is decided synchronously below.
            loadingView.isVisible = false

            // Handle different UI states based on cards availability
            if (bankCardsList.isNotEmpty()) {
                // Initial state - show cards if we already have them
                recycler.makeVisible()
                statusContainer.makeGone()
                tryAgainBtn.makeGone()
                showCards(bankCardsList)

            } else {
                // With an empty list, isLoadFailed false gives the no-cards panel and true gives
                // the error panel with a retry button.
                when {
                    !isLoadFailed -> {
                        // Successfully loaded but no cards - switch to no-cards state
                        statusAnimation.setAnimation(R.raw.no_internet)
                        statusText.text = getString(R.string.no_cards_found)
                        recycler.makeGone()
                        statusContainer.makeVisible()
                        tryAgainBtn.makeGone()
                    }

                    else -> {
                        // Network error - show error state with retry
                        statusAnimation.setAnimation(R.raw.lottie_error)
                        statusText.text = getString(R.string.no_internet_text)
                        recycler.makeGone()
                        statusContainer.makeVisible()
                        tryAgainBtn.makeVisible()
                        // Retry dismisses the sheet and hands hasCards to the caller, which reloads.
                        tryAgainBtn.setClickListener(CardSelectionLambda(this@GeneralCardSelectionBSH, 1))
                    }
                }
            }

            // This runs after the state branch, so hasCards false hides retry again. For example,
            // with an empty list, isLoadFailed true and hasCards false, the error panel shows
            // without a button.
            if (hasCards) {
                titleText.text = getString(R.string.select_card_title)
            } else {
                titleText.text = getString(R.string.add_card_to_bottom)
                tryAgainBtn.makeGone()
                viewModel.fetchCards()
            }


            // Expand the sheet once the list is scrolled
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Any scroll in either direction expands the sheet, and further scrolls just
                    // set the same state again.
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            })

        }
    }

}
