/*
 * Vehicle tariff kinds, each with a title resource, an image resource and an integer quantity.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import tr.com.sydenor.yolo.R;

public enum TariffType {

    MINIVAN(R.string.yolo, R.drawable.minivan, 6),
    TAXI(R.string.taxi, R.drawable.car, 4),
    HELICOPTER(R.string.helicopter, R.drawable.helikopter, 4),
    BOAT(R.string.boat, R.drawable.boat, 4);

    private int titleResourceId;
    private int imageResourceId;
    /**
     * Set to 6 for MINIVAN and 4 for every other constant; the enum only stores it.
     */
    private int quantity;

    TariffType(int titleResourceId, int imageResourceId, int quantity) {
        this.titleResourceId = titleResourceId;
        this.imageResourceId = imageResourceId;
        this.quantity = quantity;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public int getQuantity() {
        return quantity;
    }
}
