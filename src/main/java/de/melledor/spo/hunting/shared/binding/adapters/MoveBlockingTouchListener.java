/*
 * Returns true, consuming the event, for each ACTION_MOVE because allowMoves is fixed false; other
 * actions return false and go on to the view's own handling.
 */
package de.melledor.spo.hunting.shared.binding.adapters;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes move events unless moves are allowed.
 */
public final class MoveBlockingTouchListener implements View.OnTouchListener {
    public final boolean allowMoves = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !allowMoves && event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }
}
