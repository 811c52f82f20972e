/*
 * Three runtime type adapter factories, one per base interface (IImageModel, ICPGalleryItemModel
 * and ICPSentosaGalleryItemModel), each recording which concrete class a value declared under that
 * interface is. They are plain vals built once, when the object is first touched. They take effect
 * only after being registered on a GsonBuilder, which GsonFactory does for all three, so every
 * user of GsonFactory.gson depends on the subtype lists kept here.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.ballistic.models.BallisticImageModel
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.CPSentosaApiGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.CPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPApiGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPLocalGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.domain.adapters.RuntimeTypeAdapterFactory
import de.melledor.spo.hunting.products.models.MPUploadImageModel
import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel
import de.melledor.spo.hunting.products.models.api.MPImageModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel
import de.melledor.spo.hunting.shared.models.UserInfoImageModel
import de.melledor.spo.hunting.shared.models.image.IImageModel
import de.melledor.spo.hunting.shared.models.image.OnlineOnlyImageModel

/**
 * The picture interfaces that the picture pagers and the gallery previews are handed their picture
 * under (fragment arguments), each implementation labelled with its simple name.
 */
object GalleryGsonFactory {
    /**
     * Fourteen subtypes: the online-only picture; the product, receipt, ballistic, hunting-ground
     * and profile pictures, each in a stored and an upload form; the user-info picture; and the
     * media pair. An IImageModel class not listed here cannot be labelled, so a new picture class
     * needs its own registerSubtype line. Each label is the class's simple name, so renaming a
     * class changes its label, and JSON written under the old name no longer matches any
     * registered subtype.
     */
    val imageAdapterFactory = RuntimeTypeAdapterFactory.of(IImageModel::class.java)
        .registerSubtype(OnlineOnlyImageModel::class.java, OnlineOnlyImageModel::class.java.simpleName)
        .registerSubtype(MPImageModel::class.java, MPImageModel::class.java.simpleName)
        .registerSubtype(MPUploadImageModel::class.java, MPUploadImageModel::class.java.simpleName)
        .registerSubtype(MyProductReceiptImageModel::class.java, MyProductReceiptImageModel::class.java.simpleName)
        .registerSubtype(MyProductReceiptUploadImageModel::class.java, MyProductReceiptUploadImageModel::class.java.simpleName)
        .registerSubtype(BallisticImageModel::class.java, BallisticImageModel::class.java.simpleName)
        .registerSubtype(BallisticUploadImageModel::class.java, BallisticUploadImageModel::class.java.simpleName)
        .registerSubtype(HuntingGroundImageModel::class.java, HuntingGroundImageModel::class.java.simpleName)
        .registerSubtype(HuntingGroundUploadImageModel::class.java, HuntingGroundUploadImageModel::class.java.simpleName)
        .registerSubtype(ProfileImageModel::class.java, ProfileImageModel::class.java.simpleName)
        .registerSubtype(ProfileUploadImageModel::class.java, ProfileUploadImageModel::class.java.simpleName)
        .registerSubtype(UserInfoImageModel::class.java, UserInfoImageModel::class.java.simpleName)
        .registerSubtype(MediaModel::class.java, MediaModel::class.java.simpleName)
        .registerSubtype(UploadMediaModel::class.java, UploadMediaModel::class.java.simpleName)

    /**
     * Kept apart from the picture factory because it is keyed on ICPGalleryItemModel. Its three
     * labels (generic, local and API item) only need to be distinct from one another within this
     * factory.
     */
    val galleryItemAdapterFactory = RuntimeTypeAdapterFactory.of(ICPGalleryItemModel::class.java)
        .registerSubtype(CPGalleryItemModel::class.java, CPGalleryItemModel::class.java.simpleName)
        .registerSubtype(CPLocalGalleryItemModel::class.java, CPLocalGalleryItemModel::class.java.simpleName)
        .registerSubtype(CPApiGalleryItemModel::class.java, CPApiGalleryItemModel::class.java.simpleName)

    /**
     * Sentosa gallery items have their own interface and so their own factory with two subtypes;
     * none of these classes is registered under ICPGalleryItemModel above.
     */
    val sentosaGalleryItemAdapterFactory = RuntimeTypeAdapterFactory.of(ICPSentosaGalleryItemModel::class.java)
        .registerSubtype(CPSentosaGalleryItemModel::class.java, CPSentosaGalleryItemModel::class.java.simpleName)
        .registerSubtype(CPSentosaApiGalleryItemModel::class.java, CPSentosaApiGalleryItemModel::class.java.simpleName)
}
