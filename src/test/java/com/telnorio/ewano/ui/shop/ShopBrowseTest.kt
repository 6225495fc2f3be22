/*
 * Robolectric tests that drive the shop tab through its real screens. openShopTab seeds the
 * backend before launch with Cafe One's store file and any per-test change, logs in as MOBILE and
 * selects the shop tab. sectionHolders reads the tab's section list, and openCategory, openSearch
 * and the guide link branch from it into category lists, search and orders. Lists fill
 * asynchronously, so every tap is followed by run.waitFor on a destination or run.idleUntil on a
 * view condition. fragment<T>() returns the first fragment of that type that has a view, and
 * openFilter returns a lookup so each call sees the sheet's current view, or null once it is
 * dismissed.
 */
package com.telnorio.ewano.ui.shop

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.new_shop.FilterShopBalanceBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.new_shop.GeneralFilterShopBottomSheet
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopProductDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopTagListFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import shop.home.CategorySectionViewHolder
import shop.home.ShopsViewHolder
import standin.placeShopOrder
import standin.putShopStores
import standin.WelfareBalance
import standin.welfareOf

/**
 * The shop tab's entries: a category's shops (filtered by category or balance), the see-alls, a shop's stores and site,
 * the shop search with its past searches, and the user's orders.
 */
@RunWith(AppTestRunner::class)
class ShopBrowseTest {
    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own AppRun.
     */
    private val run = AppRun()

