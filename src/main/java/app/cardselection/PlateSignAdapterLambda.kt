/*
 * Lazily supplies either an adapter for the plate-sign sheet or the sheet itself, depending on
 * kind.
 */
package app.cardselection

import android.util.SparseArray
import androidx.viewbinding.ViewBinding
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.ui.bottom_sheet.PlateSignBottomSheet
import ui.platesign.PlateSignAdapter

class PlateSignAdapterLambda(
    private val sheet: PlateSignBottomSheet,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Kind 0 builds a one-delegate adapter whose clicks go to onPlateSignSelected; any other kind
     * returns the sheet, which DispatchLambda kind 2 casts to ViewModelStoreOwner.
     */
    override fun invoke(): Any? =
        if (kind == 0) {
            val adapterDelegates = SparseArray<DelegateAdapter.DelegatedCallback<out Any, ViewBinding>> ()
            val plateSignAdapter = PlateSignAdapter(sheet.requireContext(), {
                sheet.onPlateSignSelected(it)
            })
            adapterDelegates.put(0, plateSignAdapter)
            DelegateAdapter(adapterDelegates, null)
        } else {
            sheet
        }
}
