/*
 * Declares an empty interface with no members to implement.
 */
package com.telnorio.ewano.core.domain.credit

interface PrileRaManagementUseCase
