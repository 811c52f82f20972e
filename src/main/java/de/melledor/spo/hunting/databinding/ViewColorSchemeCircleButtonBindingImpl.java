/*
 * Wires the circle button's click to the picker handler. The constructor creates one click
 * callback and executeBindings attaches it on the first full pass. Each click then passes the
 * current colour index to the handler's onColorPicked. Because the callback reads the variables at
 * click time, changing the handler or the index only sets a dirty bit and never resets the
 * listener.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeColorPickerHandler;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class ViewColorSchemeCircleButtonBindingImpl extends ViewColorSchemeCircleButtonBinding implements OnClickListener.Listener {

    /**
     * Bits: 0x1 handler, 0x2 colour index, 0x4 full invalidation.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener mCallback1;

    public ViewColorSchemeCircleButtonBindingImpl(@NonNull View root, @Nullable DataBindingComponent s) {
        // Two slots: the root ConstraintLayout at 0 and the tagged button at 1, so no id map is
        // needed.
        this(s, root, ViewDataBinding.mapBindings(s, root, 2, null, null));
    }

    private ViewColorSchemeCircleButtonBindingImpl(@Nullable DataBindingComponent s, @NonNull View root, @NonNull Object[] bindings) {
        super(s, root,
            (Button) bindings[1]
        );
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Source id 1 comes back in onCallbackClick; with a single callback the id is not checked
        // there.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 4L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 42 is the handler and 15 is the colour index; any other id returns false.
        if (42 == variableId) {
            setColorPickerHandler((CPDelhiColorSchemeColorPickerHandler) variable);
        }
        else if (15 == variableId) {
            setColorIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setColorIndex(@Nullable Integer ColorIndex) {
        this.mColorIndex = ColorIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void setColorPickerHandler(@Nullable CPDelhiColorSchemeColorPickerHandler ColorPickerHandler) {
        this.mColorPickerHandler = ColorPickerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        CPDelhiColorSchemeColorPickerHandler colorPickerHandler = this.mColorPickerHandler;
        // Both fields are copied into locals, so the null check and the call use the same handler
        // even if a setter runs meanwhile.
        Integer colorIndexValue = this.mColorIndex;
        boolean colorPickerHandlerJavaLangObjectNull = false;

        // With no handler the click does nothing; a null colour index is passed through as it is.
        colorPickerHandlerJavaLangObjectNull = (colorPickerHandler) != (null);
        if (colorPickerHandlerJavaLangObjectNull) {
            colorPickerHandler.onColorPicked(colorIndexValue);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x4 attaches the listener; later setter bits 0x1 and 0x2 are cleared without any
        // view update.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

}
