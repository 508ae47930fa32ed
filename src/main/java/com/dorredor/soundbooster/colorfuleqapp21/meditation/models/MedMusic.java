/*
 * Describes one track: its file path, display name, category, playing flag and total-time text.
 * Gson fills these fields from the JSON keys given in the annotations, and the Parcelable code
 * lets tracks be passed in Intent extras, as MedGetTotalMsecService receives them. The parcel
 * constructor and writeToParcel use the same fixed field order, filePath, name, category,
 * totalMsec, playing, which is not the order the fields are declared in.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedMusic implements Parcelable {

    @SerializedName("filePath")
    @Expose
    private String filePath;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("playing")
    @Expose
    private boolean playing;
    /**
     * Stored as text. MedGetTotalMsecService only computes a value for tracks whose totalMsec is
     * null or empty.
     */
    @SerializedName("totalMsec")
    @Expose
    private String totalMsec;

    /**
     * The read order must match writeToParcel exactly; adding a field means adding it at the same
     * point in both places.
     */
    public MedMusic(Parcel in) {
        this.filePath = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.category = (String) in.readValue(String.class.getClassLoader());
        this.totalMsec = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxes the boolean as a Boolean, and the cast unboxes it here; a parcel with a
        // null in this slot would throw.
        this.playing = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public static final Creator<MedMusic> CREATOR = new Creator<MedMusic>() {
        @Override
        public MedMusic createFromParcel(Parcel in) {
            return new MedMusic(in);
        }

        @Override
        public MedMusic[] newArray(int size) {
            return new MedMusic[size];
        }
    };

    public MedMusic() {
    }

    public String getTotalMsec() {
        return totalMsec;
    }

    public void setTotalMsec(String totalMsec) {
        this.totalMsec = totalMsec;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(filePath);
        dest.writeValue(name);
        dest.writeValue(category);
        dest.writeValue(totalMsec);
        // Written last, so it is read last in the parcel constructor.
        dest.writeValue(playing);
    }
}
