/*
 * Binds a DiaryTabsFragmentHandler to an empty-state layout that also holds four included
 * info-item bindings. setHandler stores the handler, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 and invalidates every included binding. Either bit makes
 * executeBindings size the content layout from handler.onBackPressed(). Only bit 0x2 installs the
 * fab callback and fills the four items with fixed text and icons. Each pass ends by running the
 * included bindings, and fab clicks reach onCallbackClick, which reads the current handler.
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
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.fragments.handlers.DiaryTabsFragmentHandler;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

import de.melledor.spo.hunting.R;
import androidx.appcompat.content.res.AppCompatResources;

public class LayoutDiaryNoEntriesBindingImpl extends LayoutDiaryNoEntriesBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root scroll view at 0, the content layout at 1, the fab at 3, and the
        // container at 2 holding the four included items at slots 4 to 7; title and subtitle take
        // 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"part_no_entries_info_item", "part_no_entries_info_item", "part_no_entries_info_item", "part_no_entries_info_item"},
            new int[] {4, 5, 6, 7},
            new int[] {2131624561,
                2131624561,
                2131624561,
                2131624561});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.subtitle, 9);
    }
    @Nullable
    public final PartNoEntriesInfoItemBinding mboundView01;
    @Nullable
    public final PartNoEntriesInfoItemBinding mboundView02;
    @Nullable
    public final PartNoEntriesInfoItemBinding mboundView03;
    @Nullable
    public final PartNoEntriesInfoItemBinding mboundView1;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;

    public LayoutDiaryNoEntriesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutDiaryNoEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (IconScaleCenterFab) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.fab.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Each included binding is registered as contained, so its rebind requests go through this
        // binding.
        this.mboundView01 = (PartNoEntriesInfoItemBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (PartNoEntriesInfoItemBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (PartNoEntriesInfoItemBinding) bindings[6];
        setContainedBinding(this.mboundView03);
        this.mboundView1 = (PartNoEntriesInfoItemBinding) bindings[7];
        setContainedBinding(this.mboundView1);
        ((LinearLayout) bindings[2]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included items are invalidated with this binding, so the first pass binds them
        // fully.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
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
        // Pending work in any included item counts as pending here, because executeBindings runs
        // it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; other ids return false.
        if (42 == variableId) {
            setHandler((DiaryTabsFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable DiaryTabsFragmentHandler Handler) {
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
        // Taking and clearing the bits under the lock means setter calls during the pass set fresh
        // bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryTabsFragmentHandler handler = mHandler;
        int contentLayoutAndroidXBindingAdapterLayoutParamsHeightMATCHPARENTHandlerOnBackPressedBoolean1 = 0;
        boolean handlerOnBackPressedBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the flag stays false, so the content fills its parent.
                if (handler != null) {
                    // read handler.onBackPressed()
                    handlerOnBackPressedBoolean = handler.onBackPressed();
                }
                dirtyFlags |= handlerOnBackPressedBoolean ? 0x8L : 0x4L;
                // wrap the content when the handler reports true, otherwise fill the parent
                contentLayoutAndroidXBindingAdapterLayoutParamsHeightMATCHPARENTHandlerOnBackPressedBoolean1 = handlerOnBackPressedBoolean ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;

            // The height change only takes effect once the params are set back on the view.
            ViewGroup.LayoutParams layoutParams = this.contentLayout.getLayoutParams();
            layoutParams.height = contentLayoutAndroidXBindingAdapterLayoutParamsHeightMATCHPARENTHandlerOnBackPressedBoolean1;
            this.contentLayout.setLayoutParams(layoutParams);
        }
        // This block runs only on full invalidation. setHandler sets bit 0x1 alone, so the
        // listener and the fixed item values are bound in the first pass and after invalidateAll,
        // not on handler changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(mCallback1);
            // text and icon resources of the four info items
            this.mboundView01.setText(getRoot().getResources().getString(2132017204));
            this.mboundView01.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232038));
            this.mboundView02.setText(getRoot().getResources().getString(2132020512));
            this.mboundView02.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232044));
            this.mboundView03.setText(getRoot().getResources().getString(2132020693));
            this.mboundView03.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232049));
            this.mboundView1.setText(getRoot().getResources().getString(2132020863));
            this.mboundView1.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232052));
        }
        // The included bindings run on every pass, so the text and icons just set on them reach
        // their views before this pass returns.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.mboundView02);
        executeBindingsOn(this.mboundView03);
        executeBindingsOn(this.mboundView1);
    }
    @Override
    public final void onCallbackClick(int sourceId) {
        DiaryTabsFragmentHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;

        // The handler can be null at click time, and the click is then ignored. sourceId is not
        // checked because mCallback1 is the only callback this binding creates.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onTabsChanged();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
        flag mapping end*/
}
