/*
 * Connects the edit-profile fragment's views to its handler methods. The constructor looks up each
 * view by id inside the inflated root `source` and attaches a listener that calls one method on
 * the target fragment. Nineteen views get click listeners and eight get focus listeners. Two pairs
 * of ids share a click handler, and all eight focus listeners feed the same
 * onFocusChanged(boolean). The constructor must run on the UI thread, after the layout holding
 * every one of these ids has been inflated.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BallisticEditProfileFragment_ViewBinding implements Unbinder {
    @UiThread
    public BallisticEditProfileFragment_ViewBinding(final BallisticEditProfileFragment target, View source) {
        // Reused for every lookup and never stored, so once the constructor returns, only the
        // listeners link the views to the fragment.
        View view;
        // findRequiredView throws if the id is not under source, and the quoted text goes into the
        // error message. Lookups run in order, so a failure midway leaves the earlier views with
        // listeners and the later ones without.
        view = Utils.findRequiredView(source, 2131429703, "method 'onClickMyGroups'");
        // DebouncingOnClickListener ignores further clicks that arrive before its reset, which it
        // posts to the main thread, has run. A rapid double tap therefore calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is the final constructor parameter captured by every listener, so each
                // view keeps the fragment reachable for as long as it holds its listener.
                target.onClickMyGroups();
            }
        });
        view = Utils.findRequiredView(source, 2131429704, "method 'onClickMyRiflescope'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMyRiflescope();
            }
        });
        // A second id bound to onClickMyRiflescope, so tapping either view runs the same handler.
        view = Utils.findRequiredView(source, 2131429705, "method 'onClickMyRiflescope'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMyRiflescope();
            }
        });
        view = Utils.findRequiredView(source, 2131429707, "method 'onClickMelledorRiflescope'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMelledorRiflescope();
            }
        });
        view = Utils.findRequiredView(source, 2131429702, "method 'onClickMoa'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMoa();
            }
        });
        view = Utils.findRequiredView(source, 2131429690, "method 'onClickAmmoProducer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAmmoProducer();
            }
        });
        view = Utils.findRequiredView(source, 2131429689, "method 'onClickAmmoCaliber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAmmoCaliber();
            }
        });
        view = Utils.findRequiredView(source, 2131429688, "method 'onClickAmmoBullet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAmmoBullet();
            }
        });
        view = Utils.findRequiredView(source, 2131429691, "method 'onClickAmmunitionModel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAmmunitionModel();
            }
        });
        // A second id bound to onClickAmmunitionModel, so both views open the same flow. A handler
        // change here affects both views.
        view = Utils.findRequiredView(source, 2131429692, "method 'onClickAmmunitionModel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAmmunitionModel();
            }
        });
        view = Utils.findRequiredView(source, 2131427592, "method 'onClickRiflescopeInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickRiflescopeInfo();
            }
        });
        view = Utils.findRequiredView(source, 2131427569, "method 'onClickAmmunitionInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAmmunitionInfo();
            }
        });
        view = Utils.findRequiredView(source, 2131427541, "method 'onClickEditBallisticCoefficient'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEditBallisticCoefficient();
            }
        });
        view = Utils.findRequiredView(source, 2131427577, "method 'onClickContinue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickContinue();
            }
        });
        view = Utils.findRequiredView(source, 2131428466, "method 'onLayoutClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLayoutClick();
            }
        });
        view = Utils.findRequiredView(source, 2131427561, "method 'onReportMissingAmmoClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReportMissingAmmoClick();
            }
        });
        view = Utils.findRequiredView(source, 2131427536, "method 'onSightInDistanceClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSightInDistanceClick();
            }
        });
        // Paired with the sight-in distance click above. Each calls its own method, so the
        // fragment decides what reverting restores.
        view = Utils.findRequiredView(source, 2131427565, "method 'onSightInDistanceRevertClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSightInDistanceRevertClick();
            }
        });
        // The last click binding. The views after it get focus listeners instead.
        view = Utils.findRequiredView(source, 2131427423, "method 'addPhotoClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addPhotoClicked();
            }
        });
        // Focus listeners are not debounced and fire on both gain and loss, passing b as true on
        // gain and false on loss. The view argument is dropped, so onFocusChanged cannot tell
        // which of the eight fields changed.
        view = Utils.findRequiredView(source, 2131428034, "method 'onFocusChanged'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                target.onFocusChanged(b);
            }
        });
        view = Utils.findRequiredView(source, 2131428001, "method 'onFocusChanged'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                target.onFocusChanged(b);
            }
        });
        view = Utils.findRequiredView(source, 2131428009, "method 'onFocusChanged'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                target.onFocusChanged(b);
            }
        });
        view = Utils.findRequiredView(source, 2131428010, "method 'onFocusChanged'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                target.onFocusChanged(b);
            }
        });
        view = Utils.findRequiredView(source, 2131428003, "method 'onFocusChanged'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                target.onFocusChanged(b);
            }
        });
        view = Utils.findRequiredView(source, 2131428002, "method 'onFocusChanged'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                target.onFocusChanged(b);
            }
        });
        view = Utils.findRequiredView(source, 2131428013, "method 'onFocusChanged'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                target.onFocusChanged(b);
            }
        });
        // The last focus binding. Adding a field to the same focus handling means repeating this
        // pattern with its id.
        view = Utils.findRequiredView(source, 2131428014, "method 'onFocusChanged'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                target.onFocusChanged(b);
            }
        });
    }

    /**
     * No field holds the target or any view, so there is nothing to release here. Listeners set by
     * the constructor stay on the views after this call.
     */
    @Override
    @CallSuper
    public void unbind() {

    }
}
