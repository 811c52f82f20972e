/*
 * Binds a demo notice layout: the current type supplies the icon drawable and the title text, and
 * a button click is forwarded to the handler's onCancel. setType and setVariable set dirty bits
 * and call requestRebind, and executeBindings takes and clears those bits under the lock,
 * refreshing only the views they touch. No observable field is registered, so onFieldChange always
 * returns false and only the setters trigger updates.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPDemoNoticeHandler;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class FragmentConnectedProductsDemoNoticeBindingImpl extends FragmentConnectedProductsDemoNoticeBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings fill slot 5 by view id; the constructor passes that slot to no field.
        sViewsWithIds.put(2131427862, 5);
    }

    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener mCallback1;

    public FragmentConnectedProductsDemoNoticeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentConnectedProductsDemoNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.button.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.separatorView.setTag(null);
        root.setTag(2131427809, this);
        mCallback1 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType type = this.type;
        int typeDrawableRes = 0;
        int typeTitleRes = 0;

        // Mask 0x6 matches a type change (0x2) or a full rebind (0x4). For example, after setType
        // the flags are 0x2, so the icon and title are refreshed, but 0x2 & 0x4 is 0, so the
        // listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {


            if (type != null) {
                // read type.drawableRes
                typeDrawableRes = type.getDrawableRes();
                // read type.titleRes
                typeTitleRes = type.getTitleRes();
            }
        }
        // The button listener and the separator's setSoftwareLayer call depend on no variable, so
        // they run only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback1);
            de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt.setSoftwareLayer(this.separatorView);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.icon.setImageResource(typeDrawableRes);
            this.title.setText(typeTitleRes);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        de.melledor.spo.hunting.connectivity.viewHandlers.CPDemoNoticeHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onCancel();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // rebind if needed
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            // The handler is assigned to the field directly and marked with 0x1, which
            // executeBindings tests in no mask, since the click path reads the field itself.
            this.handler = (CPDemoNoticeHandler) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        } else if (119 == variableId) {
            // Any id other than 42 or 119 changes nothing and returns false.
            setType((ConnectedProductDemoType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setType(@Nullable de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType Type) {
        this.type = Type;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): type
        flag 2 (0x4L): null
    flag mapping end*/
}
