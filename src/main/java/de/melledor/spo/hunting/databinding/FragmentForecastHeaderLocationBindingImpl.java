/*
 * Binds a ForecastLocalizationViewModel to a header with two text views: an hours line built from
 * the model's position, and a location line that shows either a fallback resource string or the
 * model's name. setViewModel and invalidateAll record what changed as bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and writes both
 * texts. No observable fields are registered, so only a new view model or a full invalidation
 * refreshes the views.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.forecast.viewmodels.ForecastLocalizationViewModel;
import de.melledor.spo.hunting.shared.views.AutoResizeTextView;

public class FragmentForecastHeaderLocationBindingImpl extends FragmentForecastHeaderLocationBinding {

    @NonNull
    public final TextView hoursText;
    @NonNull
    public final AutoResizeTextView locationText;

    public FragmentForecastHeaderLocationBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                null, null));
    }

    /**
     * Takes the views from the three-slot array filled by mapBindings: slot 0 is the root
     * LinearLayout, and slots 1 and 2 are the hours and location texts.
     */
    private FragmentForecastHeaderLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.hoursText = (TextView) bindings[1];
        this.hoursText.setTag(null);
        this.locationText = (AutoResizeTextView) bindings[2];
        this.locationText.setTag(null);
        LinearLayout layout = (LinearLayout) bindings[0];
        layout.setTag(null);
        // Stores this binding as a tag on the root view under that key, so it can be found again
        // from the view; invalidateAll then schedules the first full bind.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone marks a full refresh, and it also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 101 is routed to setViewModel; any other id is reported as not handled
        // by returning false.
        if (101 == variableId) {
            setViewModel((ForecastLocalizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ForecastLocalizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model; the lock keeps this OR from racing with
            // executeBindings, which reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because executeBindings registers no observable fields, so no field change
        // can reach this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives mid-bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPosition = 0;
        long viewModelId = 0;
        boolean viewModelIdEq0 = false;
        java.lang.String hoursTextJavaLangStringH18 = null;
        java.lang.String viewModelNameLocationTextAndroidStringFallbackForecastLocationHomeGetWindConditionUsing = null;
        java.lang.String hoursTextGetResourcesGetStringHoursFormat = null;
        java.lang.String viewModelName = null;
        ForecastLocalizationViewModel viewModel = this.mViewModel;

        // Mask 0x3 covers both the new-view-model bit and the full-refresh bit, so either one
        // recomputes both texts.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model, position and id stay 0, so the hours text is formatted
                // from 0 and the id test below picks the fallback text.
                if (viewModel != null) {
                    // read viewModel.position
                    viewModelPosition = viewModel.position;
                    // read viewModel.id
                    viewModelId = viewModel.id;
                }
            hoursTextGetResourcesGetStringHoursFormat = hoursText.getResources().getString(2132020127, viewModelPosition);
            // read (viewModel.id) == (0)
            viewModelIdEq0 = (viewModelId) == (0);
            // Records the needed branch as derived bits: 0x8 for id 0 and 0x4 for any other id;
            // only 0x4 leads to reading the name.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIdEq0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Whatever the format string yields for position gets a literal h appended, so a
                // formatted 6 becomes 6h.
                hoursTextJavaLangStringH18 = hoursTextGetResourcesGetStringHoursFormat + ("h");
        }
        // Reads the name only for a non-zero id; for example, id 7 sets bit 0x4 above, so name is
        // read and shown, while id 0 skips the read entirely.
        if ((dirtyFlags & 0x4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // the home location (id 0) shows a fallback text instead of its name
                viewModelNameLocationTextAndroidStringFallbackForecastLocationHomeGetWindConditionUsing = ((viewModelIdEq0) ? (locationText.getResources().getString(2132019002)) : (viewModelName));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both setters share one mask, so the two texts are always rewritten in the same pass.
            TextViewBindingAdapter.setText(this.hoursText, hoursTextJavaLangStringH18);
            TextViewBindingAdapter.setText(this.locationText, viewModelNameLocationTextAndroidStringFallbackForecastLocationHomeGetWindConditionUsing);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
