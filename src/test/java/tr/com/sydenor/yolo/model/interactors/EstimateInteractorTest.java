/*
 * Checks that EstimateInteractor.getEstimate routes on its boolean: false goes to
 * getInstantEstimate and true to getFutureEstimate on RestApiInterface.
 */
package tr.com.sydenor.yolo.model.interactors;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import tr.com.sydenor.yolo.model.source.local.data.LocationForEstimate;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

/** A ride now is priced with the instant estimate, a future trip with the future one. */
@RunWith(RobolectricTestRunner.class)
public class EstimateInteractorTest {

    @Test
    public void aRideNowAndAFutureTripAreEstimatedAtTheirOwnEndpoints() {
        List<String> called = new ArrayList<>();
        // A dynamic proxy implements the interface. Every call records the method's name and
        // returns an empty Observable, so nothing is sent or emitted.
        RestApiInterface api = (RestApiInterface) Proxy.newProxyInstance(RestApiInterface.class.getClassLoader(),
                new Class<?>[]{RestApiInterface.class}, (proxy, method, args) -> {
                    called.add(method.getName());
                    return Observable.empty();
                });
        // The first constructor argument is null, so these estimate calls must not use it.
        EstimateInteractor interactor = new EstimateInteractor(null, api);

        interactor.getEstimate(new LocationForEstimate(), false);
        interactor.getEstimate(new LocationForEstimate(), true);

        // The list comparison also checks the call order, instant first and future second.
        assertEquals(Arrays.asList("getInstantEstimate", "getFutureEstimate"), called);
    }
}
