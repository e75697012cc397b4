package com.app.photobooth.webservices;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit client for Api. The server's base URL comes from the system property
 * "api.url", by default the stand-in server on this machine.
 */
public class ApiFactory {

    /**
     * A new client is built on every call, so a changed api.url takes effect the next time.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "http://localhost:8080/"))
                .build();
    }
}
