package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM
import kotlin.jvm.internal.Ref

/**
 * Collects loadingState into resultTitle; the last CharityIdValue text seen wins.
 */
internal suspend fun FourthFlowCollector(
    self: CharityPDPFragmentVM,
    resultTitle: Ref.ObjectRef<String?>
) {
    self.loadingState.collect(StateTextCollector(resultTitle))
}
