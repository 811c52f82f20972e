/*
 * Base navigator that implements the confirmation step for sharing navigators and leaves entry
 * navigation and going back to subclasses. It holds its fragment weakly and shows a question
 * dialog in that fragment's child fragment manager. The id it is given becomes the dialog's
 * request code.
 */
package de.melledor.spo.hunting.shared.navigators

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.fragments.SharingBaseFragment
import de.melledor.spo.hunting.shared.models.sharing.ISharingEntryModel

import java.lang.ref.WeakReference

abstract class SharingBaseNavigator<T : ISharingEntryModel>(
    fragment: SharingBaseFragment<T>
) : ISharingBaseNavigator<T> {

    /**
     * The reference is weak, so the navigator does not keep the fragment in memory, and get()
     * returns null once the fragment has been collected.
     */
    val fragmentRef: WeakReference<SharingBaseFragment<T>> = WeakReference(fragment)

    final override fun showConfirmDialog(id: Long) {
        fragmentRef.get()?.apply {
            // Returns without showing anything when the fragment is not attached, because its
            // child fragment manager can only be used while it is attached.
            if (!isAdded) return

            childFragmentManager.beginTransaction().apply {
                add(
                    QuestionDialogFragment.newInstance(
                        requestCode = id,
                        // String resource ids of the dialog texts
                        data = QuestionDataModel(
                            titleRes = R.string.sharing_question_title,
                            messageRes = R.string.sharing_question_message,
                            imageSubtitleRes = R.string.sharing_accept,
                            buttonTextRes = R.string.sharing_deny
                        ), alternativeLayout = false
                    ),
                    InfoDialogFragment.getClassName()
                )

                commit()
            }
        }
    }
}
