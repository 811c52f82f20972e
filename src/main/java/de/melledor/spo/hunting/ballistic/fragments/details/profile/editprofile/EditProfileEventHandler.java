/*
 * Handles the two outcomes of the profile edit screen's command. In one branch it steers the user
 * to the first invalid part of the form and shows a snackbar. In the other it hides the keyboard
 * and tells the callback that the profile was saved. The kind passed to the constructor picks the
 * branch, and the fragment supplies the view model, binding, settings and callback it reads.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import com.google.android.material.snackbar.Snackbar;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;
import de.melledor.spo.hunting.command.deferred.EventHandler;

import java.util.EnumSet;

public final class EditProfileEventHandler
implements EventHandler {
    public final int kind;
    public final BallisticEditProfileFragment fragment;

    @Override
    public final void handle(Object objectEvent) {
        // kind 0: validation failed, move to the first invalid field; otherwise the profile edit finished
        if (this.kind == 0) {
            Throwable throwable = (Throwable)objectEvent;
            // The event payload is not inspected; the failed fields come from the view model's
            // validationErrors set.
            EnumSet<BallisticEditProfileViewModel.ValidationFields> set = this.fragment.viewModel.validationErrors.get();
            // Groups are checked in form order and only the first matching one acts; for example,
            // a set holding Moa and BulletWeight scrolls to the riflescope part and focuses
            // nothing.
            if (set.contains(BallisticEditProfileViewModel.ValidationFields.ProfileName)) {
                this.fragment.binding.scrollView.smoothScrollTo(0, this.fragment.binding.secondLayout.getTop());
                this.fragment.binding.nameEditText.requestFocusFromTouch();
            } else if (!set.contains(BallisticEditProfileViewModel.ValidationFields.RiflescopeModel) && !set.contains(BallisticEditProfileViewModel.ValidationFields.RiflescopeModelDetails) && !set.contains(BallisticEditProfileViewModel.ValidationFields.Moa) && !set.contains(BallisticEditProfileViewModel.ValidationFields.SightingHeight) && !set.contains(BallisticEditProfileViewModel.ValidationFields.SightInDistance)) {
                // Producer, caliber or bullet errors scroll to the ammunition section; the weight,
                // speed and coefficient errors below focus a specific input instead.
                if (!set.contains(BallisticEditProfileViewModel.ValidationFields.AmmoProducer) && !set.contains(BallisticEditProfileViewModel.ValidationFields.AmmoCaliber) && !set.contains(BallisticEditProfileViewModel.ValidationFields.AmmoBullet)) {
                    if (set.contains(BallisticEditProfileViewModel.ValidationFields.BulletWeight)) {
                        this.fragment.binding.ammunitionPart.ammoEditThird.requestFocusFromTouch();
                    } else if (set.contains(BallisticEditProfileViewModel.ValidationFields.InitialSpeed)) {
                        // Initial speed has separate metric and imperial inputs, so the
                        // measurement system picks which one gets focus.
                        switch (this.fragment.globalSettings.getMeasurementSystem()) {
                            case Metric: {
                                this.fragment.binding.ammunitionPart.ammoEditFifth.requestFocusFromTouch();
                                break;
                            }
                            case Imperial: {
                                this.fragment.binding.ammunitionPart.ammoEditFourth.requestFocusFromTouch();
                                break;
                            }
                            // Any other measurement system leaves focus where it is.
                            default:
                                break;
                        }
                    } else if (set.contains(BallisticEditProfileViewModel.ValidationFields.BallisticCoefficiency)) {
                        this.fragment.binding.ammunitionPart.ammoEditFirst.requestFocusFromTouch();
                    }
                } else {
                    this.fragment.binding.scrollView.smoothScrollTo(0, this.fragment.binding.ammunitionPart.getRoot().getTop());
                }
            } else {
                this.fragment.binding.scrollView.smoothScrollTo(0, this.fragment.binding.riflescopePart.getRoot().getTop());
            }
            // The snackbar shows on every validation failure, even when no field matched.
            Snackbar.make(this.fragment.binding.getRoot(), R.string.ballistic_profile_saved, Snackbar.LENGTH_SHORT).show();
            return;
        }
        Boolean bl = (Boolean)objectEvent;
        String string = BallisticEditProfileFragment.extraKey;
        // The keyboard is hidden before the callback runs; the Boolean payload is not checked.
        this.fragment.hideKeyboard();
        this.fragment.editProfileCallback.onProfileSaved();
    }

    public EditProfileEventHandler(BallisticEditProfileFragment ballisticEditProfileFragment, int n) {
        this.kind = n;
        this.fragment = ballisticEditProfileFragment;
    }
}
