/*
 * Submits club comments and pages through existing ones, tagging both with the polling and product
 * ids from ExtraClubUseCase.
 */
package com.telnorio.ewano.data.usecase.club

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telnorio.ewano.core.data.repository.club.ClubRepository
import com.telnorio.ewano.core.data.source.entity.club.CommentsEntityItem
import com.telnorio.ewano.core.data.source.remote.apiModel.club.SubmitCommentRequest
import com.telnorio.ewano.core.domain.club.CommentClubUseCase
import com.telnorio.ewano.core.domain.club.ExtraClubUseCase
import com.telnorio.ewano.data.source.paging.CommentsPagingSource
import kotlinx.coroutines.flow.Flow

class CommentClubUseCaseImpl(val clubRepository: ClubRepository,val extraClubUseCase: ExtraClubUseCase) :
    CommentClubUseCase {
    /**
     * Each newline is replaced by the literal <CR> before sending, so "a\nb" is sent as "a<CR>b";
     * a carriage return before a newline is left in place.
     */
    override suspend fun submitComment(comment: String) =
        clubRepository.submitComment(
            SubmitCommentRequest(
                comment.replace(
                    "\n",
                    "<CR>"
                ),
                pollingId = extraClubUseCase.getClubPollingId() ,
                productId = extraClubUseCase.getClubProductId()
            )
        )

    /**
     * Pages hold 10 items each. The factory builds a new CommentsPagingSource on each refresh or
     * invalidation and rereads both ids every time, passing 0 as the last argument.
     */
    override suspend fun getComments(): Flow<PagingData<CommentsEntityItem>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                CommentsPagingSource(
                    clubRepository, extraClubUseCase.getClubPollingId(),
                    extraClubUseCase.getClubProductId(), 0
                )
            }
        ).flow
    }
}
