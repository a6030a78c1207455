/*
 * Serializable holder for four string values (a size, a type, a path and a temporary thumbnail
 * file path), set and read through plain accessors with no checks or conversion.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class ExpandModel implements Serializable {

    /**
     * Size is kept as text, not a number; nothing here parses or validates it.
     */
    private String size;
    private String type;
    private String path;
    private String thumbTempFilePath;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbTempFilePath() {
        return thumbTempFilePath;
    }

    public void setThumbTempFilePath(String thumbTempFilePath) {
        this.thumbTempFilePath = thumbTempFilePath;
    }
}
