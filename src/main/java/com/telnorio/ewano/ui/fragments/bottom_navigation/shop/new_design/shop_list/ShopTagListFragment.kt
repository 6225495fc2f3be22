package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list

import ui.adapters.MultiTypeAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopFilter
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopWithTags
import com.telnorio.ewano.databinding.FragmentShopTagListBinding
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import app.helpers.setDebouncedClickListener
import app.ui.dialog.viewBinding
import kotlinx.coroutines.flow.update

/**
 * The shops that carry one tag: the shop search's "tag" (its search button's text), put into the shop list's
 * filter as its tag (ShopFilter.tagIds, TagSpec), in the shop list's rows; a shop opens its details.
 */
class ShopTagListFragment : BaseFragment(R.layout.fragment_shop_tag_list) {

    val binding: FragmentShopTagListBinding by viewBinding(FragmentShopTagListBinding::bind)
    val viewModel: ShopListViewModel by viewModels()
    var adapter: MultiTypeAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tag = requireArguments().getString("tag").orEmpty()
        binding.header.backView.setDebouncedClickListener { findNavController().navigateUp() }
        binding.header.titleText.text = tag

        adapter = MultiTypeAdapter(requireContext())
        adapter?.source = emptyList<Any>()
        adapter?.onShopClick = { shop ->
            findNavController().navigate(R.id.action_to_shopDetails, Bundle().apply { putString(SHOP_ID_KEY, shop.shop.id) })
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@ShopTagListFragment.adapter
        }
        // Each load's shops (the events flow replays the last one after the view is made again).
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.filterEvents.collect { event ->
                @Suppress("UNCHECKED_CAST")
                (event as? List<ShopWithTags>)?.let { shops ->
                    adapter?.apply {
                        source = shops
                        notifyDataSetChanged()
                    }
                }
            }
        }
        if (viewModel.loaded.not()) {
            viewModel.shopFilterState.update { ShopFilter(tagIds = listOf(tag)) }
            viewModel.loadInitialData()
            viewModel.loaded = true
        }
    }
}
