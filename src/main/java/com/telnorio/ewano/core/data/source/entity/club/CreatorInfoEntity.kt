/*
 * First name, last name and msisdn of a comment's creator, all required.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class CreatorInfoEntity(
    val firstname: String,
    val lastname: String,
    val msisdn: String

)
