package privoto

import callbacks.FragmentToFragmentCallback
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment
import com.telnorio.ewano.ui.bottom_sheet.PrivoToBSH

/**
 * The gift product picker's answer to the gift card screen (kind 0): a picked product opens its
 * product list, as a category with a single product does (PrivoToStateCollector).
 */
class PrivoToSheetCallback(private val fragment: PrivoToFragment, private val kind: Int) : FragmentToFragmentCallback {
    override fun invoke(item: Any?) {
        val product = item as GiftProductEntity
        fragment.navigateTo(PrivoToPlpAction(fragment.viewModel.giftCardCategoryName, product.id ?: ""))
    }

    /**
     * A close goes on as the pick: the product it carries, else the one the picker sheet (still
     * attached while it closes) marked checked; with neither the screen stays as it is.
     */
    override fun backClicked(result: Any?, code: Int) {
        (result ?: (fragment.childFragmentManager.findFragmentByTag("PrivoToFragment") as? PrivoToBSH)?.checkedGift)?.let(::invoke)
    }
}
