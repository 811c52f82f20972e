/*
 * Error dialog for a failed Bluetooth connection that gives CPBaseErrorDialogFragment its title
 * and description. It finds its Listener in the nearest parent fragment that implements it, then
 * in the activity, then in the application, and returns null if none does.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import de.melledor.spo.hunting.R

class CPShanghaiBluetoothTimeoutErrorFragment : CPBaseErrorDialogFragment() {

    override val titleResId: Int = R.string.bluetooth_connection_failed_title
    override val descriptionResId: Int = R.string.bluetooth_connection_failed_description

    override fun getListener(): Listener? {
        var currentParent = parentFragment
        while (currentParent != null) {
            if (currentParent is Listener) {
                return currentParent
            } else
                currentParent = currentParent.parentFragment
        }
        return if (activity is Listener)
            activity as Listener
        else
            activity?.application as? Listener
    }

    companion object
}
