/*
 * Holds a category id and name. Gson fills these fields from the matching JSON keys, and
 * Parcelable lets the object travel in Intents and Bundles between Android components. The parcel
 * constructor reads fields in the same order that writeToParcel writes them.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedCategory implements Parcelable {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    /**
     * Reads categoryId and then categoryName, matching the write order; either value can come back
     * null if it was null when written.
     */
    public MedCategory(Parcel in) {
        this.categoryId = (String) in.readValue(String.class.getClassLoader());
        this.categoryName = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android calls this factory to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<MedCategory> CREATOR = new Creator<MedCategory>() {
        @Override
        public MedCategory createFromParcel(Parcel in) {
            return new MedCategory(in);
        }

        @Override
        public MedCategory[] newArray(int size) {
            return new MedCategory[size];
        }
    };

    public MedCategory() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type so that null survives the round trip; the order
        // must stay in step with the parcel constructor.
        dest.writeValue(categoryId);
        dest.writeValue(categoryName);
    }
}
