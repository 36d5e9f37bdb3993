package com.lxj.miaodaokodai;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lxj.miaodaokodai.net.api2.AccountApi;
import com.lxj.miaodaokodai.net.api2.BaseApi;
import com.lxj.miaodaokodai.net.api2.ContactApi;
import com.lxj.miaodaokodai.net.api2.HomeApi;
import com.lxj.miaodaokodai.net.api2.LoginApi;
import com.lxj.miaodaokodai.net.api2.MeApi;
import com.lxj.miaodaokodai.net.api2.UpgradeApi;

import org.junit.rules.ExternalResource;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Stands in for the lender's server: a MockWebServer on this machine that every API singleton is
 * pointed at through its own setters. Each test feeds it the replies of its case.
 */
public class TestServer extends ExternalResource {
    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        server.start();
        BaseApi[] apis = {LoginApi.getInstance(), AccountApi.getInstance(), ContactApi.getInstance(),
                HomeApi.getInstance(), MeApi.getInstance(), UpgradeApi.getInstance()};
        // No kept-alive connections and no retries: a dropped connection fails the call it meets.
        OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(false)
                .connectionPool(new ConnectionPool(0, 1, TimeUnit.SECONDS)).build();
        for (BaseApi api : apis) {
            api.setScalarRetrofit(new Retrofit.Builder().baseUrl(server.url("/")).client(client)
                    .addConverterFactory(ScalarsConverterFactory.create()).build());
            api.setGsonRetrofit(new Retrofit.Builder().baseUrl(server.url("/")).client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build());
        }
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Queues a 200 reply with this body. */
    public TestServer reply(String body) {
        server.enqueue(new MockResponse().setBody(body));
        return this;
    }

    /** Queues a dropped connection: the call fails in transport. */
    public TestServer drop() {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        return this;
    }

    /** The next request the app sent (waits up to 5 s). */
    public RecordedRequest take() throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    /** Runs the main looper until the condition holds (up to 5 s), as replies are posted there. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
