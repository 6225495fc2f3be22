/*
 * Checks how ReferralNumberViewModel replaces its phone number with the stored profile's
 * referralUser, and what it emits on referralFlow when no profile is stored. The hand-written
 * ProfileSharedUseCase reads the mutable stored field on each access, so setting it between phone
 * changes turns the next read from a failure into a success.
 */
package com.telnorio.ewano.ui.fragments.login

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.profile.ProfileAttributeEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.telnorio.ewano.data.usecase.profile.Event
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class ReferralNumberViewModelTest {

    private var stored: ProfileAttributeEntity? = null

    private val profiles = object : ProfileSharedUseCase {
        override val profileFromLocalFlow: Flow<Event<ProfileEntity, ProfileEntity, Throwable>> get() = emptyFlow()
        override val profileFromLocal: ProfileEntity get() = throw UnsupportedOperationException()
        // With nothing stored, the getter throws, and its message is the text the ShowError state
        // is expected to carry.
        override val profileAttributeFromLocal: ProfileAttributeEntity
            get() = stored ?: throw IllegalStateException("no profile stored")
        override fun updateProfileLocal(profileEntity: ProfileEntity, saveAsync: Boolean) = Unit
    }

    /**
     * Every method call on the returned proxy throws UnsupportedOperationException.
     */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> throw UnsupportedOperationException() })

    // like the main thread's immediate dispatcher: the first fetch runs while the view model is made
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun referralNumberIsReadFromTheStoredProfileElseTheErrorIsShown() = runTest {
        // The update use case and the dispatchers are proxies that throw on any call.
        val viewModel = ReferralNumberViewModel(profiles, unused(ProfileUpdateUseCase::class.java), unused(CoroutineDispatchers::class.java))
        val shown = mutableListOf<ReferralUIState>()
        // runTest cancels backgroundScope at the end, so this never-ending collection does not
        // keep the test running.
        backgroundScope.launch { viewModel.referralFlow.toList(shown) }
        // Lets the collector subscribe before the phone number changes.
        runCurrent()

        viewModel.phoneNumber.value = "09120000000"
        runCurrent()
        assertEquals(listOf(ReferralUIState.ShowLoadingMessage(false), ReferralUIState.ShowError("no profile stored")), shown)
        // A failed read leaves the typed number in place.
        assertEquals("09120000000", viewModel.phoneNumber.value)

        stored = ProfileAttributeEntity(referralUser = "09351112233")
        viewModel.phoneNumber.value = "09121111111"
        runCurrent()
        // A successful read overwrites the typed number with the stored referralUser.
        assertEquals("09351112233", viewModel.phoneNumber.value)
        // The success emits no state of its own.
        assertEquals(2, shown.size)
    }
}
