/*
 * Carries an int sta and a token string, readable only through getters.
 */
package com.pridatec.anticorrosive.bean;

public class TokenUpdateInfo {
    private int sta;
    private String token;

    public int getSta() {
        return sta;
    }

    public String getToken() {
        return token;
    }
}
