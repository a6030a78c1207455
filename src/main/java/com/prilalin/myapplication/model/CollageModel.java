/*
 * Holds two text values, subject and profile, with plain accessors; both are null until they are
 * set, and nothing is validated.
 */
package com.prilalin.myapplication.model;

public class CollageModel {

    private String subject;
    private String profile;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
