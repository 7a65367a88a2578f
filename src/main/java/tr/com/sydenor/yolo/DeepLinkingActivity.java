/*
 * Receives a deep link URL, extracts its code and link type, and forwards both to MainActivity
 * through its launch intent. It then closes itself, so it never stays on screen.
 */
package tr.com.sydenor.yolo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import tr.com.sydenor.yolo.utils.deep_linking.DeepLinkingType;
import tr.com.sydenor.yolo.utils.deep_linking.DeepLinkingUtils;

public class DeepLinkingActivity extends AppCompatActivity {

    static final String LOG_TAG = "DEEPLINKING";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    private void handleIntent() {
        // Expects the launching intent to carry a data URI.
        String url = getIntent().getData().toString();
        String code = DeepLinkingUtils.parseCodeFromUrl(url);
        DeepLinkingType type = DeepLinkingUtils.getDeepLinkingType(url);
        Log.d(LOG_TAG, "handleIntent url:" + url + " code:" + code + " type:" + type.toString());
        openApp(type, code);
    }

    private void openApp(DeepLinkingType type, String code) {
        startActivity(MainActivity.getLaunchIntent(this, type, code));
        // Closing here leaves MainActivity to handle the link, without this activity on the back
        // stack.
        finish();
    }


}
