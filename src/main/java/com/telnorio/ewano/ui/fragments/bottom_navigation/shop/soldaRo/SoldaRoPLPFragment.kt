/*
 * Shows a tag-filterable list of shops from the shared config, each opening its detail screen when
 * tapped. onCreate reads the launch arguments and, when the screen isn't opened from home, starts
 * collecting wallet ids. onViewCreated then builds shopList from the config (by matching balance
 * ids when from home, otherwise from every shop not limited to the welfare card), gathers tag
 * names into allTags and selectedTags, adds one chip per tag and submits the filtered list. The
 * chip group's listener later rebuilds selectedTags and filters shopList again, so the shop and
 * tag lists are state shared between setup and that listener.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.filterByPredicates
import app.helpers.setDebouncedClickListener
import app.helpers.setImage
import androidx.core.content.ContextCompat
import com.telnorio.ewano.databinding.QrShopPlpBinding
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopsEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.caldeNia.CaldeNiaFragment
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import soldaro.SoldaRoPlpArgs

@AndroidEntryPoint
class SoldaRoPLPFragment : Hilt_SoldaRoPLPFragment(R.layout.qr_shop_plp) {
    private val binding: QrShopPlpBinding by viewBinding(QrShopPlpBinding::bind)
    val TAG = "SoldaRoPLPFragment"
    /**
     * Tag names whose chips are checked; refilled by the chip listener and, from home, seeded with
     * every tag so all chips start checked.
     */
    val selectedTags = arrayListOf<String>()
    /**
     * Every distinct tag name of the kept shops, in first-seen order; chips are created from it in
     * reverse.
     */
    val allTags = arrayListOf<String>()
    private val navArgs: SoldaRoPlpArgs by navArgs()
    private val viewModel: SoldaRoListViewModel by viewModels()
    var isFromHome = false
    private var title = ""
    val shopList = arrayListOf<ShopsEntity>()
    /**
     * Result of filtering shopList by tags; assigned in onViewCreated and again on every chip
     * change.
     */
    private lateinit var shopFiltered: ArrayList<ShopsEntity>
    /**
     * Wallet ids: passed in the arguments when opened from home, otherwise gathered in onCreate.
     */
    private var balanceIds: Array<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to false, null and an empty title.
        arguments?.let {
            isFromHome = it.getBoolean("isFromHome")
            balanceIds = it.getStringArray("balancesIdFromHome")
            title = it.getString("title", "")
        }

        if (!isFromHome) {
            val idList = arrayListOf<String>()
            // The ids are collected asynchronously; the array below is a snapshot taken right after launching
            viewModel.viewModelScope.launch {
                // Runs in viewModelScope, so the collection stops when the ViewModel is cleared;
                // each item handed to action adds its walletId.
                viewModel.walletBalanceUseCase.invoke(
                    action = {
                        idList.add(it.walletId)
                    },
                )
            }
            balanceIds = idList.toTypedArray()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen(TAG)
        // shopList is rebuilt each time the view is created, while the two tag lists are kept, and
        // their contains checks stop tags from being added twice.
        shopList.clear()
        val config = viewModel.configSharedUseCase.getConfigFromMemoryOrLocal()
        val shopConfig = config.configuration.coreServices.soldaRo
        // A shop is kept when any of its balanceIds is among the wallet ids; e.g. wallet ids [w1]
        // keep a shop with [w1, w2] and drop one with [w3].
        if (isFromHome) {
            // A shop whose balanceIds share several ids with the wallet is added only once.
            shopConfig.shops.forEach { shop ->
                shop.balanceIds.forEach { id ->
                    if (balanceIds?.contains(id) == true && !shopList.contains(shop)) {
                        shopList.add(shop)
                        shop.tags.forEach { tag ->
                            if (!allTags.contains(tag.name)) {
                                allTags.add(tag.name)
                            }
                            if (!selectedTags.contains(tag.name)) {
                                selectedTags.add(tag.name)
                            }
                        }
                    }
                }
            }
        } else {
            // Only allTags grows here, so no chip starts checked unless selectedTags still holds
            // picks from an earlier view.
            shopConfig.shops.forEach { shop ->
                if (!shop.onlyShowFromWelfareCard) {
                    shopList.add(shop)
                    shop.tags.forEach { tag ->
                        if (!allTags.contains(tag.name)) {
                            allTags.add(tag.name)
                        }
                    }
                }
            }
        }
        // Either way a shop with no tags is dropped; e.g. shops A[food], B[] and C[cafe] with
        // nothing selected are filtered by allTags {food, cafe} and give A and C.
        if (selectedTags.isEmpty()) {
            shopFiltered = shopList.filterByPredicates(
                listOf({ shop: ShopsEntity -> shop.tags.any { tag -> allTags.contains(tag.name) } })
            )

        } else {
            shopFiltered = shopList.filterByPredicates(
                listOf({ shop: ShopsEntity -> shop.tags.any { tag -> selectedTags.contains(tag.name) } })
            )
        }
        // From home, an empty result switches the parent pager to its second page; this cast
        // assumes the parent is always CaldeNiaFragment.
        if (shopFiltered.isEmpty() && isFromHome) {
            (parentFragment as CaldeNiaFragment).binding.viewPager.currentItem = 1
        }
        shopAdapter.submitList(shopFiltered)
        // Both branches below do the same work: a chip is added only when shopList has entries,
        // and it starts checked when its text is in selectedTags; the listener is attached
        // afterwards, so these initial checks don't rebuild selectedTags.
        allTags.reversed().forEach {
            val subChip =
                layoutInflater.inflate(R.layout.chip_item, binding.chips, false) as Chip
            subChip.text = it
            if (isFromHome) {
                if (shopList.isNotEmpty()) {
                    binding.chips.addView(subChip)
                    selectedTags.forEach { selectedTagItem ->
                        if (selectedTagItem == subChip.text.toString()) {
                            subChip.isChecked = true
                        }
                    }
                }
            } else {
                if (shopList.isNotEmpty()) {
                    binding.chips.addView(subChip)
                    selectedTags.forEach { selectedTagItem ->
                        if (selectedTagItem == subChip.text.toString()) {
                            subChip.isChecked = true
                        }
                    }
                }
            }

        }
        // From home the header is hidden, though its title is still set from the title argument.
        if (isFromHome) {
            binding.header.root.visibility = View.GONE
            binding.header.titlePage.text = title
        } else {
            // useConfigTitle picks the soldaRo title from the config over navArgs.shopTitle.
            binding.header.titlePage.text =
                if (navArgs.useConfigTitle) viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.soldaRo.title else navArgs.shopTitle
        }
        binding.header.apply {
            this.titlePage.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_light_first
                )
            )
            val filter = ContextCompat.getColor(
                requireContext(),
                R.color.white_light_first
            )
            backView.setColorFilter(filter)
            backView.setDebouncedClickListener {
                findNavController().popBackStack()
            }
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = shopAdapter
        }
        // Each checked change rebuilds selectedTags from the checked chip ids; with no chip
        // checked, the list falls back to all tagged shops.
        binding.chips.setOnCheckedStateChangeListener { chipGroup, checkedIds ->
            selectedTags.clear()
            checkedIds.forEach { id ->
                selectedTags.add(chipGroup.findViewById<Chip>(id)!!.text.toString())
            }
            // Same rule as the first filter, decided inside the predicate: with nothing checked,
            // allTags is used.
            shopFiltered = shopList.filterByPredicates(
                listOf({ shop: ShopsEntity -> shop.tags.any { tag -> (if (selectedTags.isEmpty()) allTags else selectedTags).contains(tag.name) } })
            )
            shopAdapter.submitList(shopFiltered)
        }
    }

    /**
     * Created lazily on first use; both navigation paths pass the tapped shop's title as
     * shopTitle, which the detail screen uses to find the shop.
     */
    val shopAdapter: DelegateAdapter by lazy {
        DelegateAdapter(
            delegateAdapterItems = arrayListOf(
                ShopDelegateAdapter { binding, data, position ->
                    binding.title.text = data.title
                    binding.box.setDebouncedClickListener {
                        // From home the screen navigates by a raw action id with a bundle;
                        // otherwise it uses the generated directions.
                        if (isFromHome) {
                            findNavController().navigate(
                                R.id.action_SoldaRoPLPFragment_to_SoldaRoPdpFragment,
                                bundleOf("shopTitle" to data.title)
                            )
                        } else {
                            findNavController().navigate(
                                SoldaRoPLPFragmentDirections.toPdpFragment(
                                    shopTitle = data.title
                                )
                            )
                        }
                    }

                    binding.shopLogo.setImage(data.imageUrl)
                },
            )
        )
    }


}
