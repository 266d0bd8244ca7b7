/*
 * Carries an image's position (left, top), size (width, height) and URL between Android components
 * as a Parcelable. The platform rebuilds instances through CREATOR, which calls the Parcel
 * constructor, so that constructor and writeToParcel must agree on field order.
 */
package com.evtara.fws.constant;

import android.os.Parcel;
import android.os.Parcelable;

public class ImgOptionEntity implements Parcelable {
    public int left ;
    public int top ;

    public int width ;
    public int height ;

    public String imgUrl ;

    /**
     * Leaves all four ints at 0 and imgUrl null.
     */
    public ImgOptionEntity(){

    }

    public int getHeight() {
        return height;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public static final Creator<ImgOptionEntity> CREATOR = new Creator<ImgOptionEntity>() {
        @Override
        public ImgOptionEntity createFromParcel(Parcel in) {
            return new ImgOptionEntity(in);
        }

        @Override
        public ImgOptionEntity[] newArray(int size) {
            return new ImgOptionEntity[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes top before left, and the Parcel constructor reads in the same order; changing only
     * one side swaps them, e.g. left=10, top=20 written as 20, 10 would read back as left=20,
     * top=10.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(top);
        out.writeInt(left);
        out.writeInt(width);
        out.writeInt(height);
        out.writeString(imgUrl);
    }

    public ImgOptionEntity(int left, int top, int width, int height, String imgUrl){
        this.left =left;
        this.top=top;
        this.width=width;
        this.height=height;
        this.imgUrl=imgUrl;
    }

    public ImgOptionEntity(Parcel in){
        top = in.readInt();
        left = in.readInt();
        width = in.readInt();
        height = in.readInt();
        imgUrl = in.readString();
    }

}
