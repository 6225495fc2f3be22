package com.telnorio.ewano.core.domain.payments

/**
 * Marker interface with no members.
 */
interface DirectDebitUseCase
