/*
 * Serializable banner record: id, image, title, catalog, hno, link, content, background, a close
 * flag, button and method strings, an int times, and a list of ButtonModel. Every accessor stores
 * or returns the value unchanged, with no defaults beyond the Java ones: null, 0 and false.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class BannerModel implements Serializable {

    private int id;
    private String image;
    private String title;
    private String catalog;
    private String hno;
    private String link;
    private String content;
    private String background;
    /**
     * close defaults to false when the field is never set.
     */
    private boolean close;
    private String button;
    private String method;
    /**
     * times is an int and reads 0 until set.
     */
    private int times;
    /**
     * The list is shared by reference; serializing a banner with entries succeeds only if the list
     * class and ButtonModel are serializable.
     */
    private List<ButtonModel> buttonModelList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getHno() {
        return hno;
    }

    public void setHno(String hno) {
        this.hno = hno;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public List<ButtonModel> getButtonModelList() {
        return buttonModelList;
    }

    public void setButtonModelList(List<ButtonModel> buttonModelList) {
        this.buttonModelList = buttonModelList;
    }
}
