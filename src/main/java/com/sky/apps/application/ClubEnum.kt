/*
 * Enum of club selections: NONE, ALL, PERCENTAGE and four named clubs.
 */
package com.sky.apps.application

enum class ClubEnum {
    NONE,
    ALL,
    PERCENTAGE,
    ESTEGHLAL,
    PERSPOLIS,
    SEPAHAN,
    TRAXTOR
}
