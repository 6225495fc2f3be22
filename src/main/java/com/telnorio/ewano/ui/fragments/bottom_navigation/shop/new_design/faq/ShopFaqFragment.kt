/*
 * Shows the shop's help entries: the view model loads them, and ShopFaqCollector, started for each
 * view, carries them to the screen's list.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ui.shopfaq.FaqBindingFactory
import ui.shopfaq.ShopFaqAdapterFactory
import ui.shopfaq.ShopFaqCollector

/**
 * The shop's help screen: headers, questions and their answers, one answer open at a time.
 */
@AndroidEntryPoint
class ShopFaqFragment : Hilt_ShopFaqFragment(R.layout.fragment_shop_faq) {

    val binding by viewBinding(FaqBindingFactory)

    val shopFAQViewModel: ShopFaqVM by viewModels()

    /** The rows shown, rebuilt from the view model's entries on each emission. */
    var faqItems = ArrayList<FaqEntity>()

    /**
     * A getter over faqItems, so it returns the current list even after faqItems is reassigned.
     */
    val list: ArrayList<FaqEntity> get() = faqItems

    /**
     * Built on first access by ShopFaqAdapterFactory; lazyController hands out this same Lazy.
     */
    val adapter: Lazy<Any> = lazy(ShopFaqAdapterFactory(this, 1))

    val lazyController: Lazy<Any> get() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so the screen is tracked once per fragment and not on each view
        // recreation.
        trackScreen(ShopFaqFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view's lifecycle scope, so it stops when the view is destroyed and starts
        // again with the next view.
        viewLifecycleOwner.lifecycleScope.launch { ShopFaqCollector(this@ShopFaqFragment).collect() }
    }
}
