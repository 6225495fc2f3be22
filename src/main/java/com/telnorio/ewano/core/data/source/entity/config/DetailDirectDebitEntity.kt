/*
 * Pairs a title with description text for direct-debit intro details.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class DetailDirectDebitEntity(val title: String,val description : String)
