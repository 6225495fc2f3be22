package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The action code that a transaction banner opens; built by toActionCodeRemoteEntity.
 */
@Parcelize
data class ActionCodeEntity(
    val code: String?
) : Parcelable
