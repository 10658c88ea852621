/*
 * Hosts the main screen, where a bottom tab bar of SpecialTab items is bound to a pager of five
 * fragments. The chat page (index 2) and the profile page (index 4) are gated behind login. Tab
 * taps and pager scrolls both go through the same login checks, and RxBus RefreshEvent codes
 * switch tabs, reload user info, or start QR scanning or image search. Results return through
 * onActivityResult and the MainPresenter callbacks onCheckVersion, onCheckLogin and
 * onImgSearchSuccess. The MQManager created in bindView is shared by the unread-count refresh and
 * the chat launch, and the unread-count refresh does nothing while it is still null.
 */
package com.quavifen.anjigou.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.CheckVersion;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.classModel.ClassFragment;
import com.quavifen.anjigou.ui.classModel.activity.ClassActivity;
import com.quavifen.anjigou.ui.homeModel.HomeFragment;
import com.quavifen.anjigou.ui.homeModel.activity.QrLoginActivity;
import com.quavifen.anjigou.ui.mineModel.MineFragment;
import com.quavifen.anjigou.ui.serviceModel.ServiceFragment;
import com.quavifen.anjigou.ui.shopModel.ShopCart2Fragment;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.ui.user.RegisterActivity;
import com.quavifen.anjigou.ui.webview.WebActivity;
import com.quavifen.anjigou.util.AppUpdateManager;
import com.quavifen.anjigou.util.LogUtils;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.util.SystemUtil;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.quavifen.anjigou.widget.NoTouchViewPager;
import com.quavifen.anjigou.widget.SpecialTab;
import com.quavifen.anjigou.widget.SpecialTabRound;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    /**
     * Request code passed to ActivityCompat.requestPermissions when conversationWrapper finds
     * storage access missing.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;
    @BindView(R.id.tab)
    PageNavigationView tab;

    private List<Fragment> fragments;
    NavigationController navigationController;
    /**
     * lastValue is the pager position seen on the previous onPageScrolled call, and agoValue is
     * the page it moved from. The moveLeft and moveRight flags record the direction of the last
     * position change, and the scroll listener uses them to restore the previous tab.
     */
    int lastValue = 0;
    int agoValue = 0;
    boolean moveLeft;
    boolean moveRight;

    /**
     * Request code for the QR CaptureActivity, matched in onActivityResult.
     */
    private final int REQUEST_CODE = 11111;
    private final int REQUEST_NEXT_PAGE = 1;

    /**
     * Created in bindView; both updateMsgNum and updateId go through this single instance.
     */
    private MQManager mqManager;

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread count one second after each resume, posted on a Handler bound to
        // the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                updateMsgNum();
            }
        }, 1000);
    }

    @Override
    protected void bindView() {
        mqManager = MQManager.getInstance(this);

        // The fragment list must be built before the adapter below, which indexes straight into
        // it.
        fragments = getFragments();
        navigationController = tab.custom()
                .addItem(newPaddingItem(R.drawable.ic_home_false, R.drawable.ic_home_true, "首页"))
                .addItem(newPaddingItem(R.drawable.ic_class_false, R.drawable.ic_class_true, "分类"))
                .addItem(newItem(R.drawable.ic_service_false, R.drawable.ic_service_true, "客服"))
                .addItem(newPaddingItem(R.drawable.ic_shop_false, R.drawable.ic_shop_true, "购物车"))
                .addItem(newPaddingItem(R.drawable.ic_person_false, R.drawable.ic_person_true, "我的"))
                .build();

        // The page count comes from the tab bar's item count (five), so it must stay equal to the
        // five fragments returned by getFragments, or getItem will index past the list.
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), navigationController.getItemCount(), fragments));
        // A limit of 4 pages on each side keeps all five fragments alive, so switching tabs never
        // recreates a page.
        viewPager.setOffscreenPageLimit(4);
        // Links the tab bar and pager, so that selecting a tab changes the page and the reverse.
        navigationController.setupWithViewPager(viewPager);
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Only tabs 2 and 4 are special. When logged out, the login screen opens and the
                // selection snaps back to the old tab; when logged in, tab 2 opens chat and tab 4
                // broadcasts RefreshEvent 5.
                switch (index) {
                    case 2:
                        if (!App.getInstance().isLogin()) {
                            startActivity(LoginActivity.class);
                            navigationController.setSelect(old);
                        } else {
                            conversationWrapper();
                        }
                        break;
                    case 4:
                        if (!App.getInstance().isLogin()) {
                            startActivity(LoginActivity.class);
                            navigationController.setSelect(old);
                        } else {
                            RxBus.getDefault().post(new RefreshEvent<>(5, null));
                        }
                        break;
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Compares the current position with the last one to find the direction. For
                // example, going from 1 to 2 gives moveLeft true and agoValue 1, and going from 3
                // to 2 gives moveRight true and agoValue 3.
                if (lastValue > position) {
                    //递减，说明屏幕在向右滑动
                    moveRight = true;
                    moveLeft = false;
                    agoValue = lastValue;
                } else if (lastValue < position) {
                    moveRight = false;
                    moveLeft = true;
                    agoValue = lastValue;
                }
                // Computed before lastValue is overwritten, so the switch below runs once per
                // position change and not on every scroll frame.
                boolean changed = lastValue != position;
                lastValue = position;
                // Fires on every scroll callback while logged in, so the unread count is requested
                // repeatedly during a swipe.
                if (App.getInstance().isLogin()) {
                    updateMsgNum();
                }
                if (changed) switch (position) {
                    case 2:
                        if (!App.getInstance().isLogin()) {
                            // Saves the requested page as a string preference under "position"
                            // before sending the user to log in.
                            SpUtils.setParam("position", position + "");
                            startActivity(LoginActivity.class);
                        } else {
                            conversationWrapper();
                        }
                        // Landing on page 2 restores the previous tab (agoValue) whether or not
                        // the user is logged in, so the chat page never stays selected after a
                        // swipe and only its activity opens.
                        if (moveLeft) {
                            navigationController.setSelect(agoValue);
                        } else if (moveRight) {
                            navigationController.setSelect(agoValue);
                        }
                        break;
                    case 4:
                        // Page 4 is reverted only when logged out; a logged-in user stays on it
                        // and a RefreshEvent 5 is posted.
                        if (!App.getInstance().isLogin()) {
                            SpUtils.setParam("position", position + "");
                            startActivity(LoginActivity.class);
                            if (moveLeft) {
                                navigationController.setSelect(agoValue);
                            } else if (moveRight) {
                                navigationController.setSelect(agoValue);
                            }
                        } else {
                            RxBus.getDefault().post(new RefreshEvent<>(5, null));
                        }
                        break;
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // User info is loaded only with a stored login token, but the version check always runs
        // and is answered in onCheckVersion.
        if (App.getInstance().isLogin()) {
            mPresenter.getUserInfo(App.getInstance().getToken());
        }
        mPresenter.check_version();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        // RefreshEvent codes handled here: 1, 4 and 16 go to the home tab; 0 and 5 reload user
        // info when logged in; 14 opens the QR scanner; 19 selects tab 3; 20 starts image search;
        // 21 opens chat with the same login gate as tab 2.
        if (event.what == 1) {
            navigationController.setSelect(0);
        } else if (event.what == 4) {
            navigationController.setSelect(0);
        } else if (event.what == 0 || event.what == 5) {
            if (App.getInstance().isLogin()) {
                mPresenter.getUserInfo(App.getInstance().getToken());
            }
        } else if (event.what == 14) {
            startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CODE);
        } else if (event.what == 16) {
            navigationController.setSelect(0);
        } else if (event.what == 19) {
            navigationController.setSelect(3);
        } else if (event.what == 20) {//图像搜索
            changeImg();
        } else if (event.what == 21) {//我的消息
            if (!App.getInstance().isLogin()) {
                startActivity(LoginActivity.class);
            } else {
                conversationWrapper();
            }
        }

    }

    /**
     * Set only by newItem, so it refers to the tab built for index 2, which is the one whose badge
     * updateMsgNum updates.
     */
    SpecialTab mainTab;

    /**
     * Unlike the other builders, stores the new tab in the mainTab field, and sets the icon
     * padding after initialize rather than before.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.getmIcon().setPadding(5, 5, 5, 5);
        mainTab.setTextDefaultColor(0xff666666);
        mainTab.setTextCheckedColor(0xffb12a30);
        return mainTab;
    }

    /**
     * Same grey and red text colors as newItem, but the tab is kept only in the returned value.
     */
    private BaseTabItem newPaddingItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.getmIcon().setPadding(5, 5, 5, 5);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(0xff666666);
        mainTab.setTextCheckedColor(0xffb12a30);
        return mainTab;
    }

    private BaseTabItem newRedItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(0xffe85149);
        mainTab.setTextCheckedColor(0xffb12a30);
        return mainTab;
    }

    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(0xff666666);
        mainTab.setTextCheckedColor(0xff5475e6);
        return mainTab;
    }


    /**
     * The order here must match the tab order in bindView, because the page index is the tab
     * index.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(ClassFragment.newInstance());
        fragments.add(ServiceFragment.newInstance());
        fragments.add(ShopCart2Fragment.newInstance());
        fragments.add(MineFragment.newInstance());
        return fragments;
    }

    /**
     * Puts the requested tab index under the "bottonPosition" extra. No new-task flag is added, so
     * callers are expected to pass an Activity context.
     */
    public static void open(Context mContext, int bottonPosition) {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        intent.putExtra("bottonPosition", bottonPosition);
        mContext.startActivity(intent);
    }

    @Override
    public void onErrorCode(BaseResponse model) {
        super.onErrorCode(model);
    }

    /**
     * A thin FragmentPagerAdapter over an existing list. The count is supplied separately from the
     * list, and getItem returns the same instance each time instead of creating one.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        private int size;
        List<Fragment> fragments;

        public MyViewPagerAdapter(FragmentManager fm, int size, List<Fragment> fragments) {
            super(fm);
            this.size = size;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.size;
        }

    }

    long startTime = 0;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is dropped before the request code is checked, for both
        // the scanner and the picker.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE) {//二维码扫描
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The scanner marks success with result_type 1 and failure with 2; any other value
                // is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    LogUtils.logd("解析结果:" + result);
                    // Checked in order: a login QR goes to the presenter, whose onCheckLogin opens
                    // QrLoginActivity. Two base_url prefixes open WebActivity with the session
                    // token appended as a query. A sign-in referral link opens registration, but
                    // only when logged out.
                    if (result.contains("check_qr_login")) {
                        mPresenter.checkqrLogin(result);
                    } else if (result.startsWith(getString(R.string.base_url) + "Mobile/User/flashsaleinfo/id/")) {
                        Intent it1 = new Intent(mContext, WebActivity.class);
                        it1.putExtra("url", result + "?token=" + App.getInstance().getToken());
                        it1.putExtra("title", "拼团");
                        startActivity(it1);
                    } else if (result.startsWith(getString(R.string.base_url) + "Mobile/User/bargaininfo/id")) {
                        Intent it1 = new Intent(mContext, WebActivity.class);
                        it1.putExtra("url", result + "?token=" + App.getInstance().getToken());
                        it1.putExtra("title", "砍价");
                        startActivity(it1);
                    } else if (result.contains("Mobile/User/sign_in/tcode/") && !App.getInstance().isLogin()) {
                        // Takes six characters ending five before the end. For a result ending in
                        // "/tcode/123456.html", length-11 to length-5 gives "123456".
                        String tjcode = result.substring(result.length() - 11, result.length() - 5);
                        Intent it = new Intent(mContext, RegisterActivity.class);
                        it.putExtra("tcode", tjcode);
                        startActivity(it);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    LogUtils.logd("解析二维码失败");
                }
            }
        } else if (requestCode == REQUEST_IMG) {//图像搜索
            if (resultCode == RESULT_OK) {
                mSelected = PictureSelector.obtainMultipleResult(data);
                if (mSelected != null) {
                    // Each picked image's compressed file is sent separately to image_search; in
                    // SINGLE selection mode the list normally holds one item. The compressed path
                    // is available because photo() turns on compression.
                    for (int i = 0; i < mSelected.size(); i++) {
                        imgFile = new File(mSelected.get(i).getCompressPath());
                        mPresenter.image_search(imgFile);
                    }
                }
            }
        }
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new bottonPosition
        // extra, not the one the activity was first created with.
        setIntent(intent);
        getIntent().getIntExtra("bottonPosition", -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public boolean isCanSwipeBack() {
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        long currentTimeMillis = System.currentTimeMillis();
        // Two presses less than 2000 ms apart exit the app. For example, a press at t=10000 shows
        // the toast and stores the time; a second press at 11500 is 1500 ms later and exits.
        // Because startTime starts at 0, the first press always shows the toast.
        if (currentTimeMillis - startTime >= 2000) {
            ToastUtil.showShort("再按一次退出程序");
            startTime = currentTimeMillis;
        } else {
            Utils.appExit(this, true);

        }
    }

    /**
     * Results of the last gallery pick and the file last sent for image search, set in
     * onActivityResult.
     */
    List<LocalMedia> mSelected;
    File imgFile;

    @Override
    public void onImgSearchSuccess(String data) {
        Bundle bundle = new Bundle();
        // Passes the search result on as "gids" with types 4 to ClassActivity, which shows the
        // matched goods list.
        bundle.putString("gids", data);
        bundle.putInt("types", 4);
        startActivity(ClassActivity.class, bundle);
    }

    @Override
    public void onCheckVersion(CheckVersion data) {
        if (data != null) {
            int versionCode = SystemUtil.getAPPLocalVersionCode(this);
            // Offers an update only when the server's version code is higher than the installed
            // one and a download URL exists. For example, local 12 and server 13 triggers it;
            // is_require is passed through as the update's required flag.
            if (versionCode < data.getVersion_code()) {
                if (!TextUtils.isEmpty(data.getUrl())) {
                    new AppUpdateManager(MainActivity.this,
                            data.getUrl(), false, data.getIs_require())
                            .checkUpdate();
                }
            }
        }
    }


    @Override
    public void onCheckLogin(String data) {
        Intent qrlogin = new Intent(MainActivity.this, QrLoginActivity.class);
        qrlogin.putExtra("key", data);
        startActivity(qrlogin);
    }


    private void conversationWrapper() {
        // When storage permission is missing, this call only requests it with
        // WRITE_EXTERNAL_STORAGE_REQUEST_CODE; chat opens here only if the permission is already
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            conversation();
        }
    }

    private void conversation() {
        HashMap<String, String> clientInfo = new HashMap<>();
        // Reads the profile from UserComm.userInfo, so getUserInfo must have filled it in first; a
        // null userInfo or basic object throws here.
        clientInfo.put("name", UserComm.userInfo.getBasic().getNickname());
        clientInfo.put("avatar", UserComm.userInfo.getBasic().getPhoto());
        clientInfo.put("gender", UserComm.userInfo.getBasic().getSex());
        HashMap<String, String> consult = new HashMap<>();
        consult.put("name", UserComm.userInfo.getBasic().getNickname());
        clientInfo.put("avatar", UserComm.userInfo.getBasic().getPhoto());
        // Sends the client info to the manager asynchronously and ignores both outcomes, then
        // builds the chat intent from the same map without waiting.
        updateId(clientInfo);
        Intent intent = new MQIntentBuilder(this)
                .setClientInfo(clientInfo)
                .updateClientInfo(consult)
                .build();
        startActivity(intent);
    }

    private void updateMsgNum(){
        if (mqManager != null) {
            // The fetch is asynchronous; on success the count of returned unread messages becomes
            // the badge on mainTab, and failures leave the badge as it was.
            mqManager.getUnreadMessages(new OnGetMessageListCallback() {
                @Override
                public void onSuccess(List<MQMessage> messageList) {
                    mainTab.setMessageNumber(messageList.size());
                }

                @Override
                public void onFailure(int code, String message) {}
            });
        }
    }

    private void updateId(HashMap<String,String> client) {
        mqManager.setClientInfo(client, new OnClientInfoCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Request code for the gallery picker in photo(), matched in onActivityResult alongside
     * REQUEST_CODE.
     */
    int REQUEST_IMG = 123;

    public void changeImg() {
        // RxPermissions emits one Boolean for the single permission. A grant opens the picker, a
        // denial shows a long toast, and errors are ignored.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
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

    public void photo() {
        // Opens the gallery for one image with a camera option and compression on. Cropping is
        // off, so the crop settings below have no effect while enableCrop stays false. The chosen
        // image comes back to onActivityResult under REQUEST_IMG.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)// 每行显示个数
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(false)// 是否裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .withAspectRatio(1, 1)// 裁剪比例
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .synOrAsy(true)//同步or异步裁剪
                .cropWH(400, 400)// 裁剪宽高
                .scaleEnabled(true)
                .forResult(REQUEST_IMG);
    }

}
