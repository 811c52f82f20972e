/*
 * Binds a SplashScreenViewModel to the splash layout. mapBindings finds the views and the
 * constructor caches them and marks everything dirty. Each later pass of executeBindings pushes
 * the view model's progress number and loading flag onto the views. Bits in splashDirtyFlags
 * decide what is recomputed: 0x1 for the message field, 0x2 for the loading field, 0x4 for a new
 * view model and 0x8 for invalidateAll. Field callbacks and setViewModel only set bits and ask for
 * a rebind, and executeBindings reads and clears those bits under the same lock.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.splash.viewmodels.SplashScreenViewModel;

public class ActivitySplashscreenBindingImpl extends ActivitySplashscreenBinding  {

    @Nullable
    public static final SparseIntArray sSplashViewsWithIds;
    static {
        // Slots 4 and 5 of the six-slot array from mapBindings are found by view id rather than by
        // binding tag, and no field below keeps them.
        sSplashViewsWithIds = new SparseIntArray();
        sSplashViewsWithIds.put(R.id.splash_wrapper, 4);
        sSplashViewsWithIds.put(R.id.splash_bg, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivitySplashscreenBindingImpl(@NonNull View root, @Nullable DataBindingComponent _bindingComponent) {
        // Six is the length of the view array; the private constructor reads indexes 0 to 3 from
        // it.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 6, null, sSplashViewsWithIds));
    }

    private ActivitySplashscreenBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root, Object[] handones) {
        super(_bindingComponent, root,
            (CircularProgressBar) handones[2]
            , (TextView) handones[3]
            );

        // Once mapBindings has located the bound views, their view tags are cleared.
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        ((LinearLayout) handones[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) handones[1];
        this.rootLayout.setTag(null);

        // tag id under which the binding is stored on its root view
        root.setTag(2131427809, this);
        // Sets the invalidate bit and schedules the first pass, so the views get values even if no
        // view model is ever set: with none, the pass shows progress 0 and the text "0%" and hides
        // rootLayout.
        invalidateAll();
    }


    /**
     * Pending work as a bit set. The -1 start value is replaced by invalidateAll's 8 at the end of
     * the constructor, and both values match every mask in executeBindings.
     */
    public long splashDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            return splashDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is part of both masks, 0xd and 0xe, so the next pass recomputes the progress, the
            // text and the visibility.
            splashDirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int index, Object observable, int localFieldId) {
        boolean changed = false;
        switch (index) {
            case 0 :
                // Slot 0 is the message field registered in executeBindings; only localFieldId 0,
                // a change of the observable itself, marks bit 0x1.
                if (localFieldId == 0) {
                    synchronized(this) {
                        splashDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                // Slot 1 is the loading field registered in executeBindings.
                return onViewModelStateChanged(localFieldId);
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        // dirty flags
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during the pass sets a
        // fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = splashDirtyFlags;
            splashDirtyFlags = 0;
        }
        SplashScreenViewModel viewModel = this.mViewModel;
        boolean viewModelStateBoolean$ = false;
        java.lang.Boolean viewModelStateGetValue = null;
        int viewModelMessageResIdInt$ = 0;
        ObservableField<java.lang.Integer> viewModelMessageResId = null;
        java.lang.String viewModelSplashPercentage = null;
        java.lang.Integer viewModelMessageResIdGetValue = null;
        int viewModelStateVisibility = 0;
        ObservableField<java.lang.Boolean> viewModelState = null;

        if((dirtyFlags & 0xfL) != 0) {


                // 0xd is the message bit 0x1 plus 0x4 and 0x8. For example, a loading change alone
                // gives 0x2 & 0xd = 0, and this block is skipped.
                if((dirtyFlags & 0xdL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.messageResId
                            viewModelMessageResId = viewModel.getMessageResId();
                        }
                        // updateRegistration attaches this binding to the current field in slot 0
                        // and drops whatever was there before; a null field, as with no view
                        // model, just unregisters.
                        updateRegistration(0, viewModelMessageResId);


                        if(viewModelMessageResId != null) {
                            // read viewModel.messageResId.get()
                            viewModelMessageResIdGetValue = viewModelMessageResId.get();
                        }


                        // read safeUnbox(viewModel.messageResId.get())
                        viewModelMessageResIdInt$ = safeUnbox(viewModelMessageResIdGetValue);


                        // One integer drives both the bar and the text: 42 gives progress 42 and
                        // "42%". A null field or value unboxes to 0, which gives "0%".
                        viewModelSplashPercentage = String.valueOf(viewModelMessageResIdInt$) + "%";
                }
                if((dirtyFlags & 0xeL) != 0) {


                        if(viewModel != null) {
                            // read viewModel.loading
                            viewModelState = viewModel.getLoading();
                        }
                        updateRegistration(1, viewModelState);


                        // A null field or null value unboxes to false, so rootLayout becomes GONE
                        // rather than VISIBLE.
                        if(viewModelState != null) {
                            // read viewModel.loading.get()
                            viewModelStateGetValue = viewModelState.get();
                        }


                        // read safeUnbox(viewModel.loading.get())
                        viewModelStateBoolean$ = safeUnbox(viewModelStateGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelStateBoolean$) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read safeUnbox(viewModel.loading.get()) ? View.VISIBLE : View.GONE
                    viewModelStateVisibility = viewModelStateBoolean$ ? View.VISIBLE : View.GONE;
                }
        }
        // Views are written only when their own mask matched, so a change in one field leaves the
        // other views untouched.
        if((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setProgress(viewModelMessageResIdInt$);
            TextViewBindingAdapter.setText(this.statusText, (java.lang.String) viewModelSplashPercentage);
        }
        if((dirtyFlags & 0xeL) != 0) {
            this.rootLayout.setVisibility(viewModelStateVisibility);
        }
    }

    public final boolean onViewModelStateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 falls only inside mask 0xe, so only the visibility of rootLayout is
                        // redone.
                        splashDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SplashScreenViewModel ViewModel) {
        // mViewModel is read at the start of the next pass; the 0x4 bit makes that pass refresh
        // both values and move both registrations to the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            splashDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that its viewModel variable changed, then schedules a
        // pass.
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 101 is the id of the viewModel variable
        if (101 == variableId) {
            setViewModel((SplashScreenViewModel) variable);
        }
        else {
            // Any other variable id is rejected with false, and the variable is ignored.
            variableSet = false;
        }
        return variableSet;
    }
}
