/*
 * Binds the main activity's drawer layout to a MainViewModel and a menu-item click handler, and
 * drives four included layouts: toolbar, progress bar, connected-products loading view and drawer
 * view. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind; a change
 * of a watched observable arrives through onFieldChange and sets its own bit. executeBindings then
 * copies and clears the bits under the lock, pushes only the values whose bits are set,
 * re-registers the view model's Bluetooth flag, and finally runs the included bindings.
 * invalidateAll and hasPendingBindings also pass through to the same four child bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.main.interfaces.OnMenuItemClickHandler;
import de.melledor.spo.hunting.main.viewmodels.MainViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The eleven slots match the array size passed to mapBindings. Each setIncludes call names
        // the slot of the parent view, the include tag, the slot the child binding lands in, and
        // the layout to inflate; for example, the toolbar sits inside slot 1 and its binding is
        // stored at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"widget_progress_bar"},
            new int[] {6},
            new int[] {R.layout.widget_progress_bar});
        sIncludes.setIncludes(3, 
            new String[] {"layout_connected_products_loading"},
            new int[] {7},
            new int[] {R.layout.layout_connected_products_loading});
        sIncludes.setIncludes(4, 
            new String[] {"drawer_view"},
            new int[] {8},
            new int[] {R.layout.drawer_view});
        // Views that have an id but no bound expression are looked up by id into slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.pairing_view, 10);
    }
    // views
    @Nullable
    public final WidgetProgressBarBinding widgetProgressBar;
    @NonNull
    public final FrameLayout connectedProductsContainer;
    @Nullable
    public final LayoutConnectedProductsLoadingBinding connectedProductsLoading;

    /**
     * mapBindings walks the inflated tree once and returns the eleven-slot array, which the
     * private constructor then unpacks.
     */
    public ActivityMainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on this slot order: slot 0 is the DrawerLayout root, slots 1 to 4 host
        // the includes, slots 5 to 8 hold the child bindings and slot 9 is the content frame. A
        // layout whose slots differ makes these casts throw ClassCastException.
        super(bindingComponent, root
            , (FrameLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (DrawerLayout) bindings[0]
            , (DrawerViewBinding) bindings[8]
            , (FrameLayout) bindings[2]
            , (NavigationView) bindings[4]
            , (ToolbarBinding) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so the views keep
        // no leftover binding tag.
        this.contentFrame.setTag(null);
        this.drawerLayout.setTag(null);
        // Each included binding is registered as contained, so a rebind that the child requests is
        // routed through this binding.
        setContainedBinding(this.drawerBinding);
        this.fragmentContainer.setTag(null);
        this.widgetProgressBar = (WidgetProgressBarBinding) bindings[6];
        setContainedBinding(this.widgetProgressBar);
        this.connectedProductsContainer = (FrameLayout) bindings[3];
        this.connectedProductsContainer.setTag(null);
        this.connectedProductsLoading = (LayoutConnectedProductsLoadingBinding) bindings[7];
        setContainedBinding(this.connectedProductsLoading);
        this.navigationView.setTag(null);
        setContainedBinding(this.toolbarBinding);
        // Tagging the root with this binding lets lookups from the view find it; invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning the bit rather than OR-ing it is enough because 0x20 is part of every
                // mask that executeBindings tests, so the next pass recomputes every output.
                mDirtyFlags = 0x20L;
        }
        // The child bindings are invalidated as well, so the same pass also refreshes each
        // included layout.
        toolbarBinding.invalidateAll();
        widgetProgressBar.invalidateAll();
        connectedProductsLoading.invalidateAll();
        drawerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work is reported if this binding has any dirty bit, checked first under the
        // lock, or if any of the four included bindings still has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (widgetProgressBar.hasPendingBindings()) {
            return true;
        }
        if (connectedProductsLoading.hasPendingBindings()) {
            return true;
        }
        if (drawerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id leaves variableSet false, which tells the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 101: mainViewModel, 42: menuItemClickHandler
        if (101 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (42 == variableId) {
            setMenuItemClickHandler((OnMenuItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MainViewModel MainViewModel) {
        // The value is stored and its bit is OR-ed in, which keeps any other pending bits.
        // notifyPropertyChanged then tells listeners on this binding that variable 101 changed.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setMenuItemClickHandler(@Nullable OnMenuItemClickHandler MenuItemClickHandler) {
        // As in setViewModel, OR-ing 0x10 keeps the bits already pending, so a handler change made
        // before the next pass is handled together with any view model change.
        this.mMenuItemClickHandler = MenuItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isBluetoothWorking field registered in executeBindings, and slots 1 and 2
        // go to the toolbar and drawer helpers. Only a BR._all notification marks a bit and
        // returns true; any other field id returns false and causes no rebind.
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
                return onChangeToolbar(fieldId);
            case 2 :
                return onChangeDrawerView(fieldId);
        }
        return false;
    }
    /**
     * None of the masks in executeBindings tests 0x4. This bit therefore only keeps
     * hasPendingBindings true until the next pass clears it.
     */
    public final boolean onChangeDrawerView(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 works the same way: no mask in executeBindings tests it, so it only marks pending work.
     */
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and zeroed in one locked step. A setter that runs during this pass
        // therefore sets fresh bits for a later pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mainViewModelGetIsBluetoothWorking = null;
        MainViewModel mainViewModel = mMainViewModel;
        OnMenuItemClickHandler menuItemClickHandler = mMenuItemClickHandler;
        ObservableField<java.lang.Boolean> mainViewModelIsBluetoothWorking = null;

        // 0x29 covers invalidate-all, a new view model and a change of isBluetoothWorking itself.
        // For example, after only setMenuItemClickHandler the bits are 0x10: 0x10 & 0x29 is 0, so
        // this read is skipped; 0x10 & 0x30 pushes the handler, and 0x10 & 0x28 leaves the
        // drawer's view model alone.
        if ((dirtyFlags & 0x29L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.isBluetoothWorking
                    mainViewModelIsBluetoothWorking = mainViewModel.isBluetoothWorking;
                }
            // The registration runs even when the view model or the field is null. Slot 0 thus
            // follows the field of the current view model, and the field of a replaced view model
            // no longer triggers rebinds.
            updateRegistration(0, mainViewModelIsBluetoothWorking);

                if (mainViewModelIsBluetoothWorking != null) {
                    // read mainViewModel.isBluetoothWorking.get()
                    mainViewModelGetIsBluetoothWorking = mainViewModelIsBluetoothWorking.get();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.drawerBinding.setMenuItemClickHandler(menuItemClickHandler);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.drawerBinding.setViewModel(mainViewModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // safeUnbox turns a null Boolean into false, so with no view model, or with an unset
            // field, the container is not clickable. The raw Boolean, null included, is what goes
            // to bindGoneUnless.
            this.connectedProductsContainer.setClickable(ViewDataBinding.safeUnbox(mainViewModelGetIsBluetoothWorking));
            BindableAdapter.bindGoneUnless(this.connectedProductsContainer, mainViewModelGetIsBluetoothWorking);
        }
        // The included bindings run after this binding has pushed its values, so the drawer binds
        // in the same pass with the handler and view model set just above.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(widgetProgressBar);
        executeBindingsOn(connectedProductsLoading);
        executeBindingsOn(drawerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.isBluetoothWorking
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): drawerBinding
        flag 3 (0x8L): mainViewModel
        flag 4 (0x10L): menuItemClickHandler
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
