package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.location.internal.LocationHost;

/**
 * Stand-in for Play services' Api: the API descriptor, which keeps the builder of its client.
 */
public final class Api {

    public final AbstractClientBuilder clientBuilder;

    public Api(String name, ClientKey key, AbstractClientBuilder builder) {
        // The name and key are dropped, unlike Play services' Api, which keeps both.
        this.clientBuilder = builder;
    }

    /**
     * Stand-in for Api.AbstractClientBuilder in the builder of LocationServices.API (kind 9, the
     * only one used): it builds the location client, here the plain host stand-in.
     */
    public static final class AbstractClientBuilder {

        public AbstractClientBuilder(int kind) {
        }

        /** Builds the client for the context. */
        public Object buildClient(Context context) {
            return new LocationHost(context);
        }
    }

    /**
     * Stand-in for Api.ClientKey: identifies the client of one API. Only kind 1 is used.
     */
    public static final class ClientKey {

        public ClientKey(int kind) {
        }
    }

    /**
     * Stand-in for Api.ApiOptions.
     */
    public interface ApiOptions {

        NoOptions NO_OPTIONS = new NoOptions();

        /**
         * Stand-in for Api.ApiOptions.NoOptions: the options of an API that takes none.
         */
        final class NoOptions {

            private NoOptions() {
            }
        }
    }
}
