// Stand-in for Google Play services maps (a renderer that can't run here): there is nothing to initialise.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /**
     * @return 0 (ConnectionResult.SUCCESS): the stand-in maps are always available
     */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
