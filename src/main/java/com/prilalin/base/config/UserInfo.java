/*
 * Holds the signed-in user's profile as a lazily loaded singleton whose state lives in
 * UserSharePreference under one key. getInstance rebuilds the object from the stored JSON with
 * Gson on first use. Each setter changes one field and rewrites the whole object through save, and
 * clearData swaps in an empty object and deletes the stored entry. Getters read memory only, so
 * they reflect the latest setter at once.
 */
package com.prilalin.base.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.prilalin.myapplication.model.CityModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.model.ProvinceModel;
import com.prilalin.myapplication.model.StreetModel;
import com.prilalin.myapplication.util.UserSharePreference;

/**
 * The signed-in user's profile. Every change is stored as JSON in UserSharePreference, and
 * getInstance reads it back after a restart.
 */
public class UserInfo {
    /**
     * Preference key for the JSON copy; changing it leaves previously stored profiles unread.
     */
    private static final String KEY = "user_info";
    /**
     * Replaced by clearData, so a reference obtained from getInstance must not be kept across a
     * logout.
     */
    private static UserInfo userInfo;

    /**
     * Each non-static field below that has a value, the nested models included, goes into the
     * stored JSON. Gson matches fields by name, so renaming one loses its saved value on the next
     * load.
     */
    private String token;
    private String phone;
    private String password;
    private String codeKey;
    private String phoneStar;
    //紧急联系电话
    private String phone2;
    private String headUrl;
    private String nickname;
    private String name;
    private String surname;
    private String subname;
    private String idcard;
    private String cardForeUrl;
    private String cardBackUrl;
    private String addressDetail;
    private String houseNum;
    private String walletPassword;
    private int master;
    private int state;
    private int avatarStatus;
    private int gender;
    private int direct;
    private int settledStatus;
    private int depositStatus;
    private int total;
    private boolean hasPassword;
    private boolean walletLock;
    /**
     * Saved as nested JSON objects. Changing a model's own fields in place is not written until
     * some setter here calls save.
     */
    private ProvinceModel provinceModel;
    private CityModel cityModel;
    private DistrictModel districtModel;
    private StreetModel streetModel;

    private UserInfo() {
    }

    /**
     * The first call reads the stored JSON once under the class lock; an empty or missing entry
     * gives a profile with every field at its default.
     */
    public static UserInfo getInstance() {
        if (userInfo == null) {
            synchronized (UserInfo.class) {
                if (userInfo == null) {
                    String json = UserSharePreference.getInstance().getString(KEY, "");
                    // Malformed stored JSON makes Gson throw here, and userInfo stays null, so the
                    // next call tries again.
                    userInfo = TextUtils.isEmpty(json) ? new UserInfo() : new Gson().fromJson(json, UserInfo.class);
                }
            }
        }
        return userInfo;
    }

    /**
     * Writes the whole profile each time, so a run of setters makes one full write per call.
     */
    private void save() {
        UserSharePreference.getInstance().putString(KEY, new Gson().toJson(this));
    }

    /**
     * Logout: drops the profile in memory and the stored copy.
     */
    public void clearData() {
        // Call getInstance again afterwards: this object keeps its old values, and any setter
        // called on it would save them back under KEY.
        synchronized (UserInfo.class) {
            userInfo = new UserInfo();
            UserSharePreference.getInstance().clearItem(KEY);
        }
    }

    /**
     * There is no getter for the token here; the header RequestManager sends comes from
     * PrilalinApp.userToken, not from this field.
     */
    public void setToken(String token) {
        this.token = token;
        save();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        save();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        save();
    }

    public String getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
        save();
    }

    public String getPhoneStar() {
        return phoneStar;
    }

    public void setPhoneStar(String phoneStar) {
        this.phoneStar = phoneStar;
        save();
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
        save();
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        save();
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        save();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        save();
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
        save();
    }

    /**
     * Stored like the other fields, but this class has no matching getter.
     */
    public void setSubname(String subname) {
        this.subname = subname;
        save();
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
        save();
    }

    public void setCardForeUrl(String cardForeUrl) {
        this.cardForeUrl = cardForeUrl;
        save();
    }

    public void setCardBackUrl(String cardBackUrl) {
        this.cardBackUrl = cardBackUrl;
        save();
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
        save();
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
        save();
    }

    public String getWalletPassword() {
        return walletPassword;
    }

    public void setWalletPassword(String walletPassword) {
        this.walletPassword = walletPassword;
        save();
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
        save();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        save();
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
        save();
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        save();
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
        save();
    }

    public void setSettledStatus(int settledStatus) {
        this.settledStatus = settledStatus;
        save();
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
        save();
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
        save();
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
        save();
    }

    public boolean isWalletLock() {
        return walletLock;
    }

    public void setWalletLock(boolean walletLock) {
        this.walletLock = walletLock;
        save();
    }

    public ProvinceModel getProvinceModel() {
        return provinceModel;
    }

    public void setProvinceModel(ProvinceModel provinceModel) {
        this.provinceModel = provinceModel;
        save();
    }

    public CityModel getCityModel() {
        return cityModel;
    }

    public void setCityModel(CityModel cityModel) {
        this.cityModel = cityModel;
        save();
    }

    public DistrictModel getDistrictModel() {
        return districtModel;
    }

    public void setDistrictModel(DistrictModel districtModel) {
        this.districtModel = districtModel;
        save();
    }

    public StreetModel getStreetModel() {
        return streetModel;
    }

    /**
     * Like the other model setters, this saves the model object as given; later edits to that
     * object need another setter call to be persisted.
     */
    public void setStreetModel(StreetModel streetModel) {
        this.streetModel = streetModel;
        save();
    }
}
