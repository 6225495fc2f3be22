/*
 * Shows the gift cards of one product in a list. On view creation it asks the view model to fetch
 * the items for the navigation argument's product id. While the view is resumed it collects the
 * view model's results: Loading shows the overlay, Error hides it, and Success hides it and hands
 * the items to the adapter. The private helpers at the end reshape a Success's data into the
 * entity.data.items form the collector reads.
 */
package com.telnorio.ewano.ui.fragments.privoTo

import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.PlpLayoutBinding
import app.carprice.SpacingItemDecoration
import app.helpers.makeGone
import app.helpers.makeVisible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import privoto.PlpProvider
import com.telnorio.ewano.core.data.ResponseState as Resource
import privoto.PrivoToPlpArgs
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import app.ui.delegates.DelegateAdapter
import colors.color
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class PrivoToPLPFragment
    : Hilt_PrivoToPLPFragment(R.layout.plp_layout) {

    init {
        // Set in the constructor, so it is in place before any lifecycle callback runs.
        showBottomNavigation = false
    }

    val binding by viewBinding(PlpLayoutBinding::bind)
    // The runtime class's simple name, which onCreate reports to trackScreen.
    private val tag = this::class.java.simpleName
    val TAG: String get() = tag
    private val navArgs by navArgs<PrivoToPlpArgs>()
    val items = mutableListOf<Any>()
    val selectedItems = mutableListOf<Any>()
    // Each item opens its pre-payment screen (PlpProvider kind 0, FragmentCallbackAdapter 1).
    val adapter by lazy { PlpProvider(this, 0)() as DelegateAdapter }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(tag)
    }

    val viewModel by viewModels<PrivoToPLPFragmentVM>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, including a return from the back stack, and each call
        // launches a new fetch that emits Loading before the use case's states.
        viewModel.fetchGiftItem(navArgs.giftProductId)
        binding.header.apply {
            titleText.text = getString(R.string.redeem_card_title) + " " + navArgs.giftCardCategoryName
            titleText.setTextColor(
                requireContext().color(R.color.white)
            )
            backView.setColorFilter(
                requireContext().color(R.color.white)
            )
            backView.setOnClickListener {
                findNavController().popBackStack()
            }
        }
        binding.recycler.apply {
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(), R.dimen.standard_padding
                )
            )
            // The qualified name is needed because a bare adapter inside apply would resolve to
            // the RecyclerView's own property and assign it to itself.
            adapter = this@PrivoToPLPFragment.adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Pausing cancels the collection and each resume restarts it; the view model replays
            // its last state, so the last result is redrawn.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A state still being handled is cancelled when a newer one arrives.
                viewModel.results.collectLatest {
                    when (it) {
                        is Resource.Loading -> {
                            setLoadingVisible(true)
                        }
                        is Resource.Error -> {
                            setLoadingVisible(false)
                        }

                        is Resource.Success -> {
                        setLoadingVisible(false)
                            // Null data gives null here, and that null is passed on to submitList
                            // as it is.
                            adapter.submit(it.entity.data?.items?.map { item ->
                                giftCardItemEntityMapper.with(item)
                            }?.toList())
                        }
                    }
                }
            }

        }
    }

    fun setLoadingVisible(loadingVisible: Boolean) {
        // True shows the overlay and returns early; false falls through and hides it.
        if (loadingVisible) {
            binding.loadingBinding.root.makeVisible()
            return
        }
        binding.loadingBinding.root.makeGone()
    }
}

/** A loaded product page in the shape the list reads (entity.data.items); the use case has mapped the items already. */
private class GiftItemsPage(val data: Items?) { class Items(val items: List<GiftProductItemsEntity>?) }
/**
 * The cast checks only that data is a List or null; element types are not checked, and non-list
 * data throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private val Resource.Success<*>.entity get() = GiftItemsPage(GiftItemsPage.Items(data as List<GiftProductItemsEntity>?))
/** The page's items come as entities from the use case, so the list shows them as they are. */
private object giftCardItemEntityMapper { fun with(item: GiftProductItemsEntity) = item }
private fun DelegateAdapter.submit(items: List<Any>?) = submitList(items)
