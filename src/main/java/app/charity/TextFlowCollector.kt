package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM
import kotlin.jvm.internal.Ref

/**
 * Copies the last CharityIdValue text from intentionState into resultTitle; returns only when intentionState completes.
 */
internal suspend fun TextFlowCollector(
    self: CharityPDPFragmentVM,
    resultTitle: Ref.ObjectRef<String?>
) {
    self.intentionState.collect(NullableTextCollector(resultTitle))
}
