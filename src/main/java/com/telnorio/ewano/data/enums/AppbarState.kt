/*
 * Three app bar states declared on one line, with IDLE last.
 */
package com.telnorio.ewano.data.enums

enum class AppbarState{ EXPANDED, COLLAPSED, IDLE }
