/*
 * Holds a token, a watch device id, a password flag and a user id together with a nested User
 * profile, and copies both to and from Android Parcels. UserBean.writeToParcel writes its five
 * fields in a fixed order and embeds the User through writeParcelable, which runs
 * User.writeToParcel. The Parcel constructors and the readFromParcel methods read the fields back
 * in exactly that order, so adding, removing or reordering a field means changing all three places
 * in the same class. The static CREATOR fields let Parcel rebuild each type through its Parcel
 * constructor.
 */
package com.health.yanhe.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.KvStore;

public class UserBean implements Parcelable {
    public String watchDeviceId;
    public User user;
    public String token;
    /**
     * Boxed, so null survives parcelling: writeValue and readValue keep a null Boolean, which a
     * primitive could not hold.
     */
    public Boolean setPwd;
    public String userId;

    /**
     * Parcel.readParcelable and the Android framework look up this field by name to rebuild a
     * UserBean; newArray returns an array filled with nulls.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    public String getWatchDeviceId() {
        return watchDeviceId;
    }

    public void setWatchDeviceId(String watchDeviceId) {
        this.watchDeviceId = watchDeviceId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean getSetPwd() {
        return setPwd;
    }

    public void setSetPwd(Boolean setPwd) {
        this.setPwd = setPwd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves every field null, for code that fills the bean through its setters.
     */
    public UserBean() {
    }

    /**
     * Overwrites this instance's fields from in, in the same order as writeToParcel and the Parcel
     * constructor; a parcel written in any other order would shift every value into the wrong
     * field.
     */
    public void readFromParcel(Parcel in) {
        watchDeviceId = in.readString();
        // readParcelable uses User's class loader to find User.CREATOR and returns null when a
        // null user was written.
        user = in.readParcelable(User.class.getClassLoader());
        token = in.readString();
        setPwd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        userId = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these five writes is the parcel layout: watchDeviceId, user, token, setPwd,
        // userId.
        dest.writeString(this.watchDeviceId);
        // Writes the User's class name and then its fields, or a null marker when user is null;
        // flags are passed on unchanged.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.token);
        dest.writeValue(this.setPwd);
        dest.writeString(this.userId);
    }

    /**
     * Called by CREATOR; it reads the fields in the same order as readFromParcel.
     */
    public UserBean(Parcel in) {
        this.watchDeviceId = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.token = in.readString();
        this.setPwd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.userId = in.readString();
    }

    @Override
    public String toString() {
        // Nests User.toString, so the output lists every profile field as well.
        return "UserBean{" +
                "watchDeviceId='" + watchDeviceId + '\'' +
                ", user=" + user +
                ", token='" + token + '\'' +
                ", setPwd=" + setPwd +
                ", userId='" + userId + '\'' +
                '}';
    }

    /**
     * Values to compare with the String gender field; setGender itself accepts any string.
     */
    public static final String GENDER_MAN = "0";
    public static final String GENDER_FEMALE = "1";

    /**
     * Profile nested inside UserBean, parcelled field by field in the order set by its
     * writeToParcel.
     */
    public static class User implements Parcelable {
        public String userId;
        public String nickName;
        public String userName;
        public String mobile;
        public String email;
        public String gender;
        public String height;
        public String weight;
        public String birth;
        public String prefix;
        /**
         * This initializer runs in every constructor, so KvStore is read even when
         * unparcelling. User(Parcel) then overwrites the value.
         */
        public int bpType = KvStore.getInt("key_bp_standard");
        /**
         * Parcelled as a plain int with no range check.
         */
        public int unit;
        /**
         * Stored in the parcel as one byte: 1 for true, 0 for false.
         */
        public boolean haspwd;
        public String headImgUrl;
        public String nheight;
        public String nweight;
        /**
         * Used when a User is read through readParcelable, including the nested read in UserBean's
         * Parcel constructor.
         */
        public static final Creator<UserBean.User> CREATOR = new Creator<UserBean.User>() {
            @Override
            public UserBean.User createFromParcel(Parcel in) {
                return new UserBean.User(in);
            }

            @Override
            public UserBean.User[] newArray(int size) {
                return new UserBean.User[size];
            }
        };

