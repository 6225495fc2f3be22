package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM
import kotlin.jvm.internal.Ref

/**
 * Collects cityState into resultTitle; suspends for as long as cityState keeps emitting.
 */
internal suspend fun ThirdFlowCollector(
    self: CharityPDPFragmentVM,
    resultTitle: Ref.ObjectRef<String?>
) {
    self.cityState.collect(TextCollector(resultTitle))
}
