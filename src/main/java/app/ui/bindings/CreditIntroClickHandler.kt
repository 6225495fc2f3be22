/*
 * Runs one of four click actions on a CreditIntroBaseFragment chosen by index: page back or leave
 * at the first page, page forward or navigate on at the last page, leave directly, or navigate on
 * directly. Any other index does nothing and returns the fragment.
 */
package app.ui.bindings

import com.telnorio.ewano.ui.fragments.credit.intro.CreditIntroBaseFragment

class CreditIntroClickHandler(val fragment: CreditIntroBaseFragment, val index: Int) : Function0<Any>{

  override fun invoke(): Any =
    when(index){
      0 -> {
        val TAG = fragment.TAG
          // On page 0 the back action leaves the screen; on any later page it moves one page back,
          // e.g. from 2 to 1.
          if (fragment.binding.viewPager.currentItem != 0) {
            val previousItem = fragment.viewpager.currentItem - 1
            fragment.binding.viewPager.currentItem = previousItem
          }
          else
            fragment.navigateBack()
        Unit
      }
      1 -> {
        // With 3 pages, pages 0 and 1 advance by one and page 2 navigates on with the fixed action
        // ID.
        if (fragment.binding.viewPager.currentItem+1 < fragment.fragments.size) {
          fragment.viewpager.currentItem = fragment.viewpager.currentItem + 1
        }
        else fragment.navigateTo(androidx.navigation.ActionOnlyNavDirections(2131361980))
        Unit
      }
      2 -> {
        fragment.navigateBack()
        Unit
      }
      3 -> {
        fragment.navigateTo(androidx.navigation.ActionOnlyNavDirections(2131361980))
        Unit
      }
  else ->
    fragment
  }
}
