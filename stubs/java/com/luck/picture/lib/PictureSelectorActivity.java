// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which the registry serves only as an androidx build; written from this app's calls.
// The photo picker is a device: this activity shows no gallery. A run or test answers it with
// pick(paths) (which applies the mode, maximum and compress settings it was started with), or
// hands the caller a result made with PictureSelector.putIntentResult(list), as the real picker returns.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    public static final String EXTRA_SELECTION_MODE = "selection_mode";
    public static final String EXTRA_MAX_SELECT_NUM = "max_select_num";
    public static final String EXTRA_COMPRESS = "compress";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("选择图片");
        setContentView(textView);
    }

    /**
     * Ends the pick with these files. Compression is not redone here: a compressed file's path is
     * the file's own path.
     */
    public void pick(List<String> paths) {
        int max = getIntent().getIntExtra(EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE
                ? 1 : getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
        List<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < paths.size() && i < max; i++) {
            LocalMedia media = new LocalMedia(paths.get(i));
            if (compress) {
                media.setCompressPath(paths.get(i));
            }
            result.add(media);
        }
        setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        finish();
    }
}
