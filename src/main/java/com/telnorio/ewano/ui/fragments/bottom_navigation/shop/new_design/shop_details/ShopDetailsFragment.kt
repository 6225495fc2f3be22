/*
 * Shows one shop's details screen. onCreate loads the shop from local config, and onViewCreated
 * reads that shop, its active labels and its wallet-linked branches. Each of the two tab buttons
 * sends an index to the view model, which echoes it back as an event, and updateTabs restyles both
 * buttons from that event. Remote shop items arrive as response events collected while the view
 * exists. The items are kept in a fragment field, so a recreated view can show them again without
 * a reload. Item taps open product or voucher details, and other buttons open the online link, a
 * contact dialog, or go back.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details

import app.shop.ItemHeightTracker
import app.shop.ui.MultiItemAdapter
import app.shop.ui.ShopItemsListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.new_shop.LabelEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import com.telnorio.ewano.util.NoScrollLinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.ui.adapter.InfoListAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentShopDetailsBinding as ShopDetailsBinding
import app.helpers.makeGone
import app.helpers.setDebouncedClickListener
import app.helpers.makeVisible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shopdetails.MoreButtonClickAction
import app.navigation4.ShopDetailsFragmentArgs
import app.ui.dialog.SpacingItemDecoration
import app.ui.dialog.viewBinding

/**
 * Hilt injects the fragment, and the layout id passed to the base class is the view that binding
 * below binds to.
 */
@AndroidEntryPoint
class ShopDetailsFragment : Hilt_ShopDetailsFragment(R.layout.fragment_shop_details) {
    private val currentTab = MoreButtonClickAction.BRANCHES
    /**
     * Bound through the viewBinding delegate with the generated bind function; every handler below
     * reaches its views through it.
     */
    val binding by viewBinding(ShopDetailsBinding::bind)

    /** The shop item row height, read when the free space below the buttons is filled. */
    val itemHeightTracker = ItemHeightTracker()
    val viewModel: ShopDetailsFragmentViewModel by viewModels()
    private val navArgs: ShopDetailsFragmentArgs by navArgs()
    /**
     * Held as a fragment property, so it outlives view recreation. Its click callback is
     * onShopItemsClick, and onViewCreated detaches it from the RecyclerView when the view is
     * destroyed.
     */
    val shopItemsAdapter = ShopItemsListener(::onShopItemsClick)
    /**
     * Holds the items from the last Success response and survives view recreation, so
     * onViewCreated can resubmit them when the view model already records a Success.
     */
    val shopItems = ArrayList<Any>()
    /**
     * The same list object is handed to the tags adapter before onViewCreated refills it with
     * active labels.
     */
    private val labels = ArrayList<LabelEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so shopEntity is set before onViewCreated calls
        // getShop, getLabels and getBranches. If no local shop has this id, those later reads fail
        // on the uninitialized lateinit property.
        viewModel.loadDataFromLocal(navArgs.shopId)
        // Collects wallet balances asynchronously; getBranches in onViewCreated only sees the
        // pairs collected by that moment.
        viewModel.loadWalletBalance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows that wrap let the label chips flow onto as many lines as they need.
        val layoutManager1 = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.tagsRv.layoutManager = layoutManager1
        binding.tagsRv.adapter = MultiItemAdapter(0, labels as ArrayList<Any>)
        binding.tagsRv.addItemDecoration(
            SpacingItemDecoration(0)
        )

        val layoutManager = NoScrollLinearLayoutManager(requireContext())

        binding.shopsRv.layoutManager = layoutManager
        // Nested scrolling is disabled so this list does not scroll on its own.
        binding.shopsRv.isNestedScrollingEnabled = false
        // getBranches' result is copied into a new ArrayList here, so wallet pairs collected after
        // this call do not reach this list.
        binding.shopsRv.adapter = InfoListAdapter(1, ArrayList<Any>(viewModel.getBranches()))

        // Restyles both buttons at once and then sends index 0. The view model answers with a
        // BRANCHES event, and updateTabs then applies its own colors over these.
        binding.branchesBtn.setDebouncedClickListener {
            binding.aboutStoreBtn.apply {
                backgroundTintList =
                    ContextCompat.getColorStateList(
                        this@ShopDetailsFragment.requireContext(),
                        R.color.primary_variant_surface
                    )
                setTextColor(
                    ContextCompat.getColor(
                        this@ShopDetailsFragment.requireContext(),
                        R.color.primary_variant_surface
                    )
                )
            }
            binding.branchesBtn.apply {
                backgroundTintList =
                    ContextCompat.getColorStateList(
                        this@ShopDetailsFragment.requireContext(), R.color.gray_background
                    )
                setTextColor(
                    ContextCompat.getColor(
                        this@ShopDetailsFragment.requireContext(), R.color.primary
                    )
                )
            }
            viewModel.updateData(0)
        }

