/*
 * Click listener for the continue view: once the debouncing base class lets a click through,
 * doClick calls onClickBtnContinue, which runs the view model's reset command.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoefficiencyEditFragment_ViewBindingOnClickBtnContinueListener
extends DebouncingOnClickListener {
    public final CoefficiencyEditFragment fragment;

    public CoefficiencyEditFragment_ViewBindingOnClickBtnContinueListener(CoefficiencyEditFragment coefficiencyEditFragment) {
        this.fragment = coefficiencyEditFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClickBtnContinue();
    }
}
