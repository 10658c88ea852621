/*
 * Runs the update flow in order: checkUpdate asks the user, download builds a progress dialog and
 * starts a worker thread, downloadTo streams mUrl into update.apk in the app's external Downloads
 * folder, and install hands the file to the system installer. Progress and results return through
 * runOnUiThread because the worker thread must not touch views. In forced mode every dialog is
 * non-cancelable, a failed download reopens the prompt, and after install a blocking dialog lets
 * the user relaunch the installer.
 */
package com.quavifen.anjigou.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：弹窗询问，确定后在后台线程下载 url 指向的安装包，下完交给系统安装器。
 * isRequire == 1 为强制更新：询问框没有取消按钮、不能点外面关掉，交给安装器后也留着"安装"框。
 */
public class AppUpdateManager {

    private final Activity mActivity;
    private final String mUrl;
    /**
     * true：后台下载，不显示进度框
     */
    private final boolean isBackground;
    /**
     * Only the value 1 makes the update forced; every other value is treated as optional.
     */
    private final int isRequire;

    public AppUpdateManager(Activity activity, String url, boolean isBackground, int isRequire) {
        this.mActivity = activity;
        this.mUrl = url;
        this.isBackground = isBackground;
        this.isRequire = isRequire;
    }

    private boolean isForce() {
        return isRequire == 1;
    }

    public void checkUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本")
                .setMessage(isForce() ? "当前版本已停用，请更新后使用" : "检测到新版本，是否立即更新？")
                .setCancelable(!isForce())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!isForce()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download() {
        // The maximum is 100 so downloadTo can pass a whole percentage straight to setProgress.
        final ProgressBar progressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        final AlertDialog progressDialog = new AlertDialog.Builder(mActivity)
                .setTitle("正在下载新版本")
                .setView(progressBar)
                .setCancelable(!isForce())
                .create();
        // The dialog is created even in background mode so the worker can dismiss it
        // unconditionally.
        if (!isBackground) {
            progressDialog.show();
        }
        // The same file name is used on every download, so each download overwrites the previous
        // package.
        final File apk = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread because the connection and stream reads in downloadTo
                // block.
                boolean ok = downloadTo(apk, progressBar);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (ok) {
                            install(apk);
                        } else {
                            ToastUtil.showShort("下载失败");
                            if (isForce()) {
                                // A failure re-shows the prompt in forced mode, so the user cannot
                                // get past it without a successful download.
                                checkUpdate();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 在后台线程里把 mUrl 下载到 file，进度更新到 progressBar；成功返回 true
     */
    private boolean downloadTo(File file, final ProgressBar progressBar) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(mUrl).openConnection();
            // A connect taking over 15 s, or any single read waiting over 30 s, throws and is
            // turned into false by the catch below.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength gives -1 when the server sends no length; the download still runs,
            // just without progress updates.
            int total = conn.getContentLength();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        // done is a long, so done * 100 cannot overflow for large files. Example:
                        // 5,000,000 of 20,000,000 bytes gives 25.
                        final int percent = (int) (done * 100 / total);
                        // One UI update is posted per chunk read, at most 8 KB each.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(percent);
                            }
                        });
                    }
                }
            }
            // Reached only after end of stream, once try-with-resources has closed both streams.
            return true;
        } catch (Exception e) {
            LogUtils.logd("下载更新失败:" + e);
            return false;
        } finally {
            if (conn != null) {
                // Runs on every path, including the early return on a non-200 response.
                conn.disconnect();
            }
        }
    }

    /**
     * 把下好的安装包交给系统安装器；7.0 起要经 FileProvider 给出 content:// 地址
     */
    private void install(final File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
        if (isForce()) {
            // 强制更新：不装新版本就一直留着这个框
            new AlertDialog.Builder(mActivity)
                    .setTitle("安装新版本")
                    .setMessage("新版本已下载完成，请安装后使用")
                    .setCancelable(false)
                    .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The tap closes this dialog and calls install again, which relaunches
                            // the installer and shows a fresh copy. The dialog keeps coming back
                            // until the app is replaced.
                            install(apk);
                        }
                    })
                    .show();
        }
    }
}
