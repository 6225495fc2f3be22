/*
 * Direct-debit intro content: a title, an image URL that defaults to null when omitted, and one
 * details entry.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class DirectDebitIntroEntity(val title :String,val imageUrl :String?=null , val details :DetailDirectDebitEntity)
