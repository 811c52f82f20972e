/*
 * Binds a ForecastSettingsViewModel to a settings layout. The refresh command's isExecuting flag
 * drives an included progress bar and the value passed for the scroll view, and the
 * measurementSystem field chooses the title text. Each observable has its own registration slot. A
 * change to either, a new view model or invalidateAll sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the lock and updates each group of views
 * only when one of its bits is set, then runs the included binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastSettingsViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public class ActivityForecastSettingsBindingImpl extends ActivityForecastSettingsBinding {

    /**
     * Describes the progress bar layout that is included in the RelativeLayout at slot 1, with its
     * binding placed in slot 4.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps the RecyclerView's id to slot 5, because that view is found by its id rather than by a
     * binding tag.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Bit 1 marks a change of the refresh command's isExecuting flag, 2 a change of the
     * measurementSystem field, 4 a new view model and 8 a full refresh.
     */
    public long mDirtyFlags;
    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;
    @NonNull
    public final ScrollView scrollView;

    public ActivityForecastSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: the coordinator root at 0, the RelativeLayout at 1, the ScrollView at 2, the
        // title at 3, the progress include at 4 and the RecyclerView at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityForecastSettingsBindingImpl.includedLayouts, ActivityForecastSettingsBindingImpl.viewIdMap));
    }

    private ActivityForecastSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (RecyclerView) bindings[5], (TextView) bindings[3]);

        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[1]).setTag((Object) null);
        this.progressBarBinding = (WidgetProgressBarBinding) bindings[4];
        if (this.progressBarBinding != null) {
            setContainedBinding(this.progressBarBinding);
        }
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag((Object) null);
        this.coordinatorLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        if (this.progressBarBinding.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 8 passes both masks 13 and 14 in executeBindings, so the first pass updates
            // every bound view.
            this.mDirtyFlags = 8L;
        }
        this.progressBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ForecastSettingsViewModel viewModel = this.mViewModel;
        MeasurementSystem systemOfMeasureObj = null;

        boolean refreshExecuting = false;
        boolean contentVisible = false;

        if ((dirtyFlags & 15L) != 0L) {

            // Mask 13 is bits 1, 4 and 8, so a change of the measurement field alone never
            // re-reads the command.
            if ((dirtyFlags & 13L) != 0L) {
                Command refreshCommand = viewModel != null ? viewModel.refreshCommand : null;
                ObservableBoolean executingField = refreshCommand != null ? refreshCommand.isExecuting : null;
                // Slot 0 follows the current isExecuting flag and is unregistered when the view
                // model, command or flag is missing; missing counts as not executing, so the
                // content is passed true.
                this.updateRegistration(0, executingField);
                refreshExecuting = executingField != null ? executingField.get() : false;
                contentVisible = !refreshExecuting;
            }
            // Mask 14 is bits 2, 4 and 8, so a change of the command state alone leaves the title
            // as it is.
            if ((dirtyFlags & 14L) != 0L) {
                ObservableField measurement = viewModel != null ? viewModel.measurementSystem : null;
                this.updateRegistration(1, measurement);
                // Example: a null view model or field passes null to bindStringResText.
                systemOfMeasureObj = measurement != null ? ((MeasurementSystem) measurement.get()) : null;
            }
        }

        // These masks match the read blocks above, so each view is written only with values that
        // were just read.
        if ((dirtyFlags & 13L) != 0L) {
            this.progressBarBinding.setLoading(refreshExecuting);
            BindableAdapter.bindGoneUnless(this.scrollView, contentVisible);
        }

        if ((dirtyFlags & 14L) != 0L) {
            BindableAdapter.bindStringResText(this.titleText, systemOfMeasureObj);
        }

        // Runs the include's pending bindings so the new loading state shows in this same pass.
        executeBindingsOn(this.progressBarBinding);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return this.onMeasurementSystemChanged(fieldId);
            }
            default: return false;
        }
    }

    /**
     * Notifications from slot 1 with field id 0 mark bit 2 and return true, so a rebind follows;
     * other ids are ignored.
     */
    public final boolean onMeasurementSystemChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet;
        // Only variable id 101 sets the view model; other ids return false.
        if (101 == variableId) {
            this.setViewModel((ForecastSettingsViewModel) value);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ForecastSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks, so both observables are re-registered against the new view
            // model.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(101);
        this.requestRebind();
    }

    static {
        (includedLayouts = new IncludedLayouts(6)).setIncludes(1, new String[]{"widget_progress_bar"}, new int[]{4}, new int[]{R.layout.widget_progress_bar});
        viewIdMap = new SparseIntArray();
        ActivityForecastSettingsBindingImpl.viewIdMap.put(R.id.recyclerView, 5);
    }
}
