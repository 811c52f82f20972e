/*
 * Password prompt callback: either cancelled, or entered with the typed string.
 */
package de.melledor.spo.hunting.connectivity.interfaces

interface ICPPasswordInputListener {
    fun onPasswordCancelled()
    fun onPasswordEntered(password: String)
}
