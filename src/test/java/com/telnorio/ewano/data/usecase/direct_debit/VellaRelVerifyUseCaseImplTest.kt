package com.telnorio.ewano.data.usecase.direct_debit

import android.app.Application
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(com.telnorio.ewano.AppTestRunner::class)
@Config(application = Application::class)
class VellaRelVerifyUseCaseImplTest {

    @Test
    fun returnLinkGivesItsCallbackModelOrNull() {
        val useCase = VellaRelVerifyUseCaseImpl()
        assertEquals(
            VellaRelCallbackModel(true, "{\"id\":\"7\"}", "0"),
            useCase.verifyAndGetCallbackModel(
                "app://vellarel?activationStatus=true&model=%7B%22id%22%3A%227%22%7D&errorCode=0"
            )
        )
        assertEquals(
            VellaRelCallbackModel(false, "", "12"),
            useCase.verifyAndGetCallbackModel("app://vellarel?errorCode=12")
        )
        assertNull(useCase.verifyAndGetCallbackModel("app://vellarel/done"))
    }
}
