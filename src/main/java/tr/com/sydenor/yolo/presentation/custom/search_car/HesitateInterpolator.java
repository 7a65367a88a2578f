/*
 * Maps input x to 0.5 * ((2x - 1)^3 + 1): steep near 0 and 1, flat at 0.5, so 0.25 gives 0.4375.
 */
package tr.com.sydenor.yolo.presentation.custom.search_car;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float result = 2f * input - 1f;
        return 0.5f * (result * result * result + 1f);
    }
}
