/*
 * Holds metadata for one audio item: its content Uri, title, MIME type, and either added/modified
 * timestamps or a duration, depending on which constructor built it.
 */
package com.dorredor.soundbooster.colorfuleqapp21.model;

import android.net.Uri;

public class AdmFile {

    private long dataAdded;
    private long dataModified;
    private int duration;
    private String mimeType;
    private String title;
    private Uri uriPath;

    /**
     * Builds an entry that carries timestamps; duration stays 0.
     */
    public AdmFile(Uri uriPath,long dataAdded,long dataModified,String title,String mimeType){
        this.uriPath=uriPath;
        this.dataAdded=dataAdded;
        this.dataModified=dataModified;
        this.title=title;
        this.mimeType=mimeType;
    }

    /**
     * Builds an entry that carries a duration; dataAdded and dataModified stay 0, so any sort or
     * display based on dates sees every such entry as equal.
     */
    public AdmFile(Uri uriPath,String title,int duration,String mimeType){
        this.uriPath=uriPath;
        this.title=title;
        this.duration=duration;
        this.mimeType=mimeType;
    }

    public long getDataAdded(){
        return this.dataAdded;
    }

    public long getDataModified(){
        return this.dataModified;
    }

    public int getDuration(){
        return this.duration;
    }

    public String getMimeType(){
        return this.mimeType;
    }

    public String getTitle(){
        return this.title;
    }

    public Uri getUriPath(){
        return this.uriPath;
    }

    public void setDataAdded(long dataAdded){
        this.dataAdded=dataAdded;
    }

    public void setDataModified(long dataModified){
        this.dataModified=dataModified;
    }

    public void setDuration(int duration){
        this.duration=duration;
    }

    public void setMimeType(String mimeType){
        this.mimeType=mimeType;
    }

    public void setTitle(String title){
        this.title=title;
    }

    public void setUriPath(Uri uriPath){
        this.uriPath=uriPath;
    }
}
