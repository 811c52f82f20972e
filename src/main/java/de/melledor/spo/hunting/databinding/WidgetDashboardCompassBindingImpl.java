/*
 * Binds a dashboard compass card to a DashboardViewModel. An included header gets a fixed title.
 * The view model's loading field dims one container and feeds a text view. A second container is
 * rotated while two text views show a derived degree value and a wind direction label. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the object lock and recomputes only the values whose bits are
 * set. The loading and breakpointWidth fields are re-registered on each pass, so replacing the
 * view model moves the listeners to the new fields.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel;
import de.melledor.spo.hunting.forecast.helpers.WindDirectionHelper;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class WidgetDashboardCompassBindingImpl extends WidgetDashboardCompassBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in total; layout slot 0 includes the header layout, whose binding
        // lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"widget_dashboard_item_header"},
            new int[] {6},
            new int[] {R.layout.widget_dashboard_item_header});
        sViewsWithIds = new SparseIntArray();
        // The pointer view has no bound expression; it is found by id into slot 7, and no field of
        // this class keeps it.
        sViewsWithIds.put(R.id.dash_compass_pointer, 7);
    }
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final RelativeLayout mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;

    public WidgetDashboardCompassBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and fills an eight-entry array indexed as in
        // the static tables, which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetDashboardCompassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WidgetDashboardItemHeaderBinding) bindings[6]
            );
        // Registers the included header as a child of this binding; invalidateAll,
        // hasPendingBindings and executeBindings also forward to it explicitly.
        setContainedBinding(this.headerBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 1 to 5 are kept as fields, and each tag is cleared once mapBindings has used it to
        // find the view.
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the header title and the null-model defaults (rotation 0,
        // degree text for 0) are applied even before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x10, the
                // full-refresh bit; every mask tested in executeBindings contains it, either
                // directly or through the 0x19 branch.
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The bits are checked under the same lock that writers use; the header is asked only
            // when this binding itself has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 is the only variable id handled here; any other id returns false, so the caller can
        // tell the value was not taken.
        if (101 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DashboardViewModel ViewModel) {
        // The reference is stored outside the lock and only the flag update is synchronized; bit
        // 0x8 makes the next pass re-read loading and breakpointWidth from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is breakpointWidth and 2 is
        // loading. A change counts only for BR._all, and returning true lets the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeElement(fieldId);
            case 2 :
                return onChangeViewModelLoading(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x2 when slot 1 reports a whole-object change.
     */
    public final boolean onChangeElement(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, so the next pass recomputes the container alpha and the value handed to
     * bindGoneUnless.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = mViewModel;
        int viewModelBreakpointWidth = 0;
        boolean viewModelJavaLangObjectNull = false;
        java.lang.Boolean viewModelLoading = null;
        float viewModelLoadingViewAlpha021 = 0;
        java.lang.Integer viewModelBreakpointWidth1 = null;
        int compassDegrees = 0;
        int windDirectionText = 0;
        java.lang.String currentDirectionText = null;

        // 0x1d covers a breakpointWidth change (0x1), a loading change (0x4), a new view model
        // (0x8) and a full refresh (0x10).
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = viewModel != null;
                // Adds 0x40 and 0x400 locally when a model exists, or 0x20 and 0x200 when it does
                // not; the block below tests only the first pair, so breakpointWidth is read only
                // when there is a model.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
            }

            // 0x1c is a loading change, a replaced view model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<java.lang.Boolean> viewModelLoading2 = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading2 = viewModel.getLoading();
                    }
                    // Registering slot 2 with the current field, or with null, moves the change
                    // listener whenever the view model is replaced.
                    updateRegistration(2, viewModelLoading2);


                    if (viewModelLoading2 != null) {
                        // read viewModel.loading.get()
                        viewModelLoading = viewModelLoading2.get();
                    }


                    // read safeUnbox(viewModel.loading.get())
                    boolean viewModelLoading1 = safeUnbox(viewModelLoading);
                // safeUnbox turns a null Boolean into false, so loading true gives alpha 0.2 and
                // false or null gives 1.0.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelLoading1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.loading.get()) ? 0.2f : 1.0f
                    viewModelLoadingViewAlpha021 = ((viewModelLoading1) ? (0.2f) : (1.0f));
            }
        }
        // 0x440 is only set while a view model is present
        if ((dirtyFlags & 0x440L) != 0) {
                ObservableField<java.lang.Integer> viewModelBreakpointWidth2 = null;
                if (viewModel != null) {
                    // read viewModel.breakpointWidth
                    viewModelBreakpointWidth2 = viewModel.getBreakpointWidth();
                }
            // Slot 0 is re-registered on each pass, so a later breakpointWidth change sets 0x1 and
            // reruns this block.
            updateRegistration(0, viewModelBreakpointWidth2);

                if (viewModelBreakpointWidth2 != null) {
                    // read viewModel.breakpointWidth.get()
                    viewModelBreakpointWidth1 = viewModelBreakpointWidth2.get();
                }
            // Example: a breakpointWidth of 90 gives compassDegrees 270, and a null value unboxes
            // to 0 and gives 360.
            if ((dirtyFlags & 0x400L) != 0) {

                    // read 360 - safeUnbox(viewModel.breakpointWidth.get())
                    compassDegrees = 360 - safeUnbox(viewModelBreakpointWidth1);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel != null ? viewModel.breakpointWidth.get() : 0
                java.lang.Integer viewModelBreakpointWidthOrZero = viewModelJavaLangObjectNull ? viewModelBreakpointWidth1 : java.lang.Integer.valueOf(0);
                // Without a view model, compassDegrees is forced to 0 and the rotation source
                // below becomes 0 as well.
                if (!viewModelJavaLangObjectNull) {
                    compassDegrees = 0;
                }
                viewModelBreakpointWidth = safeUnbox(viewModelBreakpointWidthOrZero);
                // The label and the formatted degree text both use compassDegrees rather than the
                // raw width, so a width of 90 builds both texts from 270 while the container is
                // rotated by 90.
                windDirectionText = WindDirectionHelper.getWindDirectionText((double) compassDegrees);
                currentDirectionText = this.mboundView3.getResources().getString(2132019076, java.lang.Integer.valueOf(compassDegrees));
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Only a full refresh sets the header title, which is read from resources at that
                // moment.
                this.headerBinding.setTitle(getRoot().getResources().getString(2132017492));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setAlpha(viewModelLoadingViewAlpha021);
            // The same loading value is handed to BindableAdapter.bindGoneUnless for mboundView5;
            // null is passed through here without unboxing.
            BindableAdapter.bindGoneUnless(this.mboundView5, viewModelLoading);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The rotation is the raw breakpointWidth, or 0 when there is no model.
            this.mboundView2.setRotation(viewModelBreakpointWidth);

            TextViewBindingAdapter.setText(this.mboundView3, currentDirectionText);

            // windDirectionText is an int from WindDirectionHelper, so this calls the resource-id
            // overload of setText.
            this.mboundView4.setText(windDirectionText);
        }

        // The header's own pending bindings, including a title just set, run after this binding's
        // views are updated.
        executeBindingsOn(headerBinding);
    }
    // pending change bits; every bit is set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