        /**
         * Reads sixteen values in the order of writeToParcel: ten strings, two ints, one byte,
         * then three strings.
         */
        public User(Parcel in) {
            this.userId = in.readString();
            this.nickName = in.readString();
            this.userName = in.readString();
            this.mobile = in.readString();
            this.email = in.readString();
            this.gender = in.readString();
            this.height = in.readString();
            this.weight = in.readString();
            this.birth = in.readString();
            this.prefix = in.readString();
            this.bpType = in.readInt();
            this.unit = in.readInt();
            // Any nonzero byte reads as true, not only 1.
            this.haspwd = in.readByte() != 0;
            this.headImgUrl = in.readString();
            this.nheight = in.readString();
            this.nweight = in.readString();
        }

        /**
         * Leaves the strings null, unit 0 and haspwd false, so bpType is the only field given a
         * non-default value.
         */
        public User() {

        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public int getBpType() {
            return bpType;
        }

        public void setBpType(int bpType) {
            this.bpType = bpType;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public boolean isHaspwd() {
            return haspwd;
        }

        public void setHaspwd(boolean haspwd) {
            this.haspwd = haspwd;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getNheight() {
            return nheight;
        }

        public void setNheight(String nheight) {
            this.nheight = nheight;
        }

        public String getNweight() {
            return nweight;
        }

        public void setNweight(String nweight) {
            this.nweight = nweight;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These sixteen writes must keep the order used by User(Parcel) and readFromParcel;
            // for example, swapping the bpType and unit writes would swap those two values on the
            // reading side.
            dest.writeString(this.userId);
            dest.writeString(this.nickName);
            dest.writeString(this.userName);
            dest.writeString(this.mobile);
            dest.writeString(this.email);
            dest.writeString(this.gender);
            dest.writeString(this.height);
            dest.writeString(this.weight);
            dest.writeString(this.birth);
            dest.writeString(this.prefix);
            dest.writeInt(this.bpType);
            dest.writeInt(this.unit);
            // The boolean becomes one byte because Parcel writes raw bytes here; the readers turn
            // any nonzero value back into true.
            dest.writeByte(this.haspwd ? (byte) 1 : (byte) 0);
            dest.writeString(this.headImgUrl);
            dest.writeString(this.nheight);
            dest.writeString(this.nweight);
        }

        /**
         * Refills an existing User in place, using the same sequence as the Parcel constructor.
         */
        public void readFromParcel(Parcel in) {
            this.userId = in.readString();
            this.nickName = in.readString();
            this.userName = in.readString();
            this.mobile = in.readString();
            this.email = in.readString();
            this.gender = in.readString();
            this.height = in.readString();
            this.weight = in.readString();
            this.birth = in.readString();
            this.prefix = in.readString();
            this.bpType = in.readInt();
            this.unit = in.readInt();
            this.haspwd = in.readByte() != 0;
            this.headImgUrl = in.readString();
            this.nheight = in.readString();
            this.nweight = in.readString();
        }

        @Override
        public String toString() {
            return "User{" +
                    "userId='" + userId + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", userName='" + userName + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", email='" + email + '\'' +
                    ", gender='" + gender + '\'' +
                    ", height='" + height + '\'' +
                    ", weight='" + weight + '\'' +
                    ", birth='" + birth + '\'' +
                    ", prefix='" + prefix + '\'' +
                    ", bpType=" + bpType +
                    ", unit=" + unit +
                    ", haspwd=" + haspwd +
                    ", headImgUrl='" + headImgUrl + '\'' +
                    ", nheight='" + nheight + '\'' +
                    ", nweight='" + nweight + '\'' +
                    '}';
        }
    }
}
