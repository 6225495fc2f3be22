package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM
import kotlin.jvm.internal.Ref

/**
 * Copies the last CharityIdValue text from j into resultTitle; returns only when j completes.
 */
internal suspend fun TextFlowCollector(
    self: CharityPDPFragmentVM,
    resultTitle: Ref.ObjectRef<String?>
) {
    self.j.collect(NullableTextCollector(resultTitle))
}
