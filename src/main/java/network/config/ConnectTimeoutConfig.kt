/*
 * Holds a connect timeout and a mode: the ShowInfoAction constructor fixes mode 0 with a timeout
 * of 120, the Int constructor gives mode 1, and toString shows the timeout only for mode 0.
 */
package network.config

class ConnectTimeoutConfig  private constructor( val mode: Int, var connectTimeout: Int) {
    constructor(connectTimeoutConfig: ShowInfoAction) : this(0, 120)
    constructor(connectTimeout: Int) : this(1, connectTimeout)
    override fun toString(): String {
        return when (mode)
        {
            0-> " connectTimeOut : $connectTimeout"
            else -> { super.toString()
            }
        }
    }
}
