// Stand-in for Twitter Kit's API client: a Retrofit client of https://api.twitter.com/.
package com.twitter.sdk.android.core;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.twitter.sdk.android.core.services.StatusesService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TwitterApiClient {
    /**
     * Absent lists stay null here; Twitter Kit's Gson makes them empty.
     */
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://api.twitter.com/")
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build();

    public StatusesService getStatusesService() {
        return retrofit.create(StatusesService.class);
    }
}
