/*
 * Kinds of saved place. The first three carry a title string resource, an icon and a my-place
 * flag; RECENT carries none of them.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.R;

public enum PlaceType {

    HOME(R.string.home, R.drawable.ic_home, true),
    WORK(R.string.work, R.drawable.ic_work, true),
    GYM(R.string.gym, R.drawable.ic_gym, true),
    /**
     * Built by the no-arg constructor, so its title and drawable ids stay 0 and isMyPlace stays
     * false.
     */
    RECENT;

    private int titleResourceId;
    private int drawableId;
    private boolean isMyPlace;

    PlaceType() {
    }

    PlaceType(int titleResourceId, int drawableId, boolean isMyPlace) {
        this.titleResourceId = titleResourceId;
        this.drawableId = drawableId;
        this.isMyPlace = isMyPlace;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public boolean isMyPlace() {
        return isMyPlace;
    }

    /**
     * Scans values() in declaration order and keeps the flagged ones, giving {HOME, WORK, GYM}
     * today; it builds a new array on each call.
     */
    public static PlaceType[] getMyPlaceTypes() {
        List<PlaceType> types = new ArrayList<>();
        for (PlaceType type : PlaceType.values()) {
            if (type.isMyPlace()) {
                types.add(type);
            }
        }
        return types.toArray(new PlaceType[types.size()]);
    }
}
