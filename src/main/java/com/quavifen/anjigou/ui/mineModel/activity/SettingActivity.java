/*
 * Settings screen for the signed-in user. It shows the avatar, nickname and local version code
 * from UserComm.userInfo, and sends each row tap to SettingPresenter. Avatar and nickname edits
 * take two steps: the chosen file or name is held in a field, the presenter sends it, and
 * onPicSuccess applies whichever field is set and then clears it. Invite code and version results
 * come back through onInviteSuccess and onCheckVersion, which build a dialog or start
 * AppUpdateManager. Logout wipes the stored token and user info, finishes the other activities and
 * posts a refresh event.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.CheckVersion;
import com.quavifen.anjigou.bean.InviteCode;
import com.quavifen.anjigou.constants.AppConfig;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.mineModel.mvp.SettingPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.SettingView;
import com.quavifen.anjigou.util.AppUpdateManager;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.util.SystemUtil;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.widget.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 设置：头像、昵称、我的邀请码、账户安全、检查更新、退出登录
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {
    /**
     * Request code passed to PictureSelector.forResult and matched in onActivityResult; results
     * with any other request code are ignored there.
     */
    private static final int REQUEST_PIC = 101;

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    //等待修改成功的头像或昵称
    private File picFile;
    /**
     * Both fields stay null except between a request and onPicSuccess; being non-null is what
     * tells onPicSuccess which view to update.
     */
    private String nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(v -> finish());
        // bindView reads UserComm.userInfo directly, so it needs a logged-in user; logout() sets
        // that field to null.
        Glide.with(mContext).load(UserComm.userInfo.getBasic().getPhoto()).into(civHead);
        tvNickname.setText(UserComm.userInfo.getBasic().getNickname());
        // Shows the numeric local version code, the same value onCheckVersion compares with the
        // server's version_code.
        tvVersion.setText("当前版本 " + SystemUtil.getAPPLocalVersionCode(this));
    }

    @OnClick({R.id.ll_head, R.id.ll_nickname, R.id.ll_invite, R.id.ll_security, R.id.ll_version, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                // Camera and storage are requested together; granted is true only when every
                // permission is granted, so refusing either one shows the toast instead of opening
                // the picker.
                new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                photo();
                            } else {
                                ToastUtil.showShort("请开启相机和相册权限");
                            }
                        });
                break;
            case R.id.ll_nickname:
                EditText etNickname = new EditText(mContext);
                // Prefills the dialog with the nickname currently shown.
                etNickname.setText(tvNickname.getText());
                new AlertDialog.Builder(mContext).setTitle("修改昵称").setView(etNickname)
                        .setPositiveButton("确定", (dialog, which) -> {
                            String name = etNickname.getText().toString().trim();
                            if (TextUtils.isEmpty(name)) {
                                ToastUtil.showShort("请输入昵称");
                            } else {
                                // Kept until onPicSuccess, so the label changes only after the
                                // presenter reports success.
                                nickname = name;
                                mPresenter.editNikeName(name);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.ll_invite:
                // The result arrives in onInviteSuccess.
                mPresenter.get_invite_qrcode();
                break;
            case R.id.ll_security:
                startActivity(SecurityActivity.class);
                break;
            case R.id.ll_version:
                // The result arrives in onCheckVersion.
                mPresenter.check_version();
                break;
            case R.id.tv_logout:
                new AlertDialog.Builder(mContext).setMessage("确定退出登录？")
                        .setPositiveButton("确定", (dialog, which) -> logout())
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    private void photo() {
        // Picks a single image from the gallery or camera, crops it to a 1:1 square with a
        // circular dimmed overlay to match the round avatar, and compresses it; the result returns
        // to onActivityResult under REQUEST_PIC.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .compress(true)
                .forResult(REQUEST_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PIC) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            if (selected != null && selected.size() > 0) {
                LocalMedia media = selected.get(0);
                // Prefers the compressed copy; when getCompressPath() is empty the original path
                // from getPath() is used.
                picFile = new File(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
                // picFile is kept so onPicSuccess can show the local file straight away.
                mPresenter.upPic(picFile);
            }
        }
    }

    /**
     * 退出登录：清除令牌和用户信息，回到首页
     */
    private void logout() {
        // Token and user info are overwritten with empty strings rather than removed.
        SpUtils.setParam(AppConfig.TAG_TOKEN, "");
        SpUtils.setParam(AppConfig.TAG_USER_INFO, "");
        UserComm.userInfo = null;
        // Finishes every activity except MainActivity, which also closes this screen; refresh
        // event code 4 is then posted for listeners to react to the logout.
        App.getInstance().finishOther(MainActivity.class);
        RxBus.getDefault().post(new RefreshEvent<>(4, null));
    }

    @Override
    public void onPicSuccess() {
        ToastUtil.showShort("修改成功");
        // One callback serves both avatar and nickname requests; each pending field is applied
        // only if set, then cleared so a later success does not apply it again.
        if (picFile != null) {
            Glide.with(mContext).load(picFile).into(civHead);
            picFile = null;
        }
        if (nickname != null) {
            tvNickname.setText(nickname);
            nickname = null;
        }
        //刷新用户信息
        RxBus.getDefault().post(new RefreshEvent<>(5, null));
    }

    @Override
    public void onInviteSuccess(InviteCode inviteCode) {
        ImageView ivCode = new ImageView(mContext);
        // 240dp converted to pixels, e.g. density 3.0 gives 720px, so the QR view has a visible
        // size before Glide finishes loading.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        ivCode.setMinimumWidth(size);
        ivCode.setMinimumHeight(size);
        Glide.with(mContext).load(inviteCode.getQr_code()).into(ivCode);
        new AlertDialog.Builder(mContext).setTitle("我的邀请码")
                .setMessage("邀请码：" + inviteCode.getTcode())
                .setView(ivCode)
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void onCheckVersion(CheckVersion data) {
        // Prompts only when the server reports a higher version_code and a non-empty URL; null
        // data, an equal or lower code, or an empty URL all fall through to the up-to-date toast.
        // Example: local 12, server 13 with a URL starts AppUpdateManager; server 12 shows the
        // toast.
        if (data != null && SystemUtil.getAPPLocalVersionCode(this) < data.getVersion_code()
                && !TextUtils.isEmpty(data.getUrl())) {
            new AppUpdateManager(this, data.getUrl(), false, data.getIs_require()).checkUpdate();
        } else {
            ToastUtil.showShort("已是最新版本");
        }
    }
}
