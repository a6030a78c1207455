// Stand-in for Tencent's map SDK: the answer to a search request.
package com.tencent.map.tools.net.http;

public interface HttpResponseListener {
    void onSuccess(int statusCode, Object response);

    void onFailure(int statusCode, String errorMessage, Throwable t);
}
