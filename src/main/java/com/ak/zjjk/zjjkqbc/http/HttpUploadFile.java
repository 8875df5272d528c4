/*
 * Uploads one file as multipart form data through Retrofit and RxJava. A single shared instance
 * creates the service against the OSS base URL. The observable overload builds the "file" part and
 * posts it. The subscription overload turns the response into a string with QBCHttpResultStrFunc,
 * runs the request on the io scheduler and delivers results on the main thread.
 */
package com.ak.zjjk.zjjkqbc.http;

import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpUploadFile<T> {

    public static final String MEDIA_TYPE_PARSE = "multipart/form-data";
    public static final String KEY_NAME = "file";

    /**
     * The instance is created eagerly when the class loads, which also creates fileUploadService.
     */
    private static HttpUploadFile ourInstance = new HttpUploadFile();

    public static HttpUploadFile getInstance() {
        return ourInstance;
    }

    private HttpUploadFile() {
        fileUploadService = RetrofitUtils.getInstance().getRetrofit(QBCAppConfig.ApiUrls.ossUrl()).create(FileUploadService.class);
    }


    /**
     * Assigned by the constructor during the static initializer above. It must stay without an
     * initializer: static initializers run in textual order, so an "= null" here would overwrite
     * the service after the constructor set it.
     */
    private static FileUploadService fileUploadService;

    //上传文件
    public Observable<QBCHttpResult<Object>> uploadFile(Map<String, String> headmap, File fileParm) {
        // The whole file becomes the request body, typed multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse(MEDIA_TYPE_PARSE), fileParm);
        // The form field is named "file" and carries the file's own name as its filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData(KEY_NAME, fileParm.getName(), requestBody);
        // Uses the path overload with QBCAppConfig.MiniouploadUrl; because encoded = true, slashes
        // in that path are sent as they are.
        return fileUploadService.upload(QBCAppConfig.MiniouploadUrl, headmap, part);
    }

    //请求网络，返回String
    public Subscription uploadFile(SubscriberNetWork<Object> callBack, File file, Map<String, String> headmap) {

        // QBCHttpResultStrFunc throws ApiException for a failing code, and RxJava delivers that
        // exception to callBack's onError. The caller should keep the returned Subscription so it
        // can unsubscribe.
        Subscription subscription = uploadFile(headmap, file)
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
        return subscription;
    }


    interface FileUploadService {
        //局部路径path
        @Multipart
        @POST("{path}")
        Observable<QBCHttpResult<Object>> upload(@Path(value = "path", encoded = true) String path, @HeaderMap Map<String, String> headers, @Part MultipartBody.Part file);

        //固定路径
        @Multipart
        @POST("/file/upload")
        Observable<QBCHttpResult<Object>> upload(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part file);

    }


}
