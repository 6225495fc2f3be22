/*
 * Holds one package record; every field is nullable and defaults to null, so an instance can be
 * built with any subset of values.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generates the Parcelable implementation from the constructor properties.
 */
@Parcelize
data class PackageInfoEntity(
    val amount: Int? = null,
    val channel: String? = null,
    val code: String? = null,
    val createdts: String? = null,
    val description: String? = null,
    val displayAmount: Int? = null,
    val duration: Int? = null,
    val durationType: String? = null,
    val mno: String? = null,
    val provider: String? = null,
    val simType: String? = null,
    val status: String? = null,
    val title: String? = null
) : Parcelable
