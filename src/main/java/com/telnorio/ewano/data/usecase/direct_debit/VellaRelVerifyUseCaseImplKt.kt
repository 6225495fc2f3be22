/*
 * Holds only a file-private log tag that nothing outside this file can read.
 */
@file:JvmName("VellaRelVerifyUseCaseImplKt")

package com.telnorio.ewano.data.usecase.direct_debit

private const val TAG = "VellaRelVerifyUseCaseImpl"
