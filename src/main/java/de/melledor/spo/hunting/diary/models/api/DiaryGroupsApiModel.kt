/*
 * Wraps the diary groups found under the JSON key "items".
 */
package de.melledor.spo.hunting.diary.models.api

import com.google.gson.annotations.SerializedName

class DiaryGroupsApiModel(@SerializedName("items") var items: List<DiaryGroupApiModel>?)
