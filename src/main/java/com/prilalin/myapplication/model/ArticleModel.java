/*
 * Serializable record of an article: a long id, titile, cover, profile, hyperlink, creation time,
 * status, column and a fromRecomand flag. Accessors store and return values unchanged, and all
 * field types are serializable as declared.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, adding or changing fields changes the computed one and breaks
 * reading older serialized data.
 */
public class ArticleModel implements Serializable {

    private long id;
    /**
     * The field and its accessors use the spelling titile, so any property-name matching must use
     * that spelling.
     */
    private String titile;
    private String cover;
    private String profile;
    private String hyperlink;
    private String ctime;
    private int status;
    private String column;
    /**
     * fromRecomand defaults to false and is serialized along with the other fields.
     */
    private boolean fromRecomand;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public void setHyperlink(String hyperlink) {
        this.hyperlink = hyperlink;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public boolean isFromRecomand() {
        return fromRecomand;
    }

    public void setFromRecomand(boolean fromRecomand) {
        this.fromRecomand = fromRecomand;
    }
}
