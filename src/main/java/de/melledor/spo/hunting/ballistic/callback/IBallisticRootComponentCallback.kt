/*
 * Gives callers access to the BallisticRootComponent held by the implementer.
 */
package de.melledor.spo.hunting.ballistic.callback

import de.melledor.spo.hunting.ballistic.fragments.dagger.BallisticRootComponent

interface IBallisticRootComponentCallback {
    fun getRootComponent(): BallisticRootComponent
}
