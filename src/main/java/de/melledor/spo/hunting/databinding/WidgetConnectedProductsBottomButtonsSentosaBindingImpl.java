/*
 * Binds four text views: three get text from string variables, three change visibility with a
 * visible flag, and a click on thirdText reaches the handler's onSettingsClicked. Setters set one
 * dirty bit each, and executeBindings applies each group of views only when its bit or the
 * initial-binding bit 0x20 is set. A divider is collected by id but receives no bindings.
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
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaOverviewHandler;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class WidgetConnectedProductsBottomButtonsSentosaBindingImpl extends WidgetConnectedProductsBottomButtonsSentosaBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps R.id.divider_second to slot 5, so mapBindings also collects that view even though
        // no binding expression targets it.
        sViewsWithIds.put(R.id.divider_second, 5);
    }
    @Nullable
    public final OnClickListener mCallback4;

    public WidgetConnectedProductsBottomButtonsSentosaBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WidgetConnectedProductsBottomButtonsSentosaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the field order: slots 2, 3, 4 and 1 become firstText,
        // secondText, thirdText and fourthText, and slot 0 becomes the root layout.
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
        mCallback4 = new OnClickListener(this, 1);
        // Called after mCallback4 exists, since the initial pass attaches it to thirdText.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20. Every mask in executeBindings includes 0x20, so this bit alone
                // forces a full bind.
                mDirtyFlags = 0x20L;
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
        // The ids are not in numeric order but are disjoint, so at most one branch runs; an
        // unknown id returns false.
        boolean variableSet = true;
        // 39: secondaryText
        if (39 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        // 87: visible
        else if (87 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        // 38: tertiaryText
        else if (38 == variableId) {
            setTertiaryText((java.lang.String) variable);
        }
        // 42: handler
        else if (42 == variableId) {
            setHandler((CPSentosaOverviewHandler) variable);
        }
        // 36: primaryText
        else if (36 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPrimaryText(@Nullable java.lang.String PrimaryText) {
        this.mPrimaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void setTertiaryText(@Nullable java.lang.String tertiaryText) {
        this.mTertiaryText = tertiaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setSecondaryText(@Nullable java.lang.String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable CPSentosaOverviewHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            // Bit 0x8 is tested by no step in executeBindings, because onCallbackClick reads
            // mHandler on each click.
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
        // Only one listener exists, so callbackId is not checked. The Sentosa handler is held here
        // as a CPBaseOverviewHandler, and a null handler turns the click into a no-op.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onSettingsClicked();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter that races this pass leaves its
            // bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int firstTextVisibility = 0;
        int secondTextVisibility = 0;
        int thirdTextVisibility = 0;
        java.lang.String secondaryText = mSecondaryText;
        // visible
        java.lang.Boolean visibleFlag = mVisibleFlag;
        java.lang.String tertiaryText = mTertiaryText;
        java.lang.String primaryText = mPrimaryText;

        // Mask 0x22 is visible (0x2) plus initial binding (0x20). safeUnbox maps null to false.
        if ((dirtyFlags & 0x22L) != 0) {
                boolean visibleValue = ViewDataBinding.safeUnbox(visibleFlag);
            if ((dirtyFlags & 0x22L) != 0) {
                if (visibleValue) {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                }
            }
            // Example: TRUE hides firstText (GONE) and shows secondText and thirdText. FALSE or
            // null shows firstText, removes secondText (GONE) and leaves thirdText INVISIBLE but
            // still holding its space.
            firstTextVisibility = ((visibleValue) ? (View.GONE) : (View.VISIBLE));
            thirdTextVisibility = ((visibleValue) ? (View.VISIBLE) : (View.INVISIBLE));
            secondTextVisibility = ((visibleValue) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x30 is primaryText (0x10) plus initial binding, so firstText is rewritten only when
        // primaryText changed or on the first pass.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, primaryText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.firstText.setVisibility(firstTextVisibility);
            this.secondText.setVisibility(secondTextVisibility);
            this.thirdText.setVisibility(thirdTextVisibility);
        }
        // secondText shows tertiaryText (bit 0x4), not secondaryText.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, tertiaryText);
        }
        // The click listener is set once, on the initial pass only.
        if ((dirtyFlags & 0x20L) != 0) {
            this.thirdText.setOnClickListener(mCallback4);
        }
        // fourthText shows secondaryText (bit 0x1), and its visibility is never changed here.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.fourthText, secondaryText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondaryText
        flag 1 (0x2L): visible
        flag 2 (0x4L): tertiaryText
        flag 3 (0x8L): handler
        flag 4 (0x10L): primaryText
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
