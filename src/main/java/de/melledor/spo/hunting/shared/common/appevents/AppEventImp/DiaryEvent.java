/*
 * Analytics event names for diary actions; each constant holds the string that getNameValue
 * returns.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp;

import de.melledor.spo.hunting.domain.models.analytics.IAppEvent;

public enum DiaryEvent implements IAppEvent {
    EntryCreated("diary_entry_create"),
    EntryDeleted("diary_entry_deleted"),
    Photo("diary_photo_add"),
    Video("diary_video_add"),
    /**
     * Share, Comment and Like use the Inapp_shared_diary_entries stem rather than the diary_
     * prefix, and their names start with a capital letter.
     */
    Share("Inapp_shared_diary_entries"),
    Comment("Inapp_shared_diary_entries_comment"),
    Like("Inapp_shared_diary_entries_like");


    private String event;

    @Override
    public String getNameValue() {
        return event;
    }

    DiaryEvent(String event) {
        this.event = event;
    }
}
