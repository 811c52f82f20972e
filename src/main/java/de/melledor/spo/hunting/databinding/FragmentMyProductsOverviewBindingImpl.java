/*
 * Binds an MPProductOverviewViewModel to a product overview screen. It maps the inflated view tree
 * into fields, listens to fourteen observable view-model properties, and passes their values to
 * text, measurement, image, click and visibility adapters. Each observable has a local id from 0
 * to 13 and one dirty bit. onFieldChange and setViewModel set bits in mDirtyFlags and lead to
 * executeBindings, which takes and clears the bits and refreshes only the views tied to set bits.
 * Bits 0x4000 (new view model) and 0x8000 (invalidateAll) are part of every mask, so either one
 * refreshes the whole screen, and the three included separator bindings are executed and
 * invalidated along with this one.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager.widget.ViewPager;

import at.melledor.ballistik_czso.common.BallisticCurve;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BallisticAmmunitionModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.products.models.IMyProductsCategoryName;
import de.melledor.spo.hunting.products.models.MPProductDetailsModel;
import de.melledor.spo.hunting.products.models.MPProductModel;
import de.melledor.spo.hunting.products.models.SupportedCategoryName;
import de.melledor.spo.hunting.products.models.api.MPDealerModel;
import de.melledor.spo.hunting.products.models.api.MPManufacturerModel;
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel;
import de.melledor.spo.hunting.products.models.db.MPDatabaseCategoryModel;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.DateTimeBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitShowType;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.common.units.UnitWeight;
import de.melledor.spo.hunting.shared.models.image.IImageModel;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;

/**
 * Concrete binding for the overview layout. The superclass holds mViewModel and the views passed
 * to super. This class holds the remaining views, the three separator bindings and all dirty-flag
 * handling.
 */
public class FragmentMyProductsOverviewBindingImpl extends FragmentMyProductsOverviewBinding  {

    /**
     * Describes the includes: 35 binding slots, with a separator_dotted layout placed under the
     * views in slots 1, 9 and 11, whose bindings land in slots 30, 28 and 29.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. mapBindings puts them in slots 31 to 34,
     * and the constructor stores none of those slots in a field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // Slot 1 is the LinearLayout that the constructor only untags; its include becomes
        // headerSeparator in slot 30.
        sIncludes.setIncludes(
            1,
            new String[] {"separator_dotted"},
            new int[] {30},
            new int[] {R.layout.separator_dotted});
        // Slot 9 becomes subtitleLayout, and its include becomes subtitleSeparator in slot 28.
        sIncludes.setIncludes(
            9,
            new String[] {"separator_dotted"},
            new int[] {28},
            new int[] {R.layout.separator_dotted});
        // Slot 11 becomes noteLayout, and its include becomes noteSeparator in slot 29.
        sIncludes.setIncludes(
            11,
            new String[] {"separator_dotted"},
            new int[] {29},
            new int[] {R.layout.separator_dotted});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 31);
        sViewsWithIds.put(R.id.image_pager_dots, 32);
        sViewsWithIds.put(R.id.constraintLayout2, 33);
        sViewsWithIds.put(R.id.guideline, 34);
    }

    /**
     * One bit per dirty source. Bits 0x1 to 0x2000 belong to the fourteen observables in local-id
     * order, from 0x1 for the dealer to 0x2000 for the location; 0x4000 marks a new view model and
     * 0x8000 marks invalidateAll. The field starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x8000 before any pass runs. Every read and write happens
     * under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout noteLayout;
    /**
     * The included bindings are nullable, which is why the constructor checks each one before
     * calling setContainedBinding.
     */
    @Nullable
    public final SeparatorDottedBinding noteSeparator;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final LinearLayout nonAmmunitionLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ConstraintLayout ammunitionLayout;
    @Nullable
    public final SeparatorDottedBinding headerSeparator;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView distributorText;
    @NonNull
    public final PercentRelativeLayout distributorLayout;
    @NonNull
    public final LinearLayout receiptLayout;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ImageView placeholderImage;
    @NonNull
    public final TextView manufacturerText;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final LinearLayout subtitleLayout;
    @Nullable
    public final SeparatorDottedBinding subtitleSeparator;

