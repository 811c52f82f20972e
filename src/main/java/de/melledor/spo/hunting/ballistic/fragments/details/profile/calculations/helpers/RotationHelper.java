/*
 * Turns raw device tilt angles into three coarse orientations and reports each change to a
 * listener. The constructor builds an OrientationEventListener but does not enable it; callbacks
 * arrive only once something calls enable() on orientationListener. Each event reads
 * getCurrentOrientation, which re-queries the display and configuration, to correct angles on
 * devices whose natural orientation is landscape. The anonymous listener's lastOrientation is the
 * only state kept between events.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public class RotationHelper {

    public interface OrientationChangedListener {
        enum Orientation {
            Portrait,
            Landscape,
            ReversedLandscape
        }

        void onOrientationChanged(Orientation orientation);
    }

    /**
     * Used on every getCurrentOrientation call to reach the window manager and current resources.
     */
    public final Context context;

    public final OrientationChangedListener listener;


    public final OrientationEventListener orientationListener;

    public RotationHelper(FragmentActivity context, OrientationChangedListener listener) {

        this.listener = listener;
        this.context = context;

        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

            private final RotationHelper helper = RotationHelper.this;

            // Starts as Portrait, so an initial Portrait reading is never reported.
            private OrientationChangedListener.Orientation lastOrientation = OrientationChangedListener.Orientation.Portrait;

            @Override
            public void onOrientationChanged(int orientation) {

                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Shifts the angle by 90 so it lines up with a portrait-style frame; a raw 270
                // becomes (270 + 90) % 360 = 0, which counts as Portrait.
                if (helper.getCurrentOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    orientation = (orientation + 90) % 360;
                }

                // Angles in the gaps, such as 45 or 225, match none of these ranges, leave the
                // result null, and report nothing.
                final boolean isPortraitPhone  = orientation >= 330 && orientation <= 360 || orientation >= 0 && orientation <= 30;
                // On a natural-landscape device an adjusted angle of 150 to 210 is also treated as
                // Portrait; raw 90 becomes 180 here.
                final boolean isPortraitTablet = helper.getCurrentOrientation() == Configuration.ORIENTATION_LANDSCAPE && (orientation >= 150 && orientation <= 210);
                final boolean isLandscape      = orientation >= 240 && orientation <= 300;
                final boolean isReversedLandscape = orientation >= 60 && orientation <= 120;

                OrientationChangedListener.Orientation orientationResult = null;

                if (isPortraitPhone || isPortraitTablet) {
                    orientationResult = OrientationChangedListener.Orientation.Portrait;
                } else if (isLandscape) {
                    orientationResult = OrientationChangedListener.Orientation.Landscape;
                } else if (isReversedLandscape) {
                    orientationResult = OrientationChangedListener.Orientation.ReversedLandscape;
                }

                // Only a change from the last reported value reaches the listener, so repeated
                // readings of one orientation fire once.
                if (orientationResult != null && lastOrientation != orientationResult) {
                    lastOrientation = orientationResult;
                    helper.listener.onOrientationChanged(orientationResult);
                }
            }
        };
    }

    // Returns ORIENTATION_LANDSCAPE when the device's natural orientation is landscape.
    public final int getCurrentOrientation() {
        // Compares display rotation with the configured orientation: rotation 0 with a landscape
        // configuration, or rotation 90 with a portrait one, means the device is naturally
        // landscape.
        final WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Configuration configuration = context.getResources().getConfiguration();
        int rotation = manager.getDefaultDisplay().getRotation();

        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
                && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
                && configuration.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return Configuration.ORIENTATION_PORTRAIT;
        }
    }
}
