// Stand-in for the QR scanner of zxing-library 2.x (com.uuzuche.lib_zxing), which the registry does not serve;
// written from this app's calls. The scanner is a device: this activity opens no camera. A run or test
// answers it with onScanned(text), which returns the result the way the real scanner does
// (extras "result_type" = 1 and "result_string" = text, RESULT_OK).
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows only a fixed label, not the library's viewfinder.
 */
public class CaptureActivity extends Activity {
    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("扫描二维码");
        setContentView(textView);
    }

    public void onScanned(String text) {
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
        bundle.putString(RESULT_STRING, text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
