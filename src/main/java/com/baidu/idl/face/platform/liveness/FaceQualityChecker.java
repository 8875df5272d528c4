/*
 * Checks one detected face against the thresholds in FaceConfig and returns the first problem
 * found as a FaceStatusNewEnum, or OK when every check passes. checkFaceStatus covers presence,
 * face count, size relative to the crop rectangle and landmarks outside it, and feeds a per-status
 * timer that sets statusTimedOut when the same problem persists past config.getTimeDetectModule().
 * checkOcclusion, checkFaceQuality and checkFirstIssue test occlusion per facial region, then head
 * pose, blur and illumination; checkFaceQuality also tests eye closure. The last two report each
 * failure to the view callback with a localized tip, the measured value and the threshold it
 * broke. checkFaceQuality also builds a score from the checks that passed, read back through
 * getScore. Tip strings are cached per status in tipsCache; reset clears the timer state and score
 * but not that cache.
 */
package com.baidu.idl.face.platform.liveness;

import android.content.Context;
import android.graphics.Rect;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceEnvironment;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.main.facesdk.FaceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 人脸质量检测
 * Face quality inspection
 */
class FaceQualityChecker {
    /**
     * Wall-clock time in milliseconds when lastStatus was first seen by updateStatusTimer; 0 after
     * reset.
     */
    private long statusStartTime = 0;
    /**
     * Set by updateStatusTimer once the same status has lasted longer than the configured limit;
     * cleared only when a different status arrives or reset is called.
     */
    private boolean statusTimedOut = false;
    /**
     * Last status given to updateStatusTimer; null means no status yet, so the next one starts a
     * fresh timer. OK and more-than-one results never reach it, so it keeps the last problem
     * status across OK frames.
     */
    private FaceStatusNewEnum lastStatus;
    /**
     * Tip text per status, filled lazily by getTipsText, and only for statuses whose resource id
     * is positive. Entries are never removed, and reset leaves them in place.
     */
    private Map<FaceStatusNewEnum, String> tipsCache = new HashMap<>();
    /**
     * Sum of per-check contributions from the latest checkFaceQuality call that had non-null
     * inputs. A call with null inputs leaves the previous value untouched.
     */
    private float score;


    /**
     * Does nothing unless both callback and context are non-null. Otherwise it sends the tip for
     * the status, the measured value, and the exact threshold that value was compared against
     * (negated for lower-bound checks such as pitch down).
     */
    private void notifyQualityInfo(FaceStatusNewEnum statusEnum, float quality, float threshold,
            Context context, ILivenessViewCallback livenessViewCallback) {
        if (livenessViewCallback != null && context != null) {
            String tips = getTipsText(statusEnum, context);
            livenessViewCallback.setQualityInfo(tips, quality, threshold);
        }
    }

    /**
     * A change of status restarts the clock, and the same status held too long sets the timeout
     * flag. A null config makes the whole call a no-op, so the null-config branch of
     * checkFaceStatus never touches the timer. Example: TooFar first seen at 1000 ms, seen again
     * at 16500 ms with a limit of 15000 → 15500 > 15000 → timed out.
     */
    private void updateStatusTimer(FaceStatusNewEnum status, FaceConfig config) {
        if (config != null) {
            // A new or different status restarts timing and clears any earlier timeout, so the
            // flag always describes the current status only.
            if (lastStatus == null || lastStatus != status) {
                lastStatus = status;
                statusStartTime = System.currentTimeMillis();
                statusTimedOut = false;
            }
            // After the reset above, lastStatus equals status, so elapsed time is measured from
            // the first frame of this status. The comparison is strictly greater, so reaching
            // exactly the limit does not time out.
            long now = System.currentTimeMillis();
            if (lastStatus == status && (now - statusStartTime) > config.getTimeDetectModule()) {
                statusTimedOut = true;
            }
        }
    }

    /**
     * Score from the most recent checkFaceQuality call. If a check failed there, it holds only the
     * contributions added before that failure.
     */
    public float getScore() {
        return score;
    }

