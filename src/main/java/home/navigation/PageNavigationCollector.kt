package home.navigation

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardManagementType
import com.telnorio.ewano.core.data.source.entity.more.MoreType
import com.telnorio.ewano.core.data.source.entity.pagename.PageNameEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlinx.coroutines.flow.FlowCollector
import app.common.navigateIfNotCurrent as navToTab
import app.common.navigateToCardManagement as navToCards
import app.common.navigateToItemSelection as navToServices
import app.common.navigateToMore as navToMoreType
import app.ui.navigation.DelayedNavigationRunnable

/**
 * کلاس [FlowCollector] برای مدیریت و جمع‌آوری تغییرات وضعیت مرتبط با
 * ناوبری صفحات در بخش خانه (Home) طراحی شده است.
 *
 * این کلاس به حالت‌های مختلف ناوبری پاسخ داده و بر اساس آن عملیات مناسب
 * مانند نمایش لودینگ، مدیریت خطا یا انجام ناوبری به صفحات داخلی برنامه را انجام می‌دهد.
 *
 * @property fragment نمونهٔ [HomeHostFragment] جاری که تغییرات خود را بر روی آن اعمال می‌کند.
 */
class PageNavigationCollector(
    private val fragment: HomeHostFragment,
) : FlowCollector<ResponseState<*>?> {

    /**
     * تابع جمع‌آوری مقادیر [Flow].
     *
     * هر وضعیت جدید (`value`) از [Flow] برای پردازش به [handleState] ارسال می‌شود.
     *
     * @param value حالت پاسخ ([ResponseState])
     */
    override suspend fun emit(value: ResponseState<*>?) = handleState(value)

    /**
     * مدیریت حالت‌های مختلف [ResponseState].
     *
     * بسته به نوع وضعیت، اقدامات زیر انجام می‌شود:
     * - **Success**: ناوبری (Navigation) به صفحهٔ هدف انجام می‌شود.
     * - **Loading**: نمایش صفحهٔ لودینگ.
     * - **Error**: نمایش پیام خطا.
     * - **سایر حالت‌ها**: غیرفعال‌سازی لودینگ.
     *
     * @param state حالت فعلی جریان داده ([ResponseState])
     */
    private suspend fun handleState(state: ResponseState<*>?) {
        when (state) {
            // حالت موفقیت‌آمیز → انجام ناوبری مناسب
            is ResponseState.Success<*> -> {
                fragment.showLoading(false)

                // A null payload, or one that is not a PageNameEntity, is cast to null here and
                // ends handling without touching the activity intent; the spinner is already
                // hidden.
                val data = state.data as PageNameEntity? ?: return
                val page = data.page

                val navController = fragment.findNavController()

                // True means the page key was routed here; false hands the URL to the intent-based
                // deep-link path below.
                val isHandled = when (page) {
                    // --- ناوبری بخش خرید (Store) ---
                    "soldaRo" -> {
                        // Switches to the tab first; the posted runnable then opens the sub-page
                        // with index 1 after 3 ms, once the tab's own graph is on the back stack.
                        navController.navToTab(2131363885)
                        // Looper.myLooper() is non-null only on a looper thread, so this branch
                        // must run on the main thread or it throws.
                        Handler(Looper.myLooper()!!)
                            .postDelayed(DelayedNavigationRunnable(navController, 1), 3)
                        true
                    }
                    "shopOrders" -> {
                        navController.navToTab(2131363885)
                        Handler(Looper.myLooper()!!)
                            .postDelayed(DelayedNavigationRunnable(navController, 0), 3)
                        true
                    }
                    "store" -> {
                        navController.navToTab(2131363885)
                        true
                    }

                    // --- ناوبری بخش پروفایل کاربر (More) ---
                    "profile", "moreProfile" -> {
                        // Both "profile" and "moreProfile" open the same sub-page, index 7 of the
                        // More tab.
                        navController.navToTab(2131363396)
                        Handler(Looper.myLooper()!!)
                            .postDelayed(DelayedNavigationRunnable(navController, 7), 3)
                        true
                    }
                    "moreFaq" -> {
                        navController.navToTab(2131363396)
                        Handler(Looper.myLooper()!!)
                            .postDelayed(DelayedNavigationRunnable(navController, 5), 3)
                        true
                    }
                    "moreCardsVerified" -> {
                        navController.navToCards(CardManagementType.VERIFIED)
                        true
                    }
                    "more" -> {
                        navController.navToTab(2131363396)
                        true
                    }
                    "moreTransactionsWallet" -> {
                        navController.navToTab(2131363396)
                        Handler(Looper.myLooper()!!)
                            .postDelayed(DelayedNavigationRunnable(navController, 6), 3)
                        true
                    }
                    "moreAbout" -> {
                        navController.navToTab(2131363396)
                        Handler(Looper.myLooper()!!)
                            .postDelayed(DelayedNavigationRunnable(navController, 4), 3)
                        true
                    }
                    "moreComment" -> {
                        navController.navToTab(2131363396)
                        Handler(Looper.myLooper()!!)
                            .postDelayed(DelayedNavigationRunnable(navController, 3), 3)
                        true
                    }
                    "moreSupport" -> { navController.navToMoreType(MoreType.SUPPORT); true }
                    "moreTheme" -> { navController.navToMoreType(MoreType.THEME); true }
                    "moreInvite" -> { navController.navToMoreType(MoreType.INVITE); true }
                    "moreTransactionsCard" -> {
                        navController.navToTab(2131363396)
                        Handler(Looper.myLooper()!!)
                            .postDelayed(DelayedNavigationRunnable(navController, 2), 3)
                        true
                    }
                    "moreSecurity" -> { navController.navToMoreType(MoreType.SETTING); true }

                    // --- بخش کارت‌ها ---
                    "moreCardsMyAdd" -> { navController.navToCards(CardManagementType.ADD_MINE); true }
                    "moreCardsMy" -> { navController.navToCards(CardManagementType.MINE); true }
                    "moreCardsVerifiedAdd" -> {
                        navController.navToCards(CardManagementType.ADD_VERIFIED)
                        true
                    }
                    "moreCardsOthersAdd" -> {
                        navController.navToCards(CardManagementType.ADD_OTHERS)
                        true
                    }
                    "moreCardsOthers" -> { navController.navToCards(CardManagementType.OTHERS); true }

                    // --- سرویس‌ها ---
                    "services" -> { navController.navToTab(2131363849); true }
                    else -> {
                        // The first run of digits is the category code, e.g. "servicesScroll12"
                        // gives 12; with no digits nothing is opened, yet the page still counts as
                        // handled.
                        if (page.startsWith("servicesScroll")) {
                            val categoryCode = Regex("\\d+")
                                .find(page)?.value?.toIntOrNull()
                            categoryCode?.let {
                                navController.navToServices("scrollCategoryCode", it.toString())
                            }
                            true
                        } else if (page.startsWith("servicesFilter")) {
                            val categoryCode = Regex("\\d+")
                                .find(page)?.value?.toIntOrNull()
                            categoryCode?.let {
                                navController.navToServices("filterCategoryCode", it.toString())
                            }
                            true
                        } else {
                            false
                        }
                    }
                }

                val activity = fragment.requireActivity() as? MainActivity
                if (!isHandled) {
                    val intent = activity?.intent
                    // The page URL is written into the activity intent so handleIncomingIntent
                    // reads it as if it came from outside.
                    intent?.data = Uri.parse(data.url)

                    when {
                        // Credit pages are opened through the view model's pageToShow instead of
                        // the intent path.
                        data.page.contains("OCREDIT") -> {
                            // مقداردهی متغیر برای صفحه‌ای که باید باز شود
                            fragment.viewModel.pageToShow.value = data.page
                        }
                        data.page.contains("CCREDIT") -> {
                            // مقداردهی متغیر برای صفحه‌ای که باید باز شود
                            fragment.viewModel.pageToShow.value = data.page
                        }
                        else -> {
                            fragment.handleIncomingIntent()
                        }
                    }

                }

                // پاکسازی داده مقصد
                activity?.intent = null
            }

            // حالت خطا → مدیریت خطا و پنهان کردن لودینگ
            is ResponseState.Error -> {
                // The error is shown after the spinner is hidden, so both happen for every Error
                // state.
                val error = state.localException

                fragment.showLoading(false)
                fragment.showLocalException(error)
            }

            // حالت بارگذاری → نمایش لودینگ
            is ResponseState.Loading -> {
                fragment.showLoading(true)
            }

            // حالت‌های دیگر → مخفی کردن لودینگ
            else -> {
                // Any other state, including null, only hides the spinner.
                fragment.showLoading(false)
            }
        }
    }
}
