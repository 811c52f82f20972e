/*
 * Wires five views of an MPProductEditFragment layout to the fragment's click handlers when the
 * binding is constructed. Each view is looked up by id with findRequiredView, which fails with the
 * given description if the id is not under the view. Each one gets a DebouncingOnClickListener
 * that forwards to one handler method.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class MPProductEditFragment_ViewBinding implements Unbinder {
    @UiThread
    public MPProductEditFragment_ViewBinding(final MPProductEditFragment fragment, View view) {
        // The string only appears in the error raised when the view is missing. It names the
        // handler, here onClickAmmoProducer, to point to the binding that failed.
        Utils.findRequiredView(view, R.id.editAmmoProducer, "method 'onClickAmmoProducer'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClickAmmoProducer();
            }
        });
        Utils.findRequiredView(view, R.id.editAmmoCaliber, "method 'onClickAmmoCaliber'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClickAmmoCaliber();
            }
        });
        Utils.findRequiredView(view, R.id.editAmmoName, "method 'onClickAmmoBullet'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClickAmmoBullet();
            }
        });
        Utils.findRequiredView(view, R.id.addBallisticCoefficient, "method 'onClickEditBallisticCoefficient'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClickEditBallisticCoefficient();
            }
        });
        // The scroll container gets a click listener, so onTouchScroll runs on a tap on the
        // container, not on scroll or touch-move events.
        Utils.findRequiredView(view, R.id.edit_scroll_container, "method 'onTouchScroll'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onTouchScroll();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