    /**
     * 校验人脸状态
     * Authenticate face state
     *
     * @param rectCrop    截取后的矩形  Intercepted rectangle
     * @param faceExtInfo 人脸部分信息   Face information
     * @param faceInfos   人脸信息  Face data
     * @param config      人脸配置  Face configuration
     * @return DetectRemindCodeFaceMoreThanOne
     *         DetectRemindCodeNoFaceDetected
     *         DetectRemindCodeTooClose
     *         DetectRemindCodeTooFar
     *         DetectRemindCodeBeyondPreviewFrame
     */
    public FaceStatusNewEnum checkFaceStatus(Rect rectCrop, FaceExtInfo[] faceExtInfo,
            FaceInfo[] faceInfos, FaceConfig config) {
        // Starts at OK and is overwritten by at most one branch below. OK and more-than-one leave
        // the timer untouched.
        FaceStatusNewEnum status = FaceStatusNewEnum.OK;
        // Missing extra info, or a missing config, counts as no face. faceInfos is not consulted
        // for this case, and a null config makes the timer call below do nothing.
        if (faceExtInfo == null || faceExtInfo.length <= 0 || faceExtInfo[0] == null
                || config == null) {
            status = FaceStatusNewEnum.DetectRemindCodeNoFaceDetected;
            updateStatusTimer(status, config);
        } else if (faceInfos != null && faceInfos.length > 1) {
            // More than one raw face takes precedence over the size and bounds checks. It is
            // returned without updating the timer.
            status = FaceStatusNewEnum.DetectRemindCodeFaceMoreThanOne;
        } else {
            // Face width is compared with fractions of the crop width, and too close is checked
            // before too far. Example: crop width 480, close ratio 0.75, far ratio 0.4 → too close
            // above 360, too far below 192, otherwise the bounds check runs. rectCrop must be
            // non-null on this path.
            if (faceExtInfo[0].getFaceWidth() > (rectCrop.width() * config.getFaceClosedRatio())) {
                status = FaceStatusNewEnum.DetectRemindCodeTooClose;
                updateStatusTimer(status, config);
            } else if (faceExtInfo[0].getFaceWidth() < (rectCrop.width()
                    * config.getFaceFarRatio())) {
                status = FaceStatusNewEnum.DetectRemindCodeTooFar;
                updateStatusTimer(status, config);
            } else if (faceExtInfo[0].getLandmarksOutOfDetectCount(rectCrop) > 0) {
                // Reached only when the size is acceptable. Any landmark counted outside rectCrop
                // marks the face as leaving the preview.
                status = FaceStatusNewEnum.DetectRemindCodeBeyondPreviewFrame;
                updateStatusTimer(status, config);
            }
        }

        // OK when none of the size or bounds branches fired.
        return status;
    }

    /**
     * 人脸遮挡检测
     * Detect blocked faces
     *
     * @param faceExtInfo 人脸部分信息
     * @param config      人脸配置
     * @return DetectRemindCode OK
     *         DetectRemindCodeNoFaceDetected
     *         DetectRemindCodeOcclusionLeftEye
     *         DetectRemindCodeOcclusionRightEye
     *         DetectRemindCodeOcclusionNose
     *         DetectRemindCodeOcclusionMouth
     *         DetectRemindCodeOcclusionLeftContour
     *         DetectRemindCodeOcclusionRightContour
     *         DetectRemindCodeOcclusionChinContour
     */
    public FaceStatusNewEnum checkOcclusion(FaceExtInfo faceExtInfo, FaceConfig config) {
        FaceStatusNewEnum status;
        // Regions are tested in a fixed order: left eye, right eye, nose, mouth, left cheek, right
        // cheek, chin. The first value strictly above its threshold wins, so a value equal to the
        // threshold passes. This method sends no callback and changes neither score nor timer.
        if (faceExtInfo == null || config == null) {
            status = FaceStatusNewEnum.DetectRemindCodeNoFaceDetected;
        } else if (faceExtInfo.getOcclusion().leftEye > config.getOcclusionLeftEyeValue()) {
            status = FaceStatusNewEnum.DetectRemindCodeOcclusionLeftEye;
        } else if (faceExtInfo.getOcclusion().rightEye > config.getOcclusionRightEyeValue()) {
            status = FaceStatusNewEnum.DetectRemindCodeOcclusionRightEye;
        } else if (faceExtInfo.getOcclusion().nose > config.getOcclusionNoseValue()) {
            status = FaceStatusNewEnum.DetectRemindCodeOcclusionNose;
        } else if (faceExtInfo.getOcclusion().mouth > config.getOcclusionMouthValue()) {
            status = FaceStatusNewEnum.DetectRemindCodeOcclusionMouth;
        } else if (faceExtInfo.getOcclusion().leftCheek > config.getOcclusionLeftContourValue()) {
            status = FaceStatusNewEnum.DetectRemindCodeOcclusionLeftContour;
        } else if (faceExtInfo.getOcclusion().rightCheek > config.getOcclusionRightContourValue()) {
            status = FaceStatusNewEnum.DetectRemindCodeOcclusionRightContour;
        } else if (faceExtInfo.getOcclusion().chin > config.getOcclusionChinValue()) {
            status = FaceStatusNewEnum.DetectRemindCodeOcclusionChinContour;
        } else {
            status = FaceStatusNewEnum.OK;
        }
        return status;
    }

