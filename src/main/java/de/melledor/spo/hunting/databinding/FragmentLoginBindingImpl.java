/*
 * Concrete login binding that maps the layout into sixteen slots. It hands four slots to the base
 * class as the header, subtitle and footer texts and the login button, and casts the others to
 * their view types. With no variables or observables, its binding pass only clears a single dirty
 * flag, so the views keep whatever the layout or outside code sets on them.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry ties a view id to a slot index. Slots 1 through 15 are filled by id, and slot
        // 0 is the root ScrollView cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428528, 1);
        sViewsWithIds.put(2131428527, 2);
        sViewsWithIds.put(2131428760, 3);
        sViewsWithIds.put(2131429198, 4);
        sViewsWithIds.put(2131429195, 5);
        sViewsWithIds.put(2131429196, 6);
        sViewsWithIds.put(2131429197, 7);
        sViewsWithIds.put(2131429199, 8);
        sViewsWithIds.put(2131428164, 9);
        sViewsWithIds.put(2131427444, 10);
        sViewsWithIds.put(2131427443, 11);
        sViewsWithIds.put(2131428115, 12);
        sViewsWithIds.put(2131429194, 13);
        sViewsWithIds.put(2131429037, 14);
        sViewsWithIds.put(2131428895, 15);
    }

    public FragmentLoginBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which field gets which view: slot 12 becomes headerText, 15
        // subtitleText, 13 footerText and 8 loginButton. Any change to the id table above must
        // keep these indices in step.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]);
        // These casts check the view types at construction; a layout that puts another view class
        // at one of these slots fails here with ClassCastException.
        TextView textView11 = (TextView) bindings[11];
        TextView textView10 = (TextView) bindings[10];
        ImageView imageView9 = (ImageView) bindings[9];
        TextView textView2 = (TextView) bindings[2];
        TextView textView1 = (TextView) bindings[1];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView14 = (ImageView) bindings[14];
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
        TextView textView4 = (TextView) bindings[4];
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any id is reported as set even though nothing is stored, so a caller setting any
        // variable sees success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the dirty flag is reset; no view receives a value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
