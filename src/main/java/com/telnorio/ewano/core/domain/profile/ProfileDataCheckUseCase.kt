/*
 * Exposes two mutable flags, for login and for national code, next to two methods that take a
 * profile entity or a national code string and return nothing.
 */
package com.telnorio.ewano.core.domain.profile

import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity

interface ProfileDataCheckUseCase {

    var userIsLogin:Boolean

    var userHasNationalCode:Boolean

    fun checkProfileData(profileEntity: ProfileEntity)

    fun setNationalCode(nationalCode:String)

}
