/*
 * Supplies the two profile tabs to a pager: position 0 is the own-profile root fragment and
 * position 1 the friends list, each with a title from string resources.
 */
package de.melledor.spo.hunting.profile.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileRootFragment

/**
 * The 0 passed to FragmentStatePagerAdapter is its BEHAVIOR_SET_USER_VISIBLE_HINT mode.
 */
class ProfileTabLayoutAdapter(
    val context: Context,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, 0) {
    /**
     * Builds a new fragment on each call, and positions outside 0..1 throw, so getCount must stay
     * in step with this when.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MyProfileRootFragment()
            1 -> FriendsFragment()
            else -> throw IllegalStateException("No fragment at position $position")
        }
    }

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence? {
        val resources = context.resources
        // Unknown positions get an empty title instead of an exception.
        return when (position) {
            0 -> resources.getString(R.string.profileTabTitleMyProfile)
            1 -> resources.getString(R.string.profileTabTitleFriends)
            else -> ""
        }
    }
}
