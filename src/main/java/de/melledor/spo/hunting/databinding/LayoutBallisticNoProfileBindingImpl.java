/*
 * Binds a BallisticRootFragmentHandler to an empty-state layout. The handler decides the content
 * layout's height and receives the fab's clicks. setHandler stores the handler, sets bit 0x1,
 * notifies observers and requests a rebind; invalidateAll sets bit 0x2. executeBindings reacts to
 * either bit by asking the handler isRefreshEnabled(), writing WRAP_CONTENT or MATCH_PARENT into
 * the content height, and installing a reused OnClickListenerImpl that forwards clicks to
 * bindRootView.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticRootFragmentHandler;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

import de.melledor.spo.hunting.R;

public class LayoutBallisticNoProfileBindingImpl extends LayoutBallisticNoProfileBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Title and subtitle have ids but no bindings, so they take slots 3 and 4, after the root
        // scroll view at 0, the content layout at 1 and the fab at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.subtitle, 4);
    }
    // listeners
    public OnClickListenerImpl mHandlerBindRootViewAndroidViewViewOnClickListener;

    public LayoutBallisticNoProfileBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LayoutBallisticNoProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (IconScaleCenterFab) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.fab.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false without changing state.
        if (42 == variableId) {
            setHandler((BallisticRootFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable BallisticRootFragmentHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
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
        // The bits are taken and cleared under the lock; the 0x3 test then runs the whole block
        // whether the handler changed or everything was invalidated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticRootFragmentHandler handler = mHandler;
        OnClickListenerImpl handlerBindRootViewAndroidViewViewOnClickListener = null;
        boolean handlerIsRefreshEnabled = false;
        int contentLayoutAndroidXBindingAdapterLayoutParamsHeightMATCHPARENTHANDLERIsRefreshEnabled = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null, so the fab's click listener is
                // cleared, and the refresh flag stays false.
                if (handler != null) {
                    // read handler::bindRootView
                    handlerBindRootViewAndroidViewViewOnClickListener = (mHandlerBindRootViewAndroidViewViewOnClickListener == null) ? (mHandlerBindRootViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerBindRootViewAndroidViewViewOnClickListener;
                    handlerBindRootViewAndroidViewViewOnClickListener.value = handler;
                    // read handler.isRefreshEnabled()
                    handlerIsRefreshEnabled = handler.isRefreshEnabled();
                }
                dirtyFlags |= handlerIsRefreshEnabled ? 0x8L : 0x4L;
                // wrap the content while refreshing is enabled, otherwise fill the parent
                contentLayoutAndroidXBindingAdapterLayoutParamsHeightMATCHPARENTHANDLERIsRefreshEnabled = handlerIsRefreshEnabled ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;

            // Writing the height alone does not relayout; setLayoutParams applies it. For example,
            // a handler whose isRefreshEnabled() returns false gives MATCH_PARENT (-1), and true
            // gives WRAP_CONTENT (-2).
            ViewGroup.LayoutParams layoutParams = this.contentLayout.getLayoutParams();
            layoutParams.height = contentLayoutAndroidXBindingAdapterLayoutParamsHeightMATCHPARENTHANDLERIsRefreshEnabled;
            this.contentLayout.setLayoutParams(layoutParams);
            this.fab.setOnClickListener(handlerBindRootViewAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards each click, with the clicked view, to the handler last stored in value. It is
     * installed on the fab only in a pass where that handler is non-null.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public BallisticRootFragmentHandler value;
        @Override
        public final void onClick(View arg0) {
            this.value.bindRootView(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
        flag mapping end*/
}
