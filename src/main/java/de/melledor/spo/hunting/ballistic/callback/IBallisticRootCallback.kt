/*
 * Lets a child fragment ask its host to show another fragment or go back.
 */
package de.melledor.spo.hunting.ballistic.callback

import de.melledor.spo.hunting.shared.fragments.BaseFragment

interface IBallisticRootCallback {
    fun showFragment(fragment: BaseFragment<*>)

    fun onBackRequested()
}
