/*
 * Shows a bargain share poster and saves it as a JPEG to the shared photo folder. The poster is
 * filled from a BarginInfo extra when one is present; otherwise it uses the logged-in user's photo
 * and nickname and loads the "url" extra as the main image. Tapping submit draws the poster view
 * to a bitmap on the main thread and writes the file on a new thread. That thread reports back
 * through runOnUiThread with a failure toast or a "saved" dialog whose confirm closes the screen.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BarginInfo;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.dialog.CommonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 砍价分享海报（同拼团分享页）：砍价详情页带来 "data"（BarginInfo），砍价列表带来 "url"（二维码图片）；
 * 保存时把海报画成 JPEG 存进相册。
 */
public class ShareActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_spec_key_name)
    TextView tvSpecKeyName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.parent_view)
    LinearLayout parentView;

    /**
     * Null when the caller sent no "data" extra; bindView then takes the user-info branch.
     */
    private BarginInfo data;
    private String url;
    private CommonDialog commonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * Either extra may be missing, so data or url may end up null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        data = (BarginInfo) extras.getSerializable("data");
        url = extras.getString("url");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void bindView() {
        toolbar.setTitle("砍价");
        toolbar.setBackButtonOnClickListerner(v -> finish());
        ((TextView) findViewById(R.id.tv)).setText("分享一个链接给你,快来帮我砍价吧!");
        if (data != null) {
            Glide.with(mContext).load(data.getPhoto()).into(civHead);
            tvUserName.setText(data.getNickname());
            Glide.with(mContext).load(data.getThumb()).into(ivThumb);
            tvGoodsName.setText(data.getGoods_name());
            tvSpecKeyName.setText(data.getSpec_key_name());
            ((TextView) findViewById(R.id.tv_tag)).setText("砍后价");
            tvPrice.setText("¥" + data.getBar_price());
        } else {
            // This branch needs UserComm.userInfo to be set, since it reads the basic user info
            // without a null check.
            Glide.with(mContext).load(UserComm.userInfo.getBasic().getPhoto()).into(civHead);
            tvUserName.setText(UserComm.userInfo.getBasic().getNickname());
            Glide.with(mContext).load(url).into(ivThumb);
        }
        // The dialog is built once here and shown only by saveBitmap after a successful write.
        // Cancel just dismisses it, while confirm also finishes the activity.
        commonDialog = new CommonDialog(mContext);
        commonDialog.title("图片已为您保存，可至相册查看");
        commonDialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                commonDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                commonDialog.dismiss();
                finish();
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                //在主线程画好海报，存文件放到子线程，存好后再提示
                Bitmap bitmap = convertViewToBitmap(parentView);
                // Names the file by the current time to the second, giving 14 digits plus ".JPEG".
                // Two saves in the same second get the same name, and the second overwrites the
                // first.
                String picName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".JPEG";
                new Thread(() -> saveBitmap(bitmap, picName)).start();
                break;
        }
    }

    /**
     * Needs a laid-out view, because a width or height of 0 makes Bitmap.createBitmap throw.
     * ARGB_8888 keeps full colour for the JPEG step.
     */
    public Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存bitmap到相册
     */
    public void saveBitmap(Bitmap bm, String picName) {
        // Runs on the worker thread started in onViewClicked, so any UI work goes back through
        // runOnUiThread.
        String path;
        // The brand must equal "Xiaomi" exactly, case included, to use DCIM/Camera; any other
        // brand writes straight into DCIM.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;
        }
        // The parent folder is never created here. If DCIM is missing, opening the stream throws
        // FileNotFoundException, and the catch below reports "保存失败".
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 90 of 100. flush runs only when compress reports success, but close runs
            // either way.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
            }
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Returns here so that a failed save never triggers the media scan or the saved
            // dialog.
            runOnUiThread(() -> ToastUtil.showShort("保存失败"));
            return;
        }
        //通知相册更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        // The isFinishing check keeps the dialog from being shown over a screen that is already
        // closing.
        runOnUiThread(() -> {
            if (!isFinishing()) {
                commonDialog.show();
            }
        });
    }
}
