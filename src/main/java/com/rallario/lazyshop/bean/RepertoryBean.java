/*
 * Carries a storehouse id and name between Android components through Parcelable. writeToParcel
 * writes the two fields, and CREATOR rebuilds an instance by way of the protected constructor.
 */
package com.rallario.lazyshop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RepertoryBean implements Parcelable {

    public RepertoryBean() {
    }
    private int storehouse_id;
    private String name;

    /**
     * Reads in the same order writeToParcel writes, an int then a string. Changing one side
     * without the other misreads the parcel.
     */
    protected RepertoryBean(Parcel in) {
        storehouse_id = in.readInt();
        name = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances. newArray
     * returns an array whose entries are all null.
     */
    public static final Creator<RepertoryBean> CREATOR = new Creator<RepertoryBean>() {
        @Override
        public RepertoryBean createFromParcel(Parcel in) {
            return new RepertoryBean(in);
        }

        @Override
        public RepertoryBean[] newArray(int size) {
            return new RepertoryBean[size];
        }
    };

    public int getStorehouse_id() {
        return storehouse_id;
    }

    public void setStorehouse_id(int storehouse_id) {
        this.storehouse_id = storehouse_id;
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
        dest.writeInt(storehouse_id);
        dest.writeString(name);
    }
}
