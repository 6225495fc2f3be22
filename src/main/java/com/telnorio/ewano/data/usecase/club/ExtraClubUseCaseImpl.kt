/*
 * Supplies the polling and product ids that the comment use case attaches to club requests, chosen
 * by a club status fixed in this class. It uses the ClubEnum from data.consts, not the core one,
 * so its ordinals are compared only within that enum.
 */
package com.telnorio.ewano.data.usecase.club

import com.telnorio.ewano.core.domain.club.ExtraClubUseCase
import com.telnorio.ewano.data.consts.ClubEnum

class ExtraClubUseCaseImpl() : ExtraClubUseCase {

    /**
     * Fixed to SEPAHAN, so both getters below take the SEPAHAN branch; changing it changes the ids
     * sent with every comment request.
     */
    private val CLUB_STATUS = ClubEnum.SEPAHAN.ordinal

    /**
     * Compares the stored ordinal with each club in turn and returns that club's literal; ordinals
     * of the other enum values take the else branch.
     */
    override fun getClubPollingId(): String {
        return when {
            CLUB_STATUS == ClubEnum.ESTEGHLAL.ordinal -> "08d074ee-0659-499d-af5c-1c15a97ee512"
            CLUB_STATUS == ClubEnum.PERSPOLIS.ordinal -> "08d074ee-0659-499d-af5c-1c15a97ee512"
            CLUB_STATUS == ClubEnum.SEPAHAN.ordinal -> ""
            CLUB_STATUS == ClubEnum.TRAXTOR.ordinal -> "08d074ee-0659-499d-af5c-1c15a97ee512"
            else -> ""
        }
    }

    /**
     * Matches getClubPollingId branch for branch, so the two must be kept in step when a club is
     * added or its ids change.
     */
    override fun getClubProductId(): String {
        return when {
            CLUB_STATUS == ClubEnum.ESTEGHLAL.ordinal -> "08d074ee-0659-499d-af5c-1c15a97ee512"
            CLUB_STATUS == ClubEnum.PERSPOLIS.ordinal -> "08d074ee-0659-499d-af5c-1c15a97ee512"
            CLUB_STATUS == ClubEnum.SEPAHAN.ordinal -> ""
            CLUB_STATUS == ClubEnum.TRAXTOR.ordinal -> "08d074ee-0659-499d-af5c-1c15a97ee512"
            else -> ""
        }
    }
}
