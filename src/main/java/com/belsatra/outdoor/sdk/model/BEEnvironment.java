/*
 * Describes one map environment whose fields are filled from JSON by Gson, using the serialized
 * names, and which can pass between Android components as a Parcelable. Written and read fields
 * follow one fixed order, so the parcel constructor rebuilds exactly what writeToParcel produced.
 */
package com.belsatra.outdoor.sdk.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fields are public and also reachable through getters and setters, so Gson and callers can fill
 * them either way.
 */
public class BEEnvironment implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("identifier")
    public String identifier;

    @SerializedName("name")
    public String name;

    @SerializedName("image_name")
    public String imageName;

    @SerializedName("label")
    public String label;

    @SerializedName("description")
    public String description;

    @SerializedName("build_name")
    public String buildName;

    @SerializedName("img_width")
    public double imgWidth;

    @SerializedName("img_height")
    public double imgHeight;

    @SerializedName("tile_url")
    public String tileUrl;

    /**
     * The JSON key "latlngbound" carries the bound values as a list of doubles; their order is
     * whatever the source supplies.
     */
    @SerializedName("latlngbound")
    public List<Double> bounds;

    /**
     * Needed by Gson and for callers that fill the fields through setters.
     */
    public BEEnvironment() {
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a parcel.
     */
    public static final Creator<BEEnvironment> CREATOR = new Creator<BEEnvironment>() {
        @Override
        public BEEnvironment createFromParcel(Parcel in) {
            return new BEEnvironment(in);
        }

        @Override
        public BEEnvironment[] newArray(int size) {
            return new BEEnvironment[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (six strings, the id, the two sizes, the tile URL, then the bounds) must
        // match the parcel constructor step for step. Inserting or reordering a field on one side
        // only shifts every later read.
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(imageName);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeString(buildName);
        dest.writeInt(id);
        dest.writeDouble(imgWidth);
        dest.writeDouble(imgHeight);
        dest.writeString(tileUrl);
        // writeValue stores the list together with a type marker, so a null list round-trips as
        // null.
        dest.writeValue(bounds);
    }

    public BEEnvironment(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        imageName = in.readString();
        label = in.readString();
        description = in.readString();
        buildName = in.readString();
        id = in.readInt();
        imgWidth = in.readDouble();
        imgHeight = in.readDouble();
        tileUrl = in.readString();
        // readValue needs a class loader to restore the list. The unchecked cast assumes a list of
        // doubles was written.
        bounds = (List<Double>) in.readValue(BEEnvironment.class.getClassLoader());
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getImageName() {
        return imageName;
    }

    public String getLabel() { return label; }

    public String getDescription() {
        return description;
    }

    public String getBuildName() {
        return buildName;
    }

    public int getId() {
        return id;
    }

    public double getImgWidth() {
        return imgWidth;
    }

    public double getImgHeight() {
        return imgHeight;
    }

    public String getTileUrl() {
        return tileUrl;
    }

    public List<Double> getBounds() {
        return bounds;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLabel(String label) { this.label = label; }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The int argument is widened into the double field, so fractional sizes can only come from
     * JSON or a parcel.
     */
    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setTileUrl(String tileUrl) {
        this.tileUrl = tileUrl;
    }

    public void setBounds(List<Double> bounds ) {
        this.bounds = bounds;
    }
}
