/*
 * Lists page states; only ACTIVE is defined here.
 */
package com.telnorio.ewano.core.data.source.entity.pagename

enum class PageStatus {

    ACTIVE
}
