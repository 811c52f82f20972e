/*
 * Toolbar screen with a back button. Its content is an info fragment that shows the raw licenses
 * resource. createContentFragment fills the fragment's argument bundle with the resource IDs for
 * the data, the title and the stylesheet, each under its own key.
 */
package de.melledor.spo.hunting.shared.components.licenses;

import android.os.Bundle;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.activities.BaseToolbarActivity;
import de.melledor.spo.hunting.shared.components.fragments.FragmentLicenses;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

public class LicensesActivity extends BaseToolbarActivity {
    @Override
     public final boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public final BaseFragment createContentFragment() {
        FragmentLicenses fragment = new FragmentLicenses();
        // Each of the three steps reads the current arguments again and creates a bundle only if
        // none is set, so entries written earlier are kept when the arguments are set again.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt("huntingapp:infofragment.data", R.raw.licenses);
        fragment.setArguments(args);

        args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt("huntingapp:infofragment.title", R.string.settings_section_title_licences);
        fragment.setArguments(args);

        Integer cssResId = R.raw.licenses_css;
        args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        if (cssResId != null) {
            args.putInt("huntingapp:infofragment.css", cssResId);
        }
        fragment.setArguments(args);

        return fragment;
    }
}
