/*
 * Binds a firmware row: titleText goes to fourthText, versionText to secondText, and a visible
 * flag switches the visibility of firstText, secondText and thirdText. A click on thirdText calls
 * onSettingsClicked on the current handler. Setters mark one dirty bit each, and executeBindings
 * applies a view group only when its bit or the initial-binding bit 0x10 is set. firstText gets no
 * text from these bindings, only visibility.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class WidgetConnectedProductsFirmwareBindingImpl extends WidgetConnectedProductsFirmwareBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Registers the divider under slot 5 so mapBindings collects it, though nothing binds to
        // it.
        sViewsWithIds.put(R.id.divider_second, 5);
    }
    @Nullable
    public final OnClickListener mCallback8;

    public WidgetConnectedProductsFirmwareBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WidgetConnectedProductsFirmwareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes fourthText, slots 2 to 4 become firstText through thirdText, and slot 0
        // becomes the root layout.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // the divider view is mapped but not bound
        TextView dividerView = (TextView) bindings[5];
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.rootLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Must run after mCallback8 is built, since the first pass attaches it to thirdText.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x10 remains, and every mask tested in executeBindings includes it, so the
                // next pass binds everything.
                mDirtyFlags = 0x10L;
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
        // Ids 39, 87, 38 and 42 go to their setters; any other id returns false without changing
        // state.
        boolean variableSet = true;
        // 39: titleText
        if (39 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        // 87: visible
        else if (87 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        // 38: versionText
        else if (38 == variableId) {
            setVersionText((java.lang.String) variable);
        }
        // 42: handler
        else if (42 == variableId) {
            setHandler((CPBaseOverviewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVersionText(@Nullable java.lang.String versionText) {
        this.mVersionText = versionText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setTitleText(@Nullable java.lang.String titleText) {
        this.mTitleText = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable CPBaseOverviewHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            // No binding step tests bit 0x8; onCallbackClick reads mHandler on each click instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setVisible(@Nullable java.lang.Boolean visible) {
        this.mVisibleFlag = visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onCallbackClick(int callbackId) {
        // localize variables for thread safety
        CPBaseOverviewHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;
        // There is a single listener, so callbackId is ignored; with no handler set, the click
        // does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onSettingsClicked();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int firstTextVisibility = 0;
        int thirdTextVisibility = 0;
        int secondTextVisibility = 0;
        java.lang.String titleText = mTitleText;
        // visible
        java.lang.Boolean visibleFlag = mVisibleFlag;
        java.lang.String versionText = mVersionText;

        // Mask 0x12 is visible (0x2) plus initial binding (0x10); safeUnbox turns null into false.
        if ((dirtyFlags & 0x12L) != 0) {
                boolean visibleValue = ViewDataBinding.safeUnbox(visibleFlag);
            if ((dirtyFlags & 0x12L) != 0) {
                if (visibleValue) {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                }
            }
            // Example: TRUE gives GONE, VISIBLE, VISIBLE for firstText, secondText, thirdText;
            // FALSE or null gives VISIBLE, GONE, INVISIBLE.
            firstTextVisibility = ((visibleValue) ? (View.GONE) : (View.VISIBLE));
            thirdTextVisibility = ((visibleValue) ? (View.VISIBLE) : (View.INVISIBLE));
            secondTextVisibility = ((visibleValue) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.firstText.setVisibility(firstTextVisibility);
            this.secondText.setVisibility(secondTextVisibility);
            this.thirdText.setVisibility(thirdTextVisibility);
        }
        // 0x14 is versionText (0x4) plus initial binding.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, versionText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.thirdText.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // 0x11 is titleText (0x1) plus initial binding. The title lands in fourthText, whose
            // visibility is never changed.
            TextViewBindingAdapter.setText(this.fourthText, titleText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): visible
        flag 2 (0x4L): versionText
        flag 3 (0x8L): handler
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
