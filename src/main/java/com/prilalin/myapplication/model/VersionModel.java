/*
 * A serializable record holding ver text, a skip flag, remark text and a download string. Every
 * field is a String or a boolean, so serialization needs no other class.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class VersionModel implements Serializable {

    private String ver;
    /**
     * Defaults to false until setSkip runs.
     */
    private boolean skip;
    private String remark;
    private String download;

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public boolean isSkip() {
        return skip;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
