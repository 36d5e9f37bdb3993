/*
 * Holds the two Retrofit clients that every API singleton uses, both with the same base path. The
 * Scalars client returns response bodies as raw strings, which its callbacks then parse with Gson
 * themselves. The Gson client returns beans directly.
 */
package com.lxj.miaodaokodai.net.api2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class BaseApi {
    //Retrofit网络框架
    protected Retrofit scalarRetrofit;
    protected Retrofit gsonRetrofit;

    /**
     * Runs once for each subclass singleton, so each API class owns its own pair of clients.
     * Replacing a client through a setter affects only that instance's later requests.
     */
    protected BaseApi() {
        scalarRetrofit = new Retrofit.Builder()
                .baseUrl("https://www.lending.example/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        gsonRetrofit = new Retrofit.Builder()
                .baseUrl("https://www.lending.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public Retrofit getScalarRetrofit() {
        return scalarRetrofit;
    }

    public void setScalarRetrofit(Retrofit scalarRetrofit) {
        this.scalarRetrofit = scalarRetrofit;
    }

    public Retrofit getGsonRetrofit() {
        return gsonRetrofit;
    }

    public void setGsonRetrofit(Retrofit gsonRetrofit) {
        this.gsonRetrofit = gsonRetrofit;
    }
}
