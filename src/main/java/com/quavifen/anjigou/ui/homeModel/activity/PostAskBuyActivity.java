/*
 * Drives a form for posting a new purchase request or editing an existing one. The bundle sets the
 * mode and id, and bindView asks the presenter for form data. The data arrives through showReqBuy,
 * which fills the category picker and, in edit mode, fills the fields and downloads the saved
 * images on a worker thread. mHandler passes those images back to the main thread. mImages is the
 * one list shared by the photo adapter, the gallery result, the delete button and the submit step,
 * and it is capped at six entries.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.FileAndStr;
import com.quavifen.anjigou.bean.ReqBuy;
import com.quavifen.anjigou.bean.ReqBuyDetail;
import com.quavifen.anjigou.bean.ShowReqBuy;
import com.quavifen.anjigou.bean.SubmitReqBuy;
import com.quavifen.anjigou.ui.homeModel.adapter.PhotoLinearAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.AskBuyPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.AskBuyView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.edittext.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Of the AskBuyView callbacks, only showReqBuy and submitReqBuySuccess do any work here; the rest
 * are left empty.
 */
public class PostAskBuyActivity extends BaseActivity<AskBuyPresenter> implements AskBuyView {

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.et_title)
    ClearEditText etTitle;
    @BindView(R.id.et_cat_id)
    TextView etCatId;
    @BindView(R.id.et_goods_num)
    ClearEditText etGoodsNum;
    @BindView(R.id.et_contact)
    ClearEditText etContact;
    @BindView(R.id.et_contact_number)
    ClearEditText etContactNumber;
    @BindView(R.id.et_content)
    ClearEditText etContent;
    @BindView(R.id.iv_images)
    ImageView ivImages;
    @BindView(R.id.ll_cat_type)
    LinearLayout llCatType;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.et_goods_price)
    ClearEditText etGoodsPrice;

    private boolean isEdit;//true 是编辑 false是发布
    /**
     * A value of 0 means no existing request, and the post step then sends an empty req_id.
     */
    private int req_id;
    /**
     * cat_list and mCatList are parallel by index, so a picker position selects both the name and
     * the id.
     */
    private List<ShowReqBuy.CatList> cat_list;
    private List<String> mCatList = new ArrayList<>();
    /**
     * Stays empty until a category is picked or an edited request supplies one, and it is
     * submitted as is.
     */
    private String mCatId = "";
    /**
     * Set only in edit mode, so a new post submits an empty texture id.
     */
    private String mTextureId = "";
    private PhotoLinearAdapter photoAdapter;
    /**
     * Each entry pairs a local file with its remote URL, and gallery picks carry an empty URL. The
     * adapter draws this same list instance.
     */
    private List<FileAndStr> mImages = new ArrayList<>();
    private File file;
    private ArrayList<File> list;
    private String ends;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "type" extra gives publish mode, and a missing req_id gives 0.
        isEdit = extras.getBoolean("type", false);
        req_id = extras.getInt("req_id",0);

    }
    /**
     * Holds the latest gallery result and is replaced on each one.
     */
    private List<LocalMedia> mSelected;

    @Override
    protected void bindView() {
        // Both the back arrow and the cancel row close the screen without saving.
        toolbar.setBackButtonOnClickListerner(view -> {
            finish();
        });
        llCancel.setOnClickListener(view -> {
            finish();
        });
        if (isEdit) {
            toolbar.setTitle("编辑求购");
        }else{
            toolbar.setTitle("发布求购");
        }
        // Called in publish mode too, with id 0, because the category list comes from the same
        // response.
        mPresenter.showReqBuy(String.valueOf(req_id));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPhoto.setLayoutManager(linearLayoutManager);
        rvPhoto.setHasFixedSize(true);
        // The adapter is built on mImages itself, so changes to that list show after a notify. The
        // 6 passed here matches the cap used by the image button and the gallery result.
        photoAdapter = new PhotoLinearAdapter(mImages, 6);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The adapter position indexes mImages directly, because both show the
                        // same list.
                        mImages.remove(position);
                        Log.i("size", mImages.size() + "");
                        photoAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rvPhoto.setAdapter(photoAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_ask_buy;
    }

    @Override
    protected AskBuyPresenter createPresenter() {
        return new AskBuyPresenter(this);
    }

    @Override
    public void showReqBuyList(List<ReqBuy> list) {

    }

    @Override
    public void showReqBuyDetail(ReqBuyDetail serviceOrderDetail) {

    }

    @Override
    public void showReqBuy(ShowReqBuy showReqBuy) throws IOException {
        cat_list = showReqBuy.getCat_list();//分类列表

        // Replaced here so that the indexes of the picker names match cat_list one to one. The
        // loop runs over every category, so in edit mode the picker still offers all of them.
        mCatList = new ArrayList<>();
        for (ShowReqBuy.CatList catResponse : cat_list) {
            mCatList.add(catResponse.getName());
            // A category name is written into the label only in edit mode and only when the
            // request is present and its cat_id matches that entry.
            if (showReqBuy.getReq_buy() != null && isEdit && catResponse.getId() == showReqBuy.getReq_buy().getCat_id() ) {
                etCatId.setText(catResponse.getName());
            }
        }

        if (isEdit && showReqBuy.getReq_buy() != null) {
            mCatId = String.valueOf(showReqBuy.getReq_buy().getCat_id());
            mTextureId = String.valueOf(showReqBuy.getReq_buy().getTexture_id());
            // The goods count is joined with an empty string to turn it into text before setText.
            etGoodsNum.setText("" + showReqBuy.getReq_buy().getGoods_num());
            etTitle.setText(showReqBuy.getReq_buy().getTitle());
            etContent.setText(showReqBuy.getReq_buy().getContent());
            etContact.setText(showReqBuy.getReq_buy().getContact());
            etContactNumber.setText(showReqBuy.getReq_buy().getContact_number());
            etGoodsPrice.setText(showReqBuy.getReq_buy().getGoods_price());

            List<String> images = showReqBuy.getReq_buy().getImages();//照片

            list = new ArrayList<>();
            if (images != null) {
                // Cleared before the thread starts. The thread collects into its own list, and
                // mImages is only extended on the main thread when message 1 arrives.
                mImages.clear();
                new Thread() {
                    @Override
                    public void run() {
                        // If an image fails to download or save, it is skipped. downloaded can
                        // then be shorter than images, and its order follows the images that
                        // succeeded.
                        Bitmap bitmap = null;
                        List<FileAndStr> downloaded = new ArrayList<>();

                        for (int i = 0; i < images.size(); i++) {
                            bitmap = returnBitMap(images.get(i));
                            if (bitmap == null) {
                                continue;
                            }
                            // Each file name comes from the loop index. For example, index 1 gives
                            // the name "1hxx", which getFile saves as "1hxxtemp.jpg", so each edit
                            // writes over the same names.
                            File file = getFile(bitmap, i + "hxx");
                            if (file == null) {
                                continue;
                            }
                            FileAndStr fileAndStr = new FileAndStr(file, images.get(i));
                            downloaded.add(fileAndStr);
                        }
                        // Views must be updated on the main thread, so the list is handed to
                        // mHandler rather than written into mImages here.
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = downloaded;
                        mHandler.sendMessage(message);
                    }
                }.start();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Appends rather than replaces, so gallery picks made before the download
                    // finished stay in the list.
                    mImages.addAll((List<FileAndStr>) msg.obj);
                    photoAdapter.setNewData(mImages);
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread. It decodes the HTTP response body straight into a Bitmap and
     * returns null when the request throws an IOException or the data cannot be decoded.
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
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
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
     * bitmap 转 file
     *
     * @return 图片
     */
    public File getFile(Bitmap bitmap, String name) {
        // 先将bitmap压缩后以字节流的形式存在缓存当中
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 50 in memory before anything touches the disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // 创建一个用于存储bitmap值的jpg文件
        File file = new File(Environment.getExternalStorageDirectory() + "/" + name + "temp.jpg");
        try {
            // If the file already exists, createNewFile leaves it alone, and the FileOutputStream
            // then truncates and rewrites it.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // 把字节流写入文件
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // Copies the compressed bytes to the file in chunks of up to 100 KB.
            byte[] buffer = new byte[1024 * 100];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partial file is removed and null is returned, and the download
            // loop skips that image.
            file.delete();
            return null;
        }
        return file;
    }


    @Override
    public void delSuccess() {

    }


    @Override
    public void submitReqBuySuccess() {
        // A successful submit simply closes the screen, and nothing is returned to the caller
        // here.
        finish();
    }

    @Override
    public void closeRefresh(boolean b) {

    }

    @Override
    public void closeLoadMore(boolean b) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler to the inflated layout.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.et_cat_id, R.id.iv_images, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_cat_id:
                // options1 indexes both mCatList and cat_list. For example, choosing the third
                // entry gives options1 = 2, which sets the label to mCatList.get(2) and mCatId to
                // cat_list.get(2).getId(). opt1 keeps the position so that reopening the picker
                // preselects it.
                OptionsPickerView catPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        opt1 = options1;

                        //返回的分别是三个级别的选中位置

                        String catName = "";
                        // With an empty list the label is cleared to "" and mCatId keeps its
                        // earlier value.
                        if (mCatList.size() > 0) {
                            catName = mCatList.get(options1);
                        }
                        if (cat_list.size() > 0) {
                            mCatId = String.valueOf(cat_list.get(options1).getId());//分类id
                        }
                        etCatId.setText(catName);

                    }
                }).setTitleText("分类选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                        .setCancelColor(getResources().getColor(R.color.color_e60d0d)).setSubmitColor(getResources().getColor(R.color.color_e60d0d)).setContentTextSize(20)
                        .setSelectOptions(opt1).build();
                /*设置选择的数据*/

                catPicker.setPicker(mCatList);


                catPicker.show();
                break;
            case R.id.iv_images:
                // The cap is checked before any permission request, so a full list never opens the
                // gallery.
                if (mImages.size() >= 6) {
                    ToastUtil.showShort("最多只能选取6张照片");
                } else {
                    setImage();
                }

                break;
            case R.id.tv_post://提交求购
                SubmitReqBuy submitReqBuy = new SubmitReqBuy();
                submitReqBuy.setToken(App.getInstance().getToken());

                // Sends the existing id when editing, and an empty string otherwise.
                if (req_id!=0){
                    submitReqBuy.setReq_id(String.valueOf(req_id));
                }else {
                    submitReqBuy.setReq_id("");
                }

                // Each field is trimmed. Objects.requireNonNull throws if an EditText returns null
                // text.
                submitReqBuy.setTitle(Objects.requireNonNull(etTitle.getText()).toString().trim());//标题
                submitReqBuy.setCat_id(mCatId);//分类id
                submitReqBuy.setTexture_id(mTextureId);//材质id
                submitReqBuy.setGoods_num(Objects.requireNonNull(etGoodsNum.getText()).toString().trim());//数量
                submitReqBuy.setContact(Objects.requireNonNull(etContact.getText()).toString().trim());//联系人
                submitReqBuy.setContact_number(Objects.requireNonNull(etContactNumber.getText()).toString().trim());//联系电话
                submitReqBuy.setContent(Objects.requireNonNull(etContent.getText()).toString().trim());//内容
                submitReqBuy.setGoods_price(Objects.requireNonNull(etGoodsPrice.getText()).toString().trim());//价格

                // The request is fully built by this point, but nothing is sent without at least
                // one image.
                if (mImages.size() == 0) {
                    ToastUtil.showShort("请选择图片");
                    return;
                }

                // Only local files are uploaded, and the URL half of each entry is ignored. This
                // is why edit mode first downloads the saved images to files.
                ArrayList<File> images = new ArrayList<>();
                for (FileAndStr imageResponse : mImages) {
                    images.add(imageResponse.getFile());
                }
                submitReqBuy.setImages(images);
                mPresenter.submitReqBuy(submitReqBuy);
                break;
        }
    }

    // 权限开启
    private void setImage() {
        // The gallery opens only once the storage permission is granted, and a refusal shows a
        // long toast. Errors and completion are ignored.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            photo();
                        } else {
                            ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 图片选择 最多六张
    private void photo() {
        // The remaining capacity limits the selection. For example, with 4 images already chosen,
        // maxSelectNum is 2. The result returns to onActivityResult under REQUEST_IMG.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)// 一行图片数
                .hideBottomControls(true)
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 预览
                .isCamera(true)
                .isZoomAnim(true)// 动画效果
                .sizeMultiplier(0.5f)// 图片加载缩放比例
                .enableCrop(false)// 是否裁剪
                .showCropFrame(true)//是否显示裁剪框
                .withAspectRatio(1, 1)//设置裁剪框的宽高比例
                .isGif(false)//是否显示gif
                .freeStyleCropEnabled(true)//裁剪框是可以拖拽
                .circleDimmedLayer(false)
                .compress(true) //是否压缩
                .cropCompressQuality(90)//裁剪压缩质量
                .minimumCompressSize(50) // 大于50kb的图片进行压缩
                .synOrAsy(true)
                .cropWH(400, 400)
                .scaleEnabled(true)//裁剪时是否可以缩放图片
                .maxSelectNum(6 - mImages.size())// 可选图片最大值
                .forResult(REQUEST_IMG);
    }

    /**
     * Uses the external storage root when media is mounted and a fixed path otherwise.
     */
    private String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(android.os.Environment.MEDIA_MOUNTED) ? android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
            : "/mnt/sdcard"; //保存到SD卡
    private String SAVE_REAL_PATH = SAVE_PIC_PATH + "/good/savePic";//保存的确切位置
    /**
     * Request code that onActivityResult matches to recognise the gallery result.
     */
    int REQUEST_IMG = 123;
    /**
     * Last picker position, starting at 0, which selects the first category.
     */
    int opt1;
    int opts1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored, and so is a cancelled result.
        if (requestCode == REQUEST_IMG && resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (mSelected != null) {
                mSelected.clear();
            }
            mSelected = PictureSelector.obtainMultipleResult(data);

            if (mSelected != null) {
                for (int i = 0; i < mSelected.size(); i++) {
                    // The cap is enforced per item as well. For example, with 5 images present and
                    // 3 returned, only the first returned image is added.
                    if (mImages.size() < 6) {
                        File file = new File(mSelected.get(i).getPath());
                        FileAndStr fileAndStr = new FileAndStr(file, "");
                        mImages.add(fileAndStr);
                    }

                }
                //重新选择图片会自动刷新adapter
                photoAdapter.setNewData(mImages);
            }
        }
    }


}
