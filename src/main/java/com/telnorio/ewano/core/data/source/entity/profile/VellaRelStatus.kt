package com.telnorio.ewano.core.data.source.entity.profile

/**
 * State of a direct-debit contract as the server sends it ("ACTIVE" or "INACTIVE"); Gson maps the
 * JSON string to the constant of the same name.
 */
enum class VellaRelStatus {
    ACTIVE,
    INACTIVE
}
