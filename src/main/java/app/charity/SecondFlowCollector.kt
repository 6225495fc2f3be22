package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM
import kotlin.jvm.internal.Ref

/**
 * Writes each CharityIdValue text from stateState into resultTitle, later emissions overwriting earlier
 * ones.
 */
internal suspend fun SecondFlowCollector(
    self: CharityPDPFragmentVM,
    resultTitle: Ref.ObjectRef<String?>
) {
    self.stateState.collect(ValueCollector(resultTitle))
}
