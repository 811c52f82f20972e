/*
 * Supplies a pager with three fixed tabs. getItem creates the entries, groups and hunting-ground
 * fragments for positions 0 to 2, and getPageTitle returns the matching title string from the
 * stored context.
 */
package de.melledor.spo.hunting.diary.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntriesFragment;
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryGroupsFragment;
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryHuntingGroundFragment;

/**
 * FragmentStatePagerAdapter used to display
 * the diary tab fragments
 */
public class DiaryTabLayoutAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept only to resolve tab titles from resources.
     */
    public final Context context;

    public DiaryTabLayoutAdapter(Context context, FragmentManager fragmentManager){
        super(fragmentManager, 0);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                // A new fragment is built on each call, and the pager decides when to ask again.
                return new DiaryEntriesFragment();
            case 1:
                return new DiaryGroupsFragment();
            case 2:
                return new DiaryHuntingGroundFragment();
        }
        // Reached only for positions outside 0 to 2, which getCount keeps the pager from
        // requesting.
        return null;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in getItem and getPageTitle. Raising it alone
        // would make getItem return null for the new position.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.diary_tab_entries);
            case 1:
                return context.getResources().getString(R.string.diary_tab_groups);
            case 2:
                return context.getResources().getString(R.string.diary_tab_hunting_grounds);
            default:
                return "";
        }
    }
}
