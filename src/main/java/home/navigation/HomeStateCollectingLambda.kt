package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlinx.coroutines.CoroutineScope

/**
 * لاندا (یا کلاس لاندا مانند) برای جمع‌آوری تغییرات وضعیت صفحات در [HomeHostFragment].
 *
 * این کلاس مسئول گوش‌دادن به جریان داده وضعیت صفحات ([viewModel.pageStateHolder])
 * و هدایت داده‌ها به [PageNavigationCollector] برای پردازش و ناوبری است.
 *
 * @property fragment نمونهٔ [HomeHostFragment] دریافتی از UI که داده‌ها روی آن اعمال می‌شود.
 */
class HomeStateCollectingLambda(
    private val fragment: HomeHostFragment
) {
    /**
     * تابع اجرای جمع‌آوری جریان داده‌های وضعیت صفحات.
     *
     * این تابع در محیط coroutineScope فراخوانی می‌شود و تمامی تغییرات
     * جریان `pageStateHolder` را به [PageNavigationCollector] ارسال می‌کند.
     *
     * @param coroutineScope محدوده کوروتین برای اجرای جمع‌آوری جریان.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled; each state is
        // routed through a fresh PageNavigationCollector bound to this fragment. The
        // coroutineScope parameter is not used.
        fragment.viewModel.pageStateHolder.collect(
            PageNavigationCollector(fragment)
        )
    }
}
