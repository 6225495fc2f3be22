/*
 * Six constants: VERIFIED, MINE and OTHERS, each matched by an ADD_ counterpart.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

enum class CardManagementType {
    VERIFIED,
    MINE,
    OTHERS,
    ADD_VERIFIED,
    ADD_MINE,
    ADD_OTHERS;
}
