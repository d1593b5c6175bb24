/*
 * Holds the signed-in user's profile as private fields that Moshi fills straight from the @Json
 * keys rather than through the setters, so setters run only when app code calls them. Every field
 * may be null, and with no declared constructor a new instance starts empty. The getters and
 * setters only read and write their field. The class and its methods are final, so none can be
 * overridden.
 */
package com.calretor.globalvillage.model;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile (the data of GVUserDataResponse); also stored as JSON in
 * AppPreferences.
 */
public final class GVUserData implements Serializable {
    @Nullable
    @Json(name = "uid")
    private String uid;
    @Nullable
    @Json(name = "title")
    private String title;
    @Nullable
    @Json(name = "firstname")
    private String firstname;
    @Nullable
    @Json(name = "lastname")
    private String lastname;
    @Nullable
    @Json(name = "mail")
    private String mail;
    /**
     * mobileCode and mobilenumber are separate fields, so code that needs both reads and joins
     * them itself.
     */
    @Nullable
    @Json(name = "mobileCode")
    private String mobileCode;
    @Nullable
    @Json(name = "mobilenumber")
    private String mobilenumber;
    /**
     * Stored as the raw JSON string; this class does no date parsing or format check.
     */
    @Nullable
    @Json(name = "dateofbirth")
    private String dateofbirth;
    @Nullable
    @Json(name = "genderid")
    private String genderid;
    @Nullable
    @Json(name = "address")
    private String address;
    @Nullable
    @Json(name = "nationality")
    private String nationality;
    @Nullable
    @Json(name = "country")
    private String country;
    @Nullable
    @Json(name = "city")
    private String city;
    @Nullable
    @Json(name = "emirate")
    private String emirate;
    @Nullable
    @Json(name = "zipcode")
    private String zipcode;
    @Nullable
    @Json(name = "profileImage")
    private String profileImage;
    @Nullable
    @Json(name = "userType")
    private String userType;
    /**
     * Kept as one string exactly as it arrives; nothing here splits or parses it.
     */
    @Nullable
    @Json(name = "userPreferences")
    private String userPreferences;
    /**
     * Both lists stay null, not empty, when their key is missing, so callers check for null before
     * iterating.
     */
    @Nullable
    @Json(name = "userInterest")
    private List<GVUserInterest> userInterest;
    /**
     * Java serialization of this object reaches into both lists, so their elements must be
     * Serializable too; GVUserInterest is.
     */
    @Nullable
    @Json(name = "familyMembers")
    private List<GVFamilyMember> familyMembers;
    @Nullable
    @Json(name = "facebookid")
    private String facebookid;
    @Nullable
    @Json(name = "twitterid")
    private String twitterid;
    @Nullable
    @Json(name = "googleid")
    private String googleid;
    @Nullable
    @Json(name = "salesfoceId")
    private String salesfoceId;
    /**
     * This is a boxed Boolean with three states: true, false, or null when the key is missing.
     * Unboxing it straight into a boolean throws on null.
     */
    @Nullable
    @Json(name = "isvip")
    private Boolean isvip;
    /**
     * Held as a String, unlike isvip, so callers compare text rather than test a flag.
     */
    @Nullable
    @Json(name = "is_vip_blocked")
    private String is_vip_blocked;

    @Nullable
    public final String getUid() {
        return this.uid;
    }

    public final void setUid(@Nullable String uid) {
        this.uid = uid;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final String getFirstname() {
        return this.firstname;
    }

    public final void setFirstname(@Nullable String firstname) {
        this.firstname = firstname;
    }

    public final String getLastname() {
        return this.lastname;
    }

    public final void setLastname(@Nullable String lastname) {
        this.lastname = lastname;
    }

    public final String getMail() {
        return this.mail;
    }

    public final void setMail(@Nullable String mail) {
        this.mail = mail;
    }

    @Nullable
    public final String getMobileCode() {
        return this.mobileCode;
    }

    public final void setMobileCode(@Nullable String mobileCode) {
        this.mobileCode = mobileCode;
    }

    @Nullable
    public final String getMobilenumber() {
        return this.mobilenumber;
    }

    public final void setMobilenumber(@Nullable String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    @Nullable
    public final String getDateofbirth() {
        return this.dateofbirth;
    }

    public final void setDateofbirth(@Nullable String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    @Nullable
    public final String getGenderid() {
        return this.genderid;
    }

    public final void setGenderid(@Nullable String genderid) {
        this.genderid = genderid;
    }

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    @Nullable
    public final String getNationality() {
        return this.nationality;
    }

    public final void setNationality(@Nullable String nationality) {
        this.nationality = nationality;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(@Nullable String country) {
        this.country = country;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    @Nullable
    public final String getEmirate() {
        return this.emirate;
    }

    public final void setEmirate(@Nullable String emirate) {
        this.emirate = emirate;
    }

    @Nullable
    public final String getZipcode() {
        return this.zipcode;
    }

    public final void setZipcode(@Nullable String zipcode) {
        this.zipcode = zipcode;
    }

    @Nullable
    public final String getProfileImage() {
        return this.profileImage;
    }

    public final void setProfileImage(@Nullable String profileImage) {
        this.profileImage = profileImage;
    }

    @Nullable
    public final String getUserType() {
        return this.userType;
    }

    public final void setUserType(@Nullable String userType) {
        this.userType = userType;
    }

    @Nullable
    public final String getUserPreferences() {
        return this.userPreferences;
    }

    public final void setUserPreferences(@Nullable String userPreferences) {
        this.userPreferences = userPreferences;
    }

    /**
     * Returns the stored list reference itself, so any change to that list is seen here;
     * setUserInterest and setFamilyMembers likewise keep the caller's list.
     */
    @Nullable
    public final List<GVUserInterest> getUserInterest() {
        return this.userInterest;
    }

    public final void setUserInterest(@Nullable List<GVUserInterest> userInterest) {
        this.userInterest = userInterest;
    }

    @Nullable
    public final List<GVFamilyMember> getFamilyMembers() {
        return this.familyMembers;
    }

    public final void setFamilyMembers(@Nullable List<GVFamilyMember> familyMembers) {
        this.familyMembers = familyMembers;
    }

    @Nullable
    public final String getFacebookid() {
        return this.facebookid;
    }

    public final void setFacebookid(@Nullable String facebookid) {
        this.facebookid = facebookid;
    }

    @Nullable
    public final String getTwitterid() {
        return this.twitterid;
    }

    public final void setTwitterid(@Nullable String twitterid) {
        this.twitterid = twitterid;
    }

    @Nullable
    public final String getGoogleid() {
        return this.googleid;
    }

    public final void setGoogleid(@Nullable String googleid) {
        this.googleid = googleid;
    }

    @Nullable
    public final String getSalesfoceId() {
        return this.salesfoceId;
    }

    public final void setSalesfoceId(@Nullable String salesfoceId) {
        this.salesfoceId = salesfoceId;
    }

    @Nullable
    public final Boolean getIsvip() {
        return this.isvip;
    }

    public final void setIsvip(@Nullable Boolean isvip) {
        this.isvip = isvip;
    }

    @Nullable
    public final String getIs_vip_blocked() {
        return this.is_vip_blocked;
    }

    public final void setIs_vip_blocked(@Nullable String is_vip_blocked) {
        this.is_vip_blocked = is_vip_blocked;
    }
}
