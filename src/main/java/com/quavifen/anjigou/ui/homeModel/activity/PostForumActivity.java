/*
 * Creates a forum post, or edits the post given by a non-empty "id" extra. showBusiness supplies
 * the category list and, for an edit, the old category, title, content and images. The old images
 * are downloaded into cache files, so mImages holds only local files and submit uploads old and
 * new images the same way. The MAX_IMAGES limit is enforced by the button check, the picker's
 * remaining count and the result handler, and submit checks title, category, content and at least
 * one image before calling submitForum.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.BusinessBean;
import com.quavifen.anjigou.bean.FileAndStr;
import com.quavifen.anjigou.bean.ForumReqBody;
import com.quavifen.anjigou.bean.ShowBusiness;
import com.quavifen.anjigou.ui.homeModel.adapter.PhotoLinearAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.PostForumPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.PostForumView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 发帖，或带 "id" 时编辑该帖：showBusiness 给出分类（编辑时还有原帖），提交时图片随表单上传，成功后 RESULT_OK 关闭。
 */
public class PostForumActivity extends BaseActivity<PostForumPresenter> implements PostForumView {
    private static final int REQUEST_IMG = 123;
    /**
     * Upper limit for images held at once, counting both downloaded and newly picked ones.
     */
    private static final int MAX_IMAGES = 6;

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_cat)
    TextView tvCat;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    private String id = "";//空串为发新帖
    /**
     * Empty until a category is picked or loaded from the post being edited; submit refuses to
     * post while it is empty.
     */
    private String catId = "";
    private List<BusinessBean.Catlist> catList = new ArrayList<>();
    /**
     * Shared with the photo adapter. Each entry holds a local file plus its source URL, which is
     * "" for newly picked images.
     */
    private List<FileAndStr> mImages = new ArrayList<>();
    private PhotoLinearAdapter photoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_forum;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id", "");
    }

    @Override
    protected PostForumPresenter createPresenter() {
        return new PostForumPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
        toolbar.setTitle(id.isEmpty() ? "发布帖子" : "编辑帖子");
        rvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoLinearAdapter(mImages, MAX_IMAGES);
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Removes the entry at the tapped position from the shared list before the adapter
                // is redrawn.
                mImages.remove(position);
                photoAdapter.notifyDataSetChanged();
            }
        });
        rvPhoto.setAdapter(photoAdapter);
        // 新帖也要取一次：应答里有分类列表
        mPresenter.showBusiness(id);
    }

    @Override
    public void showBusinessSuccess(ShowBusiness data) {
        catList = data.getCatlist();
        ShowBusiness.Business business = data.getBusiness();
        // For a new post only the categories are kept, and no fields are filled in.
        if (id.isEmpty() || business == null) {
            return;
        }
        catId = business.getCat_id();
        // The loop does not break, so the last category with a matching cid sets the label; if
        // none matches, the label is left as it was.
        for (BusinessBean.Catlist cat : catList) {
            if (cat.getCid().equals(catId)) {
                tvCat.setText(cat.getName());
            }
        }
        etTitle.setText(business.getTitle());
        etContent.setText(business.getContent());
        if (business.getImages() != null) {
            downloadImages(business.getImages());
        }
    }

    /**
     * 原帖图片在后台下载成本地文件，提交时与新选的图片一样作为文件上传。
     */
    private void downloadImages(List<String> urls) {
        // The cache directory is read on the UI thread, before the background thread starts.
        File dir = getCacheDir();
        new Thread(() -> {
            List<FileAndStr> files = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                // Files are named by their index, so loading the post again overwrites the same
                // cache files.
                File file = new File(dir, "forum_" + i + ".jpg");
                try (InputStream in = new URL(urls.get(i)).openStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    // Only completed downloads are added; a failed URL is logged and skipped, so
                    // fewer images than the post had may appear.
                    files.add(new FileAndStr(file, urls.get(i)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // All downloaded files are added at once on the UI thread and appended after any
            // images picked while the download ran.
            runOnUiThread(() -> {
                mImages.addAll(files);
                photoAdapter.setNewData(mImages);
            });
        }).start();
    }

    @OnClick({R.id.tv_cat, R.id.iv_images, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cat:
                List<String> names = new ArrayList<>();
                for (BusinessBean.Catlist cat : catList) {
                    names.add(cat.getName());
                }
                OptionsPickerView<String> picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    // options1 indexes catList directly, because names was built in the same
                    // order.
                    catId = catList.get(options1).getCid();
                    tvCat.setText(catList.get(options1).getName());
                }).setTitleText("分类选择").build();
                picker.setPicker(names);
                picker.show();
                break;
            case R.id.iv_images:
                if (mImages.size() >= MAX_IMAGES) {
                    // The message states the limit as 6, which matches MAX_IMAGES.
                    ToastUtil.showShort("最多只能选取6张照片");
                } else {
                    requestImages();
                }
                break;
            case R.id.tv_post:
                String title = etTitle.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                // Checks run in a fixed order and show only the first problem found.
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShort("请输入标题");
                } else if (TextUtils.isEmpty(catId)) {
                    ToastUtil.showShort("请选择分类");
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort("请输入内容");
                } else if (mImages.size() == 0) {
                    ToastUtil.showShort("请选择图片");
                } else {
                    ForumReqBody body = new ForumReqBody();
                    body.setToken(App.getInstance().getToken());
                    // An empty id makes the request a new post; otherwise it updates that post.
                    body.setId(id);
                    body.setTitle(title);
                    body.setCat_id(catId);
                    body.setContent(content);
                    List<File> files = new ArrayList<>();
                    // Only the files are sent; the source URLs are not part of the request.
                    for (FileAndStr image : mImages) {
                        files.add(image.getFile());
                    }
                    body.setImages(files);
                    mPresenter.submitForum(body);
                }
                break;
        }
    }

    // 先要存储权限，再打开相册
    private void requestImages() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.MULTIPLE)
                                .maxSelectNum(MAX_IMAGES - mImages.size())
                                .compress(true)
                                .forResult(REQUEST_IMG);
                    } else {
                        ToastUtil.showShort("请开启获取相册权限！");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMG && resultCode == RESULT_OK) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selected) {
                // The limit is checked again because downloaded images can arrive while the picker
                // is open, so extra picks are dropped.
                if (mImages.size() < MAX_IMAGES) {
                    mImages.add(new FileAndStr(new File(media.getPath()), ""));
                }
            }
            photoAdapter.setNewData(mImages);
        }
    }

    @Override
    public void onPostSuccess() {
        // RESULT_OK tells the calling screen that the post was saved.
        setResult(RESULT_OK);
        finish();
    }
}
