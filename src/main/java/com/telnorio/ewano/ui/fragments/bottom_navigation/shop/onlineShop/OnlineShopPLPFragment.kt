/*
 * Lists online shops with tag chips that filter them. It opens either from home, through
 * newInstance with a title and balance ids, where only shops tied to those ids show and every tag
 * starts checked, or through navigation, where the ids come from the view model and shops flagged
 * onlyShowFromWelfareCard are left out. onCreate settles the ids; onViewCreated builds shops,
 * allTags and selectedTags from the config's online shops, submits the first filtered list and
 * adds the chips; chipCheckedListener refilters on every chip change.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop

import android.os.Bundle
import android.view.View
import androidx.core.view.forEach
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopsEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentChipGroupBinding
import app.navigation.actions.ReceiverDispatchFunction
import app.onlineshop.OnlineShopLambda
import app.ui.delegates.DelegateAdapter
import app.helpers.filterByPredicates
import app.helpers.setDebouncedClickListener
import app.onlineshop.OnlineShopPLPFragmentArgs
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class OnlineShopPLPFragment : Hilt_OnlineShopPLPFragment(R.layout.fragment_chip_group) {
    val TAG = "OnlineShopPLPFragment"

    private val binding by viewBinding(FragmentChipGroupBinding::bind)

    /**
     * False unless the arguments carry it; only newInstance writes it, always as true.
     */
    @JvmField
    var isFromHome: Boolean = false

    @JvmField
    var balanceIds: Array<String>? = null

    @JvmField
    var title: String = ""

    val viewModel: OnlineShopPLPFragmentVM by viewModels()
    /**
     * Survives view rebuilds, so onViewCreated clears it before filling. allTags and selectedTags
     * are not cleared and rely on their contains checks to avoid duplicates.
     */
    val shops = arrayListOf<OnlineShopsEntity>()
    private val navArgs: OnlineShopPLPFragmentArgs by navArgs()
    lateinit var onlineShopModel: OnlineShopEntity

    val selectedTags = arrayListOf<String>()
    val allTags = arrayListOf<String>()

    val shopAdapter: DelegateAdapter by lazy {
        OnlineShopLambda(this, 1)() as DelegateAdapter
    }

    /** A tapped shop opens its service when it is active (ReceiverDispatchFunction case 7). */
    fun onSelect(shop: Any?) {
        ReceiverDispatchFunction(this, 7)(shop)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(TAG)
        // Without arguments the defaults stay, which counts as not from home.
        if(arguments!=null){
            isFromHome = requireArguments().getBoolean("isFromHome")
            balanceIds = requireArguments().getStringArray("balancesIdFromHome")
            title = requireArguments().getString("title", "")
        }
        if(isFromHome.not()){
            // On the navigation path this replaces any ids passed in the bundle.
            balanceIds = viewModel.getWalletBalanceIdsLocal().toTypedArray()
        }
    }
    override fun onStart() {
        super.onStart()
        (requireActivity() as MainActivity).setLoadingVisible(false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isFromHome){
            binding.header.actionView.visibility = View.GONE
            binding.header.titleView.text = title
        }else{
            binding.header.titleView.text = navArgs.title
        }


        binding.shopList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = shopAdapter
        }
        onlineShopModel = viewModel.sharedUseCase.getOnlineShops()
        shops.clear()

        binding.header.apply {
            titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            backView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))

            // Set click listener for the back view
            backView.setDebouncedClickListener {
                findNavController().popBackStack()
            }
        }

        if (isFromHome){
            onlineShopModel.shops.forEach { shop ->
                shop.balanceIds.forEach { id ->
                    if (balanceIds!=null && balanceIds!!.contains(id) && shops.none { it === shop }){
                        shops.add(shop)
                        shop.tags.forEach { tag ->
                            if (allTags.contains(tag.name).not())
                                allTags.add(tag.name)
                            if (selectedTags.contains(tag.name).not())
                                selectedTags.add(tag.name)
                        }
                    }
                }
            }
        }else{
            onlineShopModel.shops.forEach { shop ->
                if (shop.onlyShowFromWelfareCard.not()){
                    shops.add(shop)
                    shop.tags.forEach { tag ->
                        if (allTags.contains(tag.name).not())
                            allTags.add(tag.name)
                    }
                }
            }
        }

        // Either way a shop needs at least one tag in the list to show, so a shop with no tags is
        // left out of the first list.
        shopFiltered = if (selectedTags.isEmpty()) {
            shops.filterByPredicates(
                listOf({ shop: OnlineShopsEntity -> shop.tags.any { allTags.contains(it.name) } })
            )
        } else {
            shops.filterByPredicates(
                listOf({ shop: OnlineShopsEntity -> shop.tags.any { selectedTags.contains(it.name) } })
            )
        }
        shopAdapter.submitList(shopFiltered)


        // Chips are added in reverse order of first appearance, and none are added when no shop
        // matched.
        allTags.reversed().forEach { tag ->
            val chip = layoutInflater.inflate(R.layout.item_chip, binding.chipGroup, false) as Chip
            chip.text = tag
            if (isFromHome) {
                if (shops.isNotEmpty()) {
                    binding.chipGroup.addView(chip)
                    selectedTags.forEach {
                        if (it == chip.text.toString()) {
                            // On the home path a chip starts checked when its tag is selected,
                            // which there is every tag.
                            chip.isChecked = true
                        }
                    }
                }
            } else {
                if (shops.isNotEmpty()) {
                    binding.chipGroup.addView(chip)
                }
            }
        }

        selectedTags.toString()
        binding.chipGroup.forEach { chip ->
            chip as Chip
            if (selectedTags.contains(chip.text)) {
                // The listener is cleared before any programmatic check and set again only
                // afterwards, so marking chips checked here never runs chipCheckedListener.
                binding.chipGroup.setOnCheckedStateChangeListener(null)
                chip.isChecked = true
            }
        }
        binding.chipGroup.setOnCheckedStateChangeListener(chipCheckedListener)
    }

    private val chipCheckedListener: ChipGroup.OnCheckedStateChangeListener = ChipGroup.OnCheckedStateChangeListener { _, checkedIds ->
        val selectedChips = checkedIds.mapNotNull { binding.chipGroup.findViewById<Chip>(it)?.text.toString() }
        // With nothing checked every shop shows, tagless ones included, unlike the first list;
        // unchecking the last chip brings back shops the initial filter left out.
        if (selectedChips.isEmpty()) {
            shopFiltered = shops
            shopAdapter.submitList(shopFiltered)
        } else {
            // A shop shows when any of its tag names matches any checked chip's text: checking
            // "food" and "travel" shows shops tagged with either.
            shopFiltered = ArrayList(shops.filter { shop ->
                shop.tags.any { selectedChips.contains(it.name) }
            })
            shopAdapter.submitList(shopFiltered)
        }
    }

    /**
     * Set in onViewCreated before the chip listener is registered, so the listener finds it
     * assigned.
     */
    lateinit var shopFiltered: ArrayList<OnlineShopsEntity>

    /** The shop pager calls it on an instance: a new fragment, as the companion's. */
    fun newInstance(title: String, balancesIdFromHome: Array<String>): OnlineShopPLPFragment =
        Companion.newInstance(title, balancesIdFromHome)

    companion object {
        // Writes the keys onCreate reads, with isFromHome always true, so a fragment made here
        // takes the home path.
        fun newInstance(title: String, balancesIdFromHome: Array<String>): OnlineShopPLPFragment {
            val fragment = OnlineShopPLPFragment()
            val args = Bundle()
            args.putBoolean("isFromHome", true)
            args.putString("title", title)
            args.putStringArray("balancesIdFromHome", balancesIdFromHome)
            fragment.arguments = args
            return fragment
        }
    }
}
