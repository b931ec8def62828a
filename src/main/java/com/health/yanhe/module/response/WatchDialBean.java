/*
 * Describes one watch dial and moves it between Android components as a Parcelable. writeToParcel
 * writes eight fields in a fixed order, and both the Parcel constructor and readFromParcel read
 * them back in that same order, while CREATOR hands the constructor to the framework. The field
 * defaults apply only to the no-argument constructor, since reading a parcel overwrites every
 * field.
 */
package com.health.yanhe.module.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表盘返回数据
 */

public class WatchDialBean implements Parcelable {

    public int defaultImaUrl;
    public int dialId;
    /**
     * The size of 100000, the empty imgUrl and the name "default" hold until a setter or a parcel
     * replaces them.
     */
    public int size = 100000;
    public String imgUrl = "";
    public String fileUrl;
    public String name = "default";
    public int dialPos;
    public boolean local;

    public WatchDialBean() {
    }

    public int getDefaultImaUrl() {
        return defaultImaUrl;
    }

    public int getDialId() {
        return dialId;
    }

    public int getDialPos() {
        return dialPos;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public boolean isLocal() {
        return local;
    }

    /**
     * Refills an existing instance; it must keep the exact order of writeToParcel, or ints and
     * strings land in the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.dialPos = source.readInt();
        // local travels as one byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        this.local = source.readByte() != 0;
        this.imgUrl = source.readString();
        this.defaultImaUrl = source.readInt();
        this.dialId = source.readInt();
        this.size = source.readInt();
        this.name = source.readString();
        this.fileUrl = source.readString();
    }

    public void setDefaultImaUrl(int defaultImaUrl) {
        this.defaultImaUrl = defaultImaUrl;
    }

    public void setDialId(int dialId) {
        this.dialId = dialId;
    }

    public void setDialPos(int dialPos) {
        this.dialPos = dialPos;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Leaves out dialPos, local and defaultImaUrl.
     */
    @Override
    public String toString() {
        return "Response{" +
                "imgUrl = '" + imgUrl + '\'' +
                ",dialId = '" + dialId + '\'' +
                ",size = '" + size + '\'' +
                ",name = '" + name + '\'' +
                ",fileUrl = '" + fileUrl + '\'' +
                "}";
    }


    /**
     * 0 declares no file descriptors among the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: dialPos, local, imgUrl, defaultImaUrl, dialId, size,
        // name, fileUrl. Adding a field means changing this method, the Parcel constructor and
        // readFromParcel together.
        dest.writeInt(this.dialPos);
        dest.writeByte(this.local ? (byte) 1 : (byte) 0);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.defaultImaUrl);
        dest.writeInt(this.dialId);
        dest.writeInt(this.size);
        dest.writeString(this.name);
        dest.writeString(this.fileUrl);
    }

    /**
     * Used by CREATOR; it mirrors readFromParcel line for line.
     */
    public WatchDialBean(Parcel in) {
        this.dialPos = in.readInt();
        this.local = in.readByte() != 0;
        this.imgUrl = in.readString();
        this.defaultImaUrl = in.readInt();
        this.dialId = in.readInt();
        this.size = in.readInt();
        this.name = in.readString();
        this.fileUrl = in.readString();
    }

    public static final Parcelable.Creator<WatchDialBean> CREATOR = new Parcelable.Creator<WatchDialBean>() {
        @Override
        public WatchDialBean createFromParcel(Parcel source) {
            return new WatchDialBean(source);
        }

        // Returns an array of nulls of the requested length.
        @Override
        public WatchDialBean[] newArray(int size) {
            return new WatchDialBean[size];
        }
    };
}
