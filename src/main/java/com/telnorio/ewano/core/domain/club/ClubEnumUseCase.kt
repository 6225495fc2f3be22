/*
 * Reads the possibly null ClubEnum and maps a club status to a club name.
 */
package com.telnorio.ewano.core.domain.club

import com.telnorio.ewano.core.ClubEnum

interface ClubEnumUseCase {
    fun getClubEnum(): ClubEnum?
    fun getClubNameByClubStatus(): String
    fun getClubNameByClubStatus(clubEnum: ClubEnum?): String
}
