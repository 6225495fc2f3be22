/*
 * Checks PlateUseCaseImp's plate rules without the app's data layer, building it on two reflection
 * proxies. The repository proxy answers only getPlates, with a flow of whatever the stored field
 * holds when the call is made, so a test sets stored before asking for plate items. The profile
 * proxy throws on every call, so any rule that reached for profiles would fail the test. One test
 * covers the string conversions, the other the listing of stored plates.
 */
package com.telnorio.ewano.ui.car

import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.core.data.repository.car.PlateRepository
import com.telnorio.ewano.core.data.source.entity.car.Plate
import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.data.usecase.car.PlateUseCaseImp
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The plate rules that the plate list and the add-plate form rest on (PlateUseCaseImp). */
@RunWith(AppTestRunner::class)
class PlateRulesTest {
    /**
     * Read afresh on each getPlates call, so reassigning it in a test changes what the use case
     * lists.
     */
    private var stored: List<PlateBodyForAttr> = emptyList()

    /**
     * Any other method throws UnsupportedOperationException with its name, so a path past
     * getPlates fails loudly.
     */
    private val repository = Proxy.newProxyInstance(PlateRepository::class.java.classLoader, arrayOf(PlateRepository::class.java)) { _, method, _ ->
        if (method.name == "getPlates") flowOf(stored) else throw UnsupportedOperationException(method.name)
    } as PlateRepository

    private val profiles = Proxy.newProxyInstance(ProfileSharedUseCase::class.java.classLoader, arrayOf(ProfileSharedUseCase::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as ProfileSharedUseCase

    private val plates = PlateUseCaseImp(repository, profiles)

    @Test
    fun aPlateNumberIsItsFourPartsInOrderAndOnlyEightCharactersSplit() {
        val plate = Plate().apply { prefix = "12"; letter = "B"; postFix = "345"; cityCode = "67" }
        // Joined as prefix, letter, postFix, cityCode: 12 + B + 345 + 67.
        assertEquals("12B34567", plates.convertPlateToPlateNumber(plate))
        // An 8-character number splits at 2, 1, 3 and 2 characters.
        assertEquals(listOf("12", "B", "345", "67"), plates.breakPlateToArray("12B34567"))
        // Any other length gives four empty parts, and no plate gives no number.
        assertEquals(listOf("", "", "", ""), plates.breakPlateToArray("12B3456"))
        assertEquals("", plates.convertPlateToPlateNumber(null))
        // A sign and its code convert both ways; an unknown one gives nothing.
        assertEquals("B", plates.convertLetterToNumber("ب"))
        assertEquals("ب", plates.convertNumberToLetter("B"))
        assertEquals("", plates.convertNumberToLetter("?"))
    }

    @Test
    fun theStoredPlatesListedAreThoseOfEightCharactersSplitIntoTheirParts() = runBlocking {
        // The second plate's number has four characters, so only the first is expected to be
        // listed.
        stored = listOf(
            PlateBodyForAttr(id = "p1", plateNumber = "12B34567", title = "Mine", msisdn = "09121234567", nationalCode = "0012345679"),
            PlateBodyForAttr(id = "p2", plateNumber = "1234", nationalCode = "0012345679")
        )
        // The cast names the element type; first() takes the single list that flowOf emits.
        @Suppress("UNCHECKED_CAST")
        val items = (plates.getPlateItems() as Flow<List<com.telnorio.ewano.core.data.source.entity.car.PlateItem>>).first()
        assertEquals(1, items.size)
        assertEquals("Mine", items[0].vehicleName)
        // The id comes from the stored body and the parts are split as in the first test.
        assertEquals(listOf("p1", "12", "B", "345", "67"), items[0].plate.let { listOf(it.id, it.prefix, it.letter, it.postFix, it.cityCode) })
    }
}