    /**
     * Stops the run after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = run.stop()

    @Test
    fun aCategoryListsItsShopsAndAShopShowsItsActiveStoresAndAProductsDetails() {
        openShopTab()
        val list = openCategory("Food")

        // The category's shops: Cafe One is a food shop, the book shop is not.
        val shops = list.binding.recyclerView
        // Exactly one row is expected: a second row would mean the book shop leaked into the Food
        // category.
        assertTrue(run.idleUntil { shops.childCount == 1 })
        assertEquals("Cafe One", shops.getChildAt(0).text(R.id.tvCardTitle))
        assertEquals("Food", shops.getChildAt(0).text(R.id.tvPosTitle))

        // A shop opens its details: its about text and its active stores (the closed one is left out).
        run.tap(shops.getChildAt(0))
        run.waitFor(R.id.shopDetailsFragment)
        val details = fragment<ShopDetailsFragment>()
        assertEquals("Cafe One", details.binding.titleTv.text.toString())
        assertEquals("Coffee", details.binding.aboutDescriptionTv.text.toString())
        val stores = details.binding.shopItemsRv
        // The store list holds the two entries from openShopTab; the one with status CLOSED must
        // be left out, leaving one row.
        assertTrue(run.idleUntil { stores.childCount == 1 })
        assertEquals("North St", stores.getChildAt(0).text(R.id.address))
        // The request path carries the "cafe1" key that openShopTab gave to putShopStores.
        assertTrue(run.backend.requests.any { it.path == "/shop-cafe1.json" })

        // The store's row is a product: it opens the product's details.
        run.tap(stores.getChildAt(0).findViewById<View>(R.id.cvMain)!!)
        run.waitFor(R.id.shopProductDetailsNav)
        val product = fragment<ShopProductDetailsFragment>().binding
        // These values are the title, address and fixedline of the "Cafe One North" entry in
        // openShopTab.
        assertEquals("Cafe One North", product.header.titleText.text.toString())
        assertEquals("North St", product.address.text.toString())
        assertEquals("0211", product.phone.text.toString())
    }

    @Test
    fun theCategorySectionsSeeAllListsTheCategoriesAndOneOpensItsShops() {
        openShopTab()
        // first returns a plain ViewHolder, so the cast is needed to reach the section's binding.
        run.tap((sectionHolders().first { it is CategorySectionViewHolder } as CategorySectionViewHolder).binding.seeAllTv)
        run.waitFor(R.id.shopCategoryFragment)
        val categories = fragment<ShopCategoryFragment>().requireView().findViewById<RecyclerView>(R.id.category_list)!!
        assertTrue(run.idleUntil { categories.childCount == 2 })
        assertEquals(listOf("Food", "Books"), rows(categories).map { it.text(R.id.txt_title) })
        // Index 1 is Books, by the order asserted just above.
        run.tap(rows(categories)[1].findViewById<View>(R.id.imv_icon)!!)
        run.waitFor(R.id.shopListFragment)
        val shops = fragment<ShopListFragment>().binding.recyclerView
        // Count and title are checked in one condition, so the wait ends only once the Books shop
        // is bound.
        assertTrue(run.idleUntil { shops.childCount == 1 && shops.getChildAt(0).text(R.id.tvCardTitle) == "Book Shop" })
    }

    @Test
    fun aShopSectionsSeeAllListsTheShopsOfItsType() {
        openShopTab()
        run.tap((sectionHolders().first { it is ShopsViewHolder } as ShopsViewHolder).binding.seeAllTv)
        run.waitFor(R.id.shopListFragment)
        val list = fragment<ShopListFragment>()
        val shops = list.binding.recyclerView
        // The section's shops are in-store (QR) ones: the online book shop is left out.
        assertTrue(run.idleUntil { shops.childCount == 1 && shops.getChildAt(0).text(R.id.tvCardTitle) == "Cafe One" })
        assertEquals(run.app.getString(R.string.qr_shop), list.binding.shopTypeChip.title)
    }

    @Test
    fun theShopListsCategoryFilterShowsTheChosenCategorysShops() {
        openShopTab()
        val list = openCategory("Food")
        val shops = list.binding.recyclerView
        // The Food list is awaited first, so any later change to the list comes from the filter.
        assertTrue(run.idleUntil { shops.childCount == 1 })

        // The category chip opens the category sheet; another category, applied, lists its shops.
        val sheet = openFilter<GeneralFilterShopBottomSheet>(list, list.binding.categoryChip)
        // The Books row is found by its title, and its filterView is what takes the tap.
        run.tap(rows(sheet()!!.findViewById<RecyclerView>(R.id.recyclerView)!!).first { it.text(R.id.title) == "Books" }.findViewById<View>(R.id.filterView)!!)
        run.tap(sheet()!!.findViewById<View>(R.id.btnApply)!!)
        // sheet() returning null means the sheet was dismissed by Apply.
        assertTrue(run.idleUntil { sheet() == null && shops.childCount == 1 && shops.getChildAt(0).text(R.id.tvCardTitle) == "Book Shop" })
        assertEquals("Books", list.binding.categoryChip.title)
    }

    @Test
    fun theShopListsBalanceFilterKeepsTheShopsThatTakeTheCheckedBalance() {
        // String.replace leaves SHOPS unchanged if the quoted substrings stop matching, and the
        // test would then fail on the filter.
        openShopTab { backend ->
            backend.putDocument("ewano-shops", ShopTest.SHOPS.replace(""""balances":[],"categories":["food"]""", """"balances":[{"id":"welfare-1"}],"categories":["food"]""")
                .replace(""""balances":[],"categories":["books"]""", """"balances":[{"id":"welfare-2"}],"categories":["books"]"""))
            // The user owns both balances, so the sheet lists both.
            backend.welfareOf(MOBILE).apply { add(WelfareBalance("welfare-1", "Food card", 50_000)); add(WelfareBalance("welfare-2", "Book card", 20_000)) }
        }
        val list = openCategory("Food")
        val shops = list.binding.recyclerView
        assertTrue(run.idleUntil { shops.childCount == 1 })

        // The balance chip opens the user's balances that shops take; the food shop does not take the checked one.
        val sheet = openFilter<FilterShopBalanceBottomSheet>(list, list.binding.balanceChip)
        val balances = rows(sheet()!!.findViewById<RecyclerView>(R.id.recyclerView)!!).map { it.findViewById<CheckBox>(R.id.balanceCheckbox)!! }
        assertEquals(listOf("Book card", "Food card"), balances.map { it.text.toString() })
        // balances[0] is Book card, by the order asserted above. The food list's only shop takes
        // welfare-1, so checking welfare-2 must empty the list.
        run.tap(balances[0])
        run.tap(sheet()!!.findViewById<View>(R.id.btnApply)!!)
        // The adapter's itemCount is read rather than childCount, so an empty list is measured by
        // its data.
        assertTrue(run.idleUntil { sheet() == null && list.adapter!!.itemCount == 0 })
        assertEquals("Book card", list.binding.balanceChip.title)
    }

    @Test
    fun anOnlineShopsDetailsOpenItsSiteInTheApp() {
        openShopTab()
        val shops = openCategory("Books").binding.recyclerView
        assertTrue(run.idleUntil { shops.childCount == 1 })
        run.tap(shops.getChildAt(0))
        run.waitFor(R.id.shopDetailsFragment)
        val details = fragment<ShopDetailsFragment>().binding
        // The online button container shows on a shop whose details have a site.
        assertTrue(details.onlineBtnContainer.isShown)
        run.tap(details.onlineBtn)
        run.waitFor(R.id.webViewFragment)
        // findViewById may return null until the web view exists, so the condition stays false
        // until then.
        assertTrue(run.idleUntil { run.activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } == "https://books.example" })
    }

    @Test
    fun searchFindsAShopByItsWholeNameOnlyAndOpensIt() {
        openShopTab()
        val search = openSearch()
        val input = search.binding.searchInput.binding.etSearch
        val results = search.binding.resultList

        // Part of a name finds nothing: the search says so.
        input.setText("cafe")
        // The no-results flag is read from the view model's state, since an empty list alone does
        // not show the search ran.
        assertTrue(run.idleUntil { search.viewModel.state.value.showNoResults })
        assertEquals(0, results.adapter!!.itemCount)

        // The whole name matches even though it is typed in lower case.
        input.setText("cafe one")
        assertTrue(run.idleUntil { results.childCount == 1 })
        assertEquals("Cafe One", results.getChildAt(0).text(R.id.tvTitle))
        run.tap(results.getChildAt(0))
        run.waitFor(R.id.shopDetailsFragment)
        assertEquals("Cafe One", fragment<ShopDetailsFragment>().binding.titleTv.text.toString())
    }

    @Test
    fun theSearchButtonListsTheShopsThatCarryTheTypedTagAndOneOpensIt() {
        // The two replacements give Cafe One the "coffee" tag and add a Coffee tag record to the
        // served shops.
        openShopTab { backend ->
            backend.putDocument("ewano-shops", ShopTest.SHOPS.replace(""""labels":["fast"],"tags":[]""", """"labels":["fast"],"tags":["coffee"]""")
                .replace(""""tags":[],"labels":[{""", """"tags":[{"id":"coffee","title":"Coffee","status":"ACTIVE"}],"labels":[{"""))
        }
        val search = openSearch()
        search.binding.searchInput.binding.etSearch.setText("coffee")
        // The search button, rather than the live results, leads to the tag list.
        run.tap(search.binding.searchButton)
        run.waitFor(R.id.shopTagListFragment)

        // Cafe One carries the tag, the book shop does not.
        val shops = fragment<ShopTagListFragment>().binding.recyclerView
        assertTrue(run.idleUntil { shops.childCount == 1 })
        assertEquals("Cafe One", shops.getChildAt(0).text(R.id.tvCardTitle))
        run.tap(shops.getChildAt(0))
        run.waitFor(R.id.shopDetailsFragment)
        assertEquals("Cafe One", fragment<ShopDetailsFragment>().binding.titleTv.text.toString())
    }

    @Test
    fun aSearchThatOpenedAShopIsShownAsAPastSearchWhichSearchesAgain() {
        openShopTab()
        // A var, because the search is looked up again after coming back to it.
        var search = openSearch()
        search.binding.searchInput.binding.etSearch.setText("cafe one")
        assertTrue(run.idleUntil { search.binding.resultList.childCount == 1 })
        run.tap(search.binding.resultList.getChildAt(0))
        run.waitFor(R.id.shopDetailsFragment)
        run.tap(fragment<ShopDetailsFragment>().binding.closeBtn)

        // Back on the search, an empty box shows the past searches; one searches again.
        run.waitFor(R.id.shopSearchFragment)
        // After coming back, the search's view is rebuilt, so fragment() is called again to get
        // the current binding.
        search = fragment()
        // An empty box is what brings up the past-search chips.
        search.binding.searchInput.binding.etSearch.setText("")
        val history = search.binding.flexHistory
        assertTrue(run.idleUntil { history.isShown && history.childCount == 1 })
        assertEquals("cafe one", history.getChildAt(0).text(R.id.tvKeyword))
        run.tap(history.getChildAt(0))
        // Tapping a past search puts its keyword back into the box, and that runs the search
        // again.
        assertEquals("cafe one", search.binding.searchInput.binding.etSearch.text.toString())
        assertTrue(run.idleUntil { !history.isShown && search.binding.resultList.childCount == 1 })
        assertEquals("Cafe One", search.binding.resultList.getChildAt(0).text(R.id.tvTitle))
    }

    @Test
    fun theGuideOpensTheUsersOrdersNewestFirstAndAnOrderShowsItsItemsAndCostsAndItsReceipt() {
        // Two orders belong to the user and one to another number. The profile name is used where
        // a shipment names no receiver.
        openShopTab { backend ->
            backend.placeShopOrder(MOBILE, "Book Shop", listOf(Triple("Novel", 120_000L, 2)), 30_000, 5_000, "Main St 1")
            backend.placeShopOrder(MOBILE, "Toy Shop", listOf(Triple("Ball", 50_000L, 1), Triple("Kite", 20_000L, 3)), 10_000, 0, "Side St 2")
            backend.placeShopOrder("09350000000", "Other user's shop", listOf(Triple("Pen", 1_000L, 1)), 0, 0, "Elsewhere")
            backend.profileOf(MOBILE).apply { addProperty("firstname", "Sara"); addProperty("lastname", "Karimi") }
        }
        // The first holder of view type 0 carries the shopGuideTv link to the orders.
        run.tap(sectionHolders().first { it.itemViewType == 0 }.itemView.findViewById<View>(R.id.shopGuideTv)!!)
        run.waitFor(R.id.storeOrderListFragment)
        val orders = fragment<StoreOrderListFragment>().requireView().findViewById<RecyclerView>(R.id.rvList)!!
        // Two rows: the order placed for "09350000000" must not be listed.
        assertTrue(run.idleUntil { orders.childCount == 2 })
        // Toy Shop was placed after Book Shop, and newest comes first.
        assertEquals(listOf("Toy Shop", "Book Shop"), rows(orders).map { it.text(R.id.title) })

        run.tap(orders.getChildAt(0))
        run.waitFor(R.id.storeOrderDetailsFragment)
        val order = fragment<StoreOrderDetailsFragment>().binding
        assertEquals("Toy Shop", order.tvTitle.text.toString())
        assertEquals("Side St 2", order.tvAddress.text.toString())
        assertEquals(MOBILE, order.tvPhone.text.toString())
        // The shipment names no receiver: the user's own name; its phone is the shipment's.
        assertTrue(run.idleUntil { order.receiverNameText.text.toString() == "Sara Karimi" })
        assertEquals(MOBILE, order.receiverPhoneText.text.toString())
        // No packing cost: its message instead of an amount.
        assertEquals(run.app.getString(R.string.error_package_cost), order.tvPackageCost.text.toString())
        assertTrue(run.idleUntil { order.rvItems.childCount == 2 })
        // Each item is shown as its name followed by its quantity in brackets.
        assertEquals(listOf("Ball (1)", "Kite (3)"), rows(order.rvItems).map { it.text(R.id.secondText) })
        // The first page is requested from start=0 in pages of size 20.
        assertTrue(run.backend.requests.any { it.path!!.startsWith("/ecommerce/order/v1.0/orders/ewano?start=0&size=20") })

        // The receipt is the order's invoice.
        run.tap(order.btnShowReceipt.binding.primaryButton)
        run.waitFor(R.id.invoiceFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<TextView>(R.id.titleText)?.text.toString() == "Toy Shop" })
        // The invoice asks for the order's transaction by its id, with type=ORDER.
        assertTrue(run.backend.requests.any { it.path!!.matches(Regex("/account/v1.3/transaction/[^?]+\\?type=ORDER")) })
    }

    @Test
    fun theOrdersListLoadsTheNextPageFromTheTwentiethOrder() {
        // 25 orders: one full page of 20 and 5 left over for a second page.
        openShopTab { backend -> repeat(25) { backend.placeShopOrder(MOBILE, "Shop $it", listOf(Triple("Item", 1_000L, 1)), 0, 0, "Street $it") } }
        run.tap(sectionHolders().first { it.itemViewType == 0 }.itemView.findViewById<View>(R.id.shopGuideTv)!!)
        run.waitFor(R.id.storeOrderListFragment)

        // A full first page of 20: the rows bound ask for the next page, the orders from the 20th on.
        val list = fragment<StoreOrderListFragment>()
        // 25 items means both pages loaded: 20 and then 5.
        assertTrue(run.idleUntil { list.getListAdapter().itemCount == 25 })
        assertTrue(run.backend.requests.any { it.path!!.startsWith("/ecommerce/order/v1.0/orders/ewano?start=20&size=20") })
    }

    /** Opens a category of the shop tab's category section: its shops. */
    private fun openCategory(title: String): ShopListFragment {
        val categories = (sectionHolders().first { it is CategorySectionViewHolder } as CategorySectionViewHolder).binding.recyclerView
        // A lambda, so each call reads the rows bound at that moment, which change after
        // scrolling.
        val category = { rows(categories).firstOrNull { it.text(R.id.txt_title) == title } }
        // The section scrolls sideways: a category past the first screen shows once scrolled to.
        run.idleUntil { categories.childCount > 0 }
        // The category section scrolls sideways. If the title is not yet bound, the list scrolls
        // to its last item, which relies on the wait above for a non-empty list.
        if (category() == null) categories.scrollToPosition(categories.adapter!!.itemCount - 1)
        assertTrue(run.idleUntil { category() != null })
        // The icon, not the row, takes the tap.
        run.tap(category()!!.findViewById<View>(R.id.imv_icon)!!)
        run.waitFor(R.id.shopListFragment)
        return fragment()
    }

