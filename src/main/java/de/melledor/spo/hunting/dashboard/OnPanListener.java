/*
 * Turns a horizontal drag on a view into at most one onPan call per gesture, once the finger has
 * moved more than one centimetre from where it went down. Touch-down records the start and begins
 * detection. Each move converts the distance to inches using the display density. Touch-up passes
 * a tap on as a click unless a pan fired.
 */
package de.melledor.spo.hunting.dashboard;

import android.view.MotionEvent;
import android.view.View;

public abstract class OnPanListener implements View.OnTouchListener {
    public enum State {
        Idle,
        Detecting,
        Triggered,
    }

    public enum Direction {
        Left,
        Right,
    }

    public abstract void onPan(Direction direction);

    public float touchStartX;
    public boolean initialized;
    public Integer densityDpi;
    public State state;

    public OnPanListener() {
        super();
        initialized = false;
        state = State.Idle;
        touchStartX = 0;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (initialized == false) {
                    initialized = true;
                    // Density is read on the first touch-down and then reused. A move that arrives
                    // before any touch-down finds state Idle and returns before this value is
                    // divided by.
                    densityDpi = v.getResources().getDisplayMetrics().densityDpi;
                }

                touchStartX = event.getX();
                state = State.Detecting;

                return true;

            case MotionEvent.ACTION_MOVE:
                if (state == State.Idle)
                    return false;

                // Example: at 160 dpi a 70-pixel drag is 0.4375 in, above 1/2.54 ≈ 0.394, so it
                // pans; a 60-pixel drag is 0.375 in and does not.
                var dpi = Math.abs(event.getX() - touchStartX) / densityDpi;
                // pan threshold: one centimetre, in inches
                if (state == State.Detecting && dpi > 1.0f / 2.54f) {
                    // State is Idle while onPan runs and Triggered afterwards, so later moves in
                    // the same gesture do not pan again.
                    state = State.Idle;
                    var direction = (event.getX() - touchStartX) > 0 ? Direction.Right : Direction.Left;
                    onPan(direction);
                    state = State.Triggered;
                }

                return true;

            case MotionEvent.ACTION_UP:
                if (state == State.Triggered) {
                    return true;
                } else {
                    // If no pan fired, the gesture counts as a tap and is forwarded with
                    // performClick; returning false reports the event as not consumed.
                    v.performClick();
                    return false;
                }

            default:
                return false;
        }
    }
}
