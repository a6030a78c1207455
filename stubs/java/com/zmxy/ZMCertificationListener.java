// Stand-in for ZMXY's certification: the outcome of a certification.
package com.zmxy;

public interface ZMCertificationListener {
    void onFinish(boolean isCanceled, boolean isPassed, int errorCode);
}
