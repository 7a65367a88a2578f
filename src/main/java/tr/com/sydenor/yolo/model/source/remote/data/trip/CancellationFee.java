package tr.com.sydenor.yolo.model.source.remote.data.trip;

/**
 * The cancellation fee object of a future trip's price. Nothing reads its values, so no field is
 * mapped; Gson skips the object's content.
 */
public class CancellationFee {

}
