/*
 * Carries a set of payment parameters, all as text, from whoever fills it to whoever reads it,
 * with no checks or computation.
 */
package com.prilalin.myapplication.model;

public class PayParamsModel {

    private String appid;
    private String mch_id;
    private String nonce_str;
    private String out_trade_no;
    private String prepay_id;
    private String packageStr;
    /**
     * sign is kept only as set; nothing here computes or verifies it, so setting another field
     * afterwards does not update it.
     */
    private String sign;
    /**
     * timestamp is a String, not a number, so it is passed on exactly as received.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