        // Mirror of the branches handler; index 1 maps to STORES in updateData, and updateTabs
        // then restyles both buttons.
        binding.aboutStoreBtn.setDebouncedClickListener {
            binding.branchesBtn.apply {
                backgroundTintList =
                    ContextCompat.getColorStateList(
                        this@ShopDetailsFragment.requireContext(),
                        R.color.primary_variant_surface
                    )
                setTextColor(
                    ContextCompat.getColor(this@ShopDetailsFragment.requireContext(), R.color.primary_variant_surface)
                )
            }
            binding.aboutStoreBtn.apply {
                backgroundTintList =
                    ContextCompat.getColorStateList(
                        this@ShopDetailsFragment.requireContext(), R.color.gray_background
                    )
                setTextColor(
                    ContextCompat.getColor(
                        this@ShopDetailsFragment.requireContext(), R.color.primary
                    )
                )
            }
            viewModel.updateData(1)
        }
        // Clearing first keeps labels from duplicating when the view is recreated for the same
        // fragment.
        labels.clear()
        labels.addAll(viewModel.getLabels())

        binding.titleTv.text = viewModel.getShop().title

        // Collection runs in the view lifecycle scope and stops with the view. The shared flow has
        // no replay, so events emitted while no view collects are not delivered later.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collectLatest { event ->
                when (event) {
                    is ShopDetailsFragmentEvents.MoreButtonClick -> updateTabs(event.tab)
                    is ShopDetailsFragmentEvents.ResponseEvents -> {
                        // Loading shows the overlay, and every other state hides it; only Success
                        // replaces the items.
                        when (event.state) {
                            ResponseState.Loading -> showLoading(true)
                            is ResponseState.Error -> {
                                showLoading(false)
                            }

                            is ResponseState.Success -> {
                                shopItems.clear()
                                // A null response or a null inner list both give an empty list,
                                // which clears the shown items.
                                shopItems.addAll(event.state.data?.data ?: emptyList())
                                shopItemsAdapter.submitItems(shopItems)
                                showLoading(false)
                            }

                            else -> {
                                showLoading(false)
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
        viewModel.responseState.value.toString()

        // Fetches only when no Success has been recorded. Otherwise the kept shopItems are
        // resubmitted and the item views made visible; if the list is empty, visibility is left as
        // the layout sets it.
        if (viewModel.responseState.value !is ResponseState.Success) {
            viewModel.loadShop(navArgs.shopId)
        } else {
            if (shopItems.isNotEmpty()) {
                binding.noItemsTv.visibility = View.GONE
                binding.shopItemsContainer.visibility = View.VISIBLE
                binding.labelsContainer.visibility = View.VISIBLE
                shopItemsAdapter.submitItems(shopItems)
            }
        }

        binding.shopItemsRv.layoutManager = NoScrollLinearLayoutManager(requireContext())
        // Keeps up to ten off-screen item rows built, and the next line sets the layout manager to
        // prefetch ten items.
        binding.shopItemsRv.setItemViewCacheSize(10)
        (binding.shopItemsRv.layoutManager as LinearLayoutManager).initialPrefetchItemCount = 10
        binding.shopItemsRv.adapter = shopItemsAdapter
        binding.shopItemsRv.isNestedScrollingEnabled = false
        val shopItemsRv = binding.shopItemsRv
        // The adapter is a fragment property that outlives the view, so nulling it on view destroy
        // unregisters it from the old RecyclerView. The local shopItemsRv is captured so the
        // callback does not go through binding after the view is gone.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                shopItemsRv.adapter = null
            }
        })

        val requestOptions =
            RequestOptions().format(DecodeFormat.PREFER_RGB_565)
        // Loads the shop's icon URL into the logo with Glide's default options.
        Glide.with(requireContext()).load(viewModel.getShop().iconUrl).into(binding.logoIv)

        binding.aboutTitleTv.text = ""
        // Uses a plain listener rather than the debounced one, and only navigates back.
        binding.closeBtn.setOnClickListener {
            handleBack()
        }

        // The about text is shown only when the shop has an about section; otherwise the
        // title set above stays empty.
        if (viewModel.getShop().about != null) {
            val about = viewModel.getShop().about
            binding.aboutTitleTv.text = about?.title
            binding.aboutDescriptionTv.text = about?.description
        }

        // Opens the web view screen with the shop's online link and title. The container below is
        // shown only when the shop's type contains ONLINE.
        binding.onlineBtn.setDebouncedClickListener {
            val action =
                ShopDetailsFragmentDirections.actionShopDcopDetailsFragmentToWebViewFragment(
                    viewModel.getShop().shopOnlineLink, viewModel.getShop().title
                )
            findNavController().navigate(action)
        }
        binding.onlineBtnContainer.visibility =
            if (viewModel.getShop().type.contains("ONLINE")) View.VISIBLE else View.GONE

        // The message is built as: contact text, a space, a newline, the phone text, a space, two
        // newlines, then the business-card text. It is shown in a bottom sheet whose call button
        // opens the dialer.
        binding.guidTv.setDebouncedClickListener {
            val message = StringBuilder()
            message.append(
                getString(R.string.contact_us_to_call_2)
            )
            message.append(" ")
            message.append("\n")
            message.append(
                getString(R.string.phone_en)
            )
            message.append(" ")
            message.append("\n")
            message.append("\n")
            message.append(
                getString(R.string.business_card_text)
            )
            DefaultDialogBottomSheet.Builder()
                .title(getString(R.string.contact_us))
                .buttonText(R.string.call)
                .description(message.toString())
                .onClickListener {
                    // ACTION_DIAL only prefills the number in a dialer and needs no call
                    // permission. An exception from startActivity, such as no app handling the
                    // intent, is caught, so the tap then does nothing.
                    try {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = "tel:09120000000".toUri()
                        startActivity(intent)
                    } catch (_: Exception) {
                    }
                }.build().show(childFragmentManager, "")
        }
    }

