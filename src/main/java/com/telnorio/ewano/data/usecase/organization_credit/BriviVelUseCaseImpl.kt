/*
 * Returns the repository's organization management URL flow unchanged; its element type is left
 * open as Flow<*>, so callers get no typed elements.
 */
package com.telnorio.ewano.data.usecase.organization_credit

import com.telnorio.ewano.core.data.repository.organization_credit.BriviVelRepository
import com.telnorio.ewano.core.domain.organization_credit.BriviVelUseCase
import kotlinx.coroutines.flow.Flow

class BriviVelUseCaseImpl(
	private val repository: BriviVelRepository
): BriviVelUseCase {
	
	override suspend fun getBriviVelUrl(): Flow<*> {
		return repository.getOrgManagementUrl()
	}
	
	companion object {
		private const val TAG = "BriviVelUseCaseImpl"
	}
}
