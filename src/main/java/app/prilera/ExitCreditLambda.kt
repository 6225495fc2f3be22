/*
 * Suspends while it collects the repository exit flow for the id into PrileRaCollector(this, 0).
 */
package app.prilera

import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementViewModel

suspend fun PrileRaManagementViewModel.exitCredit(id: String) {
    repository.exit(id).collect(PrileRaCollector(this, 0))
}
