package com.lxj.miaodaokodai.net.api;

public interface ResultCallback<T> {
    void onSuccess2(T result);
    void onFailure(String info);

}
