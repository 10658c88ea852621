/*
 * Builds one ApiServer on first use and shares it with every presenter. It also has static helpers
 * that wrap strings and files as request bodies and multipart parts. The base URL is read through
 * App's context, so the first getInstance call must come after App.onCreate.
 */
package com.quavifen.anjigou.base.http;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：接口地址取自 res/values 的 base_url
 */
public class RetrofitUtil {

    /**
     * volatile makes double-checked locking publish a fully constructed instance to other threads.
     */
    private static volatile RetrofitUtil instance;
    private final ApiServer apiServer;

    private RetrofitUtil() {
        // Connecting times out after 15 seconds and reading after 30; no write timeout is set, so
        // OkHttp's default applies.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Gson turns response JSON into the bean classes. The RxJava2 adapter lets ApiServer
        // methods return Observables for BasePresenter.addDisposable. Retrofit rejects a base URL
        // that does not end with "/".
        apiServer = new Retrofit.Builder()
                .baseUrl(App.getAppContext().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    public static RetrofitUtil getInstance() {
        // The outer check avoids taking the lock once the instance exists. The inner check stops
        // two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (RetrofitUtil.class) {
                if (instance == null) {
                    instance = new RetrofitUtil();
                }
            }
        }
        return instance;
    }

    public ApiServer getApiServer() {
        return apiServer;
    }

    public static RequestBody convertToRequestBody(String param) {
        // A null param is sent as an empty text part rather than failing. For example,
        // convertToRequestBody(null) yields a part whose content is "".
        return RequestBody.create(MediaType.parse("text/plain"), param == null ? "" : param);
    }

    /** The file as a part under key; no file gives no part (Retrofit leaves a null @Part out). */
    public static MultipartBody.Part filesToMultipartBodyParts(File file, String key) {
        if (file == null) {
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), body);
    }

    /** The files as parts under key; no files give one empty field under key, as a multipart body needs a part. */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String key) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            // Each file goes through the single-file overload; files itself must not be null.
            parts.add(filesToMultipartBodyParts(file, key));
        }
        if (parts.isEmpty()) {
            parts.add(MultipartBody.Part.createFormData(key, ""));
        }
        return parts;
    }
}
