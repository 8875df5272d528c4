/*
 * Runs a silent face liveness capture over camera preview frames, given either as Bitmaps or as
 * NV21 byte arrays. Each accepted frame is detected through FaceSDKManager, wrapped in a
 * FaceDetectResult whose status comes from FaceQualityChecker, and then handleDetectResult chooses
 * to collect images, report a prompt, time out or finish. Crop and source images build up in
 * cropImageMap and srcImageMap from the base class and go to the callback through
 * onCollectCompletion once enough are cached. setConfig and setLivenessStrategyConfig must run
 * before frames arrive, because config and previewRect are read without null checks. reset starts
 * a new session.
 */
package com.baidu.idl.face.platform.liveness;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceEnvironment;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.audio.SoundPlayer;
import com.baidu.idl.face.platform.image.FaceImageExtractor;
import com.baidu.idl.face.platform.listener.ISecurityCallback;
import com.baidu.idl.face.platform.model.FaceDetectResult;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.utils.EventTrackUtils;
import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 静默活体采集策略
 */
public class FaceLivenessStrategy extends LivenessStrategyBase implements ILivenessStrategy
{
    /**
     * When set, receives the raw FaceInfo array of every detected frame, before any quality check.
     */
    private ISecurityCallback securityCallback;
    // 是否已跳过起始预览帧
    private boolean frameLimitReached = false;
    // 预览区域
    private Rect previewRect;
    // 语音播放工具类
    private final SoundPlayer soundTipper;
    // 人脸质量检测类
    private final FaceQualityChecker faceChecker;
    /**
     * Gets prompt statuses and the final result through onCollectCompletion; while null, these
     * results are dropped.
     */
    private ILivenessStrategyCallback callback;
    // 配置类
    private FaceConfig config;
    /**
     * Camera preview rotation in degrees, which detectFaceFrame turns into the rotation of the
     * image it builds.
     */
    private int previewDegree;
    /**
     * Set on overall timeout, on checker timeout and on success; once true, new frames are no
     * longer submitted and frames already in progress are only released.
     */
    private volatile boolean strategyStopped;
    /**
     * Area handed to FaceQualityChecker for both the status check and the quality check.
     */
    private Rect detectRect;
    // 是否开启音频提示
    private volatile boolean soundEnabled = true;
    private Context context;
    /**
     * Session start in milliseconds, which is compared against config.getTimeDetectModule() for
     * the overall timeout; reset() restarts it.
     */
    private long startTime = 0;
    /**
     * Static, so the gate is shared by every instance: a detection starts only while the count is
     * zero or less.
     */
    private static volatile int runningTasks;
    // 图像处理工具类
    private final FaceImageExtractor imageProcessor;
    /**
     * Tip strings resolved once per status; only statuses with a positive resource id are stored.
     */
    private Map<FaceStatusNewEnum, String> tipsCache = new HashMap<>();

    // 检测任务
    private class BitmapDetectTask implements Runnable
    {
        private Bitmap bitmap = null;

        public BitmapDetectTask(Bitmap bitmap)
        {
            this.bitmap = bitmap;
        }

        @Override
        public void run()
        {
            // Runs the whole detect, build and handle chain for one bitmap on the calling thread.
            detectFaceBitmap(bitmap);
            // Releases the slot that processBitmap claimed before starting this task.
            runningTasks--;
        }
    }

    // 检测任务
    private class FrameDetectTask implements Runnable
    {
        private byte[] bytes;

        public FrameDetectTask(byte[] bytes)
        {
            this.bytes = bytes;
        }

        @Override
        public void run()
        {
            detectFaceFrame(bytes);
            // Releases the slot that processFrameBytes claimed.
            runningTasks--;
        }
    }

    public FaceLivenessStrategy(Context context)
    {
        this.context = context;
        faceChecker = new FaceQualityChecker();
        soundTipper = new SoundPlayer(context);
        imageProcessor = new FaceImageExtractor();
        // The clock starts here, so the timeout also applies to an instance that is never reset.
        startTime = System.currentTimeMillis();
    }

    /**
     * Returns null only when image is null; faceInfos is otherwise passed as is to the converter
     * and the status check.
     */
    private FaceDetectResult buildFaceModel(FaceInfo[] faceInfos, BDFaceImageInstance image)
    {
        FaceDetectResult faceModel = null;
        if (image != null)
        {
            faceModel = new FaceDetectResult();
            FaceExtInfo[] faces = imageProcessor.convertFaceInfos(faceInfos);
            faceModel.setFaceStatus(faceChecker.checkFaceStatus(detectRect, faces, faceInfos, config));
            faceModel.setFaceExtInfos(faces);
            faceModel.setDetectTime(System.currentTimeMillis());
        }
        return faceModel;
    }

