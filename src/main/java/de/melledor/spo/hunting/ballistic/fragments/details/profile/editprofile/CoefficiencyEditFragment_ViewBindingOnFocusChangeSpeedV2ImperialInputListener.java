/*
 * Sends each focus event on its view to the fragment's shared focus handler, which runs validation
 * only on a loss of focus; no state beyond the fragment reference is kept.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import android.view.View;

class CoefficiencyEditFragment_ViewBindingOnFocusChangeSpeedV2ImperialInputListener
implements View.OnFocusChangeListener {
    public final CoefficiencyEditFragment fragment;

    public CoefficiencyEditFragment_ViewBindingOnFocusChangeSpeedV2ImperialInputListener(CoefficiencyEditFragment coefficiencyEditFragment) {
        this.fragment = coefficiencyEditFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        this.fragment.onFocusChange(view, bl);
    }
}
