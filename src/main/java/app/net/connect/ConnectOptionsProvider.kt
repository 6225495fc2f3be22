/*
 * Returns the same ConnectSettings, built once from the given options, for every request and
 * ignores the options passed in; its flag is true only when argument is 1.
 */
package app.net.connect

import connection.ConnectOptions
import connection.ConnectSettings

class ConnectOptionsProvider(
    connectOptions: Int,
    val argument: Int
) : ConnectOptionsSource {

    val settings =
        if (argument == 1) ConnectSettings(connectOptions, true)
        else ConnectSettings(connectOptions, false)

    override fun getConnectOptions(connectOptions: ConnectOptions) =
        settings

}
