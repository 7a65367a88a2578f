/*
 * Groups a User, a current Place and a list of card-number strings in one mutable holder with no
 * logic of its own.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import java.util.ArrayList;
import java.util.List;

public class UserHelpModel {
    private User user;
    private Place currentUserPlace;
    /**
     * Starts as an empty ArrayList with the no-arg constructor. The other constructor and the
     * setter keep the given list reference as is, not a copy, and that reference may be null.
     */
    private List<String> cardNumList = new ArrayList<>();

    public UserHelpModel() {
    }

    public UserHelpModel(User user, Place currentUserPlace, List<String> cardNumList) {
        this.user = user;
        this.currentUserPlace = currentUserPlace;
        this.cardNumList = cardNumList;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Place getCurrentUserPlace() {
        return currentUserPlace;
    }

    public void setCurrentUserPlace(Place currentUserPlace) {
        this.currentUserPlace = currentUserPlace;
    }

    public List<String> getCardNumList() {
        return cardNumList;
    }

    public void setCardNumList(List<String> cardNumList) {
        this.cardNumList = cardNumList;
    }
}
