/*
 * Collects the category flow for id into FetchOperatorCoroutine with selector 1.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM

internal suspend fun CharityCategoryLoader(self: CharityPDPFragmentVM, id: String) {
    self.b.getCharityCategory(id).collect(FetchOperatorCoroutine(self, 1))
}
