/*
 * Builds one specification for each ShopFilter criterion that is set and not empty, combines them
 * in an AndSpec, and keeps the shops from the repository that the composite accepts.
 * getFilteredShopsWithTags runs the same filtering first and then hands the result to
 * GetShopWithTagsUseCase. Each step writes debug logs under TAG.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop.filter

import com.telnorio.ewano.core.data.repository.new_shop.shop.ShopRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopFilter
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopWithTags
import com.telnorio.ewano.core.domain.new_shop.shop.FilterShopsUseCase
import com.telnorio.ewano.core.domain.new_shop.shop.GetShopWithTagsUseCase
import com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification.AndSpec
import com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification.CategorySpec
import com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification.PaymentTypeSpec
import com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification.QuerySpec
import com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification.ShopSpecification
import com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification.ShopTypeSpec
import com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification.TagSpec

import java.util.ArrayList

class FilterShopsUseCaseImpl(
    private val repository: ShopRepository,
    private val getShopWithTagsUseCase: GetShopWithTagsUseCase
) : FilterShopsUseCase {

    private val TAG = "FilterShopsUseCase"

    override suspend fun filter(
        filter: ShopFilter
    ): List<NewShop> {
        // log incoming filter
        android.util.Log.d(TAG, "filter called with filter: $filter")

        // A null or empty list, or an empty query string, adds no spec, so leaving a criterion
        // unset does not narrow the result.
        val specs = ArrayList<ShopSpecification>()

        filter.categoryIds?.takeIf { it.isNotEmpty() }?.let {
            specs.add(CategorySpec(it))
        }
        filter.paymentTypeIds?.takeIf { it.isNotEmpty() }?.let {
            specs.add(PaymentTypeSpec(it))
        }
        // An empty shop-type list is skipped here, like the other lists, so it adds no
        // ShopTypeSpec.
        filter.shopTypeIds?.takeIf { it.isNotEmpty() }?.let {
            specs.add(ShopTypeSpec(it))
        }
        filter.tagIds?.takeIf { it.isNotEmpty() }?.let {
            specs.add(TagSpec(it))
        }
        filter.query?.takeIf { it.isNotEmpty() }?.let {
            specs.add(QuerySpec(it))
        }

        // log built specs summary
        specs.forEach { spec -> android.util.Log.d(TAG, "spec: $spec") }

        // With no specs, the full repository list is returned without calling AndSpec. For
        // example, a filter whose only value is an empty tag list returns every shop.
        return if (specs.isEmpty()) {
            repository.getShops()
        } else {
            val composite = AndSpec(specs)
            val all = repository.getShops()
            // Each shop from the repository is tested once against the composite. The matched list
            // keeps the repository's order.
            val matched = all.filter { composite.isSatisfiedBy(it) }
            // log the matched shops to help debugging
            matched.forEach { s -> android.util.Log.d(TAG, "matched shop $s") }
            android.util.Log.d(TAG, "matched ${matched.size} shops after applying specs")
            matched
        }
    }

    override suspend fun getFilteredShopsWithTags(filter: ShopFilter): List<ShopWithTags> {
        // This calls this class's own filter, so the spec rules and logging above apply before the
        // tags are built.
        val filtered = filter(filter)
        return getShopWithTagsUseCase.buildShopsWithTags(filtered)
    }
}
