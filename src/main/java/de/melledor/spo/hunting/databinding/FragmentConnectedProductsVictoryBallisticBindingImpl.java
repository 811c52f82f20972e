package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryBallisticHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ballistic.CPVictoryBallisticViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.TintableImageView;

/**
 * Shows or hides the add-ballistic frame and label from viewModel.canAddBallistic and forwards two
 * clicks to the handler.
 */
public class FragmentConnectedProductsVictoryBallisticBindingImpl extends FragmentConnectedProductsVictoryBallisticBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots. Slot 3 includes the separator at slot 4, and slots 5 to 7 are id-only
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3,
                new String[]{"separator_dotted"},
                new int[]{4},
                new int[]{2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428307, 5);
        sViewsWithIds.put(2131429725, 6);
        sViewsWithIds.put(2131429253, 7);
    }

    // views
    @NonNull
    public final TintableImageView tintableImage;
    @NonNull
    public final TextView label;
    @Nullable
    public final SeparatorDottedBinding separatorBinding;
    // listeners
    @Nullable
    public final OnClickListener callback2;
    @Nullable
    public final OnClickListener callback1;

    /* flag mapping
        flag 0 (0x1L): viewModel.canAddBallistic
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): handler
        flag 3 (0x8L): invalidate all
    */
    public long mDirtyFlags = -1L;

    public FragmentConnectedProductsVictoryBallisticBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentConnectedProductsVictoryBallisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the FrameLayout that hosts the include and slot 0 is the ScrollView root.
        // recyclerView1 takes slot 7 and recyclerView2 takes slot 6.
        super(bindingComponent, root
                , (FrameLayout) bindings[3]
                , (ScrollView) bindings[0]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[6]);
        this.frameLayout.setTag(null);
        this.tintableImage = (TintableImageView) bindings[1];
        this.tintableImage.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        // The separator is read from slot 4 and registered as a child so it rebinds with this
        // binding.
        this.separatorBinding = (SeparatorDottedBinding) bindings[4];
        setContainedBinding(this.separatorBinding);
        this.scrollView.setTag(null);
        root.setTag(2131427809, this);
        // listeners
        callback2 = new OnClickListener(this, 2);
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x8 is the invalidate-all bit, and it is part of every mask in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * viewModel uses id 101 here and handler uses 42. Unknown ids return false, and a value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((CPVictoryBallisticViewModel) variable);
        } else if (42 == variableId) {
            setHandler((CPVictoryBallisticHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPVictoryBallisticViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    /**
     * The handler bit 0x4 is in no mask, because the click callbacks read handler at click time.
     */
    @Override
    public final void setHandler(@Nullable CPVictoryBallisticHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Only local id 0, canAddBallistic, is registered. Other local ids and nonzero field ids
     * return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPVictoryBallisticViewModel viewModel = this.mViewModel;
        ObservableField viewModelCanAddBallistic = null;
        Boolean viewModelCanAddBallisticGet = null;

        // 0xb covers invalidate all (0x8), viewModel (0x2) and canAddBallistic (0x1), leaving out
        // handler (0x4).
        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {
                // read viewModel.canAddBallistic
                viewModelCanAddBallistic = viewModel.getCanAddBallistic();
            }
            // Registering under local id 0 routes changes of this field to flag 0x1 through
            // onFieldChange.
            updateRegistration(0, viewModelCanAddBallistic);


            if (viewModelCanAddBallistic != null) {
                // read viewModel.canAddBallistic.get()
                viewModelCanAddBallisticGet = (Boolean) viewModelCanAddBallistic.get();
            }
        }
        // A missing viewModel or field passes null to bindGoneUnless for both views.
        if ((dirtyFlags & 0xbL) != 0) {
            BindableAdapter.bindGoneUnless(this.frameLayout, viewModelCanAddBallisticGet);
            BindableAdapter.bindGoneUnless(this.label, viewModelCanAddBallisticGet);
        }
        // The listener objects never change, so they are attached only on invalidate all.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tintableImage.setOnClickListener(callback1);
            this.label.setOnClickListener(callback2);
        }
        executeBindingsOn(separatorBinding);
    }

    /**
     * Source 1 comes from the image and 2 from the label. With no handler set, a click does
     * nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId) {
        switch (sourceId) {
            case 2: {
                CPVictoryBallisticHandler handler = this.mHandler;
                if (handler != null) {
                    handler.onBallisticTableChanged();
                }
                break;
            }
            case 1: {
                CPVictoryBallisticHandler handler = this.mHandler;
                if (handler != null) {
                    handler.onIconClicked();
                }
                break;
            }
        }
    }
}
