/*
 * Builds the binding for that screen and turns a tap on the container layout into onCancel on the
 * current CPConnectingHandler. The root holds a FrameLayout at slot 1 that includes
 * separator_dotted, and the binding of that include is kept as a child. The child is invalidated,
 * checked for pending work and executed together with this binding. Bit 0x2 marks the first pass,
 * when the click listener is attached. Bit 0x1 marks a handler change.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsHowToConnVictoryBindingImpl extends FragmentConnectedProductsHowToConnVictoryBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots in all, and the view in slot 1 hosts the separator_dotted layout,
        // whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"separator_dotted"},
            new int[] {3},
            new int[] {2131624579});
        // These ids fill slots 4 to 7. The only one of them kept as a field is iconView, which
        // comes from slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(2131428516, 6);
        sViewsWithIds.put(2131427602, 7);
    }
    @Nullable
    public final SeparatorDottedBinding mboundView1;
    @Nullable
    public final OnClickListener mCallback1;

    public FragmentConnectedProductsHowToConnVictoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsHowToConnVictoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[6]
            );
        this.containerLayout.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // Registering the included binding makes it part of this binding's rebind cycle.
        this.mboundView1 = (SeparatorDottedBinding) bindings[3];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // The 1 given here is the sourceId that later reaches onCallbackClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included separator is invalidated too, so this single call refreshes both bindings.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, even when this binding's own flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42: connecting handler variable
        if (42 == variableId) {
            setConnectingHandler((CPConnectingHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setConnectingHandler(@Nullable CPConnectingHandler ConnectingHandler) {
        this.mConnectingHandler = ConnectingHandler;
        synchronized(this) {
            // Bit 0x1 is set here, but executeBindings only tests 0x2. A tap reads
            // mConnectingHandler at the moment of the click, so a new handler takes effect without
            // a new pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The shared listener is attached only on the first pass, and it stays valid when the
        // handler changes later.
        if ((dirtyFlags & 0x2L) != 0) {
            this.containerLayout.setOnClickListener(mCallback1);
        }
        // The child runs its own pending bindings after this binding's blocks have run.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // sourceId is not checked because there is only one callback. The handler is read into a
        // local once, and when it is null the tap does nothing.
        CPConnectingHandler connectingHandler = mConnectingHandler;
        boolean connectingHandlerJavaLangObjectNull = false;

        connectingHandlerJavaLangObjectNull = (connectingHandler) != (null);
        if (connectingHandlerJavaLangObjectNull) {

            connectingHandler.onCancel();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): connectingHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
