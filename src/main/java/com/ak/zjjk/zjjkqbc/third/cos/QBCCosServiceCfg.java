/*
 * Uploads a local file and reports the outcome through ZJJK_UPLoad. QBCAppConfig.getUseOss()
 * chooses between two routes: a multipart HTTP upload through HttpUploadFile with signed X-ZJ
 * headers, or a COS bucket upload through the SDK's TransferManager. The constructor reads the
 * JSON in QBCAppConfig.CANSHUFENFA_COS. It writes useOss and the Minio URLs back into QBCAppConfig
 * and builds the COS client from the remaining values. Every upload and file_transform signs with
 * a 10-character nonce, the current timestamp and HMACSHA256. file_transform and getPicUrl build
 * signed visit links from QBCAppConfig.MiniovisitUrl, which only the constructor fills in.
 */
package com.ak.zjjk.zjjkqbc.third.cos;

import android.app.Activity;
import android.content.Context;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.HMACSHA256;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.HttpUploadFile;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.alibaba.fastjson.JSONObject;
import com.github.lazylibrary.util.StringUtils;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.common.Region;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds one COS client configuration. The fields below start with built-in defaults and are
 * overwritten by the constructor whenever CANSHUFENFA_COS is not blank.
 */
public class QBCCosServiceCfg {

    /**
     * Replaced by the config's AppId and passed to setAppidAndRegion in the constructor.
     */
    private String appid = "YOUR_APP_ID";
    /**
     * Stays empty unless the config supplies SecretId, and is passed unchanged to
     * ShortTimeCredentialProvider.
     */
    private String secretId = "";  //服务限权会话id
    /**
     * Stays empty unless the config supplies SecretKey. It pairs with secretId in the credential
     * provider.
     */
    private String secretKey = "";  //服务限权会话key
    /**
     * Built once per instance and shared by the TransferManager that each COS-route upload
     * creates.
     */
    public CosXmlSimpleService cosXmlService;

    /**
     * Defaults to the Beijing region and is replaced by the config's Region before the client is
     * built.
     */
    private String region = Region.AP_Beijing.getRegion();// 用户选择、设定所属园区
    /**
     * Replaced by the config's Bucket. Each COS upload uses this as its bucket.
     */
    private String curbucket = "zjjk-YOUR_APP_ID";  // 格式：BucketName-APPID

    /**
     * Default transfer settings, built at the end of the constructor and reused by every
     * TransferManager.
     */
    TransferConfig transferConfig;
    /**
     * Copied from QBCAppConfig once, when the instance is created. file_transform posts to this
     * address when a URL does not start with "OSS:".
     */
    private String transformUrl = QBCAppConfig.transformUrl;


