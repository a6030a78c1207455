/*
 * Serializable image entry whose public fields are read and written directly, with no accessors.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String imageId;
    public String thumbnailPath;
    public String sourcePath;
    public boolean isSelected = false;
}
