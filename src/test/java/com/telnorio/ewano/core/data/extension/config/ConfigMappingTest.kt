/*
 * Checks the config mappers. toChargeTypeList picks out the recharge types of one operator from a
 * list of MnoTopUpBasedEntity, toChargeOperatorList builds the operator list from the same config,
 * and toActionEntity copies an Action into an entity. The two helpers build entities where only
 * the fields the assertions read carry meaningful values.
 */
package com.telnorio.ewano.core.data.extension.config

import com.telnorio.ewano.core.data.source.entity.config.configuration.MnoTopUpBasedEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.config.Action
import com.telnorio.ewano.core.data.source.entity.config.configuration.RechargeTypesEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigMappingTest {

    /**
     * The title is "t-" plus the type, so an assertion can tell that a mapped title came from this
     * entity.
     */
    private fun type(type: String, status: String) =
        RechargeTypesEntity(type = type, description = "", title = "t-$type", status = status, badge = null, amounts = arrayListOf())

    private fun mno(mno: String, vararg types: RechargeTypesEntity) =
        MnoTopUpBasedEntity("", mno, "ACTIVE", "", "", false, types.toList(), listOf(), listOf())

    @Test
    fun rechargeTypesComeFromTheChosenOperatorAndOnlyActiveOnesAreClickable() {
        // Operator B has an active type of its own, so "other" showing up would mean B's types had
        // leaked into A's list.
        val config = listOf(mno("A", type("normal", "ACTIVE"), type("amazing", "INACTIVE")), mno("B", type("other", "ACTIVE")))

        val types = config.toChargeTypeList("A")

        assertEquals(listOf("normal", "amazing"), types.map { it.type })
        assertEquals(listOf("t-normal", "t-amazing"), types.map { it.title })
        // Only the ACTIVE type is clickable, and the INACTIVE one stays in the list but cannot be
        // clicked.
        assertEquals(listOf(true, false), types.map { it.isClickable })
        // Every operator of this config is expected to be both selected and clickable.
        assertEquals(listOf(true, true), config.toChargeOperatorList().map { it.isSelected && it.isClickable })
    }

    @Test
    fun anActionOpensItsUrlNotItsEventName() {
        // The action carries a separate event name and shipping URL, so each copied field can be
        // checked against its own source.
        val action = Action(fcmEvent = "event", shippingUrl = "s", type = "WEB", url = "https://x/y").toActionEntity()

        assertEquals("https://x/y", action.url)
        assertEquals("s", action.shippingUrl)
    }
}
