package com.hbzjjkinfo.unifiedplatform.widget.AudioRecord;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.hbzjjkinfo.unifiedplatform.greendaomanage.RecorderDaoUtils;
import com.hbzjjkinfo.unifiedplatform.utils.LogUtil;

import java.io.File;
import java.util.List;

/**
 * 类描述: 后台录音（无界面）。按订单号录音，每段最长 10 分钟，到时自动结束本段并接着录下一段；
 * 每段结束后记入 RecorderDaoUtils 并上传（上传成功记下地址）。
 * 主动结束时，最后一段上传完后回调 AudioFinishRecorderListener.onFinish。
 * uploadAudioBatch 补传订单下未上传成功的分段。
 */
public class AudioRecorderHideView {

    /**
     * 每段录音最长时间
     */
    private static final int SEGMENT_MAX_MS = 10 * 60 * 1000;
    /**
     * 上传使用的文件服务编码
     */
    private static final String OSS_CODE = "IM";

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String customId = "";
    private AudioFinishRecorderListener mAudioFinishRecorderListener;

    private MediaRecorder mRecorder;
    private boolean isRecording = false;
    private String orderId = "";
    private String curFileName = "";
    private String curFilePath = "";
    private long segmentStartTime;

    public AudioRecorderHideView(Context context) {
        this.mContext = context;
    }

    /**
     * 发起录音页面的标识，回调时原样带回
     */
    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.mAudioFinishRecorderListener = listener;
    }

    /**
     * 开始录音
     *
     * @param orderId 订单号，作为录音文件名前缀
     * @param isAuto  true 为分段到时后自动续录（内部使用），调用方传 false
     */
    public void setStartAudio(String orderId, boolean isAuto) {
        if (isRecording) {
            return;
        }
        this.orderId = orderId;
        File dir = mContext.getExternalFilesDir("record");
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), "record");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        curFileName = orderId + "_" + System.currentTimeMillis() + ".m4a";
        curFilePath = new File(dir, curFileName).getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(curFilePath);
            mRecorder.setMaxDuration(SEGMENT_MAX_MS);
            mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                setStopAudio(true);
                            }
                        });
                    }
                }
            });
            mRecorder.prepare();
            mRecorder.start();
            segmentStartTime = System.currentTimeMillis();
            isRecording = true;
            if (mAudioFinishRecorderListener != null) {
                mAudioFinishRecorderListener.recording(curFileName, orderId);
            }
        } catch (Exception e) {
            LogUtil.e("AudioRecorderHideView 开始录音失败：" + e.getMessage());
            releaseRecorder();
            if (mAudioFinishRecorderListener != null) {
                mAudioFinishRecorderListener.onFinish(orderId, customId);
            }
        }
    }

    /**
     * 结束录音
     *
     * @param isAuto true 为分段到时自动结束（随后自动续录），调用方传 false 表示主动结束
     */
    public void setStopAudio(boolean isAuto) {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (Exception e) {
            LogUtil.e("AudioRecorderHideView 结束录音失败：" + e.getMessage());
            stopped = false;
        }
        releaseRecorder();
        final String finishOrderId = orderId;
        final String fileName = curFileName;
        if (!stopped) {
            new File(curFilePath).delete();
            if (isAuto) {
                setStartAudio(finishOrderId, true);
            } else if (mAudioFinishRecorderListener != null) {
                mAudioFinishRecorderListener.stopRecord(fileName, finishOrderId);
                mAudioFinishRecorderListener.onFinish(finishOrderId, customId);
            }
            return;
        }
        long duration = System.currentTimeMillis() - segmentStartTime;
        long recId = RecorderDaoUtils.insert(finishOrderId, fileName, curFilePath, duration);
        if (isAuto) {
            if (mAudioFinishRecorderListener != null) {
                mAudioFinishRecorderListener.record10(fileName, finishOrderId);
            }
            uploadSegment(recId, curFilePath, null);
            setStartAudio(finishOrderId, true);
        } else {
            if (mAudioFinishRecorderListener != null) {
                mAudioFinishRecorderListener.stopRecord(fileName, finishOrderId);
            }
            uploadSegment(recId, curFilePath, new Runnable() {
                @Override
                public void run() {
                    if (mAudioFinishRecorderListener != null) {
                        mAudioFinishRecorderListener.onFinish(finishOrderId, customId);
                    }
                }
            });
        }
    }

    /**
     * 补传订单下未上传成功的录音分段。
     * 没有需要补传的文件时按 1 个处理并直接回调 onPass，使调用方的计数能够完成。
     */
    public void uploadAudioBatch(final String orderId, final AudioUploadFinishListener listener) {
        List<RecorderDaoUtils.RecorderFile> list = RecorderDaoUtils.getNotUploadedByOrderId(orderId);
        if (list.isEmpty()) {
            listener.onPass(1, customId, orderId, 1);
            return;
        }
        final int needFillCount = list.size();
        listener.onPassTotalCount(needFillCount, customId, orderId);
        final int[] doNum = {0};
        for (final RecorderDaoUtils.RecorderFile recorderFile : list) {
            if (recorderFile.filePath == null || !new File(recorderFile.filePath).exists()) {
                doNum[0]++;
                listener.onPass(needFillCount, customId, orderId, doNum[0]);
                continue;
            }
            QBCCosServiceCfg.instance(mContext).sendfilepath(OSS_CODE, recorderFile.filePath, getActivity(), new QBCCosServiceCfg.ZJJK_UPLoad() {
                @Override
                public void onSuccess(String statuscode, String type, String msg) {
                    RecorderDaoUtils.updateUploaded(recorderFile.id, msg);
                    doNum[0]++;
                    listener.onFinish(orderId, String.valueOf(recorderFile.id), customId, doNum[0]);
                }

                @Override
                public void onFail(String statuscode, String type, String msg) {
                    doNum[0]++;
                    listener.onPass(needFillCount, customId, orderId, doNum[0]);
                }
            });
        }
    }

    private void uploadSegment(final long recId, String filePath, final Runnable after) {
        QBCCosServiceCfg.instance(mContext).sendfilepath(OSS_CODE, filePath, getActivity(), new QBCCosServiceCfg.ZJJK_UPLoad() {
            @Override
            public void onSuccess(String statuscode, String type, String msg) {
                RecorderDaoUtils.updateUploaded(recId, msg);
                if (after != null) {
                    after.run();
                }
            }

            @Override
            public void onFail(String statuscode, String type, String msg) {
                LogUtil.e("AudioRecorderHideView 录音上传失败：" + msg);
                if (after != null) {
                    after.run();
                }
            }
        });
    }

    private Activity getActivity() {
        return mContext instanceof Activity ? (Activity) mContext : null;
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    public interface AudioFinishRecorderListener {
        /**
         * 主动结束录音，最后一段上传完毕
         */
        void onFinish(String orderId, String randomFlagId);

        /**
         * 一段录音到达最长时间自动结束
         */
        void record10(String fileName, String orderId);

        /**
         * 一段录音开始
         */
        void recording(String fileName, String orderId);

        /**
         * 主动结束录音
         */
        void stopRecord(String fileName, String orderId);
    }

    public interface AudioUploadFinishListener {
        /**
         * 一个文件补传成功
         */
        void onFinish(String orderId, String recId, String randomFlagId, int doNum);

        /**
         * 一个文件补传失败或本地文件不存在（跳过）
         */
        void onPass(int needFillCount, String randomFlagId, String orderId, int doFileNum);

        /**
         * 需要补传的文件总数
         */
        void onPassTotalCount(int needFillCount, String randomFlagId, String orderId);
    }
}
