/*
 * Lists the shop's active categories. The fragment reads them from the use case held by
 * ShopCategoryVM, puts them in the view model's flow, and forwards each emitted list to
 * CategoryAdapter from a coroutine tied to the view.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentShopCategoryBinding
import app.helpers.setDebouncedClickListener
import app.image.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding
import app.callbacks.ResultListenerLambda
import shop.home.CategoryAdapter

class ShopCategoryFragment : Hilt_ShopCategoryFragment(R.layout.fragment_shop_category) {


    private val binding by viewBinding(FragmentShopCategoryBinding::bind)
    val viewModel: ShopCategoryVM by viewModels()

    @Inject
    lateinit var imageLoader: ImageLoader

    // The image loader under the name the split-out bodies (ShopCategoryLambda) read it by.
    val imageUtil: ImageLoader get() = imageLoader

    /**
     * Lazy so the adapter is built at first use in onViewCreated, after Hilt has set the lateinit
     * imageLoader; building it earlier would throw.
     */
    private val categoryAdapter by lazy { CategoryAdapter(imageLoader, ResultListenerLambda(this, 13)) }
    val lazyHelper: Lazy<Any> = lazy { categoryAdapter }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs again on every view rebuild. The StateFlow skips a list equal to the current
        // one, and the collector below gets the current value at once.
        viewModel.categories.value = viewModel.getShopCategoryUseCase.getAllActiveCategories()

        binding.header.backView.setDebouncedClickListener { findNavController().navigateUp() }
        binding.header.titleView.text = getString(R.string.category)
        // The list shows the adapter that the categories go to (as the split-out StateCollector 28 sets it).
        binding.categoryList.adapter = categoryAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categoriesState.collect { categories ->
                categoryAdapter.submitList(categories)
            }
        }

    }
}
