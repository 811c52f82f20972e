/*
 * Debounced click listener that calls moveItemUp on the bound card, so the card's callback
 * receives an UP swipe.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseCardView_ViewBindingMoveItemUpListener extends DebouncingOnClickListener {
      public final BaseCardView target;

      public BaseCardView_ViewBindingMoveItemUpListener (BaseCardView target) {
        this.target = target;
      }

    @Override
    public final void doClick(View view) {
        target.moveItemUp();
      }
    }