    /**
     * 人脸质量检测
     * Face quality inspection
     *
     * @param faceExtInfo          人脸部分信息   Face information
     * @param config               人脸配置     Face configuration
     * @param rect                 检测区域   Detection area
     * @param livenessViewCallback 接收质量提示的回调   Receives the quality tips
     * @param context              用于读取提示语   Used to load the tip texts
     * @return DetectRemindCode OK
     *         DetectRemindCodePitchOutofDownRange
     *         DetectRemindCodePitchOutofUpRange
     *         DetectRemindCodeYawOutofLeftRange
     *         DetectRemindCodeYawOutofRightRange
     *         DetectRemindCodePoorIllumination
     *         DetectRemindCodeNoFaceDetected
     *         DetectRemindCodeImageBlured
     *         DetectRemindCodeOcclusionLeftContour
     *         DetectRemindCodeOcclusionRightContour
     *         DetectRemindCodeOcclusionChinContour
     *         DetectRemindCodeOcclusionLeftEye
     *         DetectRemindCodeOcclusionRightEye
     *         DetectRemindCodeOcclusionNose
     *         DetectRemindCodeOcclusionMouth
     *         DetectRemindCodeMuchIllumination
     *         DetectRemindCodeLeftEyeClosed
     *         DetectRemindCodeRightEyeClosed
     */
    public FaceStatusNewEnum checkFaceQuality(FaceExtInfo faceExtInfo, FaceConfig config,
            Rect rect, ILivenessViewCallback livenessViewCallback, Context context) {
        FaceStatusNewEnum status;

        // Null inputs give no face without resetting score, so getScore then returns the previous
        // call's value.
        if (faceExtInfo == null || config == null || rect == null) {
            status = FaceStatusNewEnum.DetectRemindCodeNoFaceDetected;
        } else {
            // The score restarts on each call with valid inputs. Every passed check adds one term,
            // in the same order the checks run: seven occlusion terms of 1 minus the value, three
            // pose terms of (45 − |angle|) / 45, 1 minus blur, and 1 minus each eye-closure value.
            // That makes twelve terms in all; illumination adds none.
            score = 0;
            status = FaceStatusNewEnum.OK;
            // The checks nest so that the first failure notifies the callback and stops all later
            // checks and score terms. The occlusion order matches checkOcclusion.
            if (faceExtInfo.getOcclusion().leftEye > config.getOcclusionLeftEyeValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeOcclusionLeftEye;
                notifyQualityInfo(status, faceExtInfo.getOcclusion().leftEye,
                        config.getOcclusionLeftEyeValue(), context, livenessViewCallback);
            } else {
                // A passed region adds its clearance. Example: left-eye occlusion 0.2 → +0.8.
                score += 1.0f - faceExtInfo.getOcclusion().leftEye;
                if (faceExtInfo.getOcclusion().rightEye > config.getOcclusionRightEyeValue()) {
                    status = FaceStatusNewEnum.DetectRemindCodeOcclusionRightEye;
                    notifyQualityInfo(status, faceExtInfo.getOcclusion().rightEye,
                            config.getOcclusionRightEyeValue(), context, livenessViewCallback);
                } else {
                    score += 1.0f - faceExtInfo.getOcclusion().rightEye;
                    if (faceExtInfo.getOcclusion().nose > config.getOcclusionNoseValue()) {
                        status = FaceStatusNewEnum.DetectRemindCodeOcclusionNose;
                        notifyQualityInfo(status, faceExtInfo.getOcclusion().nose,
                                config.getOcclusionNoseValue(), context, livenessViewCallback);
                    } else {
                        score += 1.0f - faceExtInfo.getOcclusion().nose;
                        if (faceExtInfo.getOcclusion().mouth > config.getOcclusionMouthValue()) {
                            status = FaceStatusNewEnum.DetectRemindCodeOcclusionMouth;
                            notifyQualityInfo(status, faceExtInfo.getOcclusion().mouth,
                                    config.getOcclusionMouthValue(), context, livenessViewCallback);
                        } else {
                            score += 1.0f - faceExtInfo.getOcclusion().mouth;
                            if (faceExtInfo.getOcclusion().leftCheek
                                    > config.getOcclusionLeftContourValue()) {
                                status = FaceStatusNewEnum.DetectRemindCodeOcclusionLeftContour;
                                notifyQualityInfo(status, faceExtInfo.getOcclusion().leftCheek,
                                        config.getOcclusionLeftContourValue(), context,
                                        livenessViewCallback);
                            } else {
                                score += 1.0f - faceExtInfo.getOcclusion().leftCheek;
                                if (faceExtInfo.getOcclusion().rightCheek
                                        > config.getOcclusionRightContourValue()) {
                                    status = FaceStatusNewEnum.DetectRemindCodeOcclusionRightContour;
                                    notifyQualityInfo(status, faceExtInfo.getOcclusion().rightCheek,
                                            config.getOcclusionRightContourValue(), context,
                                            livenessViewCallback);
                                } else {
                                    score += 1.0f - faceExtInfo.getOcclusion().rightCheek;
                                    if (faceExtInfo.getOcclusion().chin
                                            > config.getOcclusionChinValue()) {
                                        status = FaceStatusNewEnum.DetectRemindCodeOcclusionChinContour;
                                        notifyQualityInfo(status, faceExtInfo.getOcclusion().chin,
                                                config.getOcclusionChinValue(), context,
                                                livenessViewCallback);
                                    } else {
                                        score += 1.0f - faceExtInfo.getOcclusion().chin;
                                        // Pitch must lie within ±headPitchValue. Example: limit 20
                                        // and pitch −25 → PitchOutofDownRange, notified with
                                        // threshold −20.
                                        if (faceExtInfo.getPitch() < -config.getHeadPitchValue()) {
                                            status = FaceStatusNewEnum.DetectRemindCodePitchOutofDownRange;
                                            notifyQualityInfo(status, faceExtInfo.getPitch(),
                                                    -config.getHeadPitchValue(), context,
                                                    livenessViewCallback);
                                        } else if (faceExtInfo.getPitch()
                                                > config.getHeadPitchValue()) {
                                            status = FaceStatusNewEnum.DetectRemindCodePitchOutofUpRange;
                                            notifyQualityInfo(status, faceExtInfo.getPitch(),
                                                    config.getHeadPitchValue(), context,
                                                    livenessViewCallback);
                                        } else {
                                            // A pitch of 9 adds (45 − 9) / 45 = 0.8. The term
                                            // drops below zero if the configured limit allows
                                            // |pitch| above 45.
                                            score += (45.0f - Math.abs(faceExtInfo.getPitch())) / 45.0f;
                                            // Yaw direction codes depend on isMirror. Example:
                                            // limit 15 and yaw −20 gives YawOutofRightRange when
                                            // isMirror is 1 and YawOutofLeftRange otherwise; a yaw
                                            // of +20 gives the opposite pair.
                                            if (faceExtInfo.getYaw() < -config.getHeadYawValue()) {
                                                if (config.getIsMirror() == 1) {
                                                    status = FaceStatusNewEnum.DetectRemindCodeYawOutofRightRange;
                                                    notifyQualityInfo(status, faceExtInfo.getYaw(),
                                                            -config.getHeadYawValue(), context,
                                                            livenessViewCallback);

                                                } else {
                                                    status = FaceStatusNewEnum.DetectRemindCodeYawOutofLeftRange;
                                                    notifyQualityInfo(status, faceExtInfo.getYaw(),
                                                            -config.getHeadYawValue(), context,
                                                            livenessViewCallback);
                                                }
                                            } else if (faceExtInfo.getYaw()
                                                    > config.getHeadYawValue()) {
                                                if (config.getIsMirror() == 1) {
                                                    status = FaceStatusNewEnum.DetectRemindCodeYawOutofLeftRange;
                                                    notifyQualityInfo(status, faceExtInfo.getYaw(),
                                                            config.getHeadYawValue(), context,
                                                            livenessViewCallback);
                                                } else {
                                                    status = FaceStatusNewEnum.DetectRemindCodeYawOutofRightRange;
                                                    notifyQualityInfo(status, faceExtInfo.getYaw(),
                                                            config.getHeadYawValue(), context,
                                                            livenessViewCallback);
                                                }
                                            } else {
                                                // Yaw within range adds its term the same way as
                                                // pitch. Example: yaw 0 → +1.0.
                                                score += (45.0f - Math.abs(faceExtInfo.getYaw())) / 45.0f;
                                                // Roll reuses the yaw codes and ignores isMirror:
                                                // above +headRollValue reports YawOutofRightRange,
                                                // below −headRollValue reports YawOutofLeftRange.
                                                if (faceExtInfo.getRoll()
                                                        > config.getHeadRollValue()) {
                                                    status = FaceStatusNewEnum.DetectRemindCodeYawOutofRightRange;
                                                    notifyQualityInfo(status, faceExtInfo.getRoll(),
                                                            config.getHeadRollValue(), context,
                                                            livenessViewCallback);
                                                } else if (faceExtInfo.getRoll()
                                                        < -config.getHeadRollValue()) {
                                                    status = FaceStatusNewEnum.DetectRemindCodeYawOutofLeftRange;
                                                    notifyQualityInfo(status, faceExtInfo.getRoll(),
                                                            -config.getHeadRollValue(), context,
                                                            livenessViewCallback);
                                                } else {
                                                    score += (45.0f - Math.abs(faceExtInfo.getRoll()))
                                                            / 45.0f;
                                                    // Blur strictly above livenessBlurValue fails. A
                                                    // passing blur of 0.1 adds 0.9.
                                                    if (faceExtInfo.getBluriness()
                                                            > config.getLivenessBlurValue()) {
                                                        status = FaceStatusNewEnum.DetectRemindCodeImageBlured;
                                                        notifyQualityInfo(status,
                                                                faceExtInfo.getBluriness(),
                                                                config.getLivenessBlurValue(),
                                                                context, livenessViewCallback);
                                                    } else {
                                                        score += (1.0f - faceExtInfo.getBluriness());
                                                        // Illumination must lie between brightnessValue and
                                                        // brightnessMaxValue, with both bounds inclusive.
                                                        // Passing adds nothing to the score.
                                                        if (faceExtInfo.getIllum()
                                                                < config.getBrightnessValue()) {
                                                            status = FaceStatusNewEnum.DetectRemindCodePoorIllumination;
                                                            notifyQualityInfo(status,
                                                                    faceExtInfo.getIllum(),
                                                                    config.getBrightnessValue(),
                                                                    context, livenessViewCallback);
                                                        } else if (faceExtInfo.getIllum()
                                                                > config.getBrightnessMaxValue()) {
                                                            status = FaceStatusNewEnum.DetectRemindCodeMuchIllumination;
                                                            notifyQualityInfo(status,
                                                                    faceExtInfo.getIllum(),
                                                                    config.getBrightnessMaxValue(),
                                                                    context, livenessViewCallback);
                                                        } else if (faceExtInfo.getLeftEyeClose()
                                                                > config.getEyeClosedValue()) {
                                                            status = FaceStatusNewEnum.DetectRemindCodeLeftEyeClosed;
                                                            notifyQualityInfo(status,
                                                                    faceExtInfo.getLeftEyeClose(),
                                                                    config.getEyeClosedValue(),
                                                                    context, livenessViewCallback);
                                                        } else {
                                                            score += (1.0f
                                                                    - faceExtInfo.getLeftEyeClose());
                                                            // Both eyes use the same eyeClosedValue. The left
                                                            // eye is tested first, and its term is already added
                                                            // by this point.
                                                            if (faceExtInfo.getRightEyeClose()
                                                                    > config.getEyeClosedValue()) {
                                                                status = FaceStatusNewEnum.DetectRemindCodeRightEyeClosed;
                                                                notifyQualityInfo(status,
                                                                        faceExtInfo.getRightEyeClose(),
                                                                        config.getEyeClosedValue(),
                                                                        context,
                                                                        livenessViewCallback);
                                                            } else {
                                                                // Reaching here means every check passed; score
                                                                // holds all twelve terms and status stays OK.
                                                                score += (1.0f
                                                                        - faceExtInfo.getRightEyeClose());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The first failed check's status, or OK. The callback is notified at most once per call.
        return status;
    }

    /**
     * Returns the first failed quality check (occlusion, pose, blur, illumination)
     * and reports it to the callback; OK if all checks pass.
     */
    public FaceStatusNewEnum checkFirstIssue(FaceExtInfo faceExtInfo, FaceConfig config,
            ILivenessViewCallback livenessViewCallback, Context context) {
        // Same occlusion, pose, blur and illumination order as checkFaceQuality, but with no
        // score, no eye-closure checks and no rect. Yaw codes follow checkFaceQuality's isMirror
        // == 1 mapping, and isMirror is not read here.
        FaceStatusNewEnum status;
        if (faceExtInfo == null || config == null) {
            status = FaceStatusNewEnum.DetectRemindCodeNoFaceDetected;
        } else {
            // Stays OK unless one branch below fires. Each firing branch notifies the callback
            // once.
            status = FaceStatusNewEnum.OK;
            if (faceExtInfo.getOcclusion().leftEye > config.getOcclusionLeftEyeValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeOcclusionLeftEye;
                notifyQualityInfo(status, faceExtInfo.getOcclusion().leftEye,
                        config.getOcclusionLeftEyeValue(), context, livenessViewCallback);
            } else if (faceExtInfo.getOcclusion().rightEye > config.getOcclusionRightEyeValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeOcclusionRightEye;
                notifyQualityInfo(status, faceExtInfo.getOcclusion().rightEye,
                        config.getOcclusionRightEyeValue(), context, livenessViewCallback);
            } else if (faceExtInfo.getOcclusion().nose > config.getOcclusionNoseValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeOcclusionNose;
                notifyQualityInfo(status, faceExtInfo.getOcclusion().nose,
                        config.getOcclusionNoseValue(), context, livenessViewCallback);
            } else if (faceExtInfo.getOcclusion().mouth > config.getOcclusionMouthValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeOcclusionMouth;
                notifyQualityInfo(status, faceExtInfo.getOcclusion().mouth,
                        config.getOcclusionMouthValue(), context, livenessViewCallback);
            } else if (faceExtInfo.getOcclusion().leftCheek
                    > config.getOcclusionLeftContourValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeOcclusionLeftContour;
                notifyQualityInfo(status, faceExtInfo.getOcclusion().leftCheek,
                        config.getOcclusionLeftContourValue(), context, livenessViewCallback);
            } else if (faceExtInfo.getOcclusion().rightCheek
                    > config.getOcclusionRightContourValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeOcclusionRightContour;
                notifyQualityInfo(status, faceExtInfo.getOcclusion().rightCheek,
                        config.getOcclusionRightContourValue(), context, livenessViewCallback);
            } else if (faceExtInfo.getOcclusion().chin > config.getOcclusionChinValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeOcclusionChinContour;
                notifyQualityInfo(status, faceExtInfo.getOcclusion().chin,
                        config.getOcclusionChinValue(), context, livenessViewCallback);
            } else if (faceExtInfo.getPitch() < -config.getHeadPitchValue()) {
                status = FaceStatusNewEnum.DetectRemindCodePitchOutofDownRange;
                notifyQualityInfo(status, faceExtInfo.getPitch(), -config.getHeadPitchValue(),
                        context, livenessViewCallback);
            } else if (faceExtInfo.getPitch() > config.getHeadPitchValue()) {
                status = FaceStatusNewEnum.DetectRemindCodePitchOutofUpRange;
                notifyQualityInfo(status, faceExtInfo.getPitch(), config.getHeadPitchValue(),
                        context, livenessViewCallback);
            } else if (faceExtInfo.getYaw() < -config.getHeadYawValue()) {
                // A negative yaw beyond the limit maps to the right code, and a positive one to
                // the left code below.
                status = FaceStatusNewEnum.DetectRemindCodeYawOutofRightRange;
                notifyQualityInfo(status, faceExtInfo.getYaw(), -config.getHeadYawValue(),
                        context, livenessViewCallback);
            } else if (faceExtInfo.getYaw() > config.getHeadYawValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeYawOutofLeftRange;
                notifyQualityInfo(status, faceExtInfo.getYaw(), config.getHeadYawValue(),
                        context, livenessViewCallback);
            } else if (faceExtInfo.getRoll() > config.getHeadRollValue()) {
                // As in checkFaceQuality, roll beyond its limit reuses the yaw codes.
                status = FaceStatusNewEnum.DetectRemindCodeYawOutofRightRange;
                notifyQualityInfo(status, faceExtInfo.getRoll(), config.getHeadRollValue(),
                        context, livenessViewCallback);
            } else if (faceExtInfo.getRoll() < -config.getHeadRollValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeYawOutofLeftRange;
                notifyQualityInfo(status, faceExtInfo.getRoll(), -config.getHeadRollValue(),
                        context, livenessViewCallback);
            } else if (faceExtInfo.getBluriness() > config.getLivenessBlurValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeImageBlured;
                notifyQualityInfo(status, faceExtInfo.getBluriness(), config.getLivenessBlurValue(),
                        context, livenessViewCallback);
            } else if (faceExtInfo.getIllum() < config.getBrightnessValue()) {
                status = FaceStatusNewEnum.DetectRemindCodePoorIllumination;
                notifyQualityInfo(status, faceExtInfo.getIllum(), config.getBrightnessValue(),
                        context, livenessViewCallback);
            } else if (faceExtInfo.getIllum() > config.getBrightnessMaxValue()) {
                status = FaceStatusNewEnum.DetectRemindCodeMuchIllumination;
                notifyQualityInfo(status, faceExtInfo.getIllum(), config.getBrightnessMaxValue(),
                        context, livenessViewCallback);
            }
        }
        // NoFaceDetected for null inputs, otherwise the first failure or OK.
        return status;
    }

    /**
     * 根据对应的人脸状态返回提示语
     * Tips for the corresponding face state
     *
     * @param status  人脸状态   Face state
     * @param context 用于读取提示语   Used to load the tip texts
     * @return 提示语，没有时为空字符串   Tip text, empty if none
     */
    public String getTipsText(FaceStatusNewEnum status, Context context) {
        // The result stays empty when the status has no positive resource id or the lookup throws.
        String remindStr = "";
        try {
            // A cache hit never touches context, so a null context still yields a cached tip.
            if (tipsCache.containsKey(status)) {
                remindStr = tipsCache.get(status);
            } else {
                // A non-positive id yields "" and is not cached, so the id lookup repeats on every
                // call for that status.
                int resId = FaceEnvironment.getTipsId(status);
                if (resId > 0) {
                    // A null context throws here; the catch below turns that into "".
                    remindStr = context.getResources().getString(resId);
                    tipsCache.put(status, remindStr);
                }
            }
        } catch (Exception e) {
            // Any failure is printed and mapped to "", so callers always get a non-null string.
            e.printStackTrace();
            remindStr = "";
        }
        return remindStr;
    }

    /**
     * Reflects the last updateStatusTimer call and stays true until a different status arrives or
     * reset runs.
     */
    public boolean isStatusTimedOut() {
        return statusTimedOut;
    }

    /**
     * Returns timer and score state to the starting values so the next status starts fresh.
     * tipsCache is kept, so tips resolved earlier are still served from it.
     */
    public void reset() {
        statusStartTime = 0;
        statusTimedOut = false;
        lastStatus = null;
        score = 0;
    }

}
