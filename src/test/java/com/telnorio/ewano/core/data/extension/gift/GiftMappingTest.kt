/*
 * Builds gift API response objects directly and runs them through toGiftCategoryList,
 * toGiftCategoryItems and toGiftOrderDetailsResult. The checks cover how null list entries, null
 * image slots and null prices are handled, and whether nested order items survive the mapping.
 */
package com.telnorio.ewano.core.data.extension.gift

import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCategoryItemsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCategoryListResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCategoryResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftItemPriceResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderDetailsResultResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderItemsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.ResultResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The gift mappers the gift screens list from: what is dropped, what is carried over. */
class GiftMappingTest {

    @Test
    fun aCategoryListDropsNullEntriesAndKeepsTheServersCount() {
        // The input has three slots and one of them is null. The mapped list has two entries, but
        // count stays 3 as the server sent it and is not recounted from the list.
        val list = GiftCategoryListResp(count = 3, result = arrayListOf(GiftCategoryResp(id = "a", title = "A"), null, GiftCategoryResp(id = "b"))).toGiftCategoryList()

        assertEquals(3, list.count)
        assertEquals(listOf("a", "b"), list.result.map { it.id })
        assertEquals("A", list.result[0].title)
    }

    @Test
    fun categoryItemsKeepTheirPriceAndLoseEmptyImageSlots() {
        // Item i has one real image, one null slot and a price whose second value, 800.0, is
        // expected as displayAmount. Item j has neither images nor price.
        val items = listOf(
            GiftCategoryItemsResponse(id = "i", images = arrayListOf("x", null), price = GiftItemPriceResponse(1000.0, 800.0)),
            GiftCategoryItemsResponse(id = "j", images = null, price = null)
        ).toGiftCategoryItems()

        assertEquals(listOf("x"), items[0].images)
        assertEquals(800.0, items[0].price!!.displayAmount!!, 0.0)
        // A null image list and a null price stay null instead of becoming empty values.
        assertNull(items[1].images)
        assertNull(items[1].price)
    }

    @Test
    fun orderDetailsCarryEveryOrderWithItsItems() {
        val details = OrderDetailsResultResp(
            count = 1,
            result = arrayListOf(ResultResp(id = "o", code = "C1", orderItems = arrayListOf(OrderItemsResp(id = "it", serialnumber = "S"))))
        ).toGiftOrderDetailsResult()

        assertEquals("C1", details.result.single().code)
        // The serial number sits two levels down, inside an order item of an order, so this shows
        // the nested lists are mapped and not just the outer one.
        assertEquals("S", details.result.single().orderItems.single().serialnumber)
    }
}
