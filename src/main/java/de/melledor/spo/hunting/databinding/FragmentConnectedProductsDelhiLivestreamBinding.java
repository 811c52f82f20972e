/*
 * Declares the binding for a livestream screen. It holds a background image, a content layout,
 * seven stream icons, an icon group, a title and two included layouts, plus a bindable model set
 * through setModel. The constructor only stores the views it receives.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;

public abstract class FragmentConnectedProductsDelhiLivestreamBinding extends ViewDataBinding {

      @NonNull
      public final ImageView backgroundImage;

      @NonNull
      public final ConstraintLayout contentLayout;

      /**
       * Binding of the included help layout, kept here so its views can be reached through this
       * binding.
       */
      @NonNull
      public final PartDelhiLivestreamHelpBinding layoutHelp;

      @NonNull
      public final ImageView streamIconOne;

      @NonNull
      public final ImageView streamIconTwo;

      @NonNull
      public final ImageView streamIconThree;

      /**
       * A ConstraintLayout Group sets the visibility of all the views it references at once.
       */
      @NonNull
      public final Group streamIconsGroup;

      @NonNull
      public final TextView streamTitle;

      @NonNull
      public final ImageView streamIconFour;

      @NonNull
      public final ImageView streamIconFive;

      @NonNull
      public final ImageView streamIconSix;

      @NonNull
      public final ImageView streamIconSeven;

      /**
       * Binding of the included zoom layout, kept here like the help layout.
       */
      @NonNull
      public final DelhiLivestreamZoomBinding zoomPartLayout;

      /**
       * Returned by getModel; it stays null until a model is stored.
       */
      @Bindable
      public CPLivestreamBaseViewModel mModel;

    public FragmentConnectedProductsDelhiLivestreamBinding(Object _bindingComponent, View _root
        , ImageView backgroundImage, ConstraintLayout contentLayout, PartDelhiLivestreamHelpBinding layoutHelp, ImageView streamIconOne, ImageView streamIconTwo, ImageView streamIconThree, Group streamIconsGroup, TextView streamTitle, ImageView streamIconFour, ImageView streamIconFive, ImageView streamIconSix, ImageView streamIconSeven, DelhiLivestreamZoomBinding zoomPartLayout
        ) {
        // 9 is the number of observable slots this binding may register.
        super(_bindingComponent, _root, 9);
        this.backgroundImage = backgroundImage;
        this.contentLayout = contentLayout;
        this.layoutHelp = layoutHelp;
        this.streamIconOne = streamIconOne;
        this.streamIconTwo = streamIconTwo;
        this.streamIconThree = streamIconThree;
        this.streamIconsGroup = streamIconsGroup;
        this.streamTitle = streamTitle;
        this.streamIconFour = streamIconFour;
        this.streamIconFive = streamIconFive;
        this.streamIconSix = streamIconSix;
        this.streamIconSeven = streamIconSeven;
        this.zoomPartLayout = zoomPartLayout;
    }

    public abstract void setModel(@Nullable CPLivestreamBaseViewModel ViewModel);

    /**
     * Returns whichever model was last stored, which may be null.
     */
    public CPLivestreamBaseViewModel getModel() {
      return mModel;
    }

}
