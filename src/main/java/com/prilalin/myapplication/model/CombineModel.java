/*
 * Bundles four related objects into one Serializable holder so they travel together: a
 * requirement, a bid, a user's name and mobile, and a promise remark. Each part is set and read
 * independently, and any of them may be null.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class CombineModel implements Serializable {

    /**
     * Serializing a CombineModel with Java serialization needs the class of every non-null field
     * to implement Serializable. BidModel and UserInfo do, so RequireModel and PromiseRemarkModel
     * must also implement it whenever those fields are set.
     */
    private RequireModel requireModel;

    private BidModel bidModel;

    private UserInfo userInfo;

    private PromiseRemarkModel promiseRemarkModel;

    public RequireModel getRequireModel() {
        return requireModel;
    }

    public void setRequireModel(RequireModel requireModel) {
        this.requireModel = requireModel;
    }

    public BidModel getBidModel() {
        return bidModel;
    }

    public void setBidModel(BidModel bidModel) {
        this.bidModel = bidModel;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public PromiseRemarkModel getPromiseRemarkModel() {
        return promiseRemarkModel;
    }

    public void setPromiseRemarkModel(PromiseRemarkModel promiseRemarkModel) {
        this.promiseRemarkModel = promiseRemarkModel;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing CombineModel; it
     * holds only two Strings.
     */
    public static class UserInfo implements Serializable {

        private String name;

        private String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
