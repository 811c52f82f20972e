/*
 * Shows upload progress as a bar and a percentage text. setViewModel and changes to the watched
 * progress value each set a dirty bit and request a rebind. executeBindings then takes and clears
 * all bits under the lock, registers the current progress observable in slot 0 and writes its
 * value to both views. Every path sets a bit inside the 0x7 mask, so any change rereads and
 * rewrites both views together.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.UploadFirmwareProgressViewModel;

import de.melledor.spo.hunting.R;

public class DialogFirmwareUpdateBindingImpl
        extends DialogFirmwareUpdateBinding {
    
    @Nullable
    public static final SparseIntArray viewIdMap;
    
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(2131429308, 4);
    }
    
    /**
     * Bit 1 marks a progress change, bit 2 a new view model and bit 4 a full invalidation. The
     * initial -1 is replaced by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    
    public DialogFirmwareUpdateBindingImpl(@NonNull View localRoot,
            @Nullable DataBindingComponent component) {
        this(component, localRoot, ViewDataBinding.mapBindings(component, localRoot, 5, null, viewIdMap));
    }
    
    private DialogFirmwareUpdateBindingImpl(DataBindingComponent component, View localRoot,
            Object[] objects) {

        // Slot 1 is the progress bar, slot 2 the percent text and slot 0 the root; slots 3 and 4
        // come from viewIdMap.
        super(component, localRoot, (CircularProgressBar) objects[1], (TextView) objects[2]);
        
        ((CircularProgressBar) objects[1]).setTag(null);
        
        ((TextView) objects[2]).setTag(null);
        
        ((ConstraintLayout) objects[0]).setTag(null);
        
        // tag the root view with this binding
        localRoot.setTag(2131427809, this);
        
        // dirty flags
        invalidateAll();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        
        // Slot 0 is the only watched field, and only fieldId 0 marks it dirty. Any other property
        // id on it is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                flag = true;
            }
        }
        
        return flag;
    }
    
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag;
        
        // 101 is the view model's variable id; any other id returns false.
        if (101 == variableId) {
            setViewModel((UploadFirmwareProgressViewModel) variable);
            flag = true;
        } else {
            flag = false;
        }
        
        return flag;
    }
    
    @Override
    public final void setViewModel(@Nullable UploadFirmwareProgressViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        ObservableInt progress;
        int progressGet = 0;
        int progressAsInt;
        String progressAsString = null;
        UploadFirmwareProgressViewModel value;
        String progressTemplate;
        
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        value = this.mViewModel;
        
        if ((0x7 & flags) != 0) {
            // Registering the current observable in slot 0 makes its later changes reach
            // onFieldChange. With a null model nothing is registered and the progress reads as 0.
            progress = value != null ? value.getProgress() : null;
            this.updateRegistration(0, progress);
            progressGet = progress != null ? progress.get() : 0;
            progressAsInt = progressGet;
            // For example, a progress of 42 gives the text 42%, and no model gives 0%.
            progressTemplate = progressAsInt + "%";
            progressAsString = progressTemplate;
        }
        
        // Uses the same mask as the read above, so the views are written whenever the values were
        // recomputed.
        if ((0x7 & flags) != 0) {
            this.progressBar.setProgress(progressGet);
            TextViewBindingAdapter.setText(this.percentText, progressAsString);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone falls inside the 0x7 mask, so the next pass writes both views.
            this.dirtyFlags = 0x4;
        }
        requestRebind();
    }
}
