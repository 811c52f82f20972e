/*
 * Error dialog that supplies its title and hint strings to CPBaseErrorDialogFragment and finds its
 * Listener by searching parent fragments, then the activity, then the application.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.R

class CPConnectingShanghaiErrorDialogFragment : CPBaseErrorDialogFragment() {

    override val titleResId: Int = R.string.cpConnectingShanghaiError_title
    override val descriptionResId: Int = R.string.cpConnectingShanghaiError_hint
    override fun getListener(): Listener? {
            // Ищу не только в родительских фрагментах
            var target: Fragment? = parentFragment
            while (null != target && target !is Listener) {
                target = target.parentFragment
            }
            // Null here means no Listener exists in that chain.
            return (target as? Listener)
                // ... так что ищу и в Activity, и в Application
                ?: (activity as? Listener)
                ?: (activity?.application as? Listener)
    }

    companion object
}