    private String getTipText(FaceStatusNewEnum faceStatusNewEnum)
    {
        // Comes back empty when the status has no resource id (id of zero or less) or the lookup
        // throws; empty results are not cached, so they are looked up again next time.
        String tipText = "";
        try
        {
            if (tipsCache.containsKey(faceStatusNewEnum))
            {
                tipText = tipsCache.get(faceStatusNewEnum);
            }
            else
            {
                int tipsId = FaceEnvironment.getTipsId(faceStatusNewEnum);
                if (tipsId > 0)
                {
                    tipText = context.getResources().getString(tipsId);
                    tipsCache.put(faceStatusNewEnum, tipText);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            tipText = "";
        }

        return tipText;
    }

    private void processBitmap(Bitmap bitmap)
    {
        // run() is called directly, so detection is synchronous on the caller's thread; the
        // counter makes a frame be skipped while another detection holds the slot.
        if (runningTasks <= 0)
        {
            runningTasks++;
            BitmapDetectTask bitmapDetectTask = new BitmapDetectTask(bitmap);
            bitmapDetectTask.run();
        }
    }

    private void saveCropImage(FaceExtInfo faceExtInfo, BDFaceImageInstance cropImage, int cropImageIndex, float score)
    {
        ArrayList<ImageInfo> cropImageList = imageProcessor.getCropImages(faceExtInfo, cropImage);
        if (cropImageList != null && cropImageList.size() > 0)
        {
            // Keys join index, score and time, for example index 0 and score 0.8 give
            // "bestCropSilenceImage_0_0.8_" followed by the milliseconds; only the first extracted
            // image is kept.
            cropImageMap.put("bestCropSilenceImage_" + cropImageIndex + "_" +score + "_" + System.currentTimeMillis(), cropImageList.get(0));
        }
    }

    private void handleDetectResult(FaceDetectResult faceDetectResult, BDFaceImageInstance image) {
        if (image != null) {
            // 回调已用时间并判断是否超时
            long timeDistance = System.currentTimeMillis() - startTime;
            if (livenessViewCallback != null) {
                livenessViewCallback.setTimeDistance(timeDistance);
            }

            // For example, with a limit of 15000 and 16000 ms elapsed, the image is released, the
            // session stops and DetectRemindCodeTimeout is sent.
            if ((timeDistance) > config.getTimeDetectModule()) {
                image.destory();
                strategyStopped = true;
                notifyStatus(FaceStatusNewEnum.DetectRemindCodeTimeout);
            } else {
                if (strategyStopped) {
                    // A frame accepted before the stop took effect is only released.
                    image.destory();
                } else {
                    if (faceDetectResult != null
                            && faceDetectResult.getFaceExtInfos() != null
                            && faceDetectResult.getFaceExtInfos().length != 0) {
                        FaceStatusNewEnum status = faceDetectResult.getFaceStatus();
                        // Only the first detected face is used, even when several are found.
                        FaceExtInfo faceExtInfo = faceDetectResult.getFaceExtInfos()[0];
                        if (status == FaceStatusNewEnum.OK) {
                            // 显示人脸位置
                            if (faceExtInfo != null) {
                                // 回调人脸信息
                                if (livenessViewCallback != null) {
                                    livenessViewCallback.setFaceInfo(faceExtInfo);
                                }

                                EventTrackUtils.saveStringToFile("成功检测到人脸 ");

                                // 采集阶段
                                if (livenessStage == LivenessStage.LivenessCrop) {
                                    onFaceDetected(faceExtInfo, context);

                                    // A failed collection does not raise cacheImageCount, so the
                                    // same slot index is tried again on the next frame.
                                    if (cacheImageCount < config.getCacheImageNum()) { // 没有采集完，等待采集完成
                                        if (tryCollectCrop(image, faceExtInfo, cacheImageCount)) {
                                            cacheImageCount++;
                                        }
                                    } else {
                                        EventTrackUtils.saveStringToFile("人脸质量校验通过 ");
                                        livenessStage = LivenessStage.LivenessOK;
                                    }
                                }

                                // 活体检测通过
                                if (livenessStage == LivenessStage.LivenessOK) {
                                    notifyStatus(FaceStatusNewEnum.OK);
                                }

                                // Released only after collection, since cropping and source
                                // extraction still read this image.
                                image.destory();
                            }
                        } else {
                            // The checker's own per-status timeout ends the session in the same
                            // way as the overall timeout.
                            if (faceChecker.isStatusTimedOut()) {
                                image.destory();
                                strategyStopped = true;
                                notifyStatus(FaceStatusNewEnum.DetectRemindCodeTimeout);
                            } else {
                                // Both branches release the image, reset the checker and report
                                // the status; they differ only in the order of the last two steps.
                                switch (status) {
                                    case DetectRemindCodeNoFaceDetected:
                                        image.destory();
                                        faceChecker.reset();
                                        reportStatus(status);
                                        break;
                                    default:
                                        image.destory();
                                        reportStatus(status);
                                        faceChecker.reset();
                                        break;
                                }
                            }
                        }
                    } else {
                        // With no face, the checker is reset and no prompt is sent.
                        image.destory();
                        if (faceChecker != null) {
                            faceChecker.reset();
                        }
                    }
                }
            }
        }
    }

    private void processFrameBytes(byte[] bytes)
    {
        if (runningTasks <= 0)
        {
            runningTasks++;
            FrameDetectTask frameDetectTask = new FrameDetectTask(bytes);
            frameDetectTask.run();
        }
    }

    /**
     * Returns true only when the quality check passes and cropFace returns an image, so
     * cacheImageCount only grows for images that were actually saved.
     */
    private boolean tryCollectCrop(BDFaceImageInstance detectImage, FaceExtInfo faceExtInfo, int cropImageIndex)
    {
        FaceStatusNewEnum centerCollectStatus = faceChecker.checkFaceQuality(faceExtInfo, config, detectRect, livenessViewCallback, context);
        boolean successCollect = false;
        if (centerCollectStatus != FaceStatusNewEnum.OK)
        {
            EventTrackUtils.saveStringToFile("人脸质量校验失败：" + getTipText(centerCollectStatus) + " ");
            // 当前动作采集失败重新采集
            if (callback != null)
            {
                // A quality failure is sent with null maps and 0, where notifyStatus passes -1.
                callback.onCollectCompletion(centerCollectStatus, getTipText(centerCollectStatus), null, null, 0);
            }
        }
        else
        {
            // The checker's score becomes part of the map keys of both saved images.
            float cropImageTime = faceChecker.getScore();

            // 获取根据质量裁剪后的人脸图片
            imageProcessor.setConfig(config);
            BDFaceImageInstance cropImage = FaceSDKManager.getInstance().cropFace(detectImage, faceExtInfo.getmLandmarks(), config.getCropHeight(), config.getCropWidth());
            if (cropImage != null)
            {
                // 获取到裁剪后的人脸图片，保存
                saveCropImage(faceExtInfo, cropImage, cropImageIndex, cropImageTime);
                // The crop is released here, while detectImage stays owned by handleDetectResult,
                // which releases it.
                cropImage.destory();

                // 保存源图
                saveSourceImage(faceExtInfo, detectImage, cropImageIndex, cropImageTime);
                successCollect = true;
            }

        }

        return successCollect;
    }

    private void detectFaceBitmap(Bitmap bitmap)
    {
        BDFaceImageInstance detectImage = new BDFaceImageInstance(bitmap);
        // Detection runs on the full bitmap; detectRect only comes in later in the checker.
        FaceInfo[] faceInfos = FaceSDKManager.getInstance().detect(detectImage);
        if (securityCallback != null)
        {
            securityCallback.getFaceInfoForSecurity(faceInfos);
        }
        FaceDetectResult faceModel = buildFaceModel(faceInfos, detectImage);
        handleDetectResult(faceModel, detectImage);
    }

    private void notifyStatus(FaceStatusNewEnum status)
    {
        if (callback != null)
        {
            if (status == FaceStatusNewEnum.OK)
            {
                // Stopping before the callback makes livenessStrategy ignore any later frames.
                strategyStopped = true;
                // Only OK passes the collected maps; every other status is sent with null maps.
                callback.onCollectCompletion(status, getTipText(status), cropImageMap, srcImageMap, -1);
            }
            else
            {
                callback.onCollectCompletion(status, getTipText(status), null, null, -1);
            }
        }
    }

    private void saveSourceImage(FaceExtInfo faceExtInfo, BDFaceImageInstance detectImage, int cropImageIndex, float score)
    {
        ArrayList<ImageInfo> sourceImageList = imageProcessor.getSourceImages(faceExtInfo, detectImage);
        if (sourceImageList != null && sourceImageList.size() > 0)
        {
            srcImageMap.put("bestSrcSilenceImage_" + cropImageIndex + "_" +score + "_" + System.currentTimeMillis(), sourceImageList.get(0));
        }
    }

    private void detectFaceFrame(byte[] bytes)
    {
        // Back camera uses 180 minus the degree and front camera 360 minus it; for example, a
        // previewDegree of 90 gives 90 for the back camera and 270 for the front one.
        int facePreviewRotation = 180 - previewDegree;
        if (!config.isOpenBackCamera())
        {
            facePreviewRotation = 360 - previewDegree;
        }
        // Width and height come from previewRect, so it has to match the size of the NV21 frame.
        BDFaceImageInstance detectImage = new BDFaceImageInstance(bytes, previewRect.width(), previewRect.height(), BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_YUV_NV21, facePreviewRotation, config.getIsMirror());
        FaceInfo[] faceInfos = FaceSDKManager.getInstance().detect(detectImage);
        if (securityCallback != null)
        {
            securityCallback.getFaceInfoForSecurity(faceInfos);
        }
        FaceDetectResult faceModel = buildFaceModel(faceInfos, detectImage);
        handleDetectResult(faceModel, detectImage);
    }

    private boolean reportStatus(FaceStatusNewEnum status)
    {
        boolean reported = false;

        if (status != null)
        {
            // 提前判断是否播放音频
            soundTipper.setEnableSound(soundEnabled);
            // The UI only gets the status when playSound returns true, so prompts to the UI follow
            // whatever pacing the sound player applies.
            reported = soundTipper.playSound(status);
            if (reported)
            {
                // 播放音频同时回调给UI
                notifyStatus(status);
            }
        }

        return reported;
    }

    public void setConfig(FaceConfig config)
    {
        this.config = config;
    }

    public void setViewCallback(ILivenessViewCallback callback)
    {
        livenessViewCallback = callback;
    }

    /**
     * 预览帧数据（Bitmap）
     */
    @Override
    public void livenessStrategy(Bitmap bitmap)
    {
        // 跳过前5帧
        if (previewFrameCount < 5)
        {
            previewFrameCount++;
            return;
        }
        // previewFrameCount moves from 0 to 5 over the first five frames, which are dropped; the
        // sixth only reports DetectRemindCodeBeyondPreviewFrame, and detection starts with the
        // seventh.
        if (!frameLimitReached)
        {
            // 首次到达时只上报状态
            EventTrackUtils.saveStringToFile("\n当前流程：");
            frameLimitReached = true;
            reportStatus(FaceStatusNewEnum.DetectRemindCodeBeyondPreviewFrame);
            return;
        }

        // 未结束时检测当前帧
        if (!strategyStopped)
        {
            processBitmap(bitmap);
        }
    }

    /**
     * 预览帧数据（NV21）
     */
    @Override
    public void livenessStrategy(byte[] bytes)
    {
        // 跳过前5帧
        if (previewFrameCount < 5)
        {
            previewFrameCount++;
            return;
        }

        // Same start-up sequence as the Bitmap path: five frames dropped, one status frame, then
        // detection.
        if (!frameLimitReached)
        {
            // 首次到达时只上报状态
            EventTrackUtils.saveStringToFile("\n当前流程：");
            frameLimitReached = true;
            reportStatus(FaceStatusNewEnum.DetectRemindCodeBeyondPreviewFrame);
            return;
        }

        // 未结束时检测当前帧
        if (!strategyStopped)
        {
            processFrameBytes(bytes);
        }
    }

    @Override
    public void reset()
    {
        // 已缓存图片数
        cacheImageCount = 0;
        // previewFrameCount and faceChecker are not reset here, so the five start-up frames are
        // skipped only once per instance.
        if (soundTipper != null)
        {
            soundTipper.reset();
        }
        // 采集的图片
        if (cropImageMap != null)
        {
            cropImageMap.clear();
        }
        // 采集的图片
        if (srcImageMap != null)
        {
            srcImageMap.clear();
        }
        frameLimitReached = false;
        strategyStopped = false;
        // Collection starts over from the crop stage with an empty cache and a fresh start time.
        livenessStage = LivenessStage.LivenessCrop;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void setISecurityCallback(ISecurityCallback securityCallback)
    {
        this.securityCallback = securityCallback;
    }

    @Override
    public void setIsFrameExtraction(boolean isFrameExtraction)
    {

    }

    @Override
    public void setLiveScoreThreshold(float liveScoreThreshold)
    {

    }

    @Override
    public void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessType, Rect previewRect, Rect detectRect, ILivenessStrategyCallback callback)
    {

        // Only the rects and the callback are kept here; previewRect sizes each NV21 image and
        // detectRect is used in every checker call.
        this.previewRect = previewRect;
        this.detectRect = detectRect;
        this.callback = callback;

    }

    @Override
    public void setLivenessStrategySoundEnable(boolean isEnable)
    {
        // Volatile, so a change made from another thread is seen by the next reportStatus.
        soundEnabled = isEnable;
    }

    @Override
    public void setPreviewDegree(int previewDegree)
    {
        // Read on every NV21 frame when the detection image is built.
        this.previewDegree = previewDegree;
    }
}
