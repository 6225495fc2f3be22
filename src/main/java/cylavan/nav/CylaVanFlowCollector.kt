/*
 * Serves as the single flow collector behind the fragment's state collectors, and kind decides how
 * each emitted value updates the UI. Kind 0 reads values as booleans for the confirm button, and
 * kind 1 reads them as information dialog entities for the toolbar info icon. Kind 2 reads them as
 * response states that drive loading and error display, and any other kind reads them as inquiry
 * results that lead to the report screen. A value of the wrong type fails its cast with a
 * ClassCastException.
 */
package cylavan.nav

import android.view.View
import app.dispatch.ActionClickListener
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.ShayradActivePlateInquiryEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment
import kotlinx.coroutines.flow.FlowCollector

internal class CylaVanFlowCollector(
    private val fragment: CylaVanFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fragment.binding.confirmBtn.setLbIsEnable(value as Boolean)
            1 -> {
                val information = value as InformationDialogEntity
                val infoIcon = fragment.binding.toolbar.infoIcon
                val title = information.title
                // The info icon is only shown when there is something to show
                if (title != null && title.length != 0) {
                    infoIcon.visibility = View.VISIBLE
                    infoIcon.setOnClickListener(ActionClickListener(1, fragment, information))
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the toolbar layout.
                    infoIcon.visibility = View.INVISIBLE
                }
            }
            2 -> {
                val responseState = value as ResponseState<*>
                // A Success state leaves the loading indicator as it is.
                if (responseState is ResponseState.Loading) {
                    fragment.setLoadingState(true)
                } else if (responseState is ResponseState.Error) {
                    fragment.setLoadingState(false)
                    fragment.showLocalException(responseState.localException)
                }
            }
            else -> {
                val responseState = value as ResponseState<*>
                if (responseState is ResponseState.Success) {
                    // Both branches navigate to the report with whatever data the state carries,
                    // which may be null. They pass true for success and false for error, and a
                    // Loading state does nothing.
                    val data = responseState.data as ShayradActivePlateInquiryEntity?
                    fragment.navigateTo(ActionDrivingLicenseFragmentToCylaVanReportFragment(true, data))
                } else if (responseState is ResponseState.Error) {
                    val data = responseState.data as ShayradActivePlateInquiryEntity?
                    fragment.navigateTo(ActionDrivingLicenseFragmentToCylaVanReportFragment(false, data))
                }
            }
        }
    }
}
