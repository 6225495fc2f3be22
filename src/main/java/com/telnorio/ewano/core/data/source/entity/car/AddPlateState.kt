/*
 * Each instance gets a random id by default, so two states with equal message and exception still
 * compare unequal.
 */
package com.telnorio.ewano.core.data.source.entity.car

import com.telnorio.ewano.core.data.LocalException

import kotlin.random.Random

data class AddPlateState(
    val id: Long = Random.nextLong(),
    val message: String? = "",
    val localException: LocalException? = null
)
