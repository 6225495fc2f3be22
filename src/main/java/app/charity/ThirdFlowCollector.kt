package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM
import kotlin.jvm.internal.Ref

/**
 * Collects l into resultTitle; suspends for as long as l keeps emitting.
 */
internal suspend fun ThirdFlowCollector(
    self: CharityPDPFragmentVM,
    resultTitle: Ref.ObjectRef<String?>
) {
    self.l.collect(TextCollector(resultTitle))
}