    /** Taps a filter chip of the shop list; its sheet's view while it shows, once the sheet lists two rows. */
    private inline fun <reified T : Fragment> openFilter(list: ShopListFragment, chip: View): () -> View? {
        // The tap goes to the chip's inner chipFilter view.
        run.tap(chip.findViewById<View>(R.id.chipFilter)!!)
        // Looks in the shop list's own child fragments. It yields the sheet's view, or null once
        // the sheet is gone.
        val sheet = { run.fragments(list.childFragmentManager).filterIsInstance<T>().firstOrNull()?.view }
        // Both sheets in these tests list two rows: two categories or two balances.
        assertTrue(run.idleUntil { sheet()?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 })
        return sheet
    }

    private fun openSearch(): ShopSearchFragment {
        // The item view of the first holder of view type 1 opens the search.
        run.tap(sectionHolders().first { it.itemViewType == 1 }.itemView)
        run.waitFor(R.id.shopSearchFragment)
        return fragment()
    }

    /**
     * Fails with the !! if the id is not in the row.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Only bound children are included, so rows scrolled off screen are not part of the result.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun sectionHolders(): List<RecyclerView.ViewHolder> {
        val sections = fragment<ShopHostFragment>().binding.searchCategoriesRv
        // The wait's result is not asserted: the holders bound by then are returned.
        run.idleUntil { sections.childCount >= 3 }
        return rows(sections).map { sections.getChildViewHolder(it) }
    }

    /** Logs in with a store file for Cafe One (a shop of the served shop config), and opens the shop tab. */
    private fun openShopTab(serve: (standin.BackendStandIn) -> Unit = {}) {
        // Set before loggedIn, so the seeded stores and the per-test changes are in place when the
        // app first loads.
        run.beforeLaunch = {
            run.backend.putShopStores("cafe1", listOf(
                mapOf("title" to "Cafe One North", "address" to "North St", "fixedline" to "0211", "lat" to "35.7", "lon" to "51.4", "modelType" to "PRODUCT"),
                mapOf("title" to "Cafe One South", "address" to "South St", "fixedline" to "0212", "lat" to "35.6", "lon" to "51.4", "status" to "CLOSED")
            ))
            serve(run.backend)
        }
        run.loggedIn(MOBILE)
        // Selecting the tab's menu id is what navigates to the shop host.
        run.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.shop_host
        run.waitFor(R.id.shopHostFragment)
    }

    private inline fun <reified T : Fragment> fragment(): T {
        // The wait's result is ignored; if no such fragment appears, first throws and fails the
        // test.
        run.idleUntil { run.fragments().any { it is T && it.view != null } }
        return run.fragments().first { it is T && it.view != null } as T
    }

    companion object {
        /**
         * The logged-in number, which also keys the orders, welfare balances and profile seeded
         * for the user.
         */
        const val MOBILE = "09121234567"
    }
}
