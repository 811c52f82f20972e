/*
 * Ties pending media uploads to the IDs of their saved entries inside an RxJava chain. apply
 * receives a list of saved entries, maps each media model ID to its entry's ID, and sets that
 * entry ID on every upload whose model ID appears in the map. Kind chooses the entry type: 0 to 4
 * are five model types that share MediaModel files and UploadMediaModel uploads, and any other
 * value means hunting grounds. Kinds 0 to 4 return a new list holding only the matched uploads,
 * while the hunting ground branch returns the whole uploads list.
 */
package de.melledor.spo.hunting.shared.api.services;

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel;
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model;
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel;
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel;
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel;
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel;
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EntryIdMapper implements Function {

    public final UploadPhotoService service;
    /**
     * Element type must match kind; matched uploads are changed in place, so the caller's objects
     * carry the new entry ID whichever list is returned.
     */
    public final List uploads;
    public final int kind;

    public EntryIdMapper(UploadPhotoService service,
                  final List uploads,
                  int kind) {
        this.kind = kind;
        this.service = service;
        this.uploads = uploads;
    }

    // Assigns each pending upload the ID of the saved entry whose media contains the same model ID.
    @Override
    public Object apply(Object source) {

        switch (kind) {
            case 0:
                List<SingapurModel> model = (List<SingapurModel>)source;

                // A model ID seen under two entries keeps the later entry's ID, because put
                // overwrites the earlier value.
                HashMap<Object, Long> mediaIdMap = new HashMap<Object, Long>();
                for (SingapurModel entity : model) {
                    // Entries with an ID of zero or less, or with no file list, add nothing to the
                    // map.
                    if (entity.getId() > 0 && entity.getFiles() != null) {
                        for (MediaModel media : entity.getFiles()) {
                            mediaIdMap.put(media.getModelID(), entity.getId());
                        }
                    }
                }

                // Only uploads that found an entry go into this new list, so later steps in the
                // chain receive just the uploads that now carry an entry ID.
                ArrayList<UploadMediaModel> done = new ArrayList<>();

                for (UploadMediaModel radarRequest : (List<UploadMediaModel>)uploads) {

                    // Example: entry 12 with files x and y maps both to 12; uploads x, y and z
                    // give a two-element result with x and y set to 12, while z is left out of the
                    // result and stays unchanged in uploads.
                    if (mediaIdMap.containsKey(radarRequest.getModelID())) {
                        radarRequest.setEntryId(mediaIdMap.get(radarRequest.getModelID()));
                        done.add(radarRequest);
                    }
                }

                return done;

            case 1:
                List<TokioModel> model2 = (List<TokioModel>)source;

                // Same matching as kind 0, applied to TokioModel entries.
                HashMap<Object, Long> mediaIdMap2 = new HashMap<Object, Long>();
                for (TokioModel entity : model2) {
                    if (entity.getId() > 0 && entity.getFiles() != null) {
                        for (MediaModel media : entity.getFiles()) {
                            mediaIdMap2.put(media.getModelID(), entity.getId());
                        }
                    }
                }

                ArrayList<UploadMediaModel> done2 = new ArrayList<>();

                for (UploadMediaModel radarRequest : (List<UploadMediaModel>)uploads) {

                    if (mediaIdMap2.containsKey(radarRequest.getModelID())) {
                        radarRequest.setEntryId(mediaIdMap2.get(radarRequest.getModelID()));
                        done2.add(radarRequest);
                    }
                }

                return done2;

            case 2:
                List<Dti4Model> model3 = (List<Dti4Model>)source;

                // Same matching again for Dti4Model entries, again returning only the matched
                // uploads.
                HashMap<Object, Long> mediaIdMap3 = new HashMap<Object, Long>();
                for (Dti4Model entity : model3) {
                    if (entity.getId() > 0 && entity.getFiles() != null) {
                        for (MediaModel media : entity.getFiles()) {
                            mediaIdMap3.put(media.getModelID(), entity.getId());
                        }
                    }
                }

                ArrayList<UploadMediaModel> done3 = new ArrayList<>();

                for (UploadMediaModel radarRequest : (List<UploadMediaModel>)uploads) {

                    if (mediaIdMap3.containsKey(radarRequest.getModelID())) {
                        radarRequest.setEntryId(mediaIdMap3.get(radarRequest.getModelID()));
                        done3.add(radarRequest);
                    }
                }

                return done3;

            case 3:
                List<SentosaModel> model4 = (List<SentosaModel>)source;

                // Same matching for SentosaModel entries.
                HashMap<Object, Long> mediaIdMap4 = new HashMap<Object, Long>();
                for (SentosaModel entity : model4) {
                    if (entity.getId() > 0 && entity.getFiles() != null) {
                        for (MediaModel media : entity.getFiles()) {
                            mediaIdMap4.put(media.getModelID(), entity.getId());
                        }
                    }
                }

                ArrayList<UploadMediaModel> done4 = new ArrayList<>();

                for (UploadMediaModel radarRequest : (List<UploadMediaModel>)uploads) {

                    if (mediaIdMap4.containsKey(radarRequest.getModelID())) {
                        radarRequest.setEntryId(mediaIdMap4.get(radarRequest.getModelID()));
                        done4.add(radarRequest);
                    }
                }

                return done4;

            case 4:
                List<DelhiModel> model5 = (List<DelhiModel>)source;

                // Same matching for DelhiModel entries, the last kind that filters its result.
                HashMap<Object, Long> mediaIdMap5 = new HashMap<Object, Long>();
                for (DelhiModel entity : model5) {
                    if (entity.getId() > 0 && entity.getFiles() != null) {
                        for (MediaModel media : entity.getFiles()) {
                            mediaIdMap5.put(media.getModelID(), entity.getId());
                        }
                    }
                }

                ArrayList<UploadMediaModel> done5 = new ArrayList<>();

                for (UploadMediaModel radarRequest : (List<UploadMediaModel>)uploads) {

                    if (mediaIdMap5.containsKey(radarRequest.getModelID())) {
                        radarRequest.setEntryId(mediaIdMap5.get(radarRequest.getModelID()));
                        done5.add(radarRequest);
                    }
                }

                return done5;

            default:
                List<HuntingGroundModel> model6 = (List<HuntingGroundModel>)source;

                HashMap<Object, Long> mediaIdMap6 = new HashMap<Object, Long>();
                for (HuntingGroundModel entity : model6) {
                    // Each hunting ground with a positive ID adds the model ID of every one of its
                    // images.
                    if (entity.getId() > 0) {
                        for (HuntingGroundImageModel media : entity.getImages()) {
                            mediaIdMap6.put(media.getModelID(), entity.getId());
                        }
                    }
                }

                // Unmatched hunting ground uploads are not dropped here: the full uploads list is
                // returned, so an upload without a match keeps its previous entry ID and still
                // appears in the result.
                for (HuntingGroundUploadImageModel hgUpload : (List<HuntingGroundUploadImageModel>)this.uploads) {
                    if (mediaIdMap6.containsKey(hgUpload.getModelID())) {
                        hgUpload.setEntryId(mediaIdMap6.get(hgUpload.getModelID()));
                    }
                }

                return this.uploads;
        }
    }
}
