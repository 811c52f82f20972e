/*
 * Binds a display-configuration screen to its view model and view handler. Five observable fields
 * of the view model each get a listener slot and a dirty bit: two display results, an image id, a
 * has-result flag and an image index. The view model, the view handler and a full refresh get
 * three more bits. executeBindings reads only the fields whose bits are set and updates the texts,
 * the icon, the visibility of three indicator images and whether one text is clickable. Click
 * listeners forward to the view handler through onCallbackClick.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.activity.victory.viewmodel.CPDisplayConfigurationViewModel;
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult;
import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryDisplayConfigurationViewHandler;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

/**
 * Implementing the listener callback lets the three click listeners created in the constructor
 * route clicks by source id into one method.
 */
public class ActivityConnectedProductsVictoryDisplayConfigurationBindingImpl extends ActivityConnectedProductsVictoryDisplayConfigurationBinding implements OnClickListener.Listener {

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-refresh bit 0x80.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final ImageView mboundView5;
    @NonNull
    public final AppCompatButton mboundView7;
    /**
     * Each listener carries the source id that onCallbackClick switches on: 1 for the secondary
     * text, 2 for the primary text and 3 for the button.
     */
    @Nullable
    public final OnClickListener mCallback12;
    @Nullable
    public final OnClickListener mCallback13;
    @Nullable
    public final OnClickListener mCallback11;

