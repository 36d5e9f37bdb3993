/*
 * Receives a parsed result through onLoginResult or an error message through onFailure.
 */
package com.lxj.miaodaokodai.net.api;

public interface ResultCallback<T> {
    void onLoginResult(T result);
    void onFailure(String info);

}
