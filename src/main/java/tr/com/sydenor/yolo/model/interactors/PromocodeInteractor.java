/*
 * Passes promo-code calls straight to the promo-code repository without changing arguments or
 * results. Adding a code yields a generic response, while listing promotions and selecting a code
 * both yield a promotions response, so callers of either get the same shape back.
 */
package tr.com.sydenor.yolo.model.interactors;

import io.reactivex.Observable;

import tr.com.sydenor.yolo.model.repositories.PromocodeRepository;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.promotion.PromotionsResponse;

public class PromocodeInteractor {

    private PromocodeRepository promocodeRepository;

    public PromocodeInteractor(PromocodeRepository promocodeRepository) {
        this.promocodeRepository = promocodeRepository;
    }

    public Observable<ResponseData> addPromocode(String promoCode) {
        return promocodeRepository.addPromocode(promoCode);
    }

    public Observable<PromotionsResponse> getPromotions() {
        return promocodeRepository.getPromotions();
    }

    public Observable<PromotionsResponse> promocodeSelected(String promoCode) {
        return promocodeRepository.promocodeSelected(promoCode);
    }
}
