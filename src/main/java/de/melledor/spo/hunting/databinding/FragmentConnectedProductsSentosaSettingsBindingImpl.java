/*
 * Binds the Sentosa settings layout two-way to a CPSentosaSettingsViewModel. The passphrase and
 * SSID ObservableFields fill the primary and secondary EditTexts, and InverseBindingListeners
 * write typed text back into those fields. Three ObservableBooleans (applying, resetting,
 * disconnecting) together decide the progress container's state. Each observed field is registered
 * as a local slot whose change sets a dirty bit. executeBindings takes the bits, refreshes only
 * the affected views, then runs the included separator and progress bar bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.CPSentosaSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsSentosaSettingsBindingImpl extends FragmentConnectedProductsSentosaSettingsBinding {
    /**
     * Includes the dotted separator under slot 0 and the progress bar under slot 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps six view ids to slots 6 to 11; slot 11 becomes the action button.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Copies the secondary EditText's text into the model's SSID field. Attached as a text watcher
     * on a full rebind.
     */
    public final InverseBindingListener secondaryInputListener;
    /**
     * Copies the primary EditText's text into the model's passphrase field. Attached as a text
     * watcher on a full rebind.
     */
    public final InverseBindingListener primaryInputListener;
    /**
     * Dirty bits: 1 resetting, 2 disconnecting, 4 applying, 8 separator, 16 SSID, 32 passphrase,
     * 64 view model, 128 full rebind. Bits 256 to 2048 are added inside executeBindings to choose
     * which flags to read.
     */
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout progressContainer;
    @Nullable
    public final WidgetProgressBarBinding progressBar;

    public FragmentConnectedProductsSentosaSettingsBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private FragmentConnectedProductsSentosaSettingsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root, 2 the primary EditText, 11 the button, 4 the separator binding and 1
        // the secondary EditText.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (EditText) bindings[2], (Button) bindings[11], (SeparatorDottedBinding) bindings[4], (EditText) bindings[1]);
        this.secondaryInputListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                FragmentConnectedProductsSentosaSettingsBinding binding = FragmentConnectedProductsSentosaSettingsBindingImpl.this;
                // Reads the current text and stores it only if a model and its SSID field exist.
                // Text typed before a model is set is not stored anywhere.
                String text = TextViewBindingAdapter.getTextString(binding.secondaryInput);
                CPSentosaSettingsViewModel model = binding.mViewModel;
                if (model != null) {
                    ObservableField<String> observableField = model.getSsidField();
                    if (observableField != null) {
                        observableField.set(text);
                    }
                }
            }
        };
        this.primaryInputListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                FragmentConnectedProductsSentosaSettingsBinding binding = FragmentConnectedProductsSentosaSettingsBindingImpl.this;
                String text = TextViewBindingAdapter.getTextString(binding.primaryInput);
                CPSentosaSettingsViewModel model = binding.mViewModel;
                if (model != null) {
                    ObservableField<String> observableField = model.getPassphraseField();
                    if (observableField != null) {
                        observableField.set(text);
                    }
                }
            }
        };
        // invalidateAll at the end of the constructor overwrites this with bit 128 alone.
        this.mDirtyFlags = -1;
        this.constraintRoot.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[3];
        this.progressContainer = frameLayout;
        frameLayout.setTag(null);
        WidgetProgressBarBinding widgetProgressBarBinding = (WidgetProgressBarBinding) bindings[5];
        this.progressBar = widgetProgressBarBinding;
        // The included bindings are registered only when their slots hold a binding.
        if (widgetProgressBarBinding != null) {
            setContainedBinding(widgetProgressBarBinding);
        }
        this.primaryInput.setTag(null);
        ViewDataBinding separatorBinding = this.separatorDotted;
        if (separatorBinding != null) {
            setContainedBinding(separatorBinding);
        }
        this.secondaryInput.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so it can be fetched from
        // the view later.
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.separatorDotted.hasPendingBindings()) {
            return true;
        }
        if (this.progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask tested against the incoming bits (247, 199, 208, 224, 128),
            // so it forces a complete bind that also attaches the text watchers.
            this.mDirtyFlags = 128L;
        }
        this.separatorDotted.invalidateAll();
        this.progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeProgressFlag(fieldId);
            case 2:
                return onChangeApplyingFlag(fieldId);
            case 3:
                return onChangeSeparatorDotted(fieldId);
            case 4:
                return onChangeSecondaryText(fieldId);
            case 5:
                return onChangePrimaryText(fieldId);
            default:
                return false;
        }
    }

    /**
     * Local field 3. Bit 8 is left out of mask 247, so a separator change only causes a pass that
     * runs the included bindings.
     */
    public final boolean onChangeSeparatorDotted(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 2, registered for the model's isApplying flag.
     */
    public final boolean onChangeApplyingFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local field 1, registered for the model's isDisconnecting flag.
     */
    public final boolean onChangeProgressFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 5, the passphrase field shown in the primary EditText.
     */
    public final boolean onChangePrimaryText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Local field 4, the SSID field shown in the secondary EditText.
     */
    public final boolean onChangeSecondaryText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable CPSentosaSettingsViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (153 != variableId) {
            return false;
        }
        setViewModel((CPSentosaSettingsViewModel) variable);
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean applying;
        String ssid;
        String passphrase;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CPSentosaSettingsViewModel model = this.mViewModel;
        // 247 covers every incoming bit except the separator's bit 8. If none of them is set, all
        // values stay at their defaults and no view of this layout is touched.
        if ((dirtyFlags & 247) != 0) {
            // 199 is bits 128, 64, 4, 2 and 1, meaning any input that affects showProgress.
            if ((dirtyFlags & 199) != 0) {
                ObservableBoolean applyingField;
                if (model != null) {
                    applyingField = model.isApplying();
                } else {
                    applyingField = null;
                }
                // Registered as local field 2, so a later change to this flag comes back through
                // onFieldChange as bit 4.
                updateRegistration(2, applyingField);
                applying = applyingField != null ? applyingField.get() : false;
                if ((dirtyFlags & 199) != 0) {
                    // Bit 512 records applying true and bit 256 applying false; bit 256 is what
                    // allows the resetting flag to be read below.
                    dirtyFlags = applying ? dirtyFlags | 512 : dirtyFlags | 256;
                }
            } else {
                applying = false;
            }
            // 208 is bits 128, 64 and 16: full rebind, new model, or a change to the SSID.
            if ((dirtyFlags & 208) != 0) {
                ObservableField<String> ssidField;
                if (model != null) {
                    ssidField = model.getSsidField();
                } else {
                    ssidField = null;
                }
                updateRegistration(4, ssidField);
                if (ssidField != null) {
                    ssid = ssidField.get();
                } else {
                    ssid = null;
                }
            } else {
                ssid = null;
            }
            // 224 is bits 128, 64 and 32: full rebind, new model, or a change to the passphrase.
            if ((dirtyFlags & 224) != 0) {
                ObservableField<String> passphraseField;
                if (model != null) {
                    passphraseField = model.getPassphraseField();
                } else {
                    passphraseField = null;
                }
                updateRegistration(5, passphraseField);
                if (passphraseField != null) {
                    passphrase = passphraseField.get();
                } else {
                    passphrase = null;
                }
            } else {
                passphrase = null;
            }
        } else {
            ssid = null;
            passphrase = null;
            applying = false;
        }
        boolean resetting;
        // Runs only when applying was false. When applying is true, resetting stays false here
        // because busy is already decided.
        if ((dirtyFlags & 256) != 0) {
            ObservableBoolean resettingField;
            if (model != null) {
                resettingField = model.isResetting();
            } else {
                resettingField = null;
            }
            updateRegistration(0, resettingField);
            if (resettingField != null) {
                resetting = resettingField.get();
            } else {
                resetting = false;
            }
        } else {
            resetting = false;
        }
        boolean busy;
        if ((dirtyFlags & 199) != 0) {
            // Example: applying false and resetting true give busy true and bit 2048, so the
            // disconnecting flag is not read.
            busy = applying ? true : resetting;
            dirtyFlags = busy ? dirtyFlags | 2048 : dirtyFlags | 1024;
        } else {
            busy = false;
        }
        boolean disconnecting;
        // Runs only when busy is false, meaning neither applying nor resetting.
        if ((dirtyFlags & 1024) != 0) {
            ObservableBoolean disconnectingField;
            if (model != null) {
                disconnectingField = model.isDisconnecting();
            } else {
                disconnectingField = null;
            }
            updateRegistration(1, disconnectingField);
            if (disconnectingField != null) {
                disconnecting = disconnectingField.get();
            } else {
                disconnecting = false;
            }
        } else {
            disconnecting = false;
        }
        boolean showProgress;
        if ((dirtyFlags & 199) != 0) {
            // Example: all three flags false give showProgress false; disconnecting true alone
            // gives true.
            showProgress = busy ? true : disconnecting;
        } else {
            showProgress = false;
        }
        if ((dirtyFlags & 199) != 0) {
            // Runs only when a bit in mask 199 was dirty, so a change to text alone leaves the
            // progress container untouched.
            BindableAdapter.bindGoneUnless(this.progressContainer, showProgress);
        }
        if ((dirtyFlags & 224) != 0) {
            // TextViewBindingAdapter.setText compares the new value with the current text before
            // setting it. This keeps the round trip through primaryInputListener from rewriting
            // the field while the user types.
            TextViewBindingAdapter.setText(this.primaryInput, passphrase);
        }
        if ((dirtyFlags & 128) != 0) {
            // Attached only on a full rebind; each one links the edits of one EditText to its
            // inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.primaryInput, null, null, null, this.primaryInputListener);
            TextViewBindingAdapter.setTextWatcher(this.secondaryInput, null, null, null, this.secondaryInputListener);
        }
        if ((dirtyFlags & 208) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInput, ssid);
        }
        // The included separator and progress bar bind after this layout's own views.
        executeBindingsOn(this.separatorDotted);
        executeBindingsOn(this.progressBar);
    }

    static {
        // Twelve slots: 0 root, 1 and 2 EditTexts, 3 progress FrameLayout, 4 and 5 included
        // bindings, 6 to 11 views with ids.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"separator_dotted"}, new int[]{4}, new int[]{2131624579});
        sIncludes.setIncludes(3, new String[]{"widget_progress_bar"}, new int[]{5}, new int[]{2131624661});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131429259, 6);
        sViewsWithIds.put(2131427985, 7);
        sViewsWithIds.put(2131429790, 8);
        sViewsWithIds.put(2131429251, 9);
        sViewsWithIds.put(2131428748, 10);
        sViewsWithIds.put(2131428913, 11);
    }
}
