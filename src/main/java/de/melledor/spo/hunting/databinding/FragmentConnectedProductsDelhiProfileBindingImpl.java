/*
 * Wires the profile screen. The image in slot 1 gets a click listener that calls the handler's
 * onProfilesLoaded, and a dotted separator included under the frame layout is kept as a child
 * binding. Setting the handler stores it and requests a rebind, but the handler is only read when
 * a click arrives. The listener is attached when invalidateAll leaves bit 4 and executeBindings
 * sees it.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiProfilesListHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.profile.CPDelhiProfileViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsDelhiProfileBindingImpl extends FragmentConnectedProductsDelhiProfileBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final SeparatorDottedBinding mboundView10;
    public final ImageView mboundView3;
    public final OnClickListener mCallback26;
    public long dirtyFlags = -1L;

    static {
        // Eight slots; the separator is included under the view at index 2 and lands at index 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(2, new String[]{"separator_dotted"}, new int[]{3}, new int[]{2131624579});
        viewsWithIds = new SparseIntArray();
        // Indices 4 to 7 are found by id; index 7 is passed up as profilesList.
        viewsWithIds.put(2131428532, 4);
        viewsWithIds.put(R.id.title, 5);
        viewsWithIds.put(2131428645, 6);
        viewsWithIds.put(2131428503, 7);
    }

    public FragmentConnectedProductsDelhiProfileBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    private FragmentConnectedProductsDelhiProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Index 2 is the frame layout and index 7 the recycler view, in the order the super
        // constructor expects.
        super(dataBindingComponent, view, (FrameLayout) objArr[2], (RecyclerView) objArr[7]);
        this.frameLayout.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Holds the image view from slot 1, the one that gets the click listener.
        this.mboundView3 = (ImageView) objArr[1];
        this.mboundView3.setTag(null);
        this.mboundView10 = (SeparatorDottedBinding) objArr[3];
        if (this.mboundView10 != null) {
            setContainedBinding(this.mboundView10);
        }
        view.setTag(2131427809, this);
        // Source id 1 is the only id, and onCallbackClick ignores the id it receives.
        this.mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onCallbackClick(int i) {
        // The handler is read at click time; with no handler set, the click does nothing.
        CPDelhiProfilesListHandler cPDelhiProfilesListHandler = this.mHandler;
        if ((cPDelhiProfilesListHandler != null ? 1 : 0) != 0) {
            cPDelhiProfilesListHandler.onProfilesLoaded();
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Id 42 goes to setHandler; ids other than 42 and 153 return false.
        if (42 == i) {
            setHandler((CPDelhiProfilesListHandler) obj);
            return true;
        } else if (153 != i) {
            return false;
        } else {
            CPDelhiProfileViewModel viewModel = (CPDelhiProfileViewModel) obj;
            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit executeBindings tests, so the listener is attached after
            // construction and after each full invalidation.
            this.dirtyFlags = 4;
        }
        this.mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so field changes never schedule a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 4) != 0) {
            this.mboundView3.setOnClickListener(this.mCallback26);
        }
        // The separator's bindings run on every pass.
        executeBindingsOn(this.mboundView10);
    }

    @Override
    public final void setHandler(@Nullable CPDelhiProfilesListHandler cPDelhiProfilesListHandler) {
        this.mHandler = cPDelhiProfilesListHandler;
        synchronized (this) {
            // executeBindings never tests bit 1; setting it keeps hasPendingBindings true until
            // the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void clearViewModel() {
    }
}
