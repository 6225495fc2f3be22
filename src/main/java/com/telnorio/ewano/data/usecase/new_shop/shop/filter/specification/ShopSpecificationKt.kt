/*
 * Holds only a file-private TAG string, visible within this file alone.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification

private val TAG = "ShopSpecification"
