/*
 * Holds a file-private log tag, and @file:JvmName fixes this file's JVM class name.
 */
@file:JvmName("PageNameRepositoryKt")

package com.telnorio.ewano.core.data.repository.pagename

private const val TAG = "PageNameRepository"
