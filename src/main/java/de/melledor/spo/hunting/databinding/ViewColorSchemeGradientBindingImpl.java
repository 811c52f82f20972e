/*
 * Routes taps on the gradient picker's five colour buttons to the handler. Each button gets its
 * own click callback with a source id from 1 to 5. onCallbackClick turns that id into the matching
 * ColorSchemeNumberColor. The listeners are attached once, on a full binding pass, and the handler
 * is read only at click time, so replacing it just sets a dirty bit. The other views are found by
 * id for the base-class fields and two local labels, and carry no bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.delhi.ColorSchemeNumberColor;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeGradientHandler;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class ViewColorSchemeGradientBindingImpl extends ViewColorSchemeGradientBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 11 come from ids, slots 1 to 5 hold the buttons found by their binding tags,
        // and slot 0 is the root, giving the 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.swatch_view_1, 6);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.swatch_view_2, 7);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.swatch_view_3, 8);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.swatch_view_4, 9);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.gradient_border_view, 10);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.value_label, 11);
    }
    /**
     * Bits: 0x1 handler, 0x2 full invalidation.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback2;

    public ViewColorSchemeGradientBindingImpl(@NonNull View root, @Nullable DataBindingComponent s) {
        this(s, root, ViewDataBinding.mapBindings(s, root, 12, null, sViewsWithIds));
    }

    private ViewColorSchemeGradientBindingImpl(@Nullable DataBindingComponent s, @NonNull View root, @NonNull Object[] bindings) {
        // Buttons come from slots 1 to 5, button one to button five; each base-class field takes
        // the view at the slot given here.
        super(s, root,
            (Button) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (View) bindings[10]
            , (View) bindings[7]
            , (View) bindings[9]
            , (View) bindings[8]
        );
        TextView firstLabel = (TextView) bindings[6];
        TextView secondLabel = (TextView) bindings[11];
        // The tags on the five buttons and the root only served to find them during mapping, so
        // they are cleared.
        this.colorFiveButton.setTag(null);
        this.colorFourButton.setTag(null);
        this.colorOneButton.setTag(null);
        this.colorThreeButton.setTag(null);
        this.colorTwoButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Source ids match the button numbers, which onCallbackClick relies on: for example, id 3
        // comes from colorThreeButton and selects COLOR_THREE.
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings acts on.
                this.mDirtyFlags = 2L;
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
        // Id 42 is the handler variable; any other id returns false.
        if (42 == variableId) {
            setHandler((CPDelhiColorSchemeGradientHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable CPDelhiColorSchemeGradientHandler Handler) {
        // The 0x1 bit causes a rebind pass that changes no view, because the listeners read the
        // handler when a button is clicked.
        this.colorHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        // Read once so that whichever case runs uses the same handler snapshot; with no handler a
        // click does nothing.
        CPDelhiColorSchemeGradientHandler colorHandler = this.colorHandler;

        // An id outside 1 to 5 matches no case and is ignored.
        switch(sourceId) {
            case 5: {
                handlerJavaLangObjectNull = (colorHandler) != (null);
                if (handlerJavaLangObjectNull) {
                    colorHandler.onColorNumberSelected(ColorSchemeNumberColor.COLOR_FIVE);
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (colorHandler) != (null);
                if (handlerJavaLangObjectNull) {
                    colorHandler.onColorNumberSelected(ColorSchemeNumberColor.COLOR_FOUR);
                }
                break;
            }
            case 1: {
                handlerJavaLangObjectNull = (colorHandler) != (null);
                if (handlerJavaLangObjectNull) {
                    colorHandler.onColorNumberSelected(ColorSchemeNumberColor.COLOR_ONE);
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (colorHandler) != (null);
                if (handlerJavaLangObjectNull) {
                    colorHandler.onColorNumberSelected(ColorSchemeNumberColor.COLOR_THREE);
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (colorHandler) != (null);
                if (handlerJavaLangObjectNull) {
                    colorHandler.onColorNumberSelected(ColorSchemeNumberColor.COLOR_TWO);
                }
                break;
            }
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setHandler that runs meanwhile is
            // handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation, reusing the same five callback objects
        // each time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.colorFiveButton.setOnClickListener(mCallback5);
            this.colorFourButton.setOnClickListener(mCallback4);
            this.colorOneButton.setOnClickListener(mCallback1);
            this.colorThreeButton.setOnClickListener(mCallback3);
            this.colorTwoButton.setOnClickListener(mCallback2);
        }
    }

}
