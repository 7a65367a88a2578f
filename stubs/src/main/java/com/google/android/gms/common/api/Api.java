// Stand-in for Google Play services (their services can't run here): names an API a GoogleApiClient is built with.
package com.google.android.gms.common.api;

/**
 * @param <O> the type of the options the API is added with
 */
public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
