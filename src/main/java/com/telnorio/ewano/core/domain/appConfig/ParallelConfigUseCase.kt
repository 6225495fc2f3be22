/*
 * Declares an interface with no members, so it serves only as a type.
 */
package com.telnorio.ewano.core.domain.appConfig

interface ParallelConfigUseCase {
}
