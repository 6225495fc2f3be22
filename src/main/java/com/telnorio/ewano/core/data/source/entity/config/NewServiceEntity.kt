/*
 * Describes a service by code, title and status, with an optional badge and configuration; all
 * fields are nullable.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class NewServiceEntity(
    val badgeEntity: BadgeEntity?,
    val code: String?,
    val servicesConfigEntity: ServicesConfigEntity?,
    val status: String?,
    val title: String?
)
