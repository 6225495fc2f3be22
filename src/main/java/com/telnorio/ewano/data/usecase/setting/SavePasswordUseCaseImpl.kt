package com.telnorio.ewano.data.usecase.setting

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.domain.setting.SavePasswordUseCase

class SavePasswordUseCaseImpl(private val dataStoreHelper: DataStoreHelper) :
    SavePasswordUseCase {

    override fun savePassword(password: String) =
        dataStoreHelper.saveLoginPassword(password)

    override fun getSavedPassword() = dataStoreHelper.getLoginPassword()


    /**
     * A missing stored value counts as biometrics disabled.
     */
    override fun getBiometricStatus() = dataStoreHelper.getEnableBiometricLogin() ?: false

    override fun saveBiometricStatus(status: Boolean) {
        dataStoreHelper.saveEnableBiometricLogin(status)
    }

    /**
     * True only when a non-empty password is stored; both null and "" count as no password.
     */
    override fun getPasswordStatus() = (dataStoreHelper.getLoginPassword() ?: "").isNotEmpty()

}
