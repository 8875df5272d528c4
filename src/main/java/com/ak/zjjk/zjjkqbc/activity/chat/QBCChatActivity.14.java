package com.ak.zjjk.zjjkqbc.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.example.myim.http.httpBean_qbc.QBCSensitivelistBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class QBCChatActivity extends QBCCommonAppCompatActivity {

    public static void toChatActivityWithDialoguleIdwithTime(@NonNull String dialoguleId, String sTime, String eTime,String showIMType, String curName,String lishiwenzhen_id, @NonNull Activity activity, @NonNull Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // Concatenating with "" turns a null argument into the text "null", so the receiver always
        // gets a non-null string.
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        intent.putExtra("sTime", "" + sTime);
        intent.putExtra("eTime", "" + eTime);
        intent.putExtra("showIMType", "" + showIMType);
        intent.putExtra("curName", "" + curName);
        intent.putExtra("lishiwenzhen_id", "" + lishiwenzhen_id);
        activity.startActivity(intent);
    }

    public static void toChatActivityWithDialoguleId(@NonNull String dialoguleId, @NonNull Activity activity, @NonNull Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        activity.startActivity(intent);
    }


    /**
     * sendtype is put as an int extra, unlike the string extras above.
     */
    public static void toChatActivityWithDialoguleIdsendmsg(@NonNull String dialoguleId, @NonNull Activity activity, @NonNull Class<?> cls, int msendtype) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        intent.putExtra("sendtype", msendtype);
        activity.startActivity(intent);
    }


    private int REQUEST_SELECT_IMAGES_CODE = 33;

    String dialoguleId = "";

    public String lishiwenzhen_id = "";
    QBCChatPresenter presenter;
    QBCStudio_Presenter qbcStudio_presenter;
    QBCChatAdapter QBCChatAdapter;
    EditText etInput;
    QBCRecordButtonMp3 buVoice;
    QBCGetdialogueBean mQBCGetdialogueBean;//问诊单

    QBCSensitivelistBean curQBCSensitivelistBean;//敏感词
    QBCSensitivelistBean curQBCSensitivelistBean_NoSend;//禁止发送敏感词

    TextView tv_buxiebingli;

    //计时器
    TextView zixuntime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1122 is the file picker. Only paths ending in .pdf, in any letter case, are
        // sent, and an empty path from getRealPathFromUri gets the toast.
        if (requestCode == 1122 && resultCode == Activity.RESULT_OK) {
            //文件
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                String filePath = getRealPathFromUri(uri);
                Log.e("上传文件onActivityResult: ", filePath);
                if (filePath.toLowerCase().endsWith(".pdf")) {
                    sendFile(filePath);
                } else {
                    ToastCenterUtils.toastCentershow("仅支持pdf文件类型,请重新选择");
                }
            }

        }
        // The picker returns a list, so each selected path becomes its own row and upload, in list
        // order.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK && data != null) {
            List<String> imagePaths = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < imagePaths.size(); i++) {
                String s = imagePaths.get(i);
                // The suffix match is case sensitive. Only all-lower or all-upper forms are
                // treated as video, and any other path falls through to the image branch.
                if (s.endsWith("mp4") || s.endsWith("MP4")
                        || s.endsWith("m4v") || s.endsWith("M4V")
                        || s.endsWith("3gp") || s.endsWith("3GP")
                        || s.endsWith("3gpp") || s.endsWith("3GPP")
                        || s.endsWith("3g2") || s.endsWith("3G2")
                        || s.endsWith("m3gpp2") || s.endsWith("3GPP2")
                        || s.endsWith("mov") || s.endsWith("MOV")
                        || s.endsWith("avi") || s.endsWith("AVI")
                        || s.endsWith("wmv") || s.endsWith("WMV")) {
                    //视频
                    //封面
                    Bitmap bitmap = getVideoThumb(s);
                    File appDir = new File(QBCFileManager.rootDirectoryPath_zanjia_Pic);
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    // The file name is "zjjk_" followed by the current time in milliseconds, plus
                    // ".jpg".
                    String fileName = "zjjk_" + (System.currentTimeMillis()) + ".jpg";
                    File mfile = new File(appDir, fileName);
                    // If the cover cannot be written, the error is only printed and the video
                    // message is still built with this cover path.
                    try {
                        FileOutputStream fos = new FileOutputStream(mfile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    File mVideofile = new File(s);
                    SendContentBody mSendContentBody = new SendContentBody();
                    mSendContentBody.text = "[视频]";
                    mSendContentBody.remotePath = "";
                    mSendContentBody.localPath = mVideofile.getAbsolutePath();
                    mSendContentBody.fileName = mVideofile.getAbsolutePath();
                    mSendContentBody.remoteCoverPath = "";
                    mSendContentBody.coverName = mfile.getAbsolutePath();
                    String content = GsonUtils.getGson().toJson(mSendContentBody);
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                    dialoguleListItemBean.setContent(content);
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "4";
                    // The row shows the local file until the upload finishes.
                    dialoguleListItemBean.setLocalImage(true);
                    adapterAdd(dialoguleListItemBean);
                    // The last index is passed as the row to update when the upload ends. This
                    // holds only while the row added just above is still the last one in the
                    // adapter.
                    sendVideo(mfile.getAbsolutePath(), mVideofile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);

                } else {
                    //图片
                    File mfile = new File(s);
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), mfile.getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                    dialoguleListItemBean.setContent(mfile.getAbsolutePath());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "2";
                    dialoguleListItemBean.setLocalImage(true);
                    adapterAdd(dialoguleListItemBean);
                    sendImage(mfile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
                }
            }
        }

        // Only the first returned ImageBean is sent; any further ones are ignored.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            List<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
            File mfile = new File(resultList.get(0).getImagePath());
            QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), mfile.getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
            dialoguleListItemBean.setContent(mfile.getAbsolutePath());
            dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
            dialoguleListItemBean.styleJo.styleCode = "2";
            dialoguleListItemBean.setLocalImage(true);
            adapterAdd(dialoguleListItemBean);
            sendImage(mfile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);


        }

        // The recorder returns either a video with its cover or a single photo, told apart by the
        // result code. Any other result code is ignored.
        if (requestCode == QBCVideoActivity.REQUEST_LUXIANG && data != null) {

            if (resultCode == QBCVideoActivity.REQUEST_LUXIANGFanhui) {
                //视频
                File mfile = new File(data.getStringExtra("picstr"));
                File mVideofile = new File(data.getStringExtra("videostr"));
                SendContentBody mSendContentBody = new SendContentBody();
                mSendContentBody.text = "[视频]";
                mSendContentBody.remotePath = "";
                mSendContentBody.localPath = mVideofile.getAbsolutePath();
                mSendContentBody.fileName = mVideofile.getAbsolutePath();
                mSendContentBody.remoteCoverPath = "";
                mSendContentBody.coverName = mfile.getAbsolutePath();
                String content = GsonUtils.getGson().toJson(mSendContentBody);
                QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                dialoguleListItemBean.setContent(content);
                dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode = "4";
                dialoguleListItemBean.setLocalImage(true);
                adapterAdd(dialoguleListItemBean);
                sendVideo(mfile.getAbsolutePath(), mVideofile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
            } else if (resultCode == QBCVideoActivity.REQUEST_LUXIANGPAIZHAOFanhui) {
                //图片
                File mfile = new File(data.getStringExtra("picstr"));
                QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), mfile.getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                dialoguleListItemBean.setContent(mfile.getAbsolutePath());
                dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode = "2";
                dialoguleListItemBean.setLocalImage(true);
                adapterAdd(dialoguleListItemBean);
                sendImage(mfile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
            }

        }
    }


    /**
     * This sends type "61". The progress dialog covers the request, and failures only show the
     * server message. Any exception while adding the row is swallowed.
     */
    protected void sendYCZM(SendContentBody mSendContentBody) {
        showProgressDialog();
        String content = GsonUtils.getGson().toJson(mSendContentBody);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "61", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatActivity.this.dismissProgressDialog();
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "61";
                    QBCChatActivity.this.adapterAdd(dialoguleListItemBean);
                    // The row is added only after the server accepts the message, so it is the
                    // last row here and takes the returned id as its message id.
                    QBCChatActivity.this.QBCChatAdapter.getData().get(QBCChatActivity.this.QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatActivity.this.QBCChatAdapter.getData().get(QBCChatActivity.this.QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatActivity.this.QBCChatAdapter.getData().get(QBCChatActivity.this.QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatActivity.this.QBCChatAdapter.notifyItemChanged(QBCChatActivity.this.QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(String params) {
                QBCChatActivity.this.dismissProgressDialog();
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * This sends the type "101" notice carrying the current user's real name. Success needs no UI
     * change, and a failure only toasts.
     */
    protected void sendWZJZ() {
        SendContentBody mSendContentBody = new SendContentBody();
        mSendContentBody.text = QBCUserInfoBean.getQBCUserInfoBean(this).getRealName() + "医生已接诊，问诊已开始";
        String content = GsonUtils.getGson().toJson(mSendContentBody);

        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "101", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * The button is hidden before the request and shown again only when writeFlag equals "true" in
     * any case. An error leaves it hidden.
     */
    public void wdflag() {
        tv_buxiebingli.setVisibility(View.GONE);
        presenter.wdflag(lishiwenzhen_id, new SubscriberNetWork() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCMessagesreceivergetBean messagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                if (messagesreceivergetBean.writeFlag.toLowerCase().equals("true")) {
                    tv_buxiebingli.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showErrorInfo(String s) {
            }
        });
    }

    /**
     * 获取问诊单
     */
    private void wenzhengetData() {
        // A successful result replaces mQBCGetdialogueBean, and an error keeps whatever was there
        // before.
        qbcStudio_presenter.wenzhengetData(lishiwenzhen_id, "", new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {

                String datajson = o.toString();
                mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
            }
        });
    }

    //获取敏感词
    public void sensitivelist() {
        // List "0" fills the warning words and list "1" the words that block sending. Each request
        // is independent, and a failed one leaves its field unchanged, which is null until the
        // first success.
        QBCImSingleBean.getInstance().sensitivelist("0", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                curQBCSensitivelistBean = new QBCSensitivelistBean();
                List<QBCSensitivelistBean.ListBean> list = GsonUtils.getGson().fromJson(params, new TypeToken<List<QBCSensitivelistBean.ListBean>>() {
                }.getType());
                curQBCSensitivelistBean.setList(list);
            }

            @Override
            public void fail(String params) {

            }
        });
        //禁止敏感词
        QBCImSingleBean.getInstance().sensitivelist("1", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                curQBCSensitivelistBean_NoSend = new QBCSensitivelistBean();
                List<QBCSensitivelistBean.ListBean> list = GsonUtils.getGson().fromJson(params, new TypeToken<List<QBCSensitivelistBean.ListBean>>() {
                }.getType());
                curQBCSensitivelistBean_NoSend.setList(list);
            }

            @Override
            public void fail(String params) {

            }
        });
    }

    public void goodskeywordmap() {
        // Keywords are loaded only when the market config exists and its enabled flag is "1".
        if (QBCAppConfig.singleQBCMarketconfiggetBean != null && QBCAppConfig.singleQBCMarketconfiggetBean.getEnabledFlag().equals("1")) {
            presenter.goodskeywordmap(QBCUserInfoBean.getQBCUserInfoBean(this).getUid(), new SubscriberNetWork() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    List<QBCGouyaoBean> gouyaoBeans = new ArrayList<>();
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    // The response is keyed by the user's uid. When the uid or "keywords" is
                    // missing, an empty list is still set, clearing any earlier keywords.
                    if (mJSONObject.has("" + QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                        String string = mJSONObject.getString("" + QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                        JSONObject mJSONObject2 = new JSONObject(string);
                        if (mJSONObject2.has("keywords")) {
                            String string2 = mJSONObject2.getString("keywords");
                            List<String> mstrs = GsonUtils.getGson().fromJson(string2, new TypeToken<List<String>>() {
                            }.getType());
                            for (int i = 0; i < mstrs.size(); i++) {
                                // Each keyword is used for both fields of the bean.
                                gouyaoBeans.add(new QBCGouyaoBean(mstrs.get(i), mstrs.get(i)));
                            }
                        }
                    }
                    // The adapter may not exist yet when the response arrives, so the keywords are
                    // dropped in that case.
                    if (QBCChatActivity.this.QBCChatAdapter != null) {
                        QBCChatActivity.this.QBCChatAdapter.setGouyaoBeans(gouyaoBeans);
                    }
                }

                @Override
                public void showErrorInfo(String s) {
                }
            });
        }
    }

    /**
     * This copies the content behind the uri into the app files directory under its display name
     * and returns that path. The path is returned even when the copy threw.
     */
    private static String getFilePathForN(Uri uri, Context context) {
        Uri returnUri = uri;
        Cursor returnCursor = context.getContentResolver().query(returnUri, null, null, null, null);
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row and read the name and size.
         */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        // keep only the last path segment so the copy stays inside the files directory
        File file = new File(context.getFilesDir(), new File(name).getName());
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1024 * 1024;
            int bytesAvailable = inputStream.available();

            // The buffer size only sets the chunk size; the loop below still reads until end of
            // stream. available() is an estimate: 300000 gives a 300000-byte buffer, 5000000 is
            // capped at 1048576, and 0 falls back to 1048576.
            int bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, maxBufferSize) : maxBufferSize;

            final byte[] buffers = new byte[bufferSize];
            while (true) {
                if (!((read = inputStream.read(buffers)) != -1)) break;
                outputStream.write(buffers, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            inputStream.close();
            outputStream.close();
            Log.e("File Path", "Path " + file.getPath());
            Log.e("File Size", "Size " + file.length());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return file.getPath();
    }

    /**
     * From Android Q on, the content is always copied into the files directory. Below Q the DATA
     * column is read, and if the cursor is null or empty the path stays "". Any exception falls
     * back to the copy.
     */
    private String getRealPathFromUri(Uri uri) {
        String path = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = getFilePathForN(uri, this);
            } else {
                String[] projection = {MediaStore.Files.FileColumns.DATA};
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    path = cursor.getString(columnIndex);
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            path = getFilePathForN(uri, this);
        }

        return path;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The trimmed draft is stored per dialogue so it can be restored, and only when a dialogue
        // id is set.
        if (!StringUtils.isEmpty(dialoguleId)) {
            QBCImSingleBean.getInstance().saveNeedSendMsgDialogue(dialoguleId, etInput.getText().toString().trim());
        }
        // Each cleanup step has its own try so a failure stopping the recorder does not skip
        // stopping the timer.
        try {
            if (buVoice != null) {
                RecordManager.getInstance().stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            stopTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Subscription subscriptionInterval;
    public long diff = 0L;

    /**
     * Any running ticker is cancelled first, so only one countdown ever updates zixuntime.
     */
    private void startTime() {
        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }
        // The first tick comes one second after subscribing, then one every second. Ticks the main
        // thread cannot keep up with are dropped.
        subscriptionInterval = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ERROR", "---->聊天页" + e.toString());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            // diff is in milliseconds and drops by 1000 each tick. For example,
                            // 3500 shows 2500, 1500 and 500, and the next tick ends the countdown.
                            // Any value of 1000 or less ends it on the first tick.
                            if (diff > 1000L) {
                                diff = diff - 1000L;
                                QBCChatActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        zixuntime.setText(DateUtils.formatLongToTimeStr(diff));
                                    }
                                });
                            } else {
                                //倒计时结束
                                QBCChatActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        zixuntime.setText(DateUtils.formatLongToTimeStr(0L));
                                        stopTime();
                                        // This runs once the countdown reaches its end, and
                                        // stopTime cancels the ticker first so this branch is not
                                        // entered again.
                                        setChatShowView("1");
                                    }
                                });

                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }


}
