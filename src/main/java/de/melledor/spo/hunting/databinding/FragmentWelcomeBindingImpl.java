/*
 * Attaches a WelcomeScreenHandler to a FrameLayout-rooted layout with two buttons and a logo. The
 * constructor maps seven views, clears their tags, creates one OnClickListener per button and
 * leaves only the initial bit 0x4 set. The first executeBindings installs both listeners and
 * applies setSoftwareLayer to the logo. Later handler changes set bit 0x2 but trigger no view
 * work. onCallbackClick reads mHandler at tap time and calls onContinue or onSkip depending on
 * which listener fired.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.login.handlers.WelcomeScreenHandler;
import de.melledor.spo.hunting.login.viewmodels.WelcomeViewModel;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three ids carry no binding expressions. mapBindings still places them at array
        // slots 4, 5 and 6, and nothing in this class reads those slots.
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.releaseDateDescription, 5);
        sViewsWithIds.put(R.id.relativeLayout, 6);
    }
    // listeners
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback3;

    public FragmentWelcomeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The seven slots are: 0 the FrameLayout root, 1 the logo, 2 the primary button, 3 the
        // secondary button, and 4 to 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[2]
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.logoImage.setTag(null);
        this.secondaryButton.setTag(null);
        // ties the root view to this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Narrows the all-ones initial value to bit 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending handler bit 0x2 is discarded. Nothing
                // depends on that bit, since the handler is read only on click.
                mDirtyFlags = 0x4L;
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
        // Id 42 stores the handler. Id 101 returns true without effect, and any other id returns
        // false.
        if (42 == variableId) {
            setHandler((WelcomeScreenHandler) variable);
        }
        else if (101 == variableId) {
            // accepted, but no binding in this layout reads it
            WelcomeViewModel viewModel = (WelcomeViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable WelcomeScreenHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 only keeps hasPendingBindings true until the next pass. executeBindings does
            // not test it.
            mDirtyFlags |= 0x2L;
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
        // Runs once, on the initial pass: primaryButton gets the id-1 listener, secondaryButton
        // the id-2 listener, and the logo gets setSoftwareLayer. Later passes skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(mCallback3);
            ViewBindingAdaptersKt.setSoftwareLayer(this.logoImage);
            this.secondaryButton.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 1 comes from mCallback3 on primaryButton and leads to onContinue.
            case 1: {
                WelcomeScreenHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = false;

                // mHandler is copied before the null test, so the handler cannot vanish between
                // the test and the call. With no handler, the tap is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onContinue();
                }
                break;
            }
            // Id 2 comes from mCallback4 on secondaryButton and leads to onSkip.
            case 2: {
                WelcomeScreenHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSkip();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): handler
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
