/*
 * Builds one review form per CommentDetail: goods title and thumbnail, a text box, a star rating
 * and a nested photo strip. Typed text is kept in contentMap by layout position. Rating changes
 * and photo deletions are passed to the host through CallBack, and photoMap supplies each row's
 * photos when the row is bound. Tapping the add-image view asks for storage permission and then
 * opens PictureSelector, passing the row position as the request code so the result carries the
 * row the picks were made for.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.CommentDetail;
import com.quavifen.anjigou.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentDetail, BaseViewHolder> {

    /**
     * Receives rating and photo-delete events, and must be set with setCallBack before either
     * listener fires.
     */
    CallBack callBack;
    /**
     * Maps layout position to typed comment text; each row's TextWatcher writes it and
     * getContentMap exposes it.
     */
    public HashMap<Integer, String> contentMap = new HashMap<>();
    /**
     * Maps layout position to the photos picked for that row; the host fills it, and a rebound row
     * shows them again.
     */
    public HashMap<Integer, List<File>> photoMap = new HashMap<>();
    /**
     * Holds the photo adapter of the most recently bound or tapped row, not one per row.
     */
    private commentPhotoLinearAdapter commentPhotoAdapter;

    public HashMap<Integer, String> getContentMap() {
        return contentMap;
    }

    public CommentAdapter(@Nullable List<CommentDetail> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentDetail item) {
        // The position is captured once per bind, and every listener below uses this value, so
        // each stays tied to the row this view was bound for.
        final int adapterPosition = helper.getLayoutPosition();

        helper.setText(R.id.tv_title, item.getGoods_name());
        Glide.with(mContext)
                .load(item.getThumb())
                .into((ImageView) helper.getView(R.id.riv_icon));





        final RecyclerView rv_item = helper.getView(R.id.rv_item);

        EditText et_comment = helper.getView(R.id.et_comments);
        // The watcher from the previous bind is removed before a new one is added, so a recycled
        // EditText writes its text only under its current position.
        Object oldWatcher = et_comment.getTag(R.id.et_comments);
        if (oldWatcher instanceof TextWatcher) {
            et_comment.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // Every edit overwrites the entry, so the map holds the latest full text; clearing
                // the box stores an empty string rather than removing the key.
                CommentAdapter.this.contentMap.put(adapterPosition, content);
            }
        };
        et_comment.addTextChangedListener(watcher);
        et_comment.setTag(R.id.et_comments, watcher);

        ScaleRatingBar ratingBar = helper.getView(R.id.simpleRatingBar);
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is truncated to an int, so 3.5 becomes 3.
                callBack.RatingChange((int) rating, adapterPosition);
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_item.setLayoutManager(manager);
        rv_item.setHasFixedSize(true);
        rv_item.setNestedScrollingEnabled(false);
        // A rebound row starts from the photos already picked for it.
        List<File> photos = photoMap.containsKey(adapterPosition) ? photoMap.get(adapterPosition) : new ArrayList<>();
        // The strip is built with 6, the same number used as the limit in the add-image tap
        // handler.
        commentPhotoAdapter = new commentPhotoLinearAdapter(photos, 6);
        commentPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final List data = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Passes the row position and the tapped photo's index within that row to
                        // the host; the photo list itself is not changed here.
                        callBack.onCallBack(adapterPosition, position);
                        break;
                }
            }
        });
        rv_item.setAdapter(commentPhotoAdapter);
        helper.getView(R.id.iv_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-reading the adapter from this row's RecyclerView points the shared field at
                // the tapped row. photo() relies on this when it computes how many more photos may
                // be picked.
                commentPhotoAdapter = (commentPhotoLinearAdapter) rv_item.getAdapter();
                // When the row already holds 6 or more photos, the picker is not opened.
                if (commentPhotoAdapter.getData().size() >= 6) {
                    ToastUtil.showShort("最多只能选取6张照片");
                    return;
                }
                setImage(adapterPosition);

            }
        });

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void RatingChange(int rank, int position);
        void onCallBack(int position, int index);
    }

    /**
     * Opens the picker only after WRITE_EXTERNAL_STORAGE is granted; a denial shows a long toast,
     * and errors are ignored. mContext must be an Activity for the casts here and in photo() to
     * succeed.
     */
    private void setImage(final int position) {
        RxPermissions rxPermission = new RxPermissions((Activity) mContext);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            photo(position);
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

    /**
     * maxSelectNum is 6 minus the tapped row's current photo count, so a row with 4 photos may
     * pick 2 more. Multiple selection, the camera shot and compression are on, and cropping is
     * off. The row position becomes the forResult request code.
     */
    private void photo(final int position) {
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .hideBottomControls(true)
                .selectionMode(PictureConfig.MULTIPLE)//单选or多选
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .showCropFrame(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .compress(true)
                .cropCompressQuality(90)
                .minimumCompressSize(50)
                .synOrAsy(true)
                .cropWH(400, 400)
                .scaleEnabled(true)
                .maxSelectNum(6 - commentPhotoAdapter.getData().size())
                .forResult(position);
    }
}
