package com.melrenex.teacher.retrofit;

import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Builds the API client. The server's address is the string resource api_base_url, unless the
 * system property teacher.api.url names another.
 */
public class RetrofitConfig {
    public static String getBaseUrl() {
        return System.getProperty("teacher.api.url", MainApplication.getInstance().getString(R.string.api_base_url));
    }

    public static APIService createService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(APIService.class);
    }
}
