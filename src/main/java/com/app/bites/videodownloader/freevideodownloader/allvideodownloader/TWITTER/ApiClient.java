package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import android.app.Activity;

import g9.n_2;

import h9.h_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import s8.c0_2;
import s8.d0_2;
import s8.u_2;
import s8.x_2;

public class ApiClient {

    private static n_2 retrofit = null;

    private static final ApiClient instance = new  ApiClient();

    private static Activity context;

    private ApiClient() {

        c9.a_2 loggingInterceptor = new c9.a_2();
        loggingInterceptor.d(c9.a_2.a_3.BODY);


        x_2 client = new x_2.b_2()
                .g(2, TimeUnit.MINUTES)
                .f(2, TimeUnit.MINUTES)
                .h(2, TimeUnit.MINUTES)
                .a(new u_2() {
                    @Override
                    public c0_2 a(u_2.a_2 chain) {

                        return intercept(chain);
                    }
                })
                .a(loggingInterceptor)
                .d();


        // retrofit is static and built only once. Every ApiClient shares the client configured in
        // the first construction.
        if (retrofit == null) {
            retrofit = new n_2.b_2()
                    .c("https://www.instagram.com/")
                    .b(i9.a_2.e(new w5.f_2()))
                    .a(h_2.d())
                    .g(client)
                    .e();
        }
    }

    /**
     * Each call replaces the static context, and the same eager instance is returned.
     */
    public static ApiClient getInstance(Activity context) {
        ApiClient.context = context;
        return instance;
    }


    private void logLongMessage(String veryLongString) {
        // Chunk bounds for a string of length 9000: 0-4050, 4050-8100, 8100-9000. Because of <=, a
        // length of 8100 adds an empty third chunk.
        int maxLogSize = 4050;
        for (int i = 0; i <= veryLongString.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i + 1) * maxLogSize;
            end = end > veryLongString.length() ? veryLongString.length() : end;

        }
    }

    public APIServices getApiServices() {
        return retrofit.d(APIServices.class);
    }

    // Rebuilds a successful response with its body re-serialized from JSON
    public c0_2 intercept(u_2.a_2 chain) {

        c0_2 response = null;
        try {
            try {
                response = chain.c(chain.f());
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (response.v() == 200) {

                String resultData;


                try {

                    // Bodies that are not a JSON object fall to the catch, and the response object
                    // is returned as received.
                    JSONObject jObjError = new JSONObject(response.d().p0());
                    resultData = jObjError.toString();


                    logLongMessage("" + resultData);
                    d0_2 body = d0_2.e0(response.d().I(), resultData);
                    return response.p0().b(body).c();


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return response;
    }
}
