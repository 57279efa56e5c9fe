/*
 * Genre is a set of nullable flags, one per genre key in the JSON, that can be passed between
 * Android components as a Parcel. Each @Json name is the exact key Moshi matches, so a field can
 * be renamed freely but its annotation string cannot. The Parcel constructor reads the fields in
 * the same order that writeToParcel writes them, and CREATOR connects the two when Android
 * rebuilds an instance. Every flag is a boxed Boolean, so null (key absent or never set) stays
 * different from false, both in memory and after a Parcel round trip.
 */
package com.alroren.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class Genre implements Parcelable {
    /**
     * Boxed rather than primitive, so a key missing from the JSON leaves the field null instead of
     * forcing false.
     */
    @Json(name = "rock")
    private Boolean rock;
    @Json(name = "talk")
    private Boolean talk;
    /**
     * Keys with spaces cannot be field names, so this annotation is the only link between the JSON
     * key and the field.
     */
    @Json(name = "classic rock")
    private Boolean classicRock;
    /**
     * The JSON key contains an ampersand that the field name drops; matching depends entirely on
     * this string.
     */
    @Json(name = "old school r&b")
    private Boolean oldSchoolRB;
    @Json(name = "urban adult hits")
    private Boolean urbanAdultHits;
    @Json(name = "something for everyone")
    private Boolean somethingForEveryone;
    @Json(name = "country")
    private Boolean country;
    @Json(name = "classic hits")
    private Boolean classicHits;
    @Json(name = "rhythmic ac")
    private Boolean rhythmicAc;
    @Json(name = "hot adult contemporary")
    private Boolean hotAdultContemporary;
    @Json(name = "inspirational talk radio")
    private Boolean inspirationalTalkRadio;
    @Json(name = "chr")
    private Boolean chr;
    @Json(name = "southern rock")
    private Boolean southernRock;
    @Json(name = "adult hits")
    private Boolean adultHits;
    @Json(name = "alternative rock")
    private Boolean alternativeRock;
    /**
     * The slash in the key is kept here, while the field name omits it.
     */
    @Json(name = "sports/talk")
    private Boolean sportsTalk;
    @Json(name = "news talk")
    private Boolean newsTalk;
    @Json(name = "variety music")
    private Boolean varietyMusic;
    @Json(name = "top 40")
    private Boolean top40;
    @Json(name = "spanish chr")
    private Boolean spanishChr;
    @Json(name = "urban")
    private Boolean urban;

    /**
     * Leaves every flag null until a setter or deserialisation fills it.
     */
    public Genre() {}

    /**
     * Every getter returns the boxed value as stored and may return null; assigning it to a
     * primitive boolean throws NullPointerException in that case.
     */
    public Boolean getRock() {
        return rock;
    }

    public void setRock(Boolean rock) {
        this.rock = rock;
    }

    public Boolean getTalk() {
        return talk;
    }

    public void setTalk(Boolean talk) {
        this.talk = talk;
    }

    public Boolean getClassicRock() {
        return classicRock;
    }

    public void setClassicRock(Boolean classicRock) {
        this.classicRock = classicRock;
    }

    public Boolean getOldSchoolRB() {
        return oldSchoolRB;
    }

    public void setOldSchoolRB(Boolean oldSchoolRB) {
        this.oldSchoolRB = oldSchoolRB;
    }

    public Boolean getUrbanAdultHits() {
        return urbanAdultHits;
    }

    public void setUrbanAdultHits(Boolean urbanAdultHits) {
        this.urbanAdultHits = urbanAdultHits;
    }

    public Boolean getSomethingForEveryone() {
        return somethingForEveryone;
    }

    public void setSomethingForEveryone(Boolean somethingForEveryone) {
        this.somethingForEveryone = somethingForEveryone;
    }

    public Boolean getCountry() {
        return country;
    }

    public void setCountry(Boolean country) {
        this.country = country;
    }

    public Boolean getClassicHits() {
        return classicHits;
    }

    public void setClassicHits(Boolean classicHits) {
        this.classicHits = classicHits;
    }

    public Boolean getRhythmicAc() {
        return rhythmicAc;
    }

    public void setRhythmicAc(Boolean rhythmicAc) {
        this.rhythmicAc = rhythmicAc;
    }

    public Boolean getHotAdultContemporary() {
        return hotAdultContemporary;
    }

    public void setHotAdultContemporary(Boolean hotAdultContemporary) {
        this.hotAdultContemporary = hotAdultContemporary;
    }

    public Boolean getInspirationalTalkRadio() {
        return inspirationalTalkRadio;
    }

    public void setInspirationalTalkRadio(Boolean inspirationalTalkRadio) {
        this.inspirationalTalkRadio = inspirationalTalkRadio;
    }

    public Boolean getChr() {
        return chr;
    }

    public void setChr(Boolean chr) {
        this.chr = chr;
    }

    public Boolean getSouthernRock() {
        return southernRock;
    }

    public void setSouthernRock(Boolean southernRock) {
        this.southernRock = southernRock;
    }

    public Boolean getAdultHits() {
        return adultHits;
    }

    public void setAdultHits(Boolean adultHits) {
        this.adultHits = adultHits;
    }

    public Boolean getAlternativeRock() {
        return alternativeRock;
    }

    public void setAlternativeRock(Boolean alternativeRock) {
        this.alternativeRock = alternativeRock;
    }

    public Boolean getSportsTalk() {
        return sportsTalk;
    }

    public void setSportsTalk(Boolean sportsTalk) {
        this.sportsTalk = sportsTalk;
    }

    public Boolean getNewsTalk() {
        return newsTalk;
    }

    public void setNewsTalk(Boolean newsTalk) {
        this.newsTalk = newsTalk;
    }

    public Boolean getVarietyMusic() {
        return varietyMusic;
    }

    public void setVarietyMusic(Boolean varietyMusic) {
        this.varietyMusic = varietyMusic;
    }

    public Boolean getTop40() {
        return top40;
    }

    public void setTop40(Boolean top40) {
        this.top40 = top40;
    }

    public Boolean getSpanishChr() {
        return spanishChr;
    }

    public void setSpanishChr(Boolean spanishChr) {
        this.spanishChr = spanishChr;
    }

    public Boolean getUrban() {
        return urban;
    }

    public void setUrban(Boolean urban) {
        this.urban = urban;
    }

    /**
     * Reads the 21 flags in exactly the order writeToParcel writes them, with no field names in
     * the stream. If one side is reordered without the other, values shift into the wrong fields:
     * swapping rock and talk in the writer alone would load talk's value into rock.
     */
    protected Genre(Parcel in) {
        // readValue reads the type tag written by writeValue, so a null written there comes back
        // as null and the cast succeeds.
        rock = (Boolean) in.readValue(Boolean.class.getClassLoader());
        talk = (Boolean) in.readValue(Boolean.class.getClassLoader());
        classicRock = (Boolean) in.readValue(Boolean.class.getClassLoader());
        oldSchoolRB = (Boolean) in.readValue(Boolean.class.getClassLoader());
        urbanAdultHits = (Boolean) in.readValue(Boolean.class.getClassLoader());
        somethingForEveryone = (Boolean) in.readValue(Boolean.class.getClassLoader());
        country = (Boolean) in.readValue(Boolean.class.getClassLoader());
        classicHits = (Boolean) in.readValue(Boolean.class.getClassLoader());
        rhythmicAc = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hotAdultContemporary = (Boolean) in.readValue(Boolean.class.getClassLoader());
        inspirationalTalkRadio = (Boolean) in.readValue(Boolean.class.getClassLoader());
        chr = (Boolean) in.readValue(Boolean.class.getClassLoader());
        southernRock = (Boolean) in.readValue(Boolean.class.getClassLoader());
        adultHits = (Boolean) in.readValue(Boolean.class.getClassLoader());
        alternativeRock = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sportsTalk = (Boolean) in.readValue(Boolean.class.getClassLoader());
        newsTalk = (Boolean) in.readValue(Boolean.class.getClassLoader());
        varietyMusic = (Boolean) in.readValue(Boolean.class.getClassLoader());
        top40 = (Boolean) in.readValue(Boolean.class.getClassLoader());
        spanishChr = (Boolean) in.readValue(Boolean.class.getClassLoader());
        urban = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which lets a null flag round-trip as
        // null rather than false.
        dest.writeValue(rock);
        dest.writeValue(talk);
        dest.writeValue(classicRock);
        dest.writeValue(oldSchoolRB);
        dest.writeValue(urbanAdultHits);
        dest.writeValue(somethingForEveryone);
        dest.writeValue(country);
        dest.writeValue(classicHits);
        dest.writeValue(rhythmicAc);
        dest.writeValue(hotAdultContemporary);
        dest.writeValue(inspirationalTalkRadio);
        dest.writeValue(chr);
        dest.writeValue(southernRock);
        dest.writeValue(adultHits);
        dest.writeValue(alternativeRock);
        dest.writeValue(sportsTalk);
        dest.writeValue(newsTalk);
        dest.writeValue(varietyMusic);
        dest.writeValue(top40);
        dest.writeValue(spanishChr);
        dest.writeValue(urban);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so the name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Genre> CREATOR = new Parcelable.Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when reading
            // Genre arrays.
            return new Genre[size];
        }
    };
}
