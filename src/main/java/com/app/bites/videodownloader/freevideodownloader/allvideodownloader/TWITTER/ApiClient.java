/*
 * Builds one shared Retrofit setup for the media lookup calls and hands out APIServices proxies
 * from it. The eagerly created singleton's constructor makes an OkHttp client with two-minute
 * timeouts and two interceptors, then builds Retrofit with Gson conversion and RxJava2 call
 * adapters. Every request passes through intercept. It forwards the request down the chain and,
 * for HTTP 200 answers, swaps in a body re-serialized through org.json before Gson reads it. Other
 * answers come back untouched.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import android.app.Activity;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiClient {

    private static Retrofit retrofit = null;

    /**
     * Created when the class loads, so the constructor, and with it the Retrofit build, runs once.
     */
    private static final ApiClient instance = new  ApiClient();

    private static Activity context;

    private ApiClient() {

        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);


        // Interceptors run in the order they are added. The logging interceptor below logs the raw
        // body before intercept sees the response.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {

                        return ApiClient.this.intercept(chain);
                    }
                })
                .addInterceptor(loggingInterceptor)
                .build();


        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.instagram.com/")
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new com.google.gson.Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
    }

    /**
     * Every call overwrites the static context with the latest caller, but the returned instance
     * is always the same one.
     */
    public static ApiClient getInstance(Activity context) {
        ApiClient.context = context;
        return instance;
    }


    private void logLongMessage(String veryLongString) {
        int maxLogSize = 4050;
        for (int i = 0; i <= veryLongString.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i + 1) * maxLogSize;
            end = end > veryLongString.length() ? veryLongString.length() : end;

        }
    }

    public APIServices getApiServices() {
        // Each call creates a fresh proxy from the shared Retrofit, and all of them use the same
        // OkHttp client.
        return retrofit.create(APIServices.class);
    }

    // Rebuilds a successful response with its body re-serialized from JSON
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Response response = null;
        try {
            try {
                response = chain.proceed(chain.request());
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }

            if (response.code() == 200) {

                String resultData;


                try {

                    // peekBody copies the whole body without consuming the original stream. A body
                    // that is not a JSON object throws here, is caught below, and the response is
                    // returned as received.
                    JSONObject jsonBody = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                    resultData = jsonBody.toString();


                    logLongMessage("" + resultData);
                    ResponseBody body = ResponseBody.create(response.body().contentType(), resultData);
                    // The original body is closed only after its content was copied, and the
                    // rebuilt body keeps the original content type.
                    response.body().close();
                    return response.newBuilder().body(body).build();


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return response;
    }
}
