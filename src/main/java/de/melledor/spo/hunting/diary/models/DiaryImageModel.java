/*
 * Cache entry describing one image or video attached to a diary entry. It combines cache
 * bookkeeping (id, sync id, deleted and offline flags) with fields Gson maps from the media API.
 * The cache id starts as the negated creation time in milliseconds, so each new instance begins
 * with a negative id. The sync id is a random UUID drawn per instance.
 */
package de.melledor.spo.hunting.diary.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import de.melledor.spo.hunting.GlobalConstants;
import de.melledor.spo.hunting.data.models.cache.ICacheEntry;
import de.melledor.spo.hunting.data.models.shared.media.MediaLinksApiModel;
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel;
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter;

import java.util.UUID;

import org.joda.time.DateTime;

public class DiaryImageModel implements ICacheEntry
{
	// region Properties

	public long cacheId = -DateTime.now().getMillis();

	@NonNull
	@Override
	public String getDocumentType()
	{
		return "diadiary.image";
	}

	@Override
	public long getId()
	{
		return this.cacheId;
	}

	@NonNull
	public String syncId = UUID.randomUUID().toString();

	@NonNull
	@Override
	public String getSyncId()
	{
		return syncId;
	}

	@NonNull
	@Override
	public DateTime getDate()
	{
		// Returns the current time on every call rather than a stored value, so two calls give
		// different results and nothing about the image's age is kept here.
		return DateTime.now();
	}

	public boolean deleted = false;

	@Override
	public boolean getDeleted() {
		return this.deleted;
	}

	@Override
	public void setDeleted(boolean value)
	{
		this.deleted = value;
	}

	public boolean offline = false;

	@Override
	public boolean getOffline() {
		return this.offline;
	}

	@Override
	public void setOffline(boolean value)
	{
		this.offline = value;
	}

	// endregion

	// region Fields

	public long entryId;

	public GlobalConstants.ImageStatus imageType;

	@SerializedName("id")
	public String imageId;

	@Nullable
	@SerializedName("mediaType")
	public MediaTypeApiModel type;

	@JsonAdapter(GsonUnixDateAdapter.class)
	public DateTime created;

	public String filename;

	@Nullable
	public MediaLinksApiModel links;

	/**
	 * True only when the media type equals Video; a null type, allowed by the annotation, counts
	 * as not video.
	 */
	public boolean isVideo() {
		return this.type == MediaTypeApiModel.Video;
	}

	// endregion
}
