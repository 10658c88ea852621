/*
 * Shows a group-buy share card and lets the user save it as a picture. The card is built from the
 * "qr_code", "goods_name", "specname" and "price" extras, plus the photo and nickname of the user
 * held in UserComm. On submit, parentView is drawn into a bitmap on the UI thread. A background
 * thread then gives the bitmap a time-stamped name, and saveBitmap writes it as a JPEG under DCIM
 * and asks the media scanner to index it. The result goes back to the UI thread as either a
 * confirmation dialog or a failure toast. returnBitMap and getFile are separate helpers that
 * download a bitmap and write a compressed copy of one.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.dialog.CommonDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PintuanShareActivity extends BaseActivity {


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
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_spec_key_name)
    TextView tvSpecKeyName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Address of the image shown in ivThumb; when it is null, the submit thread skips saving
     * entirely, so neither dialog nor toast appears.
     */
    private String qr_code;
    private String goods_name;
    private String specname;
    private String price;
    /**
     * Built once in bindView and shown only after a successful save; cancel just dismisses it,
     * confirm dismisses it and closes this screen.
     */
    private CommonDialog commonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        qr_code = extras.getString("qr_code");
        goods_name = extras.getString("goods_name");
        specname = extras.getString("specname");
        price = extras.getString("price");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void bindView() {
        toolbar.setTitle("拼团");
        // UserComm.userInfo and its basic info must already be loaded, since both are dereferenced
        // here without a check.
        Glide.with(mContext).load(UserComm.userInfo.getBasic().getPhoto()).into(civHead);
        tvUserName.setText(UserComm.userInfo.getBasic().getNickname());
        tvTag.setText("拼团价");
        tv.setText("分享一个链接给你,快来和我拼团吧!");
        Glide.with(mContext).load(qr_code).into(ivThumb);
        tvGoodsName.setText(goods_name);
        tvSpecKeyName.setText(specname);
        tvPrice.setText(price);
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

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap, so the view must
     * already be measured; a zero width or height makes createBitmap throw. At 4 bytes per pixel a
     * 720 by 1280 card costs 3,686,400 bytes.
     */
    public Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here assigns every @BindView field and wires tv_submit to onViewClicked through
        // the matching ViewBinding class.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Saving runs off the main thread; the "saved" dialog shows once the file is
                // written, and a failed write shows a toast instead.
                //得到bitmap图
                final Bitmap localBitmap = convertViewToBitmap(parentView);
                // The view is drawn before this thread starts because views may only be touched on
                // the UI thread; the worker only does file work on the finished bitmap.
                Thread thread = new Thread() {
                    public void run() {
                    if (qr_code != null) {
                            // The name is a 14-digit year-to-second stamp plus ".JPEG", so two
                            // saves within the same second get the same name and the second file
                            // replaces the first.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                            String picName = sdf.format(new Date()) + ".JPEG";
                            //	把bitmap存到相册
                        saveBitmap(localBitmap, picName);
                    }
                    }
                    ;
                };

            thread.start();
            break;
        }
    }


    /**
     * 保存bitmap到本地
     */
    public void saveBitmap(Bitmap bm, String picName) {
        //  路径

        String path;
        File file;
        // One device brand gets DCIM/Camera, every other brand gets DCIM directly; path is kept as
        // a string because the scanner broadcast below needs it.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/"+picName;
            file = new File(path);
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/"+picName;
            file = new File(path);
        }
        // Clearing an existing file lets a same-second save replace the earlier picture.
        if (file.exists())
            // 存在则删除
            file.delete();
        try {
            FileOutputStream fos = new FileOutputStream(file);// 把bitmap写入图片
            // JPEG at quality 90; the stream is flushed and closed only when compress reports
            // success.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            // Failures are reported on the UI thread because a toast cannot be shown from this
            // worker, and the return skips the scan broadcast and the dialog.
            e.printStackTrace();
            runOnUiThread(() -> ToastUtil.showShort("保存失败"));
            return;
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> ToastUtil.showShort("保存失败"));
            return;
        }
        //通知相册更新
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        runOnUiThread(() -> {
            // A dialog cannot be shown once the activity is finishing, so the check drops it in
            // that case.
            if (!isFinishing()) {
                commonDialog.show();
            }
        });
    }

    /**
     * Blocking download of the address into a bitmap; it opens a network connection, so Android
     * forbids calling it on the main thread. It returns null when the stream cannot be decoded or
     * an IOException occurs.
     */
    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;

        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 将bitmap转为file
     */
    public File getFile(Bitmap bitmap, String name) {
        // Compresses at quality 50 into memory, then copies the bytes into "<name>temp.jpg" in the
        // external storage root. Errors are only printed, and the File is returned whether or not
        // the write worked.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        File file = new File(Environment.getExternalStorageDirectory()
                + "/" + name + "temp.jpg");
        try {
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            InputStream inputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            // 102,400-byte buffer; a 250,000-byte JPEG is copied in three reads of 102,400,
            // 102,400 and 45,200 bytes.
            byte buf[] = new byte[1024 * 100];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
            }
            fileOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

}
