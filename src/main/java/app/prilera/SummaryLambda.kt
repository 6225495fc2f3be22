/*
 * Suspends while it collects the repository summary flow for the account into
 * PrileRaCollector(this, 1).
 */
package app.prilera

import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementViewModel

suspend fun PrileRaManagementViewModel.summary(accountId: String) {
    repository.getSummary(accountId).collect(PrileRaCollector(this, 1))
}
