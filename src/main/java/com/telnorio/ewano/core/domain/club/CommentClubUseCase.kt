/*
 * Reads club comments and submits a new one as a plain String.
 */
package com.telnorio.ewano.core.domain.club

import kotlinx.coroutines.flow.Flow

interface CommentClubUseCase {
    suspend fun getComments(): Flow<*>
    suspend fun submitComment(comment: String): Flow<*>
}
