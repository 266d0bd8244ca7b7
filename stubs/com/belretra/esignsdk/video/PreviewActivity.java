// Stand-in for the e-sign SDK's video-recording screen (com.belretra.esignsdk.video): a camera device; none here, so it returns at once without a recording.
package com.belretra.esignsdk.video;

import android.app.Activity;
import android.os.Bundle;

public class PreviewActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
