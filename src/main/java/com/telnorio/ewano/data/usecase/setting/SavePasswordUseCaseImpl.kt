/*
 * Reads and writes the login password and the biometric-login flag in DataStoreHelper, filling in
 * defaults for missing values.
 */
package com.telnorio.ewano.data.usecase.setting

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.domain.setting.SavePasswordUseCase

class SavePasswordUseCaseImpl(private val dataStoreHelper: DataStoreHelper) :
    SavePasswordUseCase {

    override fun savePassword(password: String) =
        dataStoreHelper.saveLoginPassword(password)

    override val savedPassword get() = dataStoreHelper.loginPassword


    /**
     * A null stored flag reads as false, so biometrics stay off until a status is saved.
     */
    override val biometricStatus get() = dataStoreHelper.getEnableBiometricLogin() ?: false

    override fun saveBiometricStatus(status: Boolean) {
        dataStoreHelper.saveEnableBiometricLogin(status)
    }

    /**
     * Gives true only when a password is stored and it has at least one character.
     */
    override val passwordStatus get() = (dataStoreHelper.loginPassword ?: "").isNotEmpty()

}
