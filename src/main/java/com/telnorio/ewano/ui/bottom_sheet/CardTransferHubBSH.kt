/*
 * Shows a bottom sheet that lists bank cards, or a no-data or service-down status when there are
 * none to show. The caller sets dataList, isServiceDown and selectedCard before the sheet is
 * shown, and onViewCreated copies them into the view model, which survives re-creation while these
 * fields are reset. The dialog opens fully expanded. Each status's button only dismisses the
 * sheet. A tapped card is passed to a coroutine on the view's lifecycle scope.
 */
package com.telnorio.ewano.ui.bottom_sheet

import app.cardselection.CardTransferHubLambda
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.HubBottomSheetBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import decorations.DividerDecoration
import app.ui.delegates.DelegateAdapter
import app.cardselection.CardTransferEntityLambda
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import app.helpers.makeGone as gone
import app.helpers.makeVisible as visible
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CardTransferHubBSH : Hilt_CardTransferHubBSH() {

    override val TAG = CardTransferHubBSH::class.java.simpleName


    private var _binding: HubBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    val viewModel: CardTransferHubBSHVm by viewModels()
    var dataList: ArrayList<Any> = arrayListOf()
    var isServiceDown: Boolean = false
    /**
     * Built on first access, from onViewCreated. The cast throws a ClassCastException if the
     * lambda returns anything other than a DelegateAdapter.
     */
    private val rAdapter by lazy { CardTransferHubLambda(this, 3)() as DelegateAdapter }
    var selectedCard: CardTransferFragment? = null
    val sourceFragment get() = selectedCard

    /** A card tapped in the list goes to the transfer screen, then the sheet closes (app.cardselection.CardTransferEntityLambda). */
    fun onCardClick(card: BankCardEntity) {
        viewLifecycleOwner.lifecycleScope.launch(block = CardTransferEntityLambda(this, card, null))
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener {

            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            // The bottom sheet view is only looked up once the dialog is shown; if it is missing,
            // the !! throws.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior?.let {
                it.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, a downward drag hides the sheet instead of stopping it at
                // its collapsed height.
                it.skipCollapsed = true

                // Asks the container two levels above the sheet to lay out again, so the new
                // expanded state is applied.
                bottomSheet.parent.parent.requestLayout();
            }

        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HubBottomSheetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The caller's value wins. After re-creation the field is null, so the one kept in the
        // view model is used instead.
        this.selectedCard = selectedCard ?: viewModel.selectedCard

        // The view model's list is filled only once. A re-created sheet keeps its stored cards
        // rather than the fragment's now-empty list.
        if (viewModel.dataList.isEmpty()) {
            viewModel.dataList.addAll(dataList)
        }
        // The OR keeps the down flag once either side has set it. For example, a re-created
        // fragment's false and the view model's true give true.
        viewModel.isServiceDown = isServiceDown || viewModel.isServiceDown
        viewModel.selectedCard = selectedCard

        (requireActivity() as MainActivity).logScreenView(TAG)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        // Service down takes priority over data. Two cards with the service down still show the
        // error state. An empty list with the service up shows the no-data state.
        if (viewModel.dataList.isNotEmpty() && !viewModel.isServiceDown) {
            binding.apply {

                recycler.visible()
                statusContainer.gone()

                btnTryAgainButton.setLbTitle(getString(R.string.im_try))

                btnTryAgainButton.setClickListener {
                    this@CardTransferHubBSH.dismiss()
                }

                recycler.layoutManager = LinearLayoutManager(requireContext())

                recycler.adapter = rAdapter

                // Passes the adapter a copy, so later changes to the view model's list do not
                // change the list the adapter holds.
                rAdapter.submitList(viewModel.dataList.toList())

                recycler.addItemDecoration(
                    DividerDecoration(
                        requireContext(), ContextCompat.getColor(requireContext(), R.color.grey)
                    )
                )

            }
        } else if (!viewModel.isServiceDown) {
            binding.apply {
                recycler.gone()
                statusContainer.visible()

                btnTryAgainButton.setLbTitle(getString(R.string.im_try))
                btnTryAgainButton.setClickListener {
                    this@CardTransferHubBSH.dismiss()
                }
                // The empty state reuses the error layout with the card wallet animation and the
                // no-data message.
                lottieError.setAnimation(R.raw.card_wallet_animation)

                tvErrorMessage.text =
                    getString(R.string.hub_no_data)

            }

        } else if (viewModel.isServiceDown) {
            binding.apply {

                recycler.gone()
                statusContainer.visible()

                // Only the service-down state labels the button "try again", yet pressing it still
                // just dismisses the sheet.
                btnTryAgainButton.setLbTitle(getString(R.string.try_again))
                btnTryAgainButton.setClickListener {
                    this@CardTransferHubBSH.dismiss()
                }
                lottieError.setAnimation(R.raw.error_service_not_work)

                tvErrorMessage.text =
                    getString(R.string.api_error_msg)
            }
        }

        // Hides the button while the list scrolls down and shows it again otherwise
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) binding.btnTryAgainButton.gone()
                else binding.btnTryAgainButton.visible()
            }
        })


        viewLifecycleOwner.lifecycleScope.launch {

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }


}
