/*
 * Runs a face liveness check over camera frames in two phases: an optional series of face actions,
 * then a color-light phase in which the screen background switches through four colors and one
 * face frame is captured under each. Each preview frame enters through livenessStrategy, is
 * wrapped as an SDK image, detected and quality-checked in buildDetectResult, and then advances
 * the stage machine in processDetection. Results and prompts go to the strategy callback through
 * notifyCompletion, and to viewCallback for face drawing and background colors. setFaceConfig and
 * setLivenessStrategyConfig must be called before frames arrive, because config, the action list,
 * cropRect and the color sequence are read without null checks. Once the completed flag is set,
 * later frames are ignored until reset.
 */
package com.baidu.idl.face.platform.liveness;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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
import com.baidu.idl.face.platform.manager.TimeManager;
import com.baidu.idl.face.platform.model.AuraFrame;
import com.baidu.idl.face.platform.model.FaceDetectResult;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.baidu.idl.face.platform.utils.ColorConfigUtils;
import com.baidu.idl.face.platform.utils.EventTrackUtils;
import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.model.BDFaceColorLiveInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stage, frame counters, collected image maps and color-capture fields used below are not
 * declared here, so they come from the base class.
 */
public class AuraLivenessStrategy extends LivenessStrategyBase implements ILivenessStrategy {

    private static final String TAG = "i";

    /**
     * Color now on the background during the color phase. It is passed as the previous color at
     * the next switch and used for the error background.
     */
    private AuraColor lastAuraColor;

    /**
     * Cached lookup of a status's prompt text, so each status's resource is read at most once. A
     * status whose resource id is not positive is not cached and gives an empty string. An
     * exception while reading also gives an empty string.
     */
    private String getTipText(FaceStatusNewEnum status) {
        String tipString = "";
        try {
            // 从缓存中获取文案
            if (tipsCache.containsKey(status)) {
                tipString = tipsCache.get(status);
            } else {
                // 获取文案内容
                int resId = FaceEnvironment.getTipsId(status);
                if (resId > 0) {
                    tipString = context.getResources().getString(resId);

                    tipsCache.put(status, tipString);
                }
            }

        } catch (Exception e) {
            tipString = "";
            e.printStackTrace();
        }
        return tipString;
    }

    /**
     * startTime is taken here, so the overall detection timeout in processDetection counts from
     * construction, not from the first frame.
     */
    public AuraLivenessStrategy(Context context) {
        this.context = context;
        qualityChecker = new FaceQualityChecker();
        actionTracker = new LivenessActionTracker();
        imageExtractor = new FaceImageExtractor();
        soundPlayer = new SoundPlayer(context);
        mainHandler = new Handler(Looper.getMainLooper());

        startTime = System.currentTimeMillis();
    }

    /**
     * Only OK and AuraColorError set completed, which makes livenessStrategy and processDetection
     * drop later frames. The step passed is the tracker's current step for those two and for
     * FaceLivenessActionComplete, and one less for every other status: current step 2 with a
     * prompt status reports step 1.
     */
    private void notifyCompletion(FaceStatusNewEnum status, FaceExtInfo faceExtInfo) {
        if (status == FaceStatusNewEnum.OK || status == FaceStatusNewEnum.AuraColorError) {
            Log.e(TAG, "processUICompletion");
            completed = true;
            if (callback != null) {
                callback.onCollectCompletion(status, getTipText(status), cropImages,
                        srcImages, actionTracker.getCurrentStep());
            }
        } else if (status == FaceStatusNewEnum.FaceLivenessActionComplete) {
            if (callback != null) {
                callback.onCollectCompletion(status, getTipText(status), cropImages,
                        srcImages, actionTracker.getCurrentStep());
            }
        } else {
            if (callback != null) {
                callback.onCollectCompletion(status, getTipText(status), cropImages,
                        srcImages, actionTracker.getCurrentStep() - 1);
            }
        }
    }

    /**
     * Advances the stage machine for one detected frame. The checks run in a fixed order: overall
     * timeout, then the completed flag, then a missing face, then a failed quality status. Only a
     * frame with an OK status reaches image collection, action tracking and the color phase.
     */
    private void processDetection(FaceDetectResult result, BDFaceImageInstance image) {
        if (image == null) {
            return;
        }
        // The elapsed time is pushed to the view on every frame. Once it passes
        // config.getTimeDetectModule(), the check ends with a timeout whatever stage it was in.
        long timeDistance = System.currentTimeMillis() - startTime;
        if (viewCallback != null) {
            viewCallback.setTimeDistance(timeDistance);
        }

        if (timeDistance > config.getTimeDetectModule()) {
            image.destory();
            completed = true;
            notifyCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, null);
            return;
        }

        // Frames that arrive after completion are discarded with no callback.
        if (completed) {
            image.destory();
            return;
        }

        // With no face info, the frame is dropped and the quality checker is reset. No status is
        // reported and the stage is left unchanged.
        if (result == null || result.getFaceExtInfos() == null || result.getFaceExtInfos().length == 0) {
            image.destory();
            if (qualityChecker != null) {
                qualityChecker.reset();
            }
            return;
        }

        FaceStatusNewEnum status = result.getFaceStatus();
        FaceExtInfo faceExtInfo = result.getFaceExtInfos()[0];

