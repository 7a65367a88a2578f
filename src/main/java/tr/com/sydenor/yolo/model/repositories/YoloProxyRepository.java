/*
 * Requests a route between two coordinates from the proxy's directions endpoint. Both points are
 * formatted as latitude,longitude text, and the reply language is chosen from the device locale.
 * Unlike the other repositories, it also observes on the Android main thread, so subscribers can
 * update views directly.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import tr.com.sydenor.yolo.model.source.remote.api.YoloProxyApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.GoogleDirection;

public class YoloProxyRepository {

    private YoloProxyApiInterface yoloProxyApiInterface;

    public YoloProxyRepository(YoloProxyApiInterface yoloProxyApiInterface) {
        this.yoloProxyApiInterface = yoloProxyApiInterface;
    }

    public Observable<GoogleDirection> getDirection(double originLat, double originLon, double destLat, double destLon) {
        // Locale.US keeps a dot as the decimal separator on any device locale, and %f gives six
        // decimals; for example 41.0082, 28.9784 becomes "41.008200,28.978400".
        String origin = String.format(Locale.US, "%f,%f", originLat, originLon);
        String dest = String.format(Locale.US, "%f,%f", destLat, destLon);
        // Directions are requested in Turkish or, for any other locale, in English
        String language = Locale.getDefault().getLanguage();
        if (!language.equalsIgnoreCase("tr")) language = "en";

        return yoloProxyApiInterface.getDirection(origin, dest, language).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
