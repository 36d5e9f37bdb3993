/*
 * Has the same shape as ResultCallback, but its success method is named onSuccess.
 */
package com.lxj.miaodaokodai.net.api;

public interface ResultListener<T> {
    void onSuccess(T result);
    void onFailure(String info);

}
