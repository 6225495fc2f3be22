/*
 * Four SIM states; valueOf needs the exact names, such as OWB.
 */
package com.telnorio.ewano.data.consts

enum class SimStatus {
    ACTIVE, OWB, TWB, INACTIVE
}