    public ActivityConnectedProductsVictoryDisplayConfigurationBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots are found without includes or an id map: 0 is the scroll-view root, 1 the
        // icon, 2, 3 and 5 the indicator images, 4 the secondary text, 6 the primary text and 7
        // the button.
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 8, null, null));
    }
    private ActivityConnectedProductsVictoryDisplayConfigurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's argument order differs from the slot order, so the icon, primary
        // text and secondary text come from slots 1, 6 and 4.
        super(root
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , bindingComponent
            );
        this.primaryText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.iconView.setTag(null);
        this.secondaryText.setTag(null);
        root.setTag(2131427809, this);
        // The listeners exist before the first binding pass, which attaches them when the
        // full-refresh bit is set.
        mCallback12 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on one instance.
        CPDisplayConfigurationViewModel viewModel = mViewModel;
        VictoryDisplayResult viewModelSecondDisplayResult = null;
        VictoryDisplayResult viewModelFirstDisplayResult = null;
        int viewModelImageIdGet = 0;
        boolean viewModelHasDisplayResultGet = false;
        int visibilityImageIndex2 = 0;
        int visibilityImageIndex3 = 0;
        int visibilityImageIndex4 = 0;

        // 0xbf is every bit except the view-handler bit 0x40; no view reads the handler here.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 combines the full refresh 0x80, the view model 0x20 and the first-result bit
            // 0x1, and each block below follows the same pattern with its own field bit. Example:
            // setViewModel sets 0x20, which matches 0xa1, 0xa2, 0xa4, 0xa8 and 0xb0, so all five
            // fields are re-read.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField viewModelFirstDisplayResultField = null;
                if (viewModel != null) {
                    // read viewModel.firstDisplayResult
                    viewModelFirstDisplayResultField = viewModel.getFirstDisplayResult();
                }
                // Listener slot 0 follows the first-result field, and registering null detaches it
                // when there is no view model.
                updateRegistration(0, viewModelFirstDisplayResultField);
                if (viewModelFirstDisplayResultField != null) {
                    // read viewModel.firstDisplayResult.get()
                    viewModelFirstDisplayResult = (VictoryDisplayResult) viewModelFirstDisplayResultField.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField viewModelImageId = null;
                if (viewModel != null) {
                    // read viewModel.imageId
                    viewModelImageId = viewModel.getImageResId();
                }
                updateRegistration(1, viewModelImageId);
                // read viewModel.imageId.get()
                viewModelImageIdGet = ViewDataBinding.safeUnbox(viewModelImageId != null ? (Integer) viewModelImageId.get() : null);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField viewModelSecondDisplayResultField = null;
                if (viewModel != null) {
                    // read viewModel.secondDisplayResult
                    viewModelSecondDisplayResultField = viewModel.getSecondDisplayResult();
                }
                updateRegistration(2, viewModelSecondDisplayResultField);
                if (viewModelSecondDisplayResultField != null) {
                    // read viewModel.secondDisplayResult.get()
                    viewModelSecondDisplayResult = (VictoryDisplayResult) viewModelSecondDisplayResultField.get();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField viewModelHasDisplayResult = null;
                if (viewModel != null) {
                    // read viewModel.hasDisplayResult
                    viewModelHasDisplayResult = viewModel.getHasDisplayResult();
                }
                updateRegistration(3, viewModelHasDisplayResult);
                // read viewModel.hasDisplayResult.get()
                viewModelHasDisplayResultGet = ViewDataBinding.safeUnbox(viewModelHasDisplayResult != null ? (Boolean) viewModelHasDisplayResult.get() : null);
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField viewModelImageIndex = null;
                if (viewModel != null) {
                    // read viewModel.imageIndex
                    viewModelImageIndex = viewModel.getImageIndex();
                }
                updateRegistration(4, viewModelImageIndex);
                // read viewModel.imageIndex.get()
                int viewModelImageIndexGet = ViewDataBinding.safeUnbox(viewModelImageIndex != null ? (Integer) viewModelImageIndex.get() : null);
                // Only indexes 2, 3 and 4 show an image. For example, index 3 makes the image in
                // slot 3 visible and those in slots 2 and 5 invisible, while any other value,
                // including a null unboxed to 0, hides all three. INVISIBLE keeps the images'
                // layout space.
                boolean imageIndexIs4 = viewModelImageIndexGet == 4;
                boolean imageIndexIs2 = viewModelImageIndexGet == 2;
                boolean imageIndexIs3 = viewModelImageIndexGet == 3;

                if((dirtyFlags & 0xb0L) != 0) {
                    if(imageIndexIs4) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xb0L) != 0) {
                    if(imageIndexIs2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xb0L) != 0) {
                    if(imageIndexIs3) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.imageIndex.get() == 2 ? View.VISIBLE : View.INVISIBLE
                    visibilityImageIndex2 = imageIndexIs2 ? View.VISIBLE : View.INVISIBLE;
                    // read viewModel.imageIndex.get() == 4 ? View.VISIBLE : View.INVISIBLE
                    visibilityImageIndex4 = imageIndexIs4 ? View.VISIBLE : View.INVISIBLE;
                    // read viewModel.imageIndex.get() == 3 ? View.VISIBLE : View.INVISIBLE
                    visibilityImageIndex3 = imageIndexIs3 ? View.VISIBLE : View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // The primary text shows the second display result, while the secondary text, further
            // down, shows the first.
            BindableAdapter.bindStringResText(this.primaryText, viewModelSecondDisplayResult);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Android's setOnClickListener makes a view clickable, so setClickable has to run
            // after it for the has-result flag to take effect.
            this.primaryText.setOnClickListener(mCallback12);
            this.primaryText.setClickable(viewModelHasDisplayResultGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.mboundView2.setVisibility(visibilityImageIndex2);
            this.mboundView3.setVisibility(visibilityImageIndex3);
            this.mboundView5.setVisibility(visibilityImageIndex4);
        }
        // Only the full-refresh bit attaches the button and secondary-text listeners, because
        // those listeners never change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView7.setOnClickListener(mCallback13);
            this.secondaryText.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Receives 0 when the view model or its image id is absent.
            this.iconView.setImageResource(viewModelImageIdGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            BindableAdapter.bindStringResText(this.secondaryText, viewModelFirstDisplayResult);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x80 is the full-refresh bit, and every mask in executeBindings includes it.
            mDirtyFlags = 0x80L;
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
        switch (localFieldId) {
            case 0 :
                // Listener slot 0 is the first display result, and slots 1 to 4 delegate to the
                // helpers below; each one sets its own bit only on a whole-value change (field id
                // 0).
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelImageId(fieldId);
            case 2 :
                return onChangeViewModelSecondDisplayResult(fieldId);
            case 3 :
                return onChangeViewModelHasDisplayResult(fieldId);
            case 4 :
                return onChangeViewModelImageIndex(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x2 so the next pass re-reads the image id and updates the icon, along with
     * anything else already dirty.
     */
    public final boolean onChangeViewModelImageId(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondDisplayResult(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasDisplayResult(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelImageIndex(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 101 routes to setViewModel and id 42 to setViewHandler, matching the ids those
        // setters notify; any other id returns false.
        if (101 == variableId) {
            setViewModel((CPDisplayConfigurationViewModel) variable);
        }
        else if (42 == variableId) {
            setViewHandler((CPVictoryDisplayConfigurationViewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewHandler(@Nullable CPVictoryDisplayConfigurationViewHandler ViewHandler) {
        this.mViewHandler = ViewHandler;
        synchronized(this) {
            // Bit 0x40 triggers a pass, but no view reads the handler; clicks pick up the new
            // handler because onCallbackClick reads the field when a click fires.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPDisplayConfigurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every field mask, so a new view model re-reads all five observables
            // and moves their listener registrations to the new instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // Source 2 comes from the primary text, 3 from the button and 1 from the secondary text;
        // with no view handler set, a click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewHandler != null
                boolean viewHandlerJavaLangObjectNull = false;
                // viewHandler
                CPVictoryDisplayConfigurationViewHandler viewHandler = mViewHandler;


                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {




                    viewHandler.onPreview();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewHandler != null
                boolean viewHandlerJavaLangObjectNull = false;
                // viewHandler
                CPVictoryDisplayConfigurationViewHandler viewHandler = mViewHandler;


                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {




                    viewHandler.onValidate();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewHandler != null
                boolean viewHandlerJavaLangObjectNull = false;
                // viewHandler
                CPVictoryDisplayConfigurationViewHandler viewHandler = mViewHandler;


                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {




                    viewHandler.onKeep();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.firstDisplayResult
        flag 1 (0x2L): viewModel.imageId
        flag 2 (0x4L): viewModel.secondDisplayResult
        flag 3 (0x8L): viewModel.hasDisplayResult
        flag 4 (0x10L): viewModel.imageIndex
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewHandler
        flag 7 (0x80L): null
    flag mapping end*/
}
