package com.telnorio.ewano.ui.fragments.bottom_navigation.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ImageLoader
import app.navigation.actions.ReceiverDispatchFunction
import app.callbacks.ResultListenerLambda
import app.navigation.actions.ShopHostBindingFactory
import app.navigation.actions.ShopHostCallbacks
import app.navigation.actions.ShopItemClickHandler
import app.navigation.actions.ShopHostFragmentLambda
import app.navigation.actions.collectShopSections
import app.navigation.actions.collectShopState
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopItemEntity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import shop.home.ShopAdapter

/**
 * Host screen of the Shop tab: the shop banners of the configuration, each item opening its
 * service, and the help icon of the chat bot service.
 */
@AndroidEntryPoint
class ShopHostFragment : Hilt_ShopHostFragment(R.layout.fragment_shop_host) {

    init {
        hideBottomNavigation = false
    }

    val screenName: String = ShopHostFragment::class.java.simpleName

    @Inject
    lateinit var imageUtil: ImageLoader

    val binding by viewBinding(ShopHostBindingFactory()::bind)

    val viewModel: ShopHostViewModel by viewModels()

    /** Simple banners and carousels of [ShopHostViewModel.shopEntities], by [onKeyCallback]. */
    val adapter: DelegateAdapter by lazy { ShopHostFragmentLambda(this, 0)() as DelegateAdapter }

    /**
     * The shop's sections (guide, search bar, categories, shops, banners, FAQ): a shop opens its details, the search
     * bar the search, banners their service, the guide the orders (ShopHostFragmentLambda 3 and 2), a category its
     * shop list and a see-all its list.
     */
    val sectionsAdapter: ShopAdapter by lazy {
        ShopAdapter(
            imageUtil, ShopHostCallbacks(this, 0), ShopHostFragmentLambda(this, 3), ShopHostCallbacks(this, 1),
            ShopHostCallbacks(this, 2), ShopHostFragmentLambda(this, 2), ResultListenerLambda(this, 11), ShopItemClickHandler(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shopRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.shopRecyclerView.adapter = adapter
        adapter.submitList(viewModel.shopEntities)
        binding.searchCategoriesRv.layoutManager = LinearLayoutManager(requireContext())
        binding.searchCategoriesRv.adapter = sectionsAdapter
        viewLifecycleOwner.lifecycleScope.launch { viewModel.shopStateFlow.collect { sectionsAdapter.submitList(it.shopItem) } }
        viewLifecycleOwner.lifecycleScope.launch { collectShopState() }
        viewLifecycleOwner.lifecycleScope.launch { collectShopSections() }
    }

    /** View type of a row: 0 for a simple banner, 1 for a carousel. */
    fun onKeyCallback(position: Int): Int = ReceiverDispatchFunction(this, 0)(position) as Int

    fun onShopRvCallback(model: ShopItemEntity) = clickItem(model)

    fun onBannerRvCallback(model: ShopItemEntity) = clickItem(model)

    /** An item without a code opens nothing. */
    fun clickItem(model: ShopItemEntity) {
        model.code?.let { openBannerService(it, false) }
    }

    /** Opens the service once the configuration has arrived. */
    fun openBannerService(code: String, useShortcutTitle: Boolean) {
        lifecycleScope.launch {
            openService("shop", code, viewModel.configurationDeferred.await(), useShortcutTitle = useShortcutTitle)
        }
    }

    fun openService(vaueModel: String, model: NewConfigurationEntity) {
        openService("shop", vaueModel, model)
    }
}
