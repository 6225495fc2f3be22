/*
 * Collects the flow returned by participate for id, request and items into FetchOperatorCoroutine
 * with selector 2.
 */
package app.charity

import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM

internal suspend fun ParticipateCollector(
    self: CharityPDPFragmentVM,
    id: String,
    request: CharityParticipateReq,
    items: ArrayList<String>
) {
    self.b.participate(id, request, items).collect(FetchOperatorCoroutine(self, 2))
}
