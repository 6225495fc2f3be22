/*
 * Declares a single file-private tag constant; nothing else lives here.
 */
package com.telnorio.ewano.data.usecase.packages

private const val TAG = "PackagesCatUseCaseImpl"
