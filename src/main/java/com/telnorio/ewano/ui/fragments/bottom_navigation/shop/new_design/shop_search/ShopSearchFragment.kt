/*
 * Searches shops by brand or category. Typed text goes to ShopSearchViewModel.setQuery, which
 * debounces it into searches. The view model's state flow drives the result list here, while
 * ShopSearchLifecycleCollector handles the rest of the screen's state. The search button hands the
 * text to the tag-list screen instead, and onResume repeats the current query so results refresh
 * on return.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search

import app.adapter.ShopMultiTypeAdapter
import app.shopsearch.ShopSearchCallback
import app.shopsearch.ShopSearchLifecycleCollector
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import androidx.core.content.ContextCompat
import com.telnorio.ewano.databinding.FragmentShopSearchBinding
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

class ShopSearchFragment : Hilt_ShopSearchFragment(R.layout.fragment_shop_search) {

    val binding by viewBinding(FragmentShopSearchBinding::bind)

    val viewModel: ShopSearchViewModel by viewModels()

    /**
     * Assigned in onViewCreated before the collectors start; reading it earlier throws.
     */
    private lateinit var resultAdapter: ShopMultiTypeAdapter

    override fun onResume() {
        super.onResume()
        // A blank query lands in clearQuery, so returning with an empty field shows the stored
        // history again instead of results.
        viewModel.search(viewModel.queryState.value.query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            header.titleView.text = getString(R.string.search_brand_or_category)
            header.titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_500))
            header.backView.setOnClickListener { findNavController().navigateUp() }
            // A tapped shop is reported to the view model and opens its details (ShopSearchCallback 0).
            resultAdapter = ShopMultiTypeAdapter(requireContext(), ShopSearchCallback(this@ShopSearchFragment, 0))
            resultList.adapter = resultAdapter

            searchInput.searchMode = true
            searchInput.setAutoFocus(true)
            searchInput.binding.inputLayout.setBoxStrokeColor(ContextCompat.getColor(searchInput.context, R.color.gray_200))
            // Fires on each keystroke; the view model waits for 300 ms of quiet before searching.
            searchInput.setOnTextChangeListener { query ->
                viewModel.setQuery(query)
            }

            searchButton.setOnClickListener {
                binding.searchInput.text.let {
                    // Blank or whitespace-only text stays on this screen; otherwise the raw,
                    // untrimmed text becomes the navigation argument.
                    if (!it.isNullOrBlank()) {
                        if (searchInput.text != null && searchInput.text != "")
                            findNavController().navigate(ShopSearchFragmentDirections
                                .actionShopSearchFragmentToShopTagListFragment(
                                    binding.searchInput.text.toString()
                                ))
                    }
                }
            }

        }


        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts afterwards; the state is a StateFlow, so
            // the latest results are resubmitted at once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect { state ->
                        resultAdapter.submitList(state.results)
                    }
                }
            }
        }
        // The rest of the screen's state: the search title, the past searches (a tap searches one again), no results.
        viewLifecycleOwner.lifecycleScope.launch { ShopSearchLifecycleCollector(this@ShopSearchFragment)(this) }
    }
}