    /**
     * Parsing must come before the client is built, because the builder reads appid, region,
     * secretId and secretKey after they may have been overwritten.
     */
    private QBCCosServiceCfg(Context context) {
        if (!StringUtils.isBlank(QBCAppConfig.CANSHUFENFA_COS)) {
            // Parses the distributed COS parameters. Each JSON field maps onto a COSBean field of
            // the same name.
            COSBean mCOSBean = GsonUtils.getGson().fromJson(QBCAppConfig.CANSHUFENFA_COS, COSBean.class);
            // A null CosType or Minio section makes a call below throw, and the catch ignores it.
            // useOss may then already be set while the Minio URLs are left as they were. The
            // credential fields below are still copied, because they sit outside the try.
            try {
                QBCAppConfig.useOss = mCOSBean.CosType.equals("Minio");
                // Turns mCOSBean.Minio into a MinioBean by writing it back to JSON and parsing
                // that. A null Minio becomes the JSON text "null", Gson parses that to null, and
                // the next line throws into the catch.
                MinioBean mMinioBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mCOSBean.Minio), MinioBean.class);
                QBCAppConfig.MiniodeleteUrl = mMinioBean.deleteUrl;
                QBCAppConfig.MiniouploadUrl = mMinioBean.uploadUrl;
                QBCAppConfig.MiniovisitUrl = mMinioBean.visitUrl;
            } catch (Exception e) {

            }
            // Copied without checks, so a field missing from the config becomes null here and is
            // handed on to the COS builder.
            appid = mCOSBean.AppId;
            secretId = mCOSBean.SecretId;
            secretKey = mCOSBean.SecretKey;
            region = mCOSBean.Region;
            curbucket = mCOSBean.Bucket;
        }
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_PT)
                || QBCAppConfig.getappType().equals(QBCAppConfig.QBC_NP)
                || QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SRM)
                || QBCAppConfig.getappType().equals(QBCAppConfig.QBC_BD)
                || QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEY)
                || !QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SET)) {
        }

        // Builds the client over HTTPS for the chosen appid and region.
        CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                .isHttps(true)
                .setAppidAndRegion(appid, region)
                .setDebuggable(true)
                .builder();

        // 获取 CosXmlService 对象
        QCloudCredentialProvider qCloudCredentialProvider = new ShortTimeCredentialProvider(secretId, secretKey, 300);

        // The credential provider signs with secretId and secretKey for 300 seconds per signature.
        // The client is bound to the context given to instance.
        cosXmlService = new CosXmlSimpleService(context, cosXmlServiceConfig, qCloudCredentialProvider);

        // Uses the SDK's default TransferConfig.
        transferConfig = new TransferConfig.Builder()
                .build();
    }

    /**
     * Each call to instance replaces the value held here.
     */
    private static volatile QBCCosServiceCfg cosServiceCfg = null;

    /**
     * Every call runs the constructor again, so the config is re-read and a new client is built.
     * No earlier instance is reused.
     */
    public static QBCCosServiceCfg instance(Context context) {
        cosServiceCfg = new QBCCosServiceCfg(context);
        return cosServiceCfg;
    }


    /**
     * Makes the six-digit suffix of a COS object key. nextInt(999999) yields 0 to 999998, and %06d
     * pads with zeros, so 42 becomes "000042". A new Random is created on each call.
     */
    public String getrandom() {
        // 随机生成一个6位数
        Random random = new Random();
        int randomNum = random.nextInt(999999); // 生成0到999999之间的随机整数
        String randomNumStr = String.format("%06d", randomNum); // 格式化为6位数，不足6位前面补0
        return randomNumStr;
    }

    /**
     * Builds the key prefix. type "1" takes SecretUrl and any other value takes NormalUrl.
     * "vertify/" is appended when CANSHUFENFA_PIC_HEGUI is "1", otherwise "normal/". For example,
     * type "0" with NormalUrl "img/" and HEGUI "0" gives "img/normal/". A blank config returns "".
     * type must not be null.
     */
    public String getPathUrl(String type) {
        String path = "";
        if (!StringUtils.isBlank(QBCAppConfig.CANSHUFENFA_COS)) {
            COSBean mCOSBean = GsonUtils.getGson().fromJson(QBCAppConfig.CANSHUFENFA_COS, COSBean.class);
            if (type.equals("1")) {
                path += mCOSBean.SecretUrl;
            } else {
                path += mCOSBean.NormalUrl;
            }
            if (QBCAppConfig.CANSHUFENFA_PIC_HEGUI.equals("1"))
                path += "vertify/";
            else
                path += "normal/";
        }
        return path;
    }

    /**
     * Callback for every upload path. statuscode is "0" on success and "1" on failure. type echoes
     * the caller's filetype, or "" from sendfilepath. msg carries the URL or the error text.
     */
    public interface ZJJK_UPLoad {
        void onSuccess(String statuscode, String type, String msg);

        void onFail(String statuscode, String type, String msg);
    }


    public void sendfilepath(String ossCode, String filePath, Activity mActivity, ZJJK_UPLoad mZJJK_UPLoad) {
        if (QBCAppConfig.getUseOss()) {
            File file = new File(filePath);
            Map<String, Object> headmap = new HashMap<>();
            // User id and tenant id come from the stored login info for this activity.
            headmap.put("X-ZJ-UID", QBCUserInfoBean.getQBCUserInfoBean(mActivity).getUid());
            headmap.put("X-ZJ-TENANT", QBCUserInfoBean.getQBCUserInfoBean(mActivity).getTenantId());
            headmap.put("X-ZJ-OSS-CODE", ossCode);
            String nonceStr = RetrofitUtils.createRandom(true, 10);
            String md5 = "";
            // If hashing fails, for example because the file cannot be read, the caller gets
            // onFail with the exception message and nothing is uploaded.
            try {
                md5 = getMD5Checksum(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                mZJJK_UPLoad.onFail("1", "", "" + e.getMessage());
                return;
            }
            headmap.put("X-ZJ-NONCESTR", nonceStr);
            long secondTimeStamp = DateUtils.getCurrentTimeInLong();
            headmap.put("X-ZJ-TIMESTAMP", secondTimeStamp + "");
            // The signature covers md5 + nonce together with the timestamp string. The same three
            // values go out in their own headers.
            String sigin = HMACSHA256.sha256_HMAC(md5 + nonceStr, secondTimeStamp + "");
            headmap.put("X-ZJ-MD5", md5);
            headmap.put("X-ZJ-SIGN", sigin);
            HttpUploadFile.getInstance().uploadFile(new SubscriberNetWork<Object>() {
                                                        @Override
                                                        public void showErrorInfo(String errorMsg) {
                                                            mZJJK_UPLoad.onFail("1", "", errorMsg);
                                                        }

                                                        @Override
                                                        public void showNetResult(Object o) throws JSONException {
                                                            String url = "";
                                                            // The response text is parsed as a JSON object. A
                                                            // missing "path" key still reports success, with an
                                                            // empty URL.
                                                            JSONObject mJSONObject = JSONObject.parseObject(o.toString());
                                                            if (mJSONObject.containsKey("path")) {
                                                                url = mJSONObject.getString("path");
                                                            }
                                                            mZJJK_UPLoad.onSuccess("0", "", url + "");
                                                        }
                                                    }
                    , file
                    , (Map) headmap//上送头map
            );
        } else {
            // A new TransferManager is created per upload, reusing the shared client and
            // transferConfig.
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
            String bucket = curbucket;          //存储桶，格式：BucketName-APPID
            // The key is prefix + time string + six random digits, and the extension is appended
            // below. For example, "img/normal/" + time + "004217" + ".png".
            String cosPath = getPathUrl("0") + QBCDateUtils.getTimecos(QBCDateUtils.getCurrentTimeInLong()) + getrandom();  //对象在存储桶中的位置标识符，即称对象键
            String uploadvoicepathabsolute = filePath.replace("file://",""); //本地文件的绝对路径
            int dotIndex = filePath.lastIndexOf("."); // 最后一个点的索引位置
            // For "/sdcard/photo.png" the last dot gives ".png". A path with no dot adds nothing.
            String s = dotIndex >= 0 ? filePath.substring(dotIndex) : ""; // 从最后一个点开始截取到字符串结尾
            cosPath = cosPath + s;
            String srcPath = uploadvoicepathabsolute; //本地文件的绝对路径

            // Null starts a new upload rather than resuming a multipart one.
            String uploadId = null; //若存在初始化分块上传的UploadId，则赋值对应的uploadId值用于续传，否则，赋值null

            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId);

            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // SDK callbacks are moved onto the activity's UI thread before the caller is
                    // notified.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mZJJK_UPLoad.onSuccess("0", "", "" + result.accessUrl);
                        }
                    });
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Joins the client and service messages in that order. When both
                            // exceptions are null the message is "".
                            String msg = "";
                            if (exception != null) {
                                msg = msg + exception.getMessage();
                            }
                            if (serviceException != null) {
                                msg = msg + serviceException.getMessage();
                            }
                            mZJJK_UPLoad.onFail("1", "", msg);
                        }
                    });
                }
            });
        }
    }


    /**
     * Same two routes as sendfilepath, but for a File, with a progress dialog shown on the
     * activity. Each callback dismisses the dialog before notifying the caller.
     */
    public void sendfilenew(String ossCode, File file, int itemtype, String filetype, QBCCommonAppCompatActivity mActivity, ZJJK_UPLoad mZJJK_UPLoad) {
        if (QBCAppConfig.getUseOss()) {
            Map<String, Object> headmap = new HashMap<>();
            headmap.put("X-ZJ-UID", QBCUserInfoBean.getQBCUserInfoBean(mActivity).getUid());
            headmap.put("X-ZJ-TENANT", QBCUserInfoBean.getQBCUserInfoBean(mActivity).getTenantId());
            headmap.put("X-ZJ-OSS-CODE", ossCode);
            String nonceStr = RetrofitUtils.createRandom(true, 10);
            String md5 = "";
            try {
                md5 = getMD5Checksum(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                mZJJK_UPLoad.onFail("1", filetype, "" + e.getMessage());
                return;
            }
            headmap.put("X-ZJ-NONCESTR", nonceStr);
            long secondTimeStamp = DateUtils.getCurrentTimeInLong();
            headmap.put("X-ZJ-TIMESTAMP", secondTimeStamp + "");
            String sigin = HMACSHA256.sha256_HMAC(md5 + nonceStr, secondTimeStamp + "");
            headmap.put("X-ZJ-MD5", md5);
            headmap.put("X-ZJ-SIGN", sigin);
            // Shown only after hashing succeeds, so the early failure return never leaves a dialog
            // open.
            mActivity.showProgressDialog();
            HttpUploadFile.getInstance().uploadFile(new SubscriberNetWork<Object>() {
                                                        @Override
                                                        public void showErrorInfo(String errorMsg) {
                                                            mActivity.dismissProgressDialog();
                                                            mZJJK_UPLoad.onFail("1", filetype, errorMsg);
                                                        }

                                                        @Override
                                                        public void showNetResult(Object o) throws JSONException {
                                                            mActivity.dismissProgressDialog();
                                                            String url = "";
                                                            JSONObject mJSONObject = JSONObject.parseObject(o.toString());
                                                            if (mJSONObject.containsKey("path")) {
                                                                url = mJSONObject.getString("path");
                                                            }
                                                            mZJJK_UPLoad.onSuccess("0", filetype, url + "");
                                                        }
                                                    }
                    , file
                    , (Map) headmap//上送头map
            );
        } else {
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
            String bucket = curbucket;          //存储桶，格式：BucketName-APPID
            String cosPath = getPathUrl("0") + QBCDateUtils.getTimecos(QBCDateUtils.getCurrentTimeInLong()) + getrandom();  //对象在存储桶中的位置标识符，即称对象键
            // filetype sets the key's extension: "3" gives .mp3, "4" gives .mp4 and "5" gives
            // .pdf. Any other value gives .jpg.
            if (filetype.equals("3")) {
                cosPath += ".mp3";
            } else if (filetype.equals("4")) {
                cosPath += ".mp4";
            } else if (filetype.equals("5")) {
                cosPath += ".pdf";
            } else {
                cosPath += ".jpg";
            }
            String srcPath = file.getAbsolutePath(); //本地文件的绝对路径

            String uploadId = null; //若存在初始化分块上传的UploadId，则赋值对应的uploadId值用于续传，否则，赋值null
            // Shown just before the upload starts. Both listener branches dismiss it on the UI
            // thread.
            mActivity.showProgressDialog();
            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId);

            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.dismissProgressDialog();
                            mZJJK_UPLoad.onSuccess("0", filetype, "" + result.accessUrl);
                        }
                    });
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.dismissProgressDialog();
                            String msg = "";
                            if (exception != null) {
                                msg = msg + exception.getMessage();
                            }
                            if (serviceException != null) {
                                msg = msg + serviceException.getMessage();
                            }
                            mZJJK_UPLoad.onFail("1", filetype, msg);
                        }
                    });
                }
            });
        }
    }

    /**
     * Uploads into the SecretUrl area of the bucket. On the COS route, a true isSign passes the
     * returned URL through file_transform before reporting it. isSign is read only there, and it
     * must not be null, because it is unboxed.
     */
    public void sendimfile_private(String ossCode, File file, Boolean isSign, String filetype, ZJJK_UPLoad mZJJK_UPLoad, QBCCommonAppCompatActivity mActivity) {
        if (QBCAppConfig.getUseOss()) {
            Map<String, Object> headmap = new HashMap<>();
            headmap.put("X-ZJ-UID", QBCUserInfoBean.getQBCUserInfoBean(mActivity).getUid());
            headmap.put("X-ZJ-TENANT", QBCUserInfoBean.getQBCUserInfoBean(mActivity).getTenantId());
            headmap.put("X-ZJ-OSS-CODE", ossCode);
            String nonceStr = RetrofitUtils.createRandom(true, 10);
            String md5 = "";
            try {
                md5 = getMD5Checksum(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                mZJJK_UPLoad.onFail("1", filetype, "" + e.getMessage());
                return;
            }
            headmap.put("X-ZJ-NONCESTR", nonceStr);
            long secondTimeStamp = DateUtils.getCurrentTimeInLong();
            headmap.put("X-ZJ-TIMESTAMP", secondTimeStamp + "");
            String sigin = HMACSHA256.sha256_HMAC(md5 + nonceStr, secondTimeStamp + "");
            headmap.put("X-ZJ-MD5", md5);
            headmap.put("X-ZJ-SIGN", sigin);
            // The dialog is used on the HTTP route, and each of its callbacks dismisses it.
            mActivity.showProgressDialog();
            HttpUploadFile.getInstance().uploadFile(new SubscriberNetWork<Object>() {
                                                        @Override
                                                        public void showErrorInfo(String errorMsg) {
                                                            mActivity.dismissProgressDialog();
                                                            mZJJK_UPLoad.onFail("1", filetype, errorMsg);
                                                        }

                                                        @Override
                                                        public void showNetResult(Object o) throws JSONException {
                                                            mActivity.dismissProgressDialog();
                                                            String url = "";
                                                            JSONObject mJSONObject = JSONObject.parseObject(o.toString());
                                                            if (mJSONObject.containsKey("path")) {
                                                                url = mJSONObject.getString("path");
                                                            }
                                                            mZJJK_UPLoad.onSuccess("0", filetype, url + "");
                                                        }
                                                    }
                    , file
                    , (Map) headmap//上送头map
            );
        } else {
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
            String bucket = curbucket;          //存储桶，格式：BucketName-APPID
            // "1" selects the SecretUrl prefix in getPathUrl.
            String cosPath = getPathUrl("1") + QBCDateUtils.getTimecos(QBCDateUtils.getCurrentTimeInLong()) + getrandom();  //对象在存储桶中的位置标识符，即称对象键

            // Only "3" and "4" map to audio or video extensions. Every other filetype gets .jpg.
            if (filetype.equals("3")) {
                cosPath += ".mp3";
            } else if (filetype.equals("4")) {
                cosPath += ".mp4";
            } else {
                cosPath += ".jpg";
            }
            String srcPath = file.getAbsolutePath(); //本地文件的绝对路径

            String uploadId = null; //若存在初始化分块上传的UploadId，则赋值对应的uploadId值用于续传，否则，赋值null
            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId);

            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String accessurl = result.accessUrl;
                            // With signing on, the caller's success message is whatever
                            // file_transform yields, as text. Without signing, it is the raw
                            // accessUrl.
                            if (isSign) {
                                file_transform(accessurl, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        // A transform failure is reported as an upload failure
                                        // with the same filetype.
                                        mZJJK_UPLoad.onFail("1", filetype, "" + errorInfo);
                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        mZJJK_UPLoad.onSuccess("0", filetype, o.toString());
                                    }
                                });
                            } else {
                                mZJJK_UPLoad.onSuccess("0", filetype, accessurl);
                            }
                        }
                    });
                }

                // Unlike the success path, failures skip file_transform and report the joined
                // exception messages directly.
                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String msg = "";
                            if (exception != null) {
                                msg = msg + exception.getMessage();
                            }
                            if (serviceException != null) {
                                msg = msg + serviceException.getMessage();
                            }
                            mZJJK_UPLoad.onFail("1", filetype, msg);
                        }
                    });
                }
            });
        }
    }


    /**
     * Returns this instance's address, which file_transform posts to.
     */
    public String getTransformUrl() {
        return transformUrl;
    }

    /**
     * Affects only this object. The next call to instance creates a new object that starts again
     * from QBCAppConfig.transformUrl.
     */
    public void setTransformUrl(String transformUrl) {
        this.transformUrl = transformUrl;
    }

    /**
     * Streams the file through MD5 in 1024-byte chunks and returns 32 lowercase hex characters.
     */
    public static String getMD5Checksum(String filename) throws Exception {
        InputStream fis = new FileInputStream(filename);
        byte[] buffer = new byte[1024];
        MessageDigest complete = MessageDigest.getInstance("MD5");
        int numRead;
        // read returns -1 at end of stream, which ends the loop. A zero-length read adds nothing
        // to the digest.
        do {
            numRead = fis.read(buffer);
            if (numRead > 0) {
                complete.update(buffer, 0, numRead);
            }
        } while (numRead != -1);
        fis.close();
        byte[] bytes = complete.digest();
        // Convert it to hexadecimal format
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            // Adding 0x100 forces three hex digits, and substring(1) keeps the last two. For
            // example, byte 0x0a gives 10 + 256 = 266, then "10a", then "0a".
            result += Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1);
        }
        return result;
    }

    /**
     * Resolves a stored file reference to a usable URL through the subscriber. An "OSS:" value is
     * signed locally and delivered at once on the calling thread. Any other non-blank value is
     * posted to transformUrl. A blank url calls nothing on the subscriber.
     */
    public void file_transform(String url, SubscriberNetWork<Object> subscriberNetWork) {
        if (!StringUtils.isBlank(url) && url.startsWith("OSS:")) {
            String nonceStr = RetrofitUtils.createRandom(true, 10);
            long secondTimeStamp = DateUtils.getCurrentTimeInLong();
            // Signs url + nonce with the timestamp, the same scheme the upload headers use.
            String sigin = HMACSHA256.sha256_HMAC(url + nonceStr, secondTimeStamp + "");
            // The link carries path, timestamp, nonceStr, sign and expire=600 as query parameters
            // on MiniovisitUrl.
            String path = QBCAppConfig.MiniovisitUrl + "?path=" + url + "&timestamp=" + secondTimeStamp + "&nonceStr=" + nonceStr + "&sign=" + sigin + "&expire=" + "600";
            try {
                // Called directly, with no network request. Any exception thrown by the subscriber
                // is printed and not passed on.
                subscriberNetWork.showNetResult(path);
            }catch (Exception e){e.printStackTrace();}
        } else {
            // Token headers are built from the context held in QBCThridInitBean, not from any
            // caller's activity.
            Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(QBCThridInitBean.mContext);
            QBCUpLoadBody mQBCUpLoadBody = new QBCUpLoadBody();
            mQBCUpLoadBody.url = url;
            if (!StringUtils.isBlank(url)) {
                Observable<QBCHttpResult<Object>> QBCLoginBeanObservable = QBCHttpUtil.getApiServer().file_upload(transformUrl, headmap, mQBCUpLoadBody);
                // The request runs on the io scheduler, QBCHttpResultStrFunc maps the result, and
                // the subscriber is notified on the Android main thread.
                QBCLoginBeanObservable.map(new QBCHttpResultStrFunc<>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);
            }
        }
    }

    /**
     * Returns a signed MiniovisitUrl link for an "OSS:" value and returns any other value
     * unchanged. A null argument throws inside the try, is printed, and null is returned.
     */
    public static Object getPicUrl(Object url) {
        try {
            if (url.toString().startsWith("OSS:")) {
                String nonceStr = RetrofitUtils.createRandom(true, 10);
                long secondTimeStamp = DateUtils.getCurrentTimeInLong();
                // url + nonceStr uses the object's string form, so the signature matches the path
                // placed in the link below.
                String sigin = HMACSHA256.sha256_HMAC(url + nonceStr, secondTimeStamp + "");
                String picUlr = QBCAppConfig.MiniovisitUrl + "?path=" + url + "&timestamp=" + secondTimeStamp + "&nonceStr=" + nonceStr + "&sign=" + sigin + "&expire=" + "600";
                url = picUlr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
