/*
 * Map fragment that lays a transparent, full-size wrapper over its map view. The wrapper reports
 * each touch down and up through touchListener, while the event still goes through normal
 * dispatch. touchListener must be set before the map is first touched.
 */
package de.melledor.spo.hunting.shared.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;

public class ScrollGoogleMap extends SupportMapFragment {

    public OnTouchListener touchListener;

    // Custom interface to pass the touch events up to the parent
    public interface OnTouchListener {
        void onTouch();
    }

    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(FragmentActivity context) {
            super(context);
        }

        @Override
        public final boolean dispatchTouchEvent(MotionEvent event) {
            // Only down and up are reported, not moves; touchListener must be set by then or this
            // throws NullPointerException.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    touchListener.onTouch();
                    break;
            }
            // The event continues to normal dispatch, so the report does not change how the touch
            // is handled.
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // inflate map
        View layout = super.onCreateView(inflater, parent, savedInstanceState);

        // wrap and add view
        TouchableWrapper wrapper = new TouchableWrapper(getActivity());
        // Transparent so the map stays visible beneath the wrapper.
        wrapper.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) layout).addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return layout;
    }
}
