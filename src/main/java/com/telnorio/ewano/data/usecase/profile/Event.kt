package com.telnorio.ewano.data.usecase.profile

/**
 * Steps of a use-case flow: A is the OTP request data, S the success data, E the error.
 */
sealed class Event<A, S, E> {
    class Start<A, S, E> : Event<A, S, E>()

    class AskOTP<A, S, E>(val data: A) : Event<A, S, E>()

    class Success<A, S, E>(val data: S) : Event<A, S, E>()

    class Error<A, S, E>(val message: E) : Event<A, S, E>()
}
