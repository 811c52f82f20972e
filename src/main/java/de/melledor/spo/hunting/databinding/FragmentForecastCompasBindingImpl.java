/*
 * Drives a compass display from a CompassViewModel: the needle turns by the model's azimuth, two
 * labels show a mirrored angle and its direction, and a status view is shown or hidden from the
 * visible flag. setViewModel and the two observable callbacks only OR bits into mDirtyFlags, and
 * executeBindings reads, registers and applies just what those bits select. Azimuth uses local id
 * 0 and bit 0x1, visible uses id 1 and bit 0x2, the view model uses 0x4, and a full refresh uses
 * 0x8.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.forecast.helpers.WindDirectionHelper;
import de.melledor.spo.hunting.forecast.viewmodels.CompassViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentForecastCompasBindingImpl extends FragmentForecastCompasBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The two images in slots 5 and 6 have ids but no bindings and are only cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427489, 5);
        sViewsWithIds.put(2131427682, 6);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView statusView;
    @NonNull
    public final RelativeLayout compassNeedle;
    @NonNull
    public final TextView degreesText;
    @NonNull
    public final TextView directionText;

    public FragmentForecastCompasBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns 7 slots: 0 is the root layout, 1 to 4 are the bound views and 5 and
        // 6 are the id-only images; the layout includes nothing, hence the null.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentForecastCompasBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        final ImageView compassImage = (ImageView) bindings[5];
        final ImageView compassBezel = (ImageView) bindings[6];
        final RelativeLayout view0 = (RelativeLayout) bindings[0];
        view0.setTag(null);
        this.statusView = (TextView) bindings[1];
        this.statusView.setTag(null);
        this.compassNeedle = (RelativeLayout) bindings[2];
        this.compassNeedle.setTag(null);
        this.degreesText = (TextView) bindings[3];
        this.degreesText.setTag(null);
        this.directionText = (TextView) bindings[4];
        this.directionText.setTag(null);
        root.setTag(de.melledor.spo.hunting.R.id.dataBinding, this);
        // Sets 0x8 so the first pass fills every view; this replaces the -1 initial flag value.
        invalidateAll();
    }

    /**
     * 0x8 lies in 0xd, 0xe and 0xf, so a full refresh rereads both azimuth and visible.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 101 is accepted; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((CompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is also in both 0xd and 0xe, so a new model rereads azimuth and visible and moves
     * their registrations to it.
     */
    @Override
    public final void setViewModel(@Nullable CompassViewModel ViewModel) {
        this.mCompassViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Local id 0 (azimuth) sets 0x1 inline and id 1 (visible) sets 0x2 through
     * onChangeViewModelVisible, both only for a BR._all notification; anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ObservableField viewModelAzimuth = (ObservableField) object;
                boolean changed = false;
                if (fieldId == de.melledor.spo.hunting.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                ObservableField viewModelVisible = (ObservableField) object;
                return onChangeViewModelVisible(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(int fieldId) {
        switch (fieldId) {
            case de.melledor.spo.hunting.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> viewModelAzimuth = null;
        String viewModelDegreesTextAndroidStringFormatViewModelAngle = null;
        Integer viewModelAzimuthGet = null;
        Boolean viewModelVisibleGet = null;
        int viewModelAngleUnboxed = 0;
        ObservableField<Boolean> viewModelVisible = null;
        boolean viewModelJavaLangObjectNull = false;
        int viewModelDirectionTextInteger = 0;
        CompassViewModel viewModel = mCompassViewModel;
        int viewModelAngleUnboxedMINUS360 = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers the azimuth, view model and full-refresh bits, so azimuth is reread for
            // any of them.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.azimuth
                    viewModelAzimuth = viewModel.azimuth;
                }
                updateRegistration(0, viewModelAzimuth);

                // Bits 0x20 (model present) and 0x10 (model absent) are set only in the local copy
                // and never reach mDirtyFlags; they choose whether the mirrored angle is computed
                // below.
                viewModelJavaLangObjectNull = viewModel != null;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                if (viewModelAzimuth != null) {
                    // read ViewModel.azimuth.get()
                    viewModelAzimuthGet = viewModelAzimuth.get();
                }
                // safeUnbox turns a missing azimuth into 0.
                viewModelAngleUnboxed = ViewDataBinding.safeUnbox(viewModelAzimuthGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.visible
                    viewModelVisible = viewModel.visible;
                }
                updateRegistration(1, viewModelVisible);

                if (viewModelVisible != null) {
                    // read ViewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            }
        }

        // With a view model the labels use 360 minus azimuth: azimuth 90 gives 270, and azimuth 0
        // gives 360 rather than 0.
        if ((dirtyFlags & 0x20L) != 0) {
            // read (360 - ViewModel.azimuth)
            viewModelAngleUnboxedMINUS360 = 360 - viewModelAngleUnboxed;
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Without a view model the label angle falls back to 0, whatever was computed before.
            viewModelAngleUnboxedMINUS360 = viewModelJavaLangObjectNull ? viewModelAngleUnboxedMINUS360 : 0;

            // The helper's int result goes to setText(int), so it is used as a string resource id;
            // the degrees label is formatted from a string resource with the angle as its
            // argument.
            viewModelDirectionTextInteger = WindDirectionHelper.getWindDirectionText((double) viewModelAngleUnboxedMINUS360);
            viewModelDegreesTextAndroidStringFormatViewModelAngle = degreesText.getResources().getString(2132019076, Integer.valueOf(viewModelAngleUnboxedMINUS360));
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the boxed Boolean, which is null when there is no model or no visible field.
            BindableAdapter.bindGoneUnless(this.statusView, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The needle turns by the raw azimuth while the labels show the mirrored value, so
            // azimuth 90 rotates it 90 degrees while the labels read 270.
            this.compassNeedle.setRotation((float) (viewModelAngleUnboxed));
            TextViewBindingAdapter.setText(this.degreesText, viewModelDegreesTextAndroidStringFormatViewModelAngle);
            this.directionText.setText(viewModelDirectionTextInteger);
        }
    }
}
