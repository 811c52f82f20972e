/*
 * Function object that ignores its Unit argument and always throws NullPointerException.
 */
package de.melledor.spo.hunting.connectivity.managers

private class DiagnosticDataCallback : (Unit)-> Nothing {

    override operator fun invoke(it: Unit): Nothing {
        throw NullPointerException()
    }
}
