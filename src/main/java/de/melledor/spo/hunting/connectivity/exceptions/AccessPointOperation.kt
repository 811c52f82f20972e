/*
 * Each constant carries the verb phrase inserted into access point failure messages.
 */
package de.melledor.spo.hunting.connectivity.exceptions

enum class AccessPointOperation(val action: String) {
    ENABLING("turn on"),
    DISABLING("turn off")
}
