/*
 * Declares no members, so implementing it only gives classes a shared type.
 */
package tr.com.sydenor.yolo.presentation.places.interfaces;

public interface PlaceItem {

}
