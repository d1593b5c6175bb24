/*
 * Gathers the media values that several calls post, as private fields with @Json keys and plain
 * accessors. Every field starts null, and a call that needs only a few of them leaves the rest
 * unset. Moshi reads the fields themselves in a Java class, so changing a @Json name changes the
 * key that is sent, while renaming a getter changes nothing on the wire.
 */
package com.calretor.globalvillage.network.request.media;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * Request body of saveMedia, saveSelbeVanCard, changeMediaName, changeSelbeVanStatus, getPackList,
 * getVipPackList, getUserPackList, getCardUsage, getUserHighestPack, getAttractionDeatisl in
 * GVAPIServices.
 */
public final class GVMediaRequest implements Serializable {
    /**
     * Kept apart from mediaCode: the two are separate keys, and setting one never fills the other.
     */
    @Nullable
    @Json(name = "actualmediacode")
    private String actualmediacode;
    @Nullable
    @Json(name = "mediaCode")
    private String mediaCode;
    @Nullable
    @Json(name = "mediaid")
    private String mediaid;
    @Nullable
    @Json(name = "nickName")
    private String nickName;
    /**
     * Sent as text, unlike the Integer type in the delete request, so a numeric value must be
     * turned into a String first.
     */
    @Nullable
    @Json(name = "type")
    private String type;
    @Nullable
    @Json(name = "id")
    private String id;
    @Nullable
    @Json(name = "drupalUserId")
    private String drupalUserId;
    /**
     * JSON keys are matched by exact case, so nodeId and mediaid are different keys from nodeid or
     * mediaId.
     */
    @Nullable
    @Json(name = "nodeId")
    private String nodeId;

    @Nullable
    public final String getActualmediacode() {
        return this.actualmediacode;
    }

    public final void setActualmediacode(@Nullable String actualmediacode) {
        this.actualmediacode = actualmediacode;
    }

    @Nullable
    public final String getMediaCode() {
        return this.mediaCode;
    }

    public final void setMediaCode(@Nullable String mediaCode) {
        this.mediaCode = mediaCode;
    }

    @Nullable
    public final String getMediaid() {
        return this.mediaid;
    }

    public final void setMediaid(@Nullable String mediaid) {
        this.mediaid = mediaid;
    }

    @Nullable
    public final String getNickName() {
        return this.nickName;
    }

    public final void setNickName(@Nullable String nickName) {
        this.nickName = nickName;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getDrupalUserId() {
        return this.drupalUserId;
    }

    public final void setDrupalUserId(@Nullable String drupalUserId) {
        this.drupalUserId = drupalUserId;
    }

    @Nullable
    public final String getNodeId() {
        return this.nodeId;
    }

    public final void setNodeId(@Nullable String nodeId) {
        this.nodeId = nodeId;
    }
}
