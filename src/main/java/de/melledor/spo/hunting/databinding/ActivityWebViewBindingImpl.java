/*
 * Binds a WebViewViewModel to the web-view screen, which includes a progress-bar layout with its
 * own binding. The constructor maps ten view slots, caches the views, registers the included
 * binding as contained and marks everything dirty. Seven observable fields of the view model sit
 * in slots 0 to 6, and a change to one sets one bit from 0x1 to 0x40; setViewModel sets 0x80 and
 * invalidateAll sets 0x100. executeBindings takes and clears the bits, recomputes only the values
 * whose mask matches, writes them to the views and then runs the included binding's pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.login.viewmodels.WebViewViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sWebViewIncludes;
    @Nullable
    public static final SparseIntArray sWebViewViewsWithIds;
    static {
        // Ten slots cover indexes 0 to 9. setIncludes says the view in slot 5 holds an include of
        // widget_progress_bar, and that include's binding goes into slot 8.
        sWebViewIncludes = new ViewDataBinding.IncludedLayouts(10);
        sWebViewIncludes.setIncludes(5
            , new String[] {"widget_progress_bar"}
            , new int[] {8}
            , new int[] {R.layout.widget_progress_bar});
        sWebViewViewsWithIds = new SparseIntArray();
        // The toolbar is located by its id and put into slot 9.
        sWebViewViewsWithIds.put(R.id.toolbar, 9);
    }
    // views
    @NonNull
    public final TextView captionView;
    @NonNull
    public final LinearLayout captionContainer;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView subtitleView;
    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;

    public ActivityWebViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent _bindingComponent) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 10, sWebViewIncludes, sWebViewViewsWithIds));
    }

    private ActivityWebViewBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root, Object[] handones) {
        super(_bindingComponent, root,
            (TextView) handones[3],
            (Toolbar) handones[9],
            (WebView) handones[6]
        );


        this.captionView = (TextView) handones[1];
        this.captionView.setTag(null);
        this.captionContainer = (LinearLayout) handones[2];
        this.captionContainer.setTag(null);
        this.subtitleView = (TextView) handones[4];
        this.subtitleView.setTag(null);
        ((RelativeLayout) handones[5]).setTag(null);
        // Slot 8 holds a binding object, not a view, and the null check covers the case where no
        // binding was placed there.
        this.progressBarBinding = (WidgetProgressBarBinding) handones[8];
        if (this.progressBarBinding != null) {
            // Marks this binding as the container of the included one, so rebind requests from the
            // progress bar are routed through this binding.
            setContainedBinding(this.progressBarBinding);
        }
        this.statusView = (TextView) handones[7];
        this.statusView.setTag(null);
        ((LinearLayout) handones[0]).setTag(null);
        this.titleView.setTag(null);
        this.webView.setTag(null);

        // tag id under which the binding is stored on its root view
        root.setTag(2131427809, this);
        invalidateAll();
    }


    /**
     * Bit map: 0x1 getContentVisible, 0x2 getInfoText, 0x4 getLoadingVisible, 0x8 getErrorText,
     * 0x10 getTitleResId, 0x20 getErrorVisible, 0x40 getSubtitleResId, 0x80 new view model, 0x100
     * invalidateAll. The -1 start value is replaced by 256 at the end of the constructor.
     */
    public long webViewDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            if(webViewDirtyFlags != 0L) {
            return true;}
        }
        // The binding also counts as pending when the included progress-bar binding has work of
        // its own.
        if(progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which is part of every mask from 0x181 to 0x1c0, so every value is
            // recomputed.
            webViewDirtyFlags = 256;
        }
        // The included binding is invalidated too, and its pass runs at the end of
        // executeBindings.
        progressBarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int index, Object observable, int localFieldId) {
        boolean changed = false;
        // Cases follow the slots used by updateRegistration, and each helper marks the bit of its
        // slot: 1 marks 0x2, 2 marks 0x4, 3 marks 0x8, 4 marks 0x10, 5 marks 0x20 and 6 marks
        // 0x40, whatever the helper is called.
        switch (index) {
            case 0 :
                if (localFieldId == 0) {
                    synchronized(this) {
                        webViewDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onViewModelSubtitleField(localFieldId);
            case 2 :
                return onViewModelLoadingFlag(localFieldId);
            case 3 :
                return onViewModelTitleField(localFieldId);
            case 4 :
                return onViewModelErrorCode(localFieldId);
            case 5 :
                return onViewModelVisibleFlag(localFieldId);
            case 6 :
                return onViewModelCounterField(localFieldId);
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        // dirty flags
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during the pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = webViewDirtyFlags;
            webViewDirtyFlags = 0;
        }
        WebViewViewModel viewModel = mViewModel;
        ObservableBoolean viewModelInitialVisible = null;
        boolean viewModelInitialVisibleBoolean$ = false;
        int viewModelInitialVisibleVisibility = 0;
        ObservableField<java.lang.String> viewModelSubtitleField = null;
        java.lang.String viewModelSubtitleFieldToString = null;
        ObservableBoolean viewModelLoadingFlag = null;
        boolean viewModelLoadingFlagBoolean$ = false;
        ObservableField<java.lang.String> viewModelErrorCode = null;
        java.lang.String viewModelErrorCodeToString = null;
        boolean viewModelErrorCodeJavaLangObjectNullBoolean$ = false;
        int viewModelErrorCodeCaptionVisibility = 0;
        int viewModelErrorCodeContainerVisibility = 0;
        ObservableField<java.lang.Integer> viewModelTitleResId = null;
        java.lang.Integer viewModelTitleResIdGetValue = null;
        int viewModelTitleResIdInt$ = 0;
        ObservableBoolean viewModelVisibleFlag = null;
        boolean viewModelVisibleFlagBoolean$ = false;
        ObservableField<java.lang.Integer> viewModelSubtitleResId = null;
        java.lang.Integer viewModelSubtitleResIdGetValue = null;
        int viewModelSubtitleResIdInt$ = 0;
        boolean viewModelSubtitleResIdNotZero = false;
        java.lang.String viewModelSubtitleText = null;

        // 0x1ff covers all nine source bits.
        if((dirtyFlags & 0x1ffL) != 0) {


                // 0x181 is the content-visible bit 0x1 plus the new-model bit 0x80 and the
                // invalidate bit 0x100; each later mask has the same pattern with its own field
                // bit.
                if((dirtyFlags & 0x181L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.contentVisible
                            viewModelInitialVisible = viewModel.getContentVisible();
                        }
                        // Attaches to the current field in slot 0 and drops the previous one; a
                        // null field, as with no view model, just unregisters.
                        updateRegistration(0, viewModelInitialVisible);


                        if(viewModelInitialVisible != null) {
                            // read viewModel.contentVisible.get()
                            viewModelInitialVisibleBoolean$ = viewModelInitialVisible.get();
                        }
                    // A null field leaves the flag false, which gives INVISIBLE: the web view
                    // keeps its layout space instead of collapsing as GONE would.
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelInitialVisibleBoolean$) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read viewModel.contentVisible.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelInitialVisibleVisibility = viewModelInitialVisibleBoolean$ ? View.VISIBLE : View.INVISIBLE;
                }
                if((dirtyFlags & 0x182L) != 0) {


                        if(viewModel != null) {
                            // read viewModel.infoText
                            viewModelSubtitleField = viewModel.getInfoText();
                        }
                        updateRegistration(1, viewModelSubtitleField);


                        if(viewModelSubtitleField != null) {
                            // read viewModel.infoText.get()
                            viewModelSubtitleFieldToString = viewModelSubtitleField.get();
                        }
                }
                if((dirtyFlags & 0x184L) != 0) {


                        if(viewModel != null) {
                            // read viewModel.loadingVisible
                            viewModelLoadingFlag = viewModel.getLoadingVisible();
                        }
                        updateRegistration(2, viewModelLoadingFlag);


                        if(viewModelLoadingFlag != null) {
                            // read viewModel.loadingVisible.get()
                            viewModelLoadingFlagBoolean$ = viewModelLoadingFlag.get();
                        }
                }
                // For example, a change of only the error text gives flags 0x8. 0x8 & 0x188 is
                // nonzero, while 0x181, 0x182, 0x184, 0x190, 0x1a0 and 0x1c0 each give 0, so only
                // the caption, its container and the title text are rewritten.
                if((dirtyFlags & 0x188L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.cacheError
                            viewModelErrorCode = viewModel.getErrorText();
                        }
                        updateRegistration(3, viewModelErrorCode);


                        if(viewModelErrorCode != null) {
                            // read viewModel.cacheError.get()
                            viewModelErrorCodeToString = viewModelErrorCode.get();
                        }


                        // read viewModel.cacheError.get() != null
                        viewModelErrorCodeJavaLangObjectNullBoolean$ = (viewModelErrorCodeToString) != (null);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelErrorCodeJavaLangObjectNullBoolean$) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // Only null counts as no error. Any non-null error text shows captionContainer
                    // and hides captionView, and a null one does the opposite.
                    viewModelErrorCodeContainerVisibility = viewModelErrorCodeJavaLangObjectNullBoolean$ ? View.VISIBLE : View.GONE;
                    viewModelErrorCodeCaptionVisibility = viewModelErrorCodeJavaLangObjectNullBoolean$ ? View.GONE : View.VISIBLE;
                }
                if((dirtyFlags & 0x190L) != 0) {


                        if(viewModel != null) {
                            // read viewModel.titleResId
                            viewModelTitleResId = viewModel.getTitleResId();
                        }
                        updateRegistration(4, viewModelTitleResId);


                        // A null field or null value unboxes to 0 in the next step.
                        if(viewModelTitleResId != null) {
                            // read viewModel.titleResId.get()
                            viewModelTitleResIdGetValue = viewModelTitleResId.get();
                        }


                        // read safeUnbox(viewModel.titleResId.get())
                        viewModelTitleResIdInt$ = safeUnbox(viewModelTitleResIdGetValue);
                }
                if((dirtyFlags & 0x1a0L) != 0) {


                        if(viewModel != null) {
                            // read viewModel.errorVisible
                            viewModelVisibleFlag = viewModel.getErrorVisible();
                        }
                        updateRegistration(5, viewModelVisibleFlag);


                        if(viewModelVisibleFlag != null) {
                            // read viewModel.errorVisible.get()
                            viewModelVisibleFlagBoolean$ = viewModelVisibleFlag.get();
                        }
                }
                if((dirtyFlags & 0x1c0L) != 0) {


                        if(viewModel != null) {
                            // read viewModel.subtitleResId
                            viewModelSubtitleResId = viewModel.getSubtitleResId();
                        }
                        updateRegistration(6, viewModelSubtitleResId);


                        if(viewModelSubtitleResId != null) {
                            // read viewModel.subtitleResId.get()
                            viewModelSubtitleResIdGetValue = viewModelSubtitleResId.get();
                        }


                        // read safeUnbox(viewModel.subtitleResId.get())
                        viewModelSubtitleResIdInt$ = safeUnbox(viewModelSubtitleResIdGetValue);


                        // read safeUnbox(viewModel.subtitleResId.get()) != 0
                        viewModelSubtitleResIdNotZero = (viewModelSubtitleResIdInt$) != (0);
                    // 0x1000 marks a nonzero subtitle id and is read below to load the string;
                    // 0x800 marks the zero case.
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(viewModelSubtitleResIdNotZero) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }

        }

        if((dirtyFlags & 0x1000L) != 0) {
            // The string is loaded only for a nonzero id, because 0 is not a valid resource id.
            viewModelSubtitleText = getRoot().getContext().getString(viewModelSubtitleResIdInt$);
        }
        if((dirtyFlags & 0x1c0L) != 0) {
            // without a subtitle resource a single blank is shown
            if(!viewModelSubtitleResIdNotZero) {
                viewModelSubtitleText = " ";
            }
        }
        else {
            // The null only resets the local: captionView is written below only under the same
            // 0x1c0 mask, so this null never reaches the view.
            viewModelSubtitleText = null;
        }
        if((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, viewModelSubtitleText);
        }
        if((dirtyFlags & 0x188L) != 0) {
            this.captionView.setVisibility(viewModelErrorCodeCaptionVisibility);
            this.captionContainer.setVisibility(viewModelErrorCodeContainerVisibility);
            // titleView shows the error text itself, which is the value that also picked the two
            // visibilities above.
            TextViewBindingAdapter.setText(this.titleView, (java.lang.String) viewModelErrorCodeToString);
        }
        if((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, (java.lang.String) viewModelSubtitleFieldToString);
        }
        if((dirtyFlags & 0x184L) != 0) {
            // The loading flag goes to the included binding's setFailed, and it reaches that
            // layout's views when executeBindingsOn runs below.
            this.progressBarBinding.setFailed(viewModelLoadingFlagBoolean$);
        }
        if((dirtyFlags & 0x190L) != 0) {
            // The title value is used as a string resource id through TextView.setText(int).
            this.statusView.setText(viewModelTitleResIdInt$);
        }
        if((dirtyFlags & 0x1a0L) != 0) {
            // The visibility of statusView is handed to BindableAdapter.bindGoneUnless together
            // with the error-visible flag.
            BindableAdapter.bindGoneUnless(this.statusView, viewModelVisibleFlagBoolean$);
        }
        if((dirtyFlags & 0x181L) != 0) {
            this.webView.setVisibility(viewModelInitialVisibleVisibility);
        }
        // Runs the included binding's pending work after this pass, so the setFailed value set
        // above is applied in the same pass.
        executeBindingsOn(progressBarBinding);
    }

    @Override
    public final void setViewModel(@Nullable WebViewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x80 is part of every mask, so a new view model refreshes all values and moves every
            // registration to its fields.
            webViewDirtyFlags |= 0x80L;
        }
        // Tells listeners of this binding that its viewModel variable changed, then schedules a
        // pass.
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    /**
     * Handles slot 1 (getInfoText): bit 0x2 redoes only the subtitleView text under mask 0x182.
     * Any localFieldId other than 0 returns false, and the same holds for the helpers below.
     */
    public final boolean onViewModelSubtitleField(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        webViewDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 4 (getTitleResId): bit 0x10 redoes only the statusView text under mask 0x190.
     */
    public final boolean onViewModelErrorCode(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        webViewDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 5 (getErrorVisible): bit 0x20 redoes only the statusView visibility under mask
     * 0x1a0.
     */
    public final boolean onViewModelVisibleFlag(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        webViewDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2 (getLoadingVisible): bit 0x4 redoes only the setFailed call under mask 0x184.
     */
    public final boolean onViewModelLoadingFlag(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        webViewDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 6 (getSubtitleResId): bit 0x40 redoes only the captionView text under mask
     * 0x1c0.
     */
    public final boolean onViewModelCounterField(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        webViewDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 101 is the id of the viewModel variable
        if (101 == variableId) {
            setViewModel((WebViewViewModel) variable);
        }
        else {
            // Any other variable id is rejected with false and ignored.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Handles slot 3 (getErrorText): bit 0x8 redoes the caption visibility, the container
     * visibility and the titleView text under mask 0x188.
     */
    public final boolean onViewModelTitleField(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        webViewDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
}
