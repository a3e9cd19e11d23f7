/*
 * Parcelable record of a box's school, city, box id, agents id and bind flag, readable through
 * getters only, so it can be written to and read back from a Parcel.
 */
package com.melrenex.teacher.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class BoxSchoolInfo implements Parcelable{
    private String school_name;
    private String city;
    private int box_id;
    private String agents_id;
    private int is_bind;

    public String getSchool_name() {
        return school_name;
    }

    public String getCity() {
        return city;
    }

    public int getBox_id() {
        return box_id;
    }

    public String getAgents_id() {
        return agents_id;
    }

    public int getIs_bind() {
        return is_bind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(school_name);
        parcel.writeString(city);
        parcel.writeInt(box_id);
        parcel.writeString(agents_id);
        parcel.writeInt(is_bind);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<BoxSchoolInfo> CREATOR = new Parcelable.Creator<BoxSchoolInfo>(){

        @Override
        public BoxSchoolInfo createFromParcel(Parcel source) {
            // Fields are assigned directly because the class has no setters.
            BoxSchoolInfo model = new BoxSchoolInfo();
            model.school_name = source.readString();
            model.city = source.readString();
            model.box_id = source.readInt();
            model.agents_id = source.readString();
            model.is_bind = source.readInt();
            return model;
        }

        @Override
        public BoxSchoolInfo[] newArray(int size) {
            return new BoxSchoolInfo[size];
        }
    };
}
