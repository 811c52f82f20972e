/*
 * Links pending image uploads to the IDs of saved records once a promise resolves with a list of
 * those records. filterDone builds a map from each image's model ID to the ID of the record that
 * owns it, then writes the matching ID into every pending upload whose model ID is a key. Kind
 * picks the record and upload types: 0 product images, 1 diary entries, 2 ballistic profiles, and
 * any other value product receipts. Every branch returns the same items list, with matched uploads
 * changed in place and unmatched ones left as they were.
 */
package de.melledor.spo.hunting.shared.api.services;

import de.melledor.spo.hunting.ballistic.models.BallisticImageModel;
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel;
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel;
import de.melledor.spo.hunting.products.models.MPProductModel;
import de.melledor.spo.hunting.products.models.MPUploadImageModel;
import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel;
import de.melledor.spo.hunting.products.models.api.MPImageModel;

import java.util.HashMap;
import java.util.List;

import org.jdeferred.DoneFilter;

public final class EntryIdDoneFilter implements DoneFilter {

    public final UploadPhotoService service;
    /**
     * Pending uploads whose element type must match kind; the filter mutates these objects and
     * hands back this same list.
     */
    public final List items;
    public final int kind;

    public EntryIdDoneFilter(UploadPhotoService service,
                      final List items,
                      int kind) {
        this.kind = kind;
        this.service = service;
        this.items = items;
    }

    // Assigns each pending upload the ID of the saved entry whose images contain the same model ID.
    @Override
    public Object filterDone(Object result) {

        switch (kind) {
            case 0:
                List<MPProductModel> model = (List<MPProductModel>)result;

                // Keys are image model IDs and values are record IDs; a model ID found under two
                // records keeps the ID of the later one in the result list, because put
                // overwrites.
                HashMap<Object, Long> mediaIdMap = new HashMap<Object, Long>();
                for (MPProductModel entity : model) {
                    // Records with an ID of zero or less, or without product details or images,
                    // add nothing, so uploads tied only to them keep their old entry ID.
                    if (entity.getId() > 0 && entity.getProductDetails() != null && entity.getProductDetails().getImages() != null) {
                        for (MPImageModel media : entity.getProductDetails().getImages()) {
                            mediaIdMap.put(media.getModelID(), entity.getId());
                        }
                    }
                }

                for (MPUploadImageModel mpUpload : (List<MPUploadImageModel>)this.items) {
                    // Example: record 7 with images a and b maps a and b to 7; an upload with
                    // model ID b gets entry ID 7, while an upload with model ID c is left
                    // untouched.
                    if (mediaIdMap.containsKey(mpUpload.getModelID())) {
                        mpUpload.setEntryId(mediaIdMap.get(mpUpload.getModelID()));
                    }
                }

                return this.items;
            case 1:
                List<IDiaryEntryModel> diary = (List<IDiaryEntryModel>)result;

                HashMap<Object, Long> diaryIdMap = new HashMap<Object, Long>();
                for (IDiaryEntryModel entry : diary) {
                    if (entry.getId() > 0 && entry.getAnimal().getImages() != null) {
                        for (DiaryUploadMediaModel media : entry.getAnimal().getImages()) {
                            // Diary uploads are matched through their imageId field rather than a
                            // model ID getter.
                            diaryIdMap.put(media.imageId, entry.getId());
                        }
                    }
                }

                for (DiaryUploadMediaModel upload : (List<DiaryUploadMediaModel>)this.items) {
                    if (diaryIdMap.containsKey(upload.imageId)) {
                        upload.entryId = diaryIdMap.get(upload.imageId);
                    }
                }

                return this.items;
            case 2:
                List<IBallisticProfileModel> ballistic = (List<IBallisticProfileModel>)result;

                HashMap<Object, Long> ballisticIdMap = new HashMap<Object, Long>();
                for (IBallisticProfileModel entry : ballistic) {
                    // The null test comes first because comparing a null boxed ID with zero would
                    // throw when it is unboxed.
                    if (entry.getId() != null && entry.getId() > 0 && entry.getImages() != null) {
                        for (BallisticImageModel media : entry.getImages()) {
                            ballisticIdMap.put(media.getModelID(), entry.getId());
                        }
                    }
                }

                for (BallisticUploadImageModel upload : (List<BallisticUploadImageModel>)this.items) {
                    if (ballisticIdMap.containsKey(upload.getModelID())) {
                        upload.setEntryId(ballisticIdMap.get(upload.getModelID()));
                    }
                }

                return this.items;

            default:
                List<MPProductModel> myProducts = (List<MPProductModel>)result;

                HashMap<Object, Long> myProductsIdMap = new HashMap<Object, Long>();
                for (MPProductModel entry : myProducts) {
                    // Each product adds at most one key, its receipt's model ID, so here only
                    // receipt uploads can match.
                    if (entry.getId() > 0 && entry.getReceipt() != null) {
                        myProductsIdMap.put(entry.getReceipt().getModelID(), entry.getId());
                    }
                }

                for (MyProductReceiptUploadImageModel upload : (List<MyProductReceiptUploadImageModel>)this.items) {
                    if (myProductsIdMap.containsKey(upload.getModelID())) {
                        upload.setEntryId(myProductsIdMap.get(upload.getModelID()));
                    }
                }

                return this.items;
        }
    }
}
