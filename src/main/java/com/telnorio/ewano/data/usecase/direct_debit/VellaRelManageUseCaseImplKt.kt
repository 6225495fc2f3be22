/*
 * Holds only a file-private log tag that nothing outside this file can read.
 */
@file:JvmName("VellaRelManageUseCaseImplKt")

package com.telnorio.ewano.data.usecase.direct_debit

private const val TAG = "VellaRelManageUseCaseImpl"
