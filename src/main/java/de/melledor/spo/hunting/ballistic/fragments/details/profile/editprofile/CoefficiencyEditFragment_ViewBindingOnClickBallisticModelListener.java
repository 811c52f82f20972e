/*
 * Click listener that forwards to the fragment's onClickBallisticModel, which opens the
 * coefficient selection dialog; the debouncing base class filters rapid repeated clicks before
 * doClick runs.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoefficiencyEditFragment_ViewBindingOnClickBallisticModelListener
extends DebouncingOnClickListener {
    public final CoefficiencyEditFragment fragment;

    public CoefficiencyEditFragment_ViewBindingOnClickBallisticModelListener(CoefficiencyEditFragment coefficiencyEditFragment) {
        this.fragment = coefficiencyEditFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClickBallisticModel();
    }
}