        //未通过
        if (status != FaceStatusNewEnum.OK) {
            // 判断是否检测超时
            if (qualityChecker.isStatusTimedOut()) {
                image.destory();
                completed = true;
                notifyCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, null);
                return;
            }
            // Both branches destroy the image, reset the quality checker and the step timer,
            // report the status and set the background with -1, -1. Outside AuraLiveCrop they
            // return. Inside AuraLiveCrop they fall through to restart the color capture, so one
            // bad frame mid-capture discards the partial color set.
            switch (status) {
                case DetectRemindCodeNoFaceDetected:// 未检测到人脸
                    // 判断是否开启连续检测，如果开启，则不保存
                    if (noFaceDetected && startTime != 0 && (System.currentTimeMillis()
                            - startTime) < FaceEnvironment.TIME_DETECT_NO_FACE_CONTINUOUS) {
                        // After noFaceDetected has been set by a completed action, no-face frames
                        // are dropped silently while fewer than TIME_DETECT_NO_FACE_CONTINUOUS ms
                        // have passed. The window is measured from startTime, not from when the
                        // flag was set.
                        image.destory();
                        return;
                    }
                    // Outside the window the flag is cleared, so later no-face frames are handled
                    // normally as well.
                    noFaceDetected = false;

                    // 销毁detect的图像
                    image.destory();

                    // 重置质量检测器和动作追踪器
                    qualityChecker.reset();
                    actionTracker.resetStepTimer();

                    // 回调给上层提示消息
                    dispatchStatus(status, null);
                    if (viewCallback != null) {
                        viewCallback.setBackgroundColor(-1, -1);
                    }
                    if (stage != LivenessStage.AuraLiveCrop) {
                        return;
                    }
                    break;
                default:
                    // 销毁detect的图像
                    image.destory();
                    // 回调给上层消息
                    dispatchStatus(status, faceExtInfo);
                    // 重置质量检测器和动作追踪器
                    qualityChecker.reset();
                    actionTracker.resetStepTimer();

                    if (viewCallback != null) {
                        viewCallback.setBackgroundColor(-1, -1);
                    }

                    if (stage != LivenessStage.AuraLiveCrop) {
                        return;
                    }
            }

