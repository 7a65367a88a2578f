/*
 * Thin wrapper over the REST API's promo-code calls. Each method forwards its argument unchanged
 * and returns an Observable with subscribeOn(Schedulers.io()), so the request runs on the IO pool
 * once subscribed. Results also arrive on that pool unless the caller adds observeOn.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.promotion.PromotionsResponse;

public class PromocodeRepository {

    private RestApiInterface restApiInterface;

    public PromocodeRepository(RestApiInterface restApiInterface) {
        this.restApiInterface = restApiInterface;
    }

    public Observable<ResponseData> addPromocode(String promocode) {
        return restApiInterface.addPromocode(promocode).subscribeOn(Schedulers.io());
    }

    public Observable<PromotionsResponse> getPromotions() {
        return restApiInterface.getPromotions().subscribeOn(Schedulers.io());
    }

    /**
     * Sends the chosen promotion id and, unlike addPromocode, gets a full PromotionsResponse back.
     */
    public Observable<PromotionsResponse> promocodeSelected(String promotionId) {
        return restApiInterface.promocodeIdSelected(promotionId).subscribeOn(Schedulers.io());
    }
    
}
