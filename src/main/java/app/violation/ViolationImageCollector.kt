/*
 * Turns each ResponseState from the image flow into UI. Success opens a ViolationPhotoDialog built
 * from the ViolationImageEntity's stream and violation details, Error shows the exception, and
 * Loading shows the loading indicator. Success and Error both hide the indicator.
 */
package app.violation

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.ViolationImageEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationPhotoItem
import com.telnorio.ewano.ui.bottom_sheet.ViolationPhotoDialog
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

public class ViolationImageCollector(public val fragment: DraviRexPLPFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        Objects.toString(state)
        if (state is ResponseState.Success<*>) {

            Objects.toString(state.data)

            try {
                // Null data gives a null stream and empty text fields rather than an error.
                val data = state.data as ViolationImageEntity?
                val stream = data?.inputStream
                // Each text falls back to "" when the entity, its violationItem or the field
                // itself is null.
                val violationType =
                    (state.data as ViolationImageEntity?)?.violationItem?.violationType ?: ""
                val violationAddress =
                    (state.data as ViolationImageEntity?)?.violationItem?.violationAddress ?: ""
                val violationOccurDate =
                    (state.data as ViolationImageEntity?)?.violationItem?.violationOccurDate ?: ""

                val violationPhoto = ViolationPhotoItem(stream, violationType, violationAddress, violationOccurDate)
                // The dialog is shown on the parent fragment manager with an empty tag.
                ViolationPhotoDialog(violationPhoto).show(fragment.parentFragmentManager, "")
            } catch (e: Exception) {
            }

            // This runs after the try block, so the indicator is hidden even when building or
            // showing the dialog threw.
            DraviRexPLPFragment.setLoadingVisible(fragment, false)
        } else if (state is ResponseState.Error<*>) {
            state.localException
            DraviRexPLPFragment.setLoadingVisible(fragment, false)
            fragment.showLocalException(state.localException)
        } else if (state == ResponseState.Loading) {
            DraviRexPLPFragment.setLoadingVisible(fragment, true)
        }
    }
}
