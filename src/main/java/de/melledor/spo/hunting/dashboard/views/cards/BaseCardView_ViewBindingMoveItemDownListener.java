/*
 * Debounced click listener that calls moveItemDown on the bound card, so the card's callback
 * receives a DOWN swipe.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseCardView_ViewBindingMoveItemDownListener extends DebouncingOnClickListener {
      public final BaseCardView target;

      public BaseCardView_ViewBindingMoveItemDownListener (BaseCardView target) {
        this.target = target;
      }

    @Override
    public final void doClick(View view) {
        target.moveItemDown();
      }
    }
