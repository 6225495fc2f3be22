/*
 * Implementers turn themselves into a LocalModel through the parameterless mapFromEntity.
 */
package com.sky.apps.data

interface EntityMapper <Entity,LocalModel>{
    fun mapFromEntity(): LocalModel
}
