/*
 * Hosts the diary ammunition root fragment as its content. Back presses go to the current fragment
 * first, and the default behaviour runs only when that fragment does not consume the event.
 */
package de.melledor.spo.hunting.diary.ammunition.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.melledor.spo.hunting.diary.ammunition.fragment.DiaryAmmunitionRootFragment;
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler;
import de.melledor.spo.hunting.shared.activities.BaseToolbarActivity;
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

/**
 * The activity that basically just hosts the root fragment.
 */
public class DiaryAmmunitionActivity extends BaseToolbarActivity implements NestedFragmentHandler {

    public DiaryAmmunitionRootFragment rootFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only a fresh start creates the root fragment. On recreation rootFragment stays null, so
        // createContentFragment returns null in that case.
        if (savedInstanceState == null) {
            rootFragment = new DiaryAmmunitionRootFragment();
        }
        super.onCreate(savedInstanceState);

        getComponent().injectBaseActivity(this);
    }

    public boolean isNestedFragmentRootEnabled() {
        return true;
    }

    @Override
    public void onNestedChanged(boolean enabled) {
    }

    @Override
    public BaseFragment createContentFragment() {
        return rootFragment;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        boolean handled = false;
        if (fragment instanceof OnBackPressedListener) {
            // A listener that returns true consumes the press, so super.onBackPressed is skipped.
            if (((OnBackPressedListener)fragment).handleBackPressed())
                handled = true;
        }

        if (!handled)
            super.onBackPressed();
    }
}
