/*
 * Receives an HTTP result: response text, or a status code plus raw error bytes.
 */
package com.prilalin.myapplication.moudle.authen.help;

public interface HttpRequestCallBack {

    public void onSuccess(String response);

    public void onFailure(int code, byte[] errorResponse);
}
