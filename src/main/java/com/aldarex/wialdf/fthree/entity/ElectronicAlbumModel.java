/*
 * Holds a saved album's name and video path, stored as a LitePal row and passed between screens as
 * a Parcelable. The parcel constructor and writeToParcel must read and write id, name and path in
 * the same order.
 */
package com.aldarex.wialdf.fthree.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * A saved electronic album: its name and the path of its video. A LitePal row, handed back to the
 * caller of the album maker as a Parcelable.
 */
public class ElectronicAlbumModel extends LitePalSupport implements Parcelable {

    /**
     * Written into the parcel too, so a passed copy still carries its row id.
     */
    private long id;
    private String name;
    private String path;

    public ElectronicAlbumModel() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: id, then name, then path.
     */
    protected ElectronicAlbumModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
    }

    public static final Creator<ElectronicAlbumModel> CREATOR = new Creator<ElectronicAlbumModel>() {
        @Override
        public ElectronicAlbumModel createFromParcel(Parcel in) {
            return new ElectronicAlbumModel(in);
        }

        @Override
        public ElectronicAlbumModel[] newArray(int size) {
            return new ElectronicAlbumModel[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }
}
