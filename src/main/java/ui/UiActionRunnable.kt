/*
 * Runs one deferred UI action chosen by kind against a target typed Any, which each branch casts
 * to the type it expects, so callers must pair each kind with the matching target or the cast
 * throws.
 */
package ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.ui.bottom_sheet.new_shop.FilterShopBalanceBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.new_shop.GeneralFilterShopBottomSheet
import com.wdullaer.materialdatetimepicker.date.h_2
import com.wdullaer.materialdatetimepicker.date.j_2

/**
 * Deferred UI actions:
 *  0 -> MoreButtonClickAction.onItemClick(position)
 *  1 -> FilterShopBalanceBottomSheet list g0(position), swallowing exceptions
 *  2 -> GeneralFilterShopBottomSheet list g0(position), swallowing exceptions
 *  else -> move the date picker list to the position and notify its listener
 */
class UiActionRunnable(private val argument: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as MoreButtonClickAction).onItemClick(argument)
            1 -> {
                val sheet = target as FilterShopBalanceBottomSheet
                // The recycler-view cast is also inside runCatching, so a wrong binding type is
                // absorbed; onFailure only reads the sheet's tag.
                runCatching { (sheet.binding.recyclerView as RecyclerView).g0(argument) }.onFailure { sheet.tag }
            }
            2 -> {
                val sheet = target as GeneralFilterShopBottomSheet
                runCatching { (sheet.binding.recyclerView as RecyclerView).g0(argument) }.onFailure { sheet.tag }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, and these casts are not inside any
                // catch.
                val dialog = target as j_2
                val layoutManager = dialog.layoutManager as LinearLayoutManager
                layoutManager.x = argument
                layoutManager.y = 0
                val pendingSave = layoutManager.z
                // z may be null; its a is set to -1 only when it is present, and this happens
                // before z0 runs.
                if (pendingSave != null) {
                    pendingSave.a = -1
                }
                layoutManager.z0()
                dialog.k0(dialog.Q0)
                val listener = dialog.T0
                if (listener != null) {
                    (listener as h_2).a(argument)
                }
            }
        }
    }
}
