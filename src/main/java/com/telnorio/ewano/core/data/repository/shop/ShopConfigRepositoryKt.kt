/*
 * Holds a module-internal TAG constant, and JvmName fixes the Java facade class name as
 * ShopConfigRepositoryKt.
 */
@file:JvmName("ShopConfigRepositoryKt")

package com.telnorio.ewano.core.data.repository.shop

internal val TAG = "ShopConfigRepository"
