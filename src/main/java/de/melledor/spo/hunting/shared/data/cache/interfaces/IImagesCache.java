package de.melledor.spo.hunting.shared.data.cache.interfaces;

import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel;
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel;

import java.util.List;

/**
 * Contract for diary upload media. saveMedia takes a DiaryApiModel, while the list operations
 * read, store, add and remove DiaryUploadMediaModel entries.
 */
public interface IImagesCache {
    void saveMedia(DiaryApiModel media);

    List<DiaryUploadMediaModel> getAll();

    void storeAll(List<DiaryUploadMediaModel> all);

    void addAll(List<DiaryUploadMediaModel> all);

    void removeDiaryUploadMedia(DiaryUploadMediaModel model);
}
