package com.pridatec.mclibrary.port;

/** Receives the answer of InternetInterface.request; requstId is the caller's own tag. */
public interface InternetCallBack {
    void onGetting(Boolean isSuccess, String result, int requstId);
}
