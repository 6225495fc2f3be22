/*
 * Reads the direct-debit attributes from the stored profile through DataStoreHelper.
 */
package com.telnorio.ewano.core.data.repository.direct_debit

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity

class VellaRelAttrRepositoryImpl(
    private val dataStoreHelper: DataStoreHelper
) : BaseRepository(), VellaRelAttrRepository {


    override fun saveVellaRelAtt(list: List<DirectDebitAttrEntity>) {

    }

    /**
     * The getter has no backing field, so each access fetches the profile again.
     */
    override val vellaRelAttr: List<DirectDebitAttrEntity>
        get() = dataStoreHelper.getProfile().attributes.directDebits


}
