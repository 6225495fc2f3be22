/*
 * Turns a club status held in this class into a ClubEnum value and into the lowercase club names
 * that the club use cases pass to the repository.
 */
package com.telnorio.ewano.data.usecase.club

import com.telnorio.ewano.core.ClubEnum
import com.telnorio.ewano.core.domain.club.ClubEnumUseCase

class ClubEnumUseCaseImpl : ClubEnumUseCase {

    /**
     * The status is held as an ordinal and fixed to SEPAHAN, so the status-driven methods below
     * resolve through the SEPAHAN branch; changing it switches the club for every caller of this
     * instance.
     */
    private val CLUB_STATUS = ClubEnum.SEPAHAN.ordinal

    /**
     * Converts the stored ordinal back to its enum by comparing it with each ordinal in turn; an
     * ordinal that matches none of them falls back to ALL.
     */
    override fun getClubEnum(): ClubEnum {
        return when {
            CLUB_STATUS == ClubEnum.NONE.ordinal -> ClubEnum.NONE
            CLUB_STATUS == ClubEnum.ALL.ordinal -> ClubEnum.ALL
            CLUB_STATUS == ClubEnum.PERCENTAGE.ordinal -> ClubEnum.PERCENTAGE
            CLUB_STATUS == ClubEnum.ESTEGHLAL.ordinal -> ClubEnum.ESTEGHLAL
            CLUB_STATUS == ClubEnum.PERSPOLIS.ordinal -> ClubEnum.PERSPOLIS
            CLUB_STATUS == ClubEnum.SEPAHAN.ordinal -> ClubEnum.SEPAHAN
            CLUB_STATUS == ClubEnum.TRAXTOR.ordinal -> ClubEnum.TRAXTOR
            else -> ClubEnum.ALL
        }
    }

    /**
     * Names only the four clubs; NONE, ALL, PERCENTAGE and null all take the else branch.
     */
    override fun getClubNameByClubStatus(clubEnum: ClubEnum?): String {
        return when (clubEnum) {
            ClubEnum.ESTEGHLAL -> "esteghlal"
            ClubEnum.PERSPOLIS -> "perspolis"
            ClubEnum.SEPAHAN -> "sepahan"
            ClubEnum.TRAXTOR -> "traxtor"
            else -> ""
        }
    }

    /**
     * Uses the same mapping as the overload but is driven by CLUB_STATUS, so with SEPAHAN fixed it
     * returns "sepahan".
     */
    override fun getClubNameByClubStatus(): String {
        return when {
            CLUB_STATUS == ClubEnum.ESTEGHLAL.ordinal -> "esteghlal"
            CLUB_STATUS == ClubEnum.PERSPOLIS.ordinal -> "perspolis"
            CLUB_STATUS == ClubEnum.SEPAHAN.ordinal -> "sepahan"
            CLUB_STATUS == ClubEnum.TRAXTOR.ordinal -> "traxtor"
            else -> ""
        }
    }
}
