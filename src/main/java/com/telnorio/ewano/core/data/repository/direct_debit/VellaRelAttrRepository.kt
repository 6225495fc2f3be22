/*
 * Declares saving and reading of the direct-debit attribute list.
 */
package com.telnorio.ewano.core.data.repository.direct_debit

import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity

interface VellaRelAttrRepository {
    fun saveVellaRelAtt(list: List<DirectDebitAttrEntity>)
    val vellaRelAttr: List<DirectDebitAttrEntity>
}
