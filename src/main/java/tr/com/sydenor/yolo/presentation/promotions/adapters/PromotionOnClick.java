package tr.com.sydenor.yolo.presentation.promotions.adapters;

/**
 * Interface middle Adapter-Activity (Adapter to Activity communication)
 */
public interface PromotionOnClick {
    /**
     * Receives the id of the tapped promotion; the item view holder calls it when its row is
     * clicked.
     */
    void onClick(String promotionId);
}
