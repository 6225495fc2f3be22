// Stand-in for the InTrack SDK's MQTT client (not served here): its connect options, copied and
// changed through a builder.
package J7

class ConnectOptions(builder: Builder) {
    val username: String? = builder.username
    val password: String? = builder.password

    fun toBuilder(): Builder = Builder().also {
        it.username = username
        it.password = password
    }

    class Builder {
        var username: String? = null
        var password: String? = null
    }
}
