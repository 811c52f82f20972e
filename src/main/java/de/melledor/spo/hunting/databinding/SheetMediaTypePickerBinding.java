/*
 * Abstract binding for the media-type picker sheet. It holds the four option rows and the
 * media-type list, all passed in by the constructor, plus the bindable model. A subclass supplies
 * setModel, and inflate builds the sheet from its layout.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.shared.fragments.MediaTypePickerModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class SheetMediaTypePickerBinding extends ViewDataBinding {

    @Bindable
    public MediaTypePickerModel mModel;

    @NonNull
    public final RecyclerView mediaTypeList;

    /**
     * The 0 is the number of observable local fields; this binding tracks none.
     */
    public SheetMediaTypePickerBinding(@Nullable Object bindingComponent, @NonNull View root
        , @NonNull LinearLayout localImagesOption
        , @NonNull LinearLayout localImagesAndVideosOption
        , @NonNull LinearLayout photoOption
        , @NonNull LinearLayout videoOption
        , @NonNull RecyclerView mediaTypeList
        ) {
        super(bindingComponent, root, 0);
        this.localImagesOption = localImagesOption;
        this.localImagesAndVideosOption = localImagesAndVideosOption;
        this.photoOption = photoOption;
        this.videoOption = videoOption;
        this.mediaTypeList = mediaTypeList;
    }

    public abstract void setModel(@Nullable MediaTypePickerModel Model);

    /**
     * Returns whatever setModel stored last, which may be null.
     */
    public MediaTypePickerModel getModel() {
      return mModel;
    }

    @NonNull
    public final LinearLayout localImagesOption;
    @NonNull
    public final LinearLayout localImagesAndVideosOption;
    @NonNull
    public final LinearLayout photoOption;
    @NonNull
    public final LinearLayout videoOption;
    public static final int sDefaultId = 0;

    /**
     * The inflation uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static SheetMediaTypePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.<SheetMediaTypePickerBinding>inflateInternal(inflater, R.layout.sheet_media_type_picker, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