    /**
     * mapBindings walks the inflated tree once and returns an array indexed by slot, sized with
     * the same 35 used for sIncludes. The private constructor then unpacks that array by slot
     * number.
     */
    public FragmentMyProductsOverviewBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 35, sIncludes, sViewsWithIds));
    }
    private FragmentMyProductsOverviewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass gets the views at slots 20, 19, 18, 17, 16, 8, 5, 4, 2, 21, 26 and 0 in a
        // fixed positional order. Slot 0 is the root ScrollView. Moving a view to another slot
        // means changing both this list and the casts below.
        super(component, view
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ObservableListDotsIndicator) bindings[4]
            , (ViewPager) bindings[2]
            , (ImageView) bindings[21]
            , (ImageView) bindings[26]
            , (ScrollView) bindings[0]
            );
        // mapBindings found each bound view through its tag. Each tag is cleared once the view has
        // been taken over.
        this.nameText.setTag(null);
        this.brandText.setTag(null);
        this.categoryText.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.imageDots.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.subtitleText = (TextView) bindings[10];
        this.subtitleText.setTag(null);
        this.noteLayout = (LinearLayout) bindings[11];
        this.noteLayout.setTag(null);
        this.noteSeparator = (SeparatorDottedBinding) bindings[29];
        // link the included binding to this one
        if (this.noteSeparator != null) {
            // Records this binding as the container of the included one. The included binding is
            // then refreshed through executeBindingsOn at the end of every executeBindings pass.
            setContainedBinding(this.noteSeparator);
        }
        this.noteText = (TextView) bindings[12];
        this.noteText.setTag(null);
        this.nonAmmunitionLayout = (LinearLayout) bindings[13];
        this.nonAmmunitionLayout.setTag(null);
        this.statusText = (TextView) bindings[14];
        this.statusText.setTag(null);
        this.ammunitionLayout = (ConstraintLayout) bindings[15];
        this.ammunitionLayout.setTag(null);
        this.headerSeparator = (SeparatorDottedBinding) bindings[30];
        if (this.headerSeparator != null) {
            setContainedBinding(this.headerSeparator);
        }
        this.dateText = (TextView) bindings[22];
        this.dateText.setTag(null);
        this.distributorText = (TextView) bindings[23];
        this.distributorText.setTag(null);
        this.distributorLayout = (PercentRelativeLayout) bindings[24];
        this.distributorLayout.setTag(null);
        this.receiptLayout = (LinearLayout) bindings[25];
        this.receiptLayout.setTag(null);
        this.captionText = (TextView) bindings[27];
        this.captionText.setTag(null);
        this.placeholderImage = (ImageView) bindings[3];
        this.placeholderImage.setTag(null);
        this.manufacturerText = (TextView) bindings[6];
        this.manufacturerText.setTag(null);
        this.productNameText = (TextView) bindings[7];
        this.productNameText.setTag(null);
        this.subtitleLayout = (LinearLayout) bindings[9];
        this.subtitleLayout.setTag(null);
        this.subtitleSeparator = (SeparatorDottedBinding) bindings[28];
        if (this.subtitleSeparator != null) {
            setContainedBinding(this.subtitleSeparator);
        }
        this.imagePager.setTag(null);
        this.ballisticCurveButton.setTag(null);
        this.receiptImageView.setTag(null);
        this.scrollView.setTag(null);
        // tag the root view with this binding
        view.setTag(2131427809, this);
        // Marks everything dirty with 0x8000 and requests the first pass, so every view gets a
        // value even before a view model is set. With mViewModel null, each group writes null or
        // false. The exception is noImages, which is true because the image count falls back to
        // zero, so the placeholder image gets the true flag.
        invalidateAll();
    }

    /**
     * Works in two phases. First, each group whose mask meets the dirty snapshot reads its values
     * from the view model and re-registers its observable. Second, each view is updated under the
     * same mask as the group that feeds it, so values left null or false by skipped groups never
     * reach a view. Changing a group's mask therefore requires changing the matching apply block
     * too. The three separators are executed last.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset in one locked step. A change reported while this pass
        // runs sets a fresh bit and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so every group of this pass uses the same
        // instance even if setViewModel runs in between.
        MPProductOverviewViewModel viewModel = mViewModel;
        boolean isAmmunition;
        boolean isNotAmmunition;
        boolean editable;
        boolean noImages;
        String note;
        boolean hasSubtitle;
        RxCommand<Unit, BallisticCurve> ballisticCurveCommand;
        String productName;
        boolean hasDistributor;
        boolean hasReceiptImage;
        String status;
        boolean hasNote;
        String categoryImage;
        boolean hasImages;
        BindableNumeric numeric;
        PromiseCommand openSaleReceiptCommand;
        Measurement speed;
        String manufacturerName;
        String caption;
        String subtitle;
        String distributorName;
        DateTime date;
        Measurement weight;
        PromiseCommand openWebSiteCommand;
        MyProductReceiptImageModel receiptImage;

        // 0xffff covers every dirty bit. When none is set, the else branch only gives the locals
        // definite values, and no apply block below runs, because each tests a subset of these
        // bits.
        if ((dirtyFlags & 0xffffL) != 0L) {
            // The dealer group uses its own bit 0x1 plus 0x4000 and 0x8000. Every group below
            // follows the same pattern: its own bit combined with the new-view-model and
            // invalidate bits.
            if ((dirtyFlags & 0xc001L) != 0L) {
                ObservableField<MPDealerModel> viewModelDistributor;
                if (viewModel != null) {
                    // read viewModel.dealer
                    viewModelDistributor = viewModel.getDealer();
                } else {
                    viewModelDistributor = null;
                }
                // Ties local id 0 to the dealer field currently returned by the view model and
                // drops any listener on a previously registered one. A null field removes the
                // registration, as happens when the view model is null. Later changes to the field
                // arrive in onFieldChange with localFieldId 0.
                updateRegistration(0, viewModelDistributor);
                MPDealerModel distributor;
                if (viewModelDistributor != null) {
                    distributor = viewModelDistributor.get();
                } else {
                    distributor = null;
                }
                // The flag and the name come from the same dealer snapshot, so the distributor
                // layout and its text are always set together from one value.
                hasDistributor = distributor != null;
                distributorName = distributor != null ? distributor.getName() : null;
            } else {
                distributorName = null;
                hasDistributor = false;
            }
            // The manufacturer name is reached through two nullable steps. A null details object
            // or a null manufacturer leaves manufacturerName null, which is then written to
            // manufacturerText.
            if ((dirtyFlags & 0xc002L) != 0L) {
                ObservableField<MPProductDetailsModel> viewModelProductDetails;
                if (viewModel != null) {
                    // read viewModel.productDetails
                    viewModelProductDetails = viewModel.getProductDetails();
                } else {
                    viewModelProductDetails = null;
                }
                updateRegistration(1, viewModelProductDetails);
                MPProductDetailsModel productDetails;
                if (viewModelProductDetails != null) {
                    productDetails = viewModelProductDetails.get();
                } else {
                    productDetails = null;
                }
                MPManufacturerModel manufacturer;
                if (productDetails != null) {
                    manufacturer = productDetails.getManufacturer();
                } else {
                    manufacturer = null;
                }
                if (manufacturer != null) {
                    manufacturerName = manufacturer.getName();
                } else {
                    manufacturerName = null;
                }
            } else {
                manufacturerName = null;
            }
            // The receipt command is read in the same group as the receipt image, because the
            // click binding below needs both. The command itself is not observed; only the receipt
            // image field is registered, as local id 6 with bit 0x40.
            if ((dirtyFlags & 0xc040L) != 0L) {
                ObservableField<MyProductReceiptImageModel> viewModelReceiptImage;
                if (viewModel != null) {
                    // read viewModel.openSaleReceiptCommand
                    openSaleReceiptCommand = viewModel.getOpenSaleReceiptCommand();
                    // read viewModel.receiptImage
                    viewModelReceiptImage = viewModel.getReceiptImage();
                } else {
                    viewModelReceiptImage = null;
                    openSaleReceiptCommand = null;
                }
                updateRegistration(6, viewModelReceiptImage);
                if (viewModelReceiptImage != null) {
                    receiptImage = viewModelReceiptImage.get();
                } else {
                    receiptImage = null;
                }
                // read viewModel.receiptImage.get() != null
                hasReceiptImage = receiptImage != null;
            } else {
                receiptImage = null;
                hasReceiptImage = false;
                openSaleReceiptCommand = null;
            }
            // This group reads viewModel.comment, registered as local id 2 with bit 0x4.
            // hasSubtitle is true for any non-null string, including an empty one.
            if ((dirtyFlags & 0xc004L) != 0L) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelSubtitle = viewModel.getComment();
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitle = viewModelSubtitle.get();
                } else {
                    subtitle = null;
                }
                // read viewModel.subtitle.get() != null
                hasSubtitle = subtitle != null;
            } else {
                subtitle = null;
                hasSubtitle = false;
            }
            // The BindableNumeric instance is itself registered as id 3, so a notification from it
            // sets bit 0x8. Whether the view model returns a different instance is only noticed on
            // the next pass that runs this group.
            if ((dirtyFlags & 0xc008L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.bindableValue
                    numeric = viewModel.getBindableValue();
                } else {
                    numeric = null;
                }
                updateRegistration(3, numeric);
            } else {
                numeric = null;
            }
            // This block runs for a new view model, invalidateAll or a change to
            // viewModel.productDetails. viewModel.product is read here without updateRegistration,
            // so a change to it alone does not refresh the product name or the ammunition layouts.
            if ((dirtyFlags & 0xc002L) != 0L) {
                IMyProductsCategoryName categoryName;
                if (viewModel != null) {
                    // read viewModel.ballisticCurveCommand
                    ballisticCurveCommand = viewModel.getBallisticCurveCommand();
                    // read viewModel.categoryName
                    categoryName = viewModel.getCategoryName();
                    MPProductModel product = viewModel.getProduct().get();
                    String fallbackName = "";
                    // caliber and bullet name for ammunition, else the product name
                    resolveName: {
                        // For a product with ballistic ammunition, the name is the caliber name
                        // and bullet name joined by a newline and trimmed. A missing caliber or
                        // bullet, or a null name, counts as an empty string. For example, caliber
                        // "A" with bullet "B" gives "A\nB", while caliber "A" with no bullet gives
                        // "A\n", which is trimmed to "A".
                        if (product != null) {
                            BallisticAmmunitionModel ballisticAmmunition = product.getBallisticAmmunition();
                            if (ballisticAmmunition != null) {
                                AmmoCaliberModel caliber = ballisticAmmunition.caliber;
                                String caliberName;
                                if (caliber == null || (caliberName = caliber.getName()) == null) {
                                    caliberName = "";
                                }
                                BulletModel bullet = ballisticAmmunition.bullet;
                                String bulletName;
                                if (bullet == null || (bulletName = bullet.getName()) == null) {
                                    bulletName = "";
                                }
                                productName = StringsKt.trim(caliberName + "\n" + bulletName).toString();
                                if (productName != null) {
                                    break resolveName;
                                }
                            }
                        }
                        // Without a product or its ballistic ammunition, the name falls back to
                        // the product details' name. It becomes the empty string when the details
                        // or their name are null.
                        MPProductDetailsModel productDetails = viewModel.getProductDetails().get();
                        if (productDetails != null) {
                            String detailsName = productDetails.getName();
                            if (detailsName != null) {
                                fallbackName = detailsName;
                            }
                        }
                        productName = fallbackName;
                    }
                } else {
                    productName = null;
                    categoryName = null;
                    ballisticCurveCommand = null;
                }
                // Both flags come from one identity comparison, so exactly one is true whenever
                // this group runs. With a null view model the category is null, so only
                // isNotAmmunition is true.
                SupportedCategoryName ammunition = SupportedCategoryName.Ammunition;
                // read SupportedCategoryName.Ammunition == viewModel.categoryName
                isAmmunition = categoryName == ammunition;
                // read SupportedCategoryName.Ammunition != viewModel.categoryName
                isNotAmmunition = categoryName != ammunition;
            } else {
                // The values here never reach a view, because the block that applies them uses the
                // same 0xc002 mask.
                productName = null;
                isNotAmmunition = false;
                isAmmunition = false;
                ballisticCurveCommand = null;
            }
            // Weight is registered as local id 4 with bit 0x10. A null field or a null value
            // leaves weight null for both measurement texts.
            if ((dirtyFlags & 0xc010L) != 0L) {
                ObservableField<Measurement<UnitWeight>> viewModelWeight;
                if (viewModel != null) {
                    // read viewModel.weight
                    viewModelWeight = viewModel.getWeight();
                } else {
                    viewModelWeight = null;
                }
                updateRegistration(4, viewModelWeight);
                if (viewModelWeight != null) {
                    weight = viewModelWeight.get();
                } else {
                    weight = null;
                }
            } else {
                weight = null;
            }
            // The website command has no bit of its own. It is read when the comment bit (0x4),
            // the location bit (0x2000), or a view-model or invalidate bit is set. Both
            // subtitleText and noteText bind their clicks to it, and their masks 0xc004 and 0xe000
            // both lie within 0xe004, so the command is always current when either block runs.
            if ((dirtyFlags & 0xe004L) != 0L && viewModel != null) {
                // read viewModel.openWebSiteCommand
                openWebSiteCommand = viewModel.getOpenWebSiteCommand();
            } else {
                openWebSiteCommand = null;
            }
            // Speed is registered as local id 5 with bit 0x20, and the value is shared by two text
            // views below.
            if ((dirtyFlags & 0xc020L) != 0L) {
                ObservableField<Measurement<UnitSpeed>> viewModelSpeed;
                if (viewModel != null) {
                    // read viewModel.speed
                    viewModelSpeed = viewModel.getSpeed();
                } else {
                    viewModelSpeed = null;
                }
                updateRegistration(5, viewModelSpeed);
                if (viewModelSpeed != null) {
                    speed = viewModelSpeed.get();
                } else {
                    speed = null;
                }
            } else {
                speed = null;
            }
            // The category's image string is registered as local id 7 with bit 0x80. A null field
            // or category gives null, which is still passed to loadBase64Image.
            if ((dirtyFlags & 0xc080L) != 0L) {
                ObservableField<MPDatabaseCategoryModel> viewModelCategory;
                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.getCategory();
                } else {
                    viewModelCategory = null;
                }
                updateRegistration(7, viewModelCategory);
                MPDatabaseCategoryModel category;
                if (viewModelCategory != null) {
                    category = viewModelCategory.get();
                } else {
                    category = null;
                }
                if (category != null) {
                    categoryImage = category.image;
                } else {
                    categoryImage = null;
                }
            } else {
                categoryImage = null;
            }
            // editable is an ObservableBoolean registered as id 8. It falls back to false when the
            // view model or the field is missing.
            if ((dirtyFlags & 0xc100L) != 0L) {
                ObservableBoolean viewModelEditable;
                if (viewModel != null) {
                    // read viewModel.editable
                    viewModelEditable = viewModel.getEditable();
                } else {
                    viewModelEditable = null;
                }
                updateRegistration(8, viewModelEditable);
                if (viewModelEditable != null) {
                    editable = viewModelEditable.get();
                } else {
                    editable = false;
                }
            } else {
                editable = false;
            }
            // The serial number, registered as id 9 with bit 0x200, is the text later written to
            // statusText.
            if ((dirtyFlags & 0xc200L) != 0L) {
                ObservableField<String> viewModelStatus;
                if (viewModel != null) {
                    // read viewModel.serialNumber
                    viewModelStatus = viewModel.getSerialNumber();
                } else {
                    viewModelStatus = null;
                }
                updateRegistration(9, viewModelStatus);
                if (viewModelStatus != null) {
                    status = viewModelStatus.get();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
            // The price, registered as id 10 with bit 0x400, is the text later written to
            // captionText.
            if ((dirtyFlags & 0xc400L) != 0L) {
                ObservableField<String> viewModelCaption;
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelCaption = viewModel.getPrice();
                } else {
                    viewModelCaption = null;
                }
                updateRegistration(10, viewModelCaption);
                if (viewModelCaption != null) {
                    caption = viewModelCaption.get();
                } else {
                    caption = null;
                }
            } else {
                caption = null;
            }
            // The purchase date, registered as id 11 with bit 0x800, is later formatted into
            // dateText by setDateText.
            if ((dirtyFlags & 0xc800L) != 0L) {
                ObservableField<DateTime> viewModelDate;
                if (viewModel != null) {
                    // read viewModel.purchaseDate
                    viewModelDate = viewModel.getPurchaseDate();
                } else {
                    viewModelDate = null;
                }
                updateRegistration(11, viewModelDate);
                if (viewModelDate != null) {
                    date = viewModelDate.get();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }
            // The images list is registered as id 12, so list changes set bit 0x1000. hasImages
            // and noImages are exact opposites taken from one count. Three images give true and
            // false, while a null list counts as zero and gives false and true.
            if ((dirtyFlags & 0xd000L) != 0L) {
                ObservableArrayList<IImageModel> viewModelImages;
                if (viewModel != null) {
                    // read viewModel.images
                    viewModelImages = viewModel.getImages();
                } else {
                    viewModelImages = null;
                }
                updateRegistration(12, viewModelImages);
                int imageCount;
                if (viewModelImages != null) {
                    imageCount = viewModelImages.size();
                } else {
                    imageCount = 0;
                }
                // read viewModel.images.size() > 0
                hasImages = imageCount > 0;
                // read viewModel.images.size() == 0
                noImages = imageCount == 0;
            } else {
                noImages = false;
                hasImages = false;
            }
            // The location, registered as id 13 with bit 0x2000, is the text for noteText. hasNote
            // is true for any non-null string, even an empty one.
            if ((dirtyFlags & 0xe000L) != 0L) {
                ObservableField<String> viewModelNote;
                if (viewModel != null) {
                    // read viewModel.location
                    viewModelNote = viewModel.getLocation();
                } else {
                    viewModelNote = null;
                }
                updateRegistration(13, viewModelNote);
                if (viewModelNote != null) {
                    note = viewModelNote.get();
                } else {
                    note = null;
                }
                // read viewModel.note.get() != null
                hasNote = note != null;
            } else {
                note = null;
                hasNote = false;
            }
        } else {
            note = null;
            productName = null;
            caption = null;
            numeric = null;
            openSaleReceiptCommand = null;
            manufacturerName = null;
            openWebSiteCommand = null;
            receiptImage = null;
            subtitle = null;
            distributorName = null;
            date = null;
            categoryImage = null;
            status = null;
            hasImages = false;
            hasSubtitle = false;
            hasNote = false;
            isAmmunition = false;
            hasDistributor = false;
            hasReceiptImage = false;
            weight = null;
            isNotAmmunition = false;
            speed = null;
            editable = false;
            noImages = false;
            ballisticCurveCommand = null;
        }
        // batch finished
        if ((dirtyFlags & 0xc008L) != 0L) {
            // nameText shows the view model's BindableNumeric through BindableNumericAdapter. It
            // receives null when there is no view model.
            BindableNumericAdapter.bindNumericText(this.nameText, numeric);
        }
        // Speed is written twice from one value. brandText gets the imperial measurement system
        // and categoryText the metric one. Both calls pass meters per second and feet per second
        // as the metric and imperial units, the long-symbol show type, and the same pair of
        // numeric arguments.
        if ((dirtyFlags & 0xc020L) != 0L) {
            TextView view = this.brandText;
            UnitSpeed metricSpeedUnit = UnitSpeed.MetersPerSecond;
            UnitSpeed imperialSpeedUnit = UnitSpeed.FeetPerSecond;
            MeasurementSystem system = MeasurementSystem.Imperial;
            UnitShowType showType = UnitShowType.WithSymbolLong;
            MeasurementAdapter.setMeasurementText(view, speed, metricSpeedUnit, imperialSpeedUnit, system, 0, 0, showType);
            MeasurementAdapter.setMeasurementText(this.categoryText, speed, metricSpeedUnit, imperialSpeedUnit, MeasurementSystem.Metric, 0, 0, showType);
        }
        // Weight follows the same pattern as speed. priceText gets the imperial system and
        // stockText the metric one, with grams and grains as the unit pair and identical numeric
        // arguments in both calls.
        if ((dirtyFlags & 0xc010L) != 0L) {
            TextView view = this.priceText;
            UnitWeight metricWeightUnit = UnitWeight.Grams;
            UnitWeight imperialWeightUnit = UnitWeight.Grains;
            MeasurementSystem system = MeasurementSystem.Imperial;
            UnitShowType showType = UnitShowType.WithSymbolLong;
            MeasurementAdapter.setMeasurementText(view, weight, metricWeightUnit, imperialWeightUnit, system, 3, 3, showType);
            MeasurementAdapter.setMeasurementText(this.stockText, weight, metricWeightUnit, imperialWeightUnit, MeasurementSystem.Metric, 3, 3, showType);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            // The category image string goes to loadBase64Image for primaryImage, with null as the
            // third argument.
            ImageBindingAdapterKt.loadBase64Image(this.primaryImage, categoryImage, null);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            // secondaryImage follows the editable flag alone.
            BindableAdapter.bindGoneUnless(this.secondaryImage, editable);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            // The dots and the pager receive hasImages, while placeholderImage receives noImages.
            // In any pass the placeholder therefore gets the opposite flag to the pager and dots.
            BindableAdapter.bindGoneUnless(this.imageDots, hasImages);
            BindableAdapter.bindGoneUnless(this.placeholderImage, noImages);
            BindableAdapter.bindGoneUnless(this.imagePager, hasImages);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            // A click on subtitleText runs openWebSiteCommand with the subtitle string as its
            // parameter. The subtitle layout's flag comes from the same snapshot.
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.subtitleText, openWebSiteCommand, subtitle);
            BindableAdapter.bindGoneUnless(this.subtitleLayout, hasSubtitle);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            // The note block mirrors the subtitle block. noteLayout follows hasNote, and a click
            // on noteText runs openWebSiteCommand with the location string.
            BindableAdapter.bindGoneUnless(this.noteLayout, hasNote);
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.noteText, openWebSiteCommand, note);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            // The ammunition and non-ammunition layouts get opposite flags. The product name and
            // the ballistic curve button's Rx command are refreshed in the same 0xc002 pass.
            BindableAdapter.bindGoneUnless(this.nonAmmunitionLayout, isNotAmmunition);
            BindableAdapter.bindGoneUnless(this.ammunitionLayout, isAmmunition);
            TextViewBindingAdapter.setText(this.productNameText, productName);
            ViewBindingAdaptersKt.bindRxClickCommand(this.ballisticCurveButton, ballisticCurveCommand);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            // The serial number read from the view model is written to statusText.
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            DateTimeBindingAdapterKt.setDateText(this.dateText, date);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            // The distributor name and the layout's flag are applied together from the dealer
            // group.
            TextViewBindingAdapter.setText(this.distributorText, distributorName);
            BindableAdapter.bindGoneUnless(this.distributorLayout, hasDistributor);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            // The receipt layout follows hasReceiptImage. loadModelImage receives the receipt
            // model and the same drawable, resolved from the view's context, for both drawable
            // arguments. A click on the image runs openSaleReceiptCommand with the receipt model
            // as its parameter.
            BindableAdapter.bindGoneUnless(this.receiptLayout, hasReceiptImage);
            ImageView view = this.receiptImageView;
            MyProductsBindingAdapterKt.loadModelImage(view, receiptImage, AppCompatResources.getDrawable(view.getContext(), 2131232111),
                    AppCompatResources.getDrawable(this.receiptImageView.getContext(), 2131232111));
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.receiptImageView, openSaleReceiptCommand, receiptImage);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            TextViewBindingAdapter.setText(this.captionText, caption);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            // The manufacturer name comes from the same productDetails group as the product name
            // above.
            TextViewBindingAdapter.setText(this.manufacturerText, manufacturerName);
        }
        // The separators are executed on every pass, regardless of which of this binding's bits
        // were set.
        executeBindingsOn(subtitleSeparator);
        executeBindingsOn(noteSeparator);
        executeBindingsOn(headerSeparator);
    }

    /**
     * Called with the local id given to updateRegistration. Only fieldId 0 marks the observable
     * dirty and returns true; any other fieldId returns false and causes no rebind. Ids outside 0
     * to 13 also return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            // Local id 0, the dealer, is handled inline and sets bit 0x1. Ids 1 to 13 go to helper
            // methods of the same shape.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onChangeViewModelProductDetails(fieldId);
            case 2 :
                return onChangeViewModelSubtitle(fieldId);
            case 3 :
                return onChangeViewModelNumeric(fieldId);
            case 4 :
                return onChangeViewModelWeight(fieldId);
            case 5 :
                return onChangeViewModelSpeed(fieldId);
            case 6 :
                return onChangeViewModelReceiptImage(fieldId);
            case 7 :
                return onChangeViewModelCategory(fieldId);
            case 8 :
                return onChangeViewModelEditable(fieldId);
            case 9 :
                return onChangeViewModelStatus(fieldId);
            case 10 :
                return onChangeViewModelCaption(fieldId);
            case 11 :
                return onChangeViewModelDate(fieldId);
            case 12 :
                return onChangeViewModelImages(fieldId);
            case 13 :
                return onChangeViewModelNote(fieldId);
            default :
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // 101 is the id of the viewModel variable
        if (101 == variableId) {
            setViewModel((MPProductOverviewViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MPProductOverviewViewModel viewModel) {
        // The field is written before the flag is raised, so the pass that bit 0x4000 causes
        // already sees the new instance. Because every group mask contains 0x4000, that pass
        // re-reads every property and moves all fourteen registrations to the new instance. A null
        // view model clears them and writes null or false values to the views.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Each helper maps its observable's fieldId 0 notification to one dirty bit and returns true,
     * so the base class requests a rebind. Here the BindableNumeric sets 0x8.
     */
    public final boolean onChangeViewModelNumeric(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Speed, local id 5, sets bit 0x20.
     */
    public final boolean onChangeViewModelSpeed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Weight, local id 4, sets bit 0x10.
     */
    public final boolean onChangeViewModelWeight(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Category, local id 7, sets bit 0x80.
     */
    public final boolean onChangeViewModelCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * The comment field, local id 2, sets bit 0x4.
     */
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * The images list, local id 12, sets bit 0x1000.
     */
    public final boolean onChangeViewModelImages(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * editable, local id 8, sets bit 0x100.
     */
    public final boolean onChangeViewModelEditable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * The location field, local id 13, sets bit 0x2000.
     */
    public final boolean onChangeViewModelNote(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * The price field, local id 10, sets bit 0x400.
     */
    public final boolean onChangeViewModelCaption(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * productDetails, local id 1, sets bit 0x2, which refreshes the manufacturer, the product name
     * and both category layouts.
     */
    public final boolean onChangeViewModelProductDetails(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * The purchase date, local id 11, sets bit 0x800.
     */
    public final boolean onChangeViewModelDate(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * The receipt image, local id 6, sets bit 0x40.
     */
    public final boolean onChangeViewModelReceiptImage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * The serial number, local id 9, sets bit 0x200.
     */
    public final boolean onChangeViewModelStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (subtitleSeparator.hasPendingBindings()) {
            return true;
        }
        if (noteSeparator.hasPendingBindings()) {
            return true;
        }
        if (headerSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L;
        }
        subtitleSeparator.invalidateAll();
        noteSeparator.invalidateAll();
        headerSeparator.invalidateAll();
        requestRebind();
    }
}