    /**
     * Shows or hides the loading overlay included in the layout.
     */
    private fun showLoading(value: Boolean) {
        if (value) {
            binding.loadingState.root.makeVisible()
        } else {
            binding.loadingState.root.makeGone()
        }
    }

    private fun handleBack() {
        navigateBack()
    }

    /**
     * PRODUCT items pass the whole entity to product details, while any other model type passes
     * only its id to voucher redemption.
     */
    private fun onShopItemsClick(data: NewShopStoresAddressEntity) {
        when (data.getModelType()) {
            ShopItemsModelType.PRODUCT -> {
                val action =
                    ShopDetailsFragmentDirections.actionShopDcopDetailsFragmentToShopProductDetailsNav(
                        data
                    )
                findNavController().navigate(action)
            }

            else -> {
                val action =
                    ShopDetailsFragmentDirections.actionShopDcopDetailsFragmentToRedeemVoucherDetailsNav(
                        data.id
                    )
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Called from the event collector with the tab that updateData echoed back. The selected
     * button gets primary text and a primary ripple, and the other gets a gray background with
     * primary_variant_surface text. Only BRANCHES also sets isPressed, and any other action leaves
     * both buttons unchanged.
     */
    fun updateTabs(tab: MoreButtonClickAction) {
        when (tab) {
            MoreButtonClickAction.BRANCHES -> {
                binding.branchesBtn.apply {
                    backgroundTintList =
                        ContextCompat.getColorStateList(this@ShopDetailsFragment.requireContext(), R.color.primary_variant_surface)
                    setTextColor(ContextCompat.getColor(this@ShopDetailsFragment.requireContext(), R.color.primary))
                    isPressed = true
                    setRippleColorResource(R.color.primary)
                }
                binding.aboutStoreBtn.apply {
                    backgroundTintList =
                        ContextCompat.getColorStateList(this@ShopDetailsFragment.requireContext(), R.color.gray_background)
                    setTextColor(
                        ContextCompat.getColor(
                            this@ShopDetailsFragment.requireContext(),
                            R.color.primary_variant_surface
                        )
                    )
                    setRippleColorResource(R.color.primary_variant)
                }
            }

            MoreButtonClickAction.STORES -> {
                binding.aboutStoreBtn.apply {
                    backgroundTintList =
                        ContextCompat.getColorStateList(this@ShopDetailsFragment.requireContext(), R.color.primary_variant_surface)
                    setTextColor(ContextCompat.getColor(this@ShopDetailsFragment.requireContext(), R.color.primary))
                    setRippleColorResource(R.color.primary)
                }
                binding.branchesBtn.apply {
                    backgroundTintList =
                        ContextCompat.getColorStateList(this@ShopDetailsFragment.requireContext(), R.color.gray_background)
                    setTextColor(
                        ContextCompat.getColor(
                            this@ShopDetailsFragment.requireContext(),
                            R.color.primary_variant_surface
                        )
                    )
                    setRippleColorResource(R.color.primary_variant)
                }
            }

            else -> Unit
        }
    }

    /**
     * Lets code that holds a fragment instance toggle its private loading overlay.
     */
    companion object { fun showLoading(fragment: ShopDetailsFragment, value: Boolean) = fragment.showLoading(value) }
}
