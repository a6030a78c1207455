/*
 * A Serializable wrapper around one promise text, null until set; PromiseRemarkModel and
 * QuoteRecordModel keep lists of it.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class PromiseModel implements Serializable {

    private String promise;

    public String getPromise() {
        return promise;
    }

    public void setPromise(String promise) {
        this.promise = promise;
    }
}
