/*
 * Holds one show with the JSON names given in its @Json annotations. It has a getter for every
 * field and setters for all of them except popularFlag and schedules. The private Parcel
 * constructor reads fields in exactly the order writeToParcel writes them: ten strings, the
 * nullable availability Boolean, three more strings, then the two schedules and the schedule list
 * as Serializable values. CREATOR is how a Show is rebuilt from a Parcel.
 */
package shows;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calretor.globalvillage.network.response.show_event.GvShowSchedule;
import com.squareup.moshi.Json;

/**
 * One show of the shows list. Also imported as lr.Show, showevent.Show and models.Show, which
 * name the same model. A Java class, since Kotlin callers use getTitle(), getDuration(),
 * getFeaturedFlag(), isAvailable() and get/setSelectedSchedule() as well as property syntax. It
 * travels in an Intent as a Parcelable; it is not Serializable, so putExtra has one match.
 */
public final class Show implements Parcelable {
    @Nullable
    @Json(name = "nid")
    private String nid;
    @Nullable
    @Json(name = "nodeId")
    private String nodeId;
    @Nullable
    @Json(name = "title")
    private String title;
    @Nullable
    @Json(name = "description")
    private String description;
    @Nullable
    @Json(name = "subtitle")
    private String subtitle;
    @Nullable
    @Json(name = "image")
    private String image;
    @Nullable
    @Json(name = "imageUrl")
    private String imageUrl;
    @Nullable
    @Json(name = "duration")
    private String duration;
    @Nullable
    @Json(name = "featuredFlag")
    private String featuredFlag;
    /** "true" for the season's popular shows. */
    @Nullable
    @Json(name = "popularFlag")
    private String popularFlag;
    /**
     * A boxed Boolean, so a missing value stays null and is kept apart from false. It is parcelled
     * with writeValue and readValue so that the null case survives.
     */
    @Nullable
    @Json(name = "isAvailable")
    private Boolean isAvailable;
    @Nullable
    @Json(name = "isFavorite")
    private String isFavorite;
    @Nullable
    @Json(name = "favoriteNodeField")
    private String favoriteNodeField;
    @Nullable
    @Json(name = "field_beco_id")
    private String fieldBecoId;
    @Nullable
    @Json(name = "schedule")
    private GvShowSchedule schedule;
    @Nullable
    @Json(name = "selectedSchedule")
    private GvShowSchedule selectedSchedule;
    /** Every dated performance, for the show's detail screen. */
    @Nullable
    @Json(name = "schedules")
    private java.util.List<GvShowSchedule> schedules;

    /**
     * Leaves every field null until it is set.
     */
    public Show() {
    }

    /**
     * The read order must match writeToParcel field for field. Moving, adding or removing a field
     * on one side only shifts every later value into the wrong field.
     */
    private Show(@NonNull Parcel in) {
        this.nid = in.readString();
        this.nodeId = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.subtitle = in.readString();
        this.image = in.readString();
        this.imageUrl = in.readString();
        this.duration = in.readString();
        this.featuredFlag = in.readString();
        this.popularFlag = in.readString();
        // readValue returns null when null was written, so all three states of the flag come back.
        this.isAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFavorite = in.readString();
        this.favoriteNodeField = in.readString();
        this.fieldBecoId = in.readString();
        // Schedules travel as Serializable, so GvShowSchedule must be Serializable for
        // writeSerializable to accept it. A written null reads back as null.
        this.schedule = (GvShowSchedule) in.readSerializable();
        this.selectedSchedule = (GvShowSchedule) in.readSerializable();
        // The cast to ArrayList holds because writeToParcel always writes an ArrayList copy,
        // whatever List implementation the field held.
        this.schedules = (java.util.ArrayList<GvShowSchedule>) in.readSerializable();
    }

    @Nullable
    public final String getNid() {
        return this.nid;
    }

    public final void setNid(@Nullable String nid) {
        this.nid = nid;
    }

    @Nullable
    public final String getNodeId() {
        return this.nodeId;
    }

    public final void setNodeId(@Nullable String nodeId) {
        this.nodeId = nodeId;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    @Nullable
    public final String getImage() {
        return this.image;
    }

    public final void setImage(@Nullable String image) {
        this.image = image;
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Nullable
    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(@Nullable String duration) {
        this.duration = duration;
    }

    @Nullable
    public final String getFeaturedFlag() {
        return this.featuredFlag;
    }

    public final void setFeaturedFlag(@Nullable String featuredFlag) {
        this.featuredFlag = featuredFlag;
    }

    /**
     * Returns the boxed value, so callers must handle null as well as true and false.
     */
    @Nullable
    public final Boolean isAvailable() {
        return this.isAvailable;
    }

    public final void setIsAvailable(@Nullable Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @Nullable
    public final String getIsFavorite() {
        return this.isFavorite;
    }

    public final void setIsFavorite(@Nullable String isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Nullable
    public final String getFavoriteNodeField() {
        return this.favoriteNodeField;
    }

    public final void setFavoriteNodeField(@Nullable String favoriteNodeField) {
        this.favoriteNodeField = favoriteNodeField;
    }

    @Nullable
    public final String getFieldBecoId() {
        return this.fieldBecoId;
    }

    public final void setFieldBecoId(@Nullable String fieldBecoId) {
        this.fieldBecoId = fieldBecoId;
    }

    @Nullable
    public final GvShowSchedule getSchedule() {
        return this.schedule;
    }

    public final void setSchedule(@Nullable GvShowSchedule schedule) {
        this.schedule = schedule;
    }

    @Nullable
    public final GvShowSchedule getSelectedSchedule() {
        return this.selectedSchedule;
    }

    @Nullable
    public final String getPopularFlag() {
        return this.popularFlag;
    }

    @Nullable
    public final java.util.List<GvShowSchedule> getSchedules() {
        return this.schedules;
    }

    public final void setSelectedSchedule(@Nullable GvShowSchedule selectedSchedule) {
        this.selectedSchedule = selectedSchedule;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.nid);
        dest.writeString(this.nodeId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.subtitle);
        dest.writeString(this.image);
        dest.writeString(this.imageUrl);
        dest.writeString(this.duration);
        dest.writeString(this.featuredFlag);
        dest.writeString(this.popularFlag);
        dest.writeValue(this.isAvailable);
        dest.writeString(this.isFavorite);
        dest.writeString(this.favoriteNodeField);
        dest.writeString(this.fieldBecoId);
        dest.writeSerializable(this.schedule);
        dest.writeSerializable(this.selectedSchedule);
        // Copied into an ArrayList because writeSerializable needs a Serializable, which a general
        // List need not be. A null list is written as null.
        dest.writeSerializable(this.schedules == null ? null : new java.util.ArrayList<>(this.schedules));
    }

    @Override
    public int describeContents() {
        // Zero, because no field is a file descriptor.
        return 0;
    }

    public static final Creator<Show> CREATOR = new Creator<Show>() {
        @Override
        public Show createFromParcel(Parcel in) {
            return new Show(in);
        }

        @Override
        public Show[] newArray(int size) {
            return new Show[size];
        }
    };
}
