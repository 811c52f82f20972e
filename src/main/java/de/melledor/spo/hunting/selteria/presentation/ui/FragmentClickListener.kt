/*
 * Handles clicks on the hunting ground edit screens, with kind choosing the action. Kind 0 hides
 * the keyboard on the members edit screen, 1 adds a member there, and any other kind hides the
 * keyboard on the POI edit screen.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.view.View
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper

class FragmentClickListener(private val fragment: BaseFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment1 = fragment as HuntingGroundMembersEditFragment
                fragment1.hideKeyboard()
            }
            1 -> {
                val fragment1 = fragment as HuntingGroundMembersEditFragment
                // When SystemServiceHelper reports unavailable, the screen closes instead of
                // adding a member; the MemberAdd event below is tracked in both branches.
                if (!SystemServiceHelper.isAvailable(fragment1.context)) {
                    fragment1.navigator.close()
                }else  {
                    fragment1.run {
                        viewModel.addMemberCommand.execute(huntingGround)
                    }
                }
                fragment1.analyticsProvider.trackEventWithParams(HuntingGroundEvent.MemberAdd)
            }
            else -> {
                val fragment1 = fragment as HuntingGroundPoiEditFragment
                fragment1.hideKeyboard()
            }
        }
    }
}
