/*
 * Toolbar that routes navigation clicks by an observable activity state and shows its title in a
 * bundled icon font. The first setNavigationOnClickListener installs one dispatcher on the base
 * Toolbar; later calls only swap the stored listener. On each click performNavigationClick reads
 * observableState and picks the main or nested listener. setState writes that state, and
 * setObservableState can replace the field with one shared with other code.
 */
package de.melledor.spo.hunting.shared.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableField;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.main.enums.ActivityState;

import java.lang.reflect.Field;

import timber.log.Timber;

public class CustomToolbar extends Toolbar {

    public OnClickListener navigationClickListener;
    public OnClickListener nestedClickListener;
    /**
     * Starts in Main, so clicks go to navigationClickListener until the state changes.
     */
    public ObservableField<ActivityState> observableState = new ObservableField<>(ActivityState.Main);
    /**
     * Guards the one-time install of the dispatcher on the base class.
     */
    public boolean navigationHooked = false;


    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(ActivityState activityState) {
        observableState.set(activityState);
    }

    public void setOnActionButtonClick(OnClickListener listener) {
        // Requires a child with id ivAction in this toolbar; the button is made visible whenever
        // this is called, even with a null listener.
        ImageView ivAction = findViewById(R.id.ivAction);
        ivAction.setVisibility(View.VISIBLE);
        ivAction.setOnClickListener(listener);
    }

    public void setNestedClick(OnClickListener nestedClickListener) {
        this.nestedClickListener = nestedClickListener;
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        navigationClickListener = listener;

        if (!navigationHooked) {
            navigationHooked = true;
            super.setNavigationOnClickListener(view -> CustomToolbar.performNavigationClick(CustomToolbar.this, view));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Skipped for null or empty titles.
        if (!TextUtils.isEmpty(title)) {
            try {
                // Reads the base Toolbar's private field o by reflection and expects a TextView
                // there; if the field is missing, of another type or null, the exception is logged
                // and the title keeps its default typeface.
                Field field = Toolbar.class.getDeclaredField("o");
                field.setAccessible(true);
                TextView textView = ((TextView) field.get(this));
                textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.fontawesome_pro_solid));
            } catch (Exception e) {
                Timber.e("error while setting typeface: %s", e.getMessage());
            }
        }
    }

    public static void performNavigationClick(CustomToolbar toolbar, View view) {
        OnClickListener listener;
        // The state must be non-null, as switching on a null enum throws NullPointerException.
        switch (toolbar.observableState.get()) {
            case Main:
                listener = toolbar.navigationClickListener;
                break;
            // Nested falls back to the main listener when no nested one is set; states other than
            // Main and Nested drop the click.
            case Nested:
                listener = toolbar.nestedClickListener;
                if (listener == null) {
                    listener = toolbar.navigationClickListener;
                }
                break;
            default:
                return;
        }

        if (listener != null) {
            listener.onClick(view);
        }
    }

    public void setObservableState(ObservableField<ActivityState> observableState) {
        // setState afterwards writes to this field, so the caller's field and the toolbar share
        // one state.
        this.observableState = observableState;
    }
}
