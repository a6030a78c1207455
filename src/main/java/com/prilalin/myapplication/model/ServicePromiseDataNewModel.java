/*
 * A serializable bean for one entry in ServicePromiseNewModel's options list, with an id, a name,
 * attachment and description text, and writable and selected flags. Every field is a primitive or
 * a String, so the object serializes without needing any other class.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class ServicePromiseDataNewModel implements Serializable {

    private int id;
    private String name;
    /**
     * Only stored and returned; nothing in this class reads it before allowing the other setters
     * to change fields.
     */
    private boolean writable;
    private String attachment;
    private String description;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isWritable() {
        return writable;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
