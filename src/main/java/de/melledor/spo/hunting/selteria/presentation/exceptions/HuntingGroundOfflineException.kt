/*
 * Checked exception with a private constructor, so callers share one preallocated instance.
 */
package de.melledor.spo.hunting.selteria.presentation.exceptions

class HuntingGroundOfflineException private constructor() : Exception() {
    companion object{
        val instance = HuntingGroundOfflineException()
    }
}
