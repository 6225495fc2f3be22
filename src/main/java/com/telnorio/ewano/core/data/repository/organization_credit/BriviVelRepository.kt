/*
 * Declares one suspending call returning an untyped flow for the org management URL.
 */
package com.telnorio.ewano.core.data.repository.organization_credit

import kotlinx.coroutines.flow.Flow

interface BriviVelRepository {
    suspend fun getOrgManagementUrl(): Flow<*>
}