            // Reached only from AuraLiveCrop. The captured color frames are discarded, and the
            // next OK frame restarts the color phase with a new AuraStart notification.
            resetAuraCapture();
            stage = LivenessStage.AuraLiveStartTimer;

        } else {
            if (faceExtInfo != null) {
                // 设置视图中的人脸有效状态
                if (viewCallback != null) {
                    viewCallback.setFaceInfo(faceExtInfo);
                }
                EventTrackUtils.saveStringToFile("成功检测到人脸 ");
                // 图片采集逻辑
                if (stage == LivenessStage.LivenessCrop) {
                    // Collects config.getCacheImageNum() quality-passing crops before moving on,
                    // and a frame rejected by extractFaceImage does not count. With a cache of 3,
                    // three successful frames fill it. The next OK frame then moves to
                    // LivenessReady when action liveness is on, or straight to the color phase
                    // otherwise.
                    if (cachedImageCount < config.getCacheImageNum()) {
                        if (extractFaceImage(image, faceExtInfo,
                                actionTracker.getCurrentAction(), cachedImageCount)) {
                            cachedImageCount++;
                        }
                    } else {
                        EventTrackUtils.saveStringToFile("人脸质量校验通过 ");
                        if (config.isOpenActionLive()) {
                            stage = LivenessStage.LivenessReady;
                        } else {
                            stage = LivenessStage.AuraLiveStartTimer;
                        }
                    }
                }

                // 动作流程
                if (stage == LivenessStage.LivenessReady || stage == LivenessStage.LivenessTips
                        || stage == LivenessStage.AuraLiveCrop || stage == LivenessStage.AuraLiveStartTimer) {
                    // 绘制人脸框
                    drawFaceRect(faceExtInfo, context);

                    // 动作活体检测逻辑
                    if (stage == LivenessStage.LivenessReady || stage == LivenessStage.LivenessTips) {
                        // 判断是否开启严格模式，如果开启则检测是否遮挡
                        if (config.isActiveStrict()
                                && (actionTracker.getFaceStatus() == FaceStatusNewEnum
                                .FaceLivenessActionTypeLiveEye
                                || actionTracker.getFaceStatus() == FaceStatusNewEnum
                                .FaceLivenessActionTypeLiveMouth)) {
                            // In strict mode, eye and mouth actions need an unoccluded face. An
                            // occluded frame resets the action tracker and the SDK detection
                            // state, reports the occlusion status with no images and step 0, and
                            // is dropped.
                            FaceStatusNewEnum occlusionStatus = qualityChecker
                                    .checkOcclusion(faceExtInfo, config);
                            if (occlusionStatus != FaceStatusNewEnum.OK) {
                                // 重置动作检测和SDK状态
                                actionTracker.reset();
                                FaceSDKManager.getInstance().resetDetection();
                                // 回调给上层当前状态
                                if (callback != null) {
                                    callback.onCollectCompletion(occlusionStatus,
                                            getTipText(occlusionStatus), null, null, 0);
                                }
                                if (image != null) {
                                    image.destory();
                                }

                                return;
                            }
                        }
                        // The tracker evaluates the current action on every OK frame in the two
                        // action stages. The switch below only reads the result.
                        actionTracker.processFrame(faceExtInfo, image,
                                config.isActiveStrict(), viewCallback);
                    }
                }

                // 动作活体和炫彩活体联合检测策略
                switch (stage) {
                    // 动作活体视频采集准备
                    case LivenessReady:
                        // 回调给UI层活体检测结果（语音和提示文本播报）
                        if (dispatchStatus(actionTracker.getFaceStatus(), faceExtInfo)) {
                            stage = LivenessStage.LivenessTips;
                        }


                        break;

                    // 动作活体播报提示音和文字
                    case LivenessTips:
                        // Until the action passes, the prompt is dispatched again on every frame
                        // and the course timeout is checked. When action changing is enabled, a
                        // step timeout moves the stage to LivenessChange.
                        if (actionTracker.isCurrentActionPassed()) {
                            EventTrackUtils.saveStringToFile("第" + actionTracker.getCurrentStep()
                                    + "个动作识别成功："
                                    + EventTrackUtils.getActionName(actionTracker.getFaceStatus()) + " ");

                            stage = LivenessStage.LivenessOK;
                        } else {
                            dispatchStatus(actionTracker.getFaceStatus(), faceExtInfo);

                            startActiveTimer();

                            if (config.isChangeAction()) {
                                if (actionTracker.checkStepTimeout()) {
                                    stage = LivenessStage.LivenessChange;
                                }
                            }
                        }

                        break;
                    // 切换动作
                    case LivenessChange:
                        // These calls pass true here and false in LivenessOK. If no next action
                        // exists and not all actions have passed, the stage stays in
                        // LivenessChange and the check repeats on later frames.
                        if (actionTracker.hasNextAction(true)) {
                            actionTracker.moveToNextAction(true);
                            stage = LivenessStage.LivenessReady;
                        } else {
                            if (actionTracker.isAllActionsPassed()) {
                                stage = LivenessStage.AuraLiveStartTimer;

                            }
                        }
                        break;
                    case LivenessOK:
                        // Advances only once the completion prompt has been played. Setting
                        // noFaceDetected here turns on the no-face grace window in the
                        // failed-status branch.
                        if (dispatchStatus(
                                FaceStatusNewEnum.FaceLivenessActionComplete, faceExtInfo)) {
                            if (!noFaceDetected) {
                                noFaceDetected = true;
                            }

                            if (actionTracker.hasNextAction(false)) {
                                actionTracker.moveToNextAction(false);
                                stage = LivenessStage.LivenessReady;
                            } else {
                                if (actionTracker.isAllActionsPassed()) {
                                    stage = LivenessStage.AuraLiveStartTimer;
                                }
                            }
                        }
                        break;
                    // 炫彩活体视频采集准备
                    case AuraLiveStartTimer:
                        // Lasts a single frame: it announces AuraStart, starts the periodic
                        // capture and switches to AuraLiveCrop.
                        notifyCompletion(FaceStatusNewEnum.AuraStart, null);

                        // 开启活体检测周期检测
                        startAuraCapture();

                        stage = LivenessStage.AuraLiveCrop;
                        break;
                    // 炫彩活体视频采集
                    case AuraLiveCrop:
                        // frameCount acts as the phase of the color capture. The odd values 1, 3,
                        // 5 and 7 switch the background to the next color, and the even value
                        // after each captures the frame lit by it. The auraStep guard keeps each
                        // background change to once per pass.
                        if (frameCount == 1) {
                            notifyCompletion(FaceStatusNewEnum.AuraColorChange, null);

                            EventTrackUtils.saveStringToFile("开始打第1个颜色光："
                                    + EventTrackUtils.getColorName(startAuraColor.ordinal()) + "光 ");
                            Log.e(TAG, "mStartAuraColor = " + startAuraColor);
                            if (auraStep == 0) {
                                if (viewCallback != null) {
                                    viewCallback.setBackgroundColor(startAuraColor.ordinal(), -1);
                                }
                                lastAuraColor = startAuraColor;
                            }
                            auraStep = 1;
                        }

                        // A failed capture is retried on every later frame until it succeeds or
                        // times out. Example: the white frame fails at frameCount 2 and is retried
                        // at 3. Success there still lets the check just below switch to the second
                        // color in the same frame, while a second failure at 3 returns
                        // GetImageTimeout.
                        if (frameCount == 2 || startStatus == ImageStatus.GetImageError) {
                            // 对获取测试数据和特征值
                            startStatus = extractAuraImage(image,
                                    faceExtInfo, startAuraColor.ordinal(), frameCount);
                        }

                        // The switch to the second color needs a successful first capture by
                        // frameCount 3.
                        if (frameCount == 3 && startStatus == ImageStatus.GetImageSuccess) {
                            Log.e(TAG, "111");
                            notifyCompletion(FaceStatusNewEnum.AuraColorChange, null);

                            EventTrackUtils.saveStringToFile("开始打第2个颜色光："
                                    + EventTrackUtils.getColorName(auraColor1.ordinal()) + "光 ");
                            Log.e(TAG, "mAuraColor0 = " + auraColor1);
                            if (auraStep == 1) {
                                if (viewCallback != null) {
                                    viewCallback.setBackgroundColor(auraColor1.ordinal(), lastAuraColor.ordinal());
                                }
                                lastAuraColor = auraColor1;
                            }
                            auraStep = 2;
                        }

                        if (frameCount == 4 || status1 == ImageStatus.GetImageError) {
                            // 对获取测试数据和特征值
                            status1 = extractAuraImage(image,
                                    faceExtInfo, auraColor1.ordinal(), frameCount);
                        }

                        // Same rule for the third color: the second capture must have succeeded by
                        // frameCount 5.
                        if (frameCount == 5 && status1 == ImageStatus.GetImageSuccess) {
                            notifyCompletion(FaceStatusNewEnum.AuraColorChange, null);

                            EventTrackUtils.saveStringToFile("开始打第3个颜色光："
                                    + EventTrackUtils.getColorName(auraColor2.ordinal()) + "光 ");
                            Log.e(TAG, "mAuraColor1 = " + auraColor2);
                            if (auraStep == 2) {
                                if (viewCallback != null) {
                                    viewCallback.setBackgroundColor(auraColor2.ordinal(), auraColor1.ordinal());
                                }
                                lastAuraColor = auraColor2;
                            }
                            auraStep = 3;
                        }

                        if (frameCount == 6 || status2 == ImageStatus.GetImageError) {
                            // 对获取测试数据和特征值
                            status2 = extractAuraImage(image,
                                    faceExtInfo, auraColor2.ordinal(), frameCount);
                        }

                        // Unlike the earlier switches, the fourth color is shown at frameCount 7
                        // whatever status2 is. auraStep wraps back to 0 for the next pass.
                        if (frameCount == 7) {
                            notifyCompletion(FaceStatusNewEnum.AuraColorChange, null);

                            EventTrackUtils.saveStringToFile("开始打第4个颜色光："
                                    + EventTrackUtils.getColorName(auraColor3.ordinal()) + "光 ");
                            Log.e(TAG, "mAuraColor2 = " + auraColor3);
                            if (auraStep == 3) {
                                if (viewCallback != null) {
                                    viewCallback.setBackgroundColor(auraColor3.ordinal(), auraColor2.ordinal());
                                }
                                lastAuraColor = auraColor3;
                            }
                            auraStep = 0;
                        }

                        if (frameCount == 8 || status3 == ImageStatus.GetImageError) {
                            // 对获取测试数据和特征值
                            status3 = extractAuraImage(image,
                                    faceExtInfo, auraColor3.ordinal(), frameCount);
                        }

                        // Moves on only when all four captures succeeded and frameCount has passed
                        // 8. Any single timeout sends the flow to AuraLiveQualityError. Otherwise
                        // the stage stays in AuraLiveCrop for more frames.
                        if (startStatus == ImageStatus.GetImageSuccess
                                && status1 == ImageStatus.GetImageSuccess
                                && status2 == ImageStatus.GetImageSuccess
                                && status3 == ImageStatus.GetImageSuccess
                                && frameCount > 8) {
                            stage = LivenessStage.AuraLiveReady;
                        } else if (startStatus == ImageStatus.GetImageTimeout
                                || status1 == ImageStatus.GetImageTimeout
                                || status2 == ImageStatus.GetImageTimeout
                                || status3 == ImageStatus.GetImageTimeout) {
                            stage = LivenessStage.AuraLiveQualityError;
                        }

                        break;
                    case AuraLiveQualityError:
                        // 炫彩质量检测帧处理
                        if(frameExtraction){
                            restartRequested = true;
                            qualityErrorFrames = 0;
                        }

                        // The error background is set only once per error episode.
                        // qualityErrorShown is cleared again when quality recovers.
                        if (!qualityErrorShown) {
                            if (viewCallback != null && lastAuraColor != null) {
                                viewCallback.setBackgroundColor(7, lastAuraColor.ordinal());
                            }

                            qualityErrorShown = true;
                        }


                        // 回调给UI层状态
                        notifyCompletion(lastStatus, null);
                        resetAuraCapture();

                        // 恢复图像质量检测
                        FaceStatusNewEnum auraCropStatus = qualityChecker
                                .checkFirstIssue(faceExtInfo, config, viewCallback, context);
                        // Recovery reloads the color sequence before restarting, so the retry uses
                        // whatever sequence getColorSequence returns at that moment.
                        if (auraCropStatus == FaceStatusNewEnum.OK) {
                            EventTrackUtils.saveStringToFile("炫彩质量校验成功 ");
                            loadAuraColors();
                            stage = LivenessStage.AuraLiveStartTimer;

                            qualityErrorShown = false;
                        } else {
                            EventTrackUtils.saveStringToFile("炫彩质量校验失败："
                                    + getTipText(auraCropStatus) + " ");
                        }
                        break;
                    case AuraLiveReady:
                        // Needs a stored frame for each of the four colors, looked up by color
                        // ordinal.
                        if (auraFrames == null || auraFrames.get(startAuraColor.ordinal()) == null ||
                                auraFrames.get(auraColor1.ordinal()) == null ||
                                auraFrames.get(auraColor2.ordinal()) == null ||
                                auraFrames.get(auraColor3.ordinal()) == null) {
                            return;
                        }

                        // 将收集到的炫彩数据交给SDK判断
                        Bitmap mStartBmp = auraFrames.get(startAuraColor.ordinal()).getBitmap();
                        Bitmap mBmp0 = auraFrames.get(auraColor1.ordinal()).getBitmap();
                        Bitmap mBmp1 = auraFrames.get(auraColor2.ordinal()).getBitmap();
                        Bitmap mBmp2 = auraFrames.get(auraColor3.ordinal()).getBitmap();

                        BDFaceImageInstance mAuraImageStart = new BDFaceImageInstance(mStartBmp);
                        BDFaceImageInstance mAuraImage0 = new BDFaceImageInstance(mBmp0);
                        BDFaceImageInstance mAuraImage1 = new BDFaceImageInstance(mBmp1);
                        BDFaceImageInstance mAuraImage2 = new BDFaceImageInstance(mBmp2);

                        BDFaceImageInstance[] auraImage = {mAuraImageStart,
                                mAuraImage0, mAuraImage1, mAuraImage2};
                        // The SDK input packs 144 landmark values per color into one 576-element
                        // array. The start color fills 0 to 143, then the second starts at 144,
                        // the third at 288 and the fourth at 432, matching the order of the images
                        // and color types.
                        float[] mFiltratedShortLineEnergy = new float[576];
                        for (int i = 0; i < 4; i++) {
                            for (int j = 0; j < 144; j++) {
                                if (i == 0) {
                                    mFiltratedShortLineEnergy[j] =
                                            auraFrames.get(startAuraColor.ordinal()).getLandmarks()[j];
                                }
                                if (i == 1) {
                                    mFiltratedShortLineEnergy[j + 144] =
                                            auraFrames.get(auraColor1.ordinal()).getLandmarks()[j];
                                }
                                if (i == 2) {
                                    mFiltratedShortLineEnergy[j + 288] =
                                            auraFrames.get(auraColor2.ordinal()).getLandmarks()[j];
                                }
                                if (i == 3) {
                                    mFiltratedShortLineEnergy[j + 432] =
                                            auraFrames.get(auraColor3.ordinal()).getLandmarks()[j];
                                }
                            }
                        }

                        BDFaceSDKCommon.BDFaceFaceColorLiveType[] auraType =
                                {auraFrames.get(startAuraColor.ordinal()).getColorType(),
                                        auraFrames.get(auraColor1.ordinal()).getColorType(),
                                        auraFrames.get(auraColor2.ordinal()).getColorType(),
                                        auraFrames.get(auraColor3.ordinal()).getColorType()};
                        // A null result and any result other than 1 both end the check with
                        // AuraColorError, and only result 1 gives OK. notifyCompletion sets
                        // completed either way. The four temporary image instances are destroyed
                        // on both paths.
                        BDFaceColorLiveInfo mLiveColorInfo = FaceSDKManager.
                                getInstance().getAuraColor(auraImage,
                                mFiltratedShortLineEnergy, auraType);
                        if (mLiveColorInfo == null) {
                            mAuraImageStart.destory();
                            mAuraImage0.destory();
                            mAuraImage1.destory();
                            mAuraImage2.destory();
                            notifyCompletion(
                                    FaceStatusNewEnum.AuraColorError, faceExtInfo);
                            break;
                        }
                        if (mLiveColorInfo.result == 1) {
                            notifyCompletion(FaceStatusNewEnum.OK, faceExtInfo);
                        } else {

                            notifyCompletion(
                                    FaceStatusNewEnum.AuraColorError, faceExtInfo);
                        }
                        mAuraImageStart.destory();
                        mAuraImage0.destory();
                        mAuraImage1.destory();
                        mAuraImage2.destory();
                        break;
                    default:
                        break;
                }

                // An OK-status frame that reaches the end of the switch releases its detection
                // image here.
                image.destory();
            }
        }
    }

    /**
     * A status reaches the callback only when the sound player reports it played. The returned
     * flag lets stage changes wait for a prompt to be accepted. A null status plays nothing and
     * returns false. The sound setting is applied again on each call, so
     * setLivenessStrategySoundEnable takes effect at the next status.
     */
    private boolean dispatchStatus(FaceStatusNewEnum status, FaceExtInfo faceExtInfo) {
        boolean isShowTip = false;
        if (status != null) {
            soundPlayer.setEnabled(mSoundEnabled);
            isShowTip = soundPlayer.play(status);

            if (isShowTip) {
                // 回调给UI层状态
                notifyCompletion(status, faceExtInfo);
            }
        }
        return isShowTip;
    }


    /**
     * Start time of the check in milliseconds. reset sets it back to zero.
     */
    private long startTime = 0;

    /**
     * Carries one NV21 frame. The pending count taken in submitByteArrayTask is released after
     * detection returns.
     */
    private class ByteArrayTask implements Runnable {

        private byte[] data;

        public ByteArrayTask(byte[] data) {
            this.data = data;
        }

        @Override
        public void run() {
            detectByteArray(data);

            pendingTasks--;
        }
    }

    /**
     * When no frame is pending, runs the task directly on the calling thread; otherwise the frame
     * is dropped. pendingTasks is static, so the count is shared by all instances of this class.
     */
    private void submitByteArrayTask(byte[] data) {
        if (pendingTasks <= 0) {
            pendingTasks++;

            new ByteArrayTask(data).run();
        }
    }

    /**
     * Set after an action completes; turns on the no-face grace window in processDetection.
     */
    private boolean noFaceDetected;
    /**
     * True once the beyond-preview-frame prompt has been sent after the initial skipped frames.
     * reset clears it.
     */
    private boolean previewFrameExceeded;

    /**
     * Same gating as submitByteArrayTask, for bitmap frames.
     */
    private void submitBitmapTask(Bitmap bitmap) {
        if (pendingTasks <= 0) {
            pendingTasks++;

            new BitmapTask(bitmap).run();
        }
    }

    private class BitmapTask implements Runnable {

        private Bitmap bitmap;

        public BitmapTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            detectBitmap(bitmap);

            pendingTasks--;
        }
    }

    /**
     * Recycled bitmaps are skipped. Otherwise the bitmap is wrapped, detected and handed with its
     * image instance to processDetection, which decides when to destroy the image.
     */
    private void detectBitmap(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            return;
        }
        BDFaceImageInstance imageInstance = new BDFaceImageInstance(bitmap);
        FaceInfo[] faceInfos = FaceSDKManager.getInstance().detect(imageInstance);
        FaceDetectResult result = buildDetectResult(faceInfos);

        processDetection(result, imageInstance);
    }

    /**
     * prepareFrame runs first with the preview rectangle and rotation. The detection rotation is
     * 360 minus the preview degree for the front camera and 180 minus it for the back camera: a
     * 90-degree preview gives 270 in front and 90 at the back. The face list goes to the security
     * callback before the quality check.
     */
    private void detectByteArray(byte[] data) {
        prepareFrame(data, config, previewRect, previewDegree, context);

        int detectDegree;
        if (!config.isOpenBackCamera()) {
            detectDegree = 360 - previewDegree;
        } else {
            detectDegree = 180 - previewDegree;
        }

        BDFaceImageInstance image = new BDFaceImageInstance(
                data, previewRect.width(), previewRect.height(),
                BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_YUV_NV21, detectDegree,
                config.getIsMirror());
        FaceInfo[] faceInfos = FaceSDKManager.getInstance().detect(image);
        if (securityCallback != null) {
            securityCallback.getFaceInfoForSecurity(faceInfos);
        }
        FaceDetectResult result = buildDetectResult(faceInfos);

        processDetection(result, image);
    }

    /**
     * The quality checker rates the faces against cropRect here, so a non-OK status in the result
     * sends processDetection into its failed-status branch.
     */
    private FaceDetectResult buildDetectResult(FaceInfo[] faceInfos) {
        FaceExtInfo[] arrays = imageExtractor.toFaceExtInfos(faceInfos);
        FaceDetectResult result = new FaceDetectResult();
        result.setFaceExtInfos(arrays);

        // 质量检测算法
        result.setFaceStatus(qualityChecker.checkFaceStatus(cropRect, arrays, faceInfos, config));
        result.setTimestamp(System.currentTimeMillis());

        return result;
    }

    /**
     * A face that fails the quality check is reported with no images and step 0, and false is
     * returned so the caller does not count the frame. On success the face is cropped to the
     * configured height and width, and both the crop and the full source image are stored with the
     * index and quality score. The crop instance is destroyed here, while the source image stays
     * with the caller.
     */
    private boolean extractFaceImage(BDFaceImageInstance image, FaceExtInfo faceExtInfo,
                                     LivenessTypeEnum currentAction, int step) {
        FaceStatusNewEnum status = qualityChecker
                .checkFaceQuality(faceExtInfo, config, cropRect, viewCallback, context);
        if (status != FaceStatusNewEnum.OK) {
            EventTrackUtils.saveStringToFile("人脸质量校验失败：" + getTipText(status) + " ");
            if (callback != null) {
                callback.onCollectCompletion(status,
                        getTipText(status), null, null, 0);
            }

            return false;
        }

        // 获取动作图像
        float score = qualityChecker.getScore();
        imageExtractor.setConfig(config);
        BDFaceImageInstance cropImageInstance = FaceSDKManager.getInstance()
                .cropFace(image, faceExtInfo.getmLandmarks(),
                        config.getCropHeight(), config.getCropWidth());
        if (cropImageInstance == null) {
            return false;
        }

        saveAuraColorImage(faceExtInfo, cropImageInstance, step, score);

        cropImageInstance.destory();

        saveSrcColorImage(faceExtInfo, image, step, score);
        return true;
    }

    /**
     * Most recent failure status from extractAuraImage; it is reported while in
     * AuraLiveQualityError.
     */
    private FaceStatusNewEnum lastStatus;

    /**
     * 炫彩抠图采集
     *
     * @return GetImageSuccess、GetImageError 或 GetImageTimeout
     */
    private LivenessStrategyBase.ImageStatus extractAuraImage(BDFaceImageInstance image, FaceExtInfo faceExtInfo, int auraColor, long frame) {
        // On success the whole frame is converted to a bitmap and stored with its landmarks under
        // the color ordinal, replacing any earlier entry for that color.
        FaceStatusNewEnum auraCropStatus = qualityChecker.checkFirstIssue(faceExtInfo,
                config, viewCallback, context);
        Log.e(TAG, "auracropStatus = " + auraCropStatus);
        if (auraCropStatus == FaceStatusNewEnum.OK) {
            // 将符合规则的图像转换bitmap
            Bitmap auraBmp = BitmapUtils.toBitmap(image.getImage());
            AuraFrame auraFrame = new AuraFrame();
            auraFrame.setColor(auraColor);
            auraFrame.setLandmarks(faceExtInfo.getmLandmarks());
            auraFrame.setBitmap(auraBmp);
            auraFrames.put(auraColor, auraFrame);
            return LivenessStrategyBase.ImageStatus.GetImageSuccess;
        } else {
            lastStatus = auraCropStatus;
            // Each color has a deadline one frame after its capture frame: 3 for the start color,
            // then 5, 7 and 9. A failure before the deadline returns GetImageError so the caller
            // retries on the next frame.
            if ((auraColor == startAuraColor.ordinal() && frame >= 3) ||
                    (auraColor == auraColor1.ordinal() && frame >= 5) ||
                    (auraColor == auraColor2.ordinal() && frame >= 7) ||
                    (auraColor == auraColor3.ordinal() && frame >= 9)) {
                return LivenessStrategyBase.ImageStatus.GetImageTimeout;
            } else {
                return LivenessStrategyBase.ImageStatus.GetImageError;
            }
        }
    }

    /**
     * Stores only the first extracted crop, under a key built from the passed index, score and
     * current time. Calls with the same index in different milliseconds therefore add separate
     * entries.
     */
    private void saveAuraColorImage(FaceExtInfo faceExtInfo, BDFaceImageInstance image,
                                    int auraColor, float score) {
        ArrayList<ImageInfo> array = imageExtractor.extractCropImages(faceExtInfo, image);
        if (array != null && array.size() > 0) {
            long time = System.currentTimeMillis();
            cropImages.put("bestCropColorImage_" + auraColor + "_" + score + "_" + time, array.get(0));
        }
    }

    /**
     * Same scheme as saveAuraColorImage, but for the uncropped source image, stored in srcImages.
     */
    private void saveSrcColorImage(FaceExtInfo faceExtInfo, BDFaceImageInstance image, int auraColor, float score) {
        ArrayList<ImageInfo> array = imageExtractor.extractSrcImages(faceExtInfo, image);
        if (array != null && array.size() > 0) {
            long time = System.currentTimeMillis();
            srcImages.put("bestSrcColorImage_" + auraColor + "_" + score + "_" + time, array.get(0));
        }
    }

    /**
     * Acts only the first time the tracker reports the course timeout. It shows the current action
     * type, reports FaceLivenessActionCodeTimeout and schedules ActiveAnimRunnable after the
     * animation time plus 1000 ms. activeAnimStarted keeps this from repeating on later frames.
     */
    private void startActiveTimer() {
        if (actionTracker.isCourseTimeout(config)) {
            if (!activeAnimStarted) {
                if (viewCallback != null) {
                    viewCallback.setCurrentLiveType(actionTracker.getCurrentAction());
                }

                notifyCompletion(FaceStatusNewEnum.FaceLivenessActionCodeTimeout, null);

                if (mainHandler != null) {
                    mainHandler.postDelayed(new ActiveAnimRunnable(this),
                            TimeManager.getInstance().getActiveAnimTime() + 1000);
                }

                activeAnimStarted = true;
            }
        }
    }


    /**
     * Must be set before frames are fed, since config is read without a null check during
     * detection.
     */
    public void setFaceConfig(FaceConfig config) {
        this.config = config;
    }


    /**
     * Frames are ignored while frameCounter is below 5. The first frame after that only sends the
     * beyond-preview-frame prompt. Later frames are detected unless the check has completed.
     */
    @Override
    public void livenessStrategy(Bitmap bitmap) {
        if (frameCounter < 5) {
            frameCounter++;

            return;
        } else {
            if (!previewFrameExceeded) {
                EventTrackUtils.saveStringToFile("\n当前流程：");
                previewFrameExceeded = true;

                dispatchStatus(
                        FaceStatusNewEnum.DetectRemindCodeBeyondPreviewFrame, null);
                return;
            }
        }

        if (completed) {
            return;
        }

        submitBitmapTask(bitmap);
    }

    /**
     * Same frame gating as the bitmap overload, for NV21 preview data.
     */
    @Override
    public void livenessStrategy(byte[] data) {
        if (frameCounter < 5) {
            frameCounter++;

            return;
        } else {
            if (!previewFrameExceeded) {
                EventTrackUtils.saveStringToFile("\n当前流程：");
                previewFrameExceeded = true;

                dispatchStatus(
                        FaceStatusNewEnum.DetectRemindCodeBeyondPreviewFrame, null);
                return;
            }
        }

        if (completed) {
            return;
        }

        submitByteArrayTask(data);
    }

    /**
     * Prepares for a new check: SDK detection and action progress are reset, collected images
     * cleared, the sound player released and pending handler posts removed. The handler is created
     * only in the constructor, so after this startActiveTimer schedules nothing. Frame extraction
     * is stopped only if it was on.
     */
    @Override
    public void reset() {
        FaceSDKManager.getInstance().resetDetection();
        // 初始化动作检测器
        if (actionTracker != null) {
            actionTracker.reset();
        }

        if (cropImages != null) {
            cropImages.clear();
        }

        if (srcImages != null) {
            srcImages.clear();
        }

        if (soundPlayer != null) {
            soundPlayer.release();
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        previewFrameExceeded = false;
        completed = false;

        resetAuraCapture();
        if (frameExtraction) {
            stopFrameExtraction();
        }

        startTime = 0;
    }

    @Override
    public void setPreviewDegree(int previewDegree) {
        this.previewDegree = previewDegree;
    }

    /**
     * The flag is read by reset and by AuraLiveQualityError, and is also passed on to the base
     * class.
     */
    @Override
    public void setIsFrameExtraction(boolean isFrameExtraction) {
        this.frameExtraction = isFrameExtraction;
        enableFrameExtraction(isFrameExtraction);
    }

    @Override
    public void setLiveScoreThreshold(float scoreThreshold) {
    }

    @Override
    public void setLivenessStrategySoundEnable(boolean enable) {
        this.mSoundEnabled = enable;
    }

    public void setLivenessViewCallback(ILivenessViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    @Override
    public void setISecurityCallback(ISecurityCallback securityCallback) {
        this.securityCallback = securityCallback;
    }

    /**
     * Sets the action list, the preview and crop rectangles and the callback, then loads the color
     * sequence. Call this before the first frame.
     */
    @Override
    public void setLivenessStrategyConfig(List<LivenessTypeEnum> actionList,
                                          Rect previewRect, Rect cropRect,
                                          ILivenessStrategyCallback callback) {
        actionTracker.setActionList(actionList);
        this.previewRect = previewRect;
        this.cropRect = cropRect;
        this.callback = callback;

        loadAuraColors();
    }

    /**
     * The ordinals serve as color codes: they are passed to setBackgroundColor and
     * extractAuraImage and used as auraFrames keys. For example, WHITE is 0 and BLUE is 3.
     */
    private enum AuraColor {
        WHITE,
        RED,
        GREEN,
        BLUE,
        YELLOW,
        FUNCHSIA,
        AQUA
    }

    /**
     * Maps the first three characters of the sequence to the second, third and fourth colors, so
     * 'R', 'G', 'B' give RED, GREEN, BLUE. An unknown letter leaves that color unchanged, and a
     * null sequence changes nothing.
     */
    private void loadAuraColors() {
        String randomString = ColorConfigUtils.getColorSequence();
        if (randomString != null) {
            char a = randomString.charAt(0);
            char b = randomString.charAt(1);
            char c = randomString.charAt(2);
            if (a == 'B') {
                auraColor1 = AuraColor.BLUE;
            } else if (a == 'G') {
                auraColor1 = AuraColor.GREEN;
            } else if (a == 'R') {
                auraColor1 = AuraColor.RED;
            } else if (a == 'Y') {
                auraColor1 = AuraColor.YELLOW;
            } else if (a == 'F') {
                auraColor1 = AuraColor.FUNCHSIA;
            } else if (a == 'A') {
                auraColor1 = AuraColor.AQUA;
            }

            if (b == 'B') {
                auraColor2 = AuraColor.BLUE;
            } else if (b == 'G') {
                auraColor2 = AuraColor.GREEN;
            } else if (b == 'R') {
                auraColor2 = AuraColor.RED;
            } else if (b == 'Y') {
                auraColor2 = AuraColor.YELLOW;
            } else if (b == 'F') {
                auraColor2 = AuraColor.FUNCHSIA;
            } else if (b == 'A') {
                auraColor2 = AuraColor.AQUA;
            }

            if (c == 'B') {
                auraColor3 = AuraColor.BLUE;
            } else if (c == 'G') {
                auraColor3 = AuraColor.GREEN;
            } else if (c == 'R') {
                auraColor3 = AuraColor.RED;
            } else if (c == 'Y') {
                auraColor3 = AuraColor.YELLOW;
            } else if (c == 'F') {
                auraColor3 = AuraColor.FUNCHSIA;
            } else if (c == 'A') {
                auraColor3 = AuraColor.AQUA;
            }
        }
    }

    // 待处理的帧任务数
    private static volatile int pendingTasks;

    // 配置
    private FaceConfig config;
    // 质量检测器
    private FaceQualityChecker qualityChecker;
    // 图片抽取器
    private FaceImageExtractor imageExtractor;
    // 播音器
    private volatile boolean mSoundEnabled = true;
    private SoundPlayer soundPlayer = null;

    // 生物检测监听器
    private ILivenessStrategyCallback callback;

    // 安全监听器
    private ISecurityCallback securityCallback;

    // UI主线程更新
    private Handler mainHandler;

    // 提示文案缓存
    private Map<FaceStatusNewEnum, String> tipsCache = new HashMap<>();

    // 完成标记
    private volatile boolean completed;
    private Context context;
    private Rect previewRect;
    private Rect cropRect;
    /**
     * Set when the course-timeout animation has been scheduled.
     */
    boolean activeAnimStarted;
    private int previewDegree;
    /**
     * True while the color-phase error background is shown.
     */
    private boolean qualityErrorShown;

    /**
     * The start color is fixed to WHITE; the other three come from loadAuraColors.
     */
    private AuraColor startAuraColor = AuraColor.WHITE;
    private AuraColor auraColor1;
    private AuraColor auraColor2;
    private AuraColor auraColor3;
}
