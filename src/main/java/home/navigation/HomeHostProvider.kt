/*
 * Produces one home-screen adapter for HomeHostFragment on each call, choosing it by the index
 * fixed at construction. As a zero-argument function, it fits anywhere a () -> Any factory is
 * expected.
 */
package home.navigation

import android.util.SparseArray
import banner.BalanceAdapter
import banner.HomeBannerAdapter
import banner.ShortcutAdapter
import app.bill2.CancelListener
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import app.ui.delegates.DelegateAdapter
import kotlin.jvm.internal.Lambda
import privoto.FragmentCallbackAdapter

public class HomeHostProvider(public val fragment: HomeHostFragment, public val index: Int) :
    Lambda<Any>(0), Function0<Any> {

  // Each index builds one of the home screen's adapters; any other index returns the fragment itself.
  public override fun invoke(): Any {
    when (index) {
      0 -> {
        // A balance card tap opens that balance's banner screen.
        val onBottomCenterIconClicked = HomeBalanceCallback(fragment)
        val action = HomeQrResultHandler(fragment, 0)
        val callback = FragmentCallbackAdapter(fragment, 26)
        // Balances are read from the view model when invoke runs, not when the provider is
        // created.
        val balances = fragment.viewModel.getHomeBalances()
        return BalanceAdapter(onBottomCenterIconClicked, action, callback, balances)
      }
      1 -> {
        // requireContext throws IllegalStateException if the fragment is not attached, so indexes
        // 1 and 2 must be invoked while it is.
        val context = fragment.requireContext()
        val callback = CancelListener(fragment, 3)
        return HomeBannerAdapter(context, callback)
      }
      2 -> {
        val sparseArray = SparseArray<Any>()
        val context = fragment.requireContext()
        val callback = FragmentCallbackAdapter(fragment, 27)
        val shortcutAdapter = ShortcutAdapter(context, callback)
        // The shortcut adapter is the only delegate, registered under key 0.
        sparseArray.put(0, shortcutAdapter)
        return DelegateAdapter(sparseArray, null)
      }
      else -> return this.fragment
    }
  }
}
