// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Thresholds and switches of face detection and liveness.
 */
public class FaceConfig {

    private float blurnessValue = 0.5f;
    private float livenessBlurValue = 0.5f;
    private float brightnessValue = 40f;
    private float brightnessMaxValue = 220f;
    private float occlusionLeftEyeValue = 0.6f;
    private float occlusionRightEyeValue = 0.6f;
    private float occlusionNoseValue = 0.7f;
    private float occlusionMouthValue = 0.7f;
    private float occlusionLeftContourValue = 0.8f;
    private float occlusionRightContourValue = 0.8f;
    private float occlusionChinValue = 0.6f;
    private int headPitchValue = 20;
    private int headYawValue = 18;
    private int headRollValue = 20;
    private float eyeClosedValue = 0.7f;
    private float faceClosedRatio = 0.75f;
    private float faceFarRatio = 0.4f;
    private long timeDetectModule = 15000L;
    private long timeLivenessCourse = 10000L;
    private int cacheImageNum = 3;
    private int cropHeight = 640;
    private int cropWidth = 480;
    private int isMirror = 1;
    private boolean openBackCamera = false;
    private boolean openActionLive = false;
    private boolean openColorLive = false;
    private boolean activeStrict = false;
    private boolean changeAction = false;
    private List<LivenessTypeEnum> selectedLivenessTypeList = new ArrayList<>();

    /**
     * Picks count entries of list at random, in random order.
     */
    public static List<LivenessTypeEnum> getRandomList(List<LivenessTypeEnum> list, int count) {
        List<LivenessTypeEnum> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        if (count < copy.size()) {
            return new ArrayList<>(copy.subList(0, count));
        }
        return copy;
    }

    public float getBlurnessValue() {
        return blurnessValue;
    }

    public void setBlurnessValue(float blurnessValue) {
        this.blurnessValue = blurnessValue;
        this.livenessBlurValue = blurnessValue;
    }

    public float getLivenessBlurValue() {
        return livenessBlurValue;
    }

    public float getBrightnessValue() {
        return brightnessValue;
    }

    public void setBrightnessValue(float brightnessValue) {
        this.brightnessValue = brightnessValue;
    }

    public float getBrightnessMaxValue() {
        return brightnessMaxValue;
    }

    public void setBrightnessMaxValue(float brightnessMaxValue) {
        this.brightnessMaxValue = brightnessMaxValue;
    }

    public float getOcclusionLeftEyeValue() {
        return occlusionLeftEyeValue;
    }

    public void setOcclusionLeftEyeValue(float occlusionLeftEyeValue) {
        this.occlusionLeftEyeValue = occlusionLeftEyeValue;
    }

    public float getOcclusionRightEyeValue() {
        return occlusionRightEyeValue;
    }

    public void setOcclusionRightEyeValue(float occlusionRightEyeValue) {
        this.occlusionRightEyeValue = occlusionRightEyeValue;
    }

    public float getOcclusionNoseValue() {
        return occlusionNoseValue;
    }

    public void setOcclusionNoseValue(float occlusionNoseValue) {
        this.occlusionNoseValue = occlusionNoseValue;
    }

    public float getOcclusionMouthValue() {
        return occlusionMouthValue;
    }

    public void setOcclusionMouthValue(float occlusionMouthValue) {
        this.occlusionMouthValue = occlusionMouthValue;
    }

    public float getOcclusionLeftContourValue() {
        return occlusionLeftContourValue;
    }

    public void setOcclusionLeftContourValue(float occlusionLeftContourValue) {
        this.occlusionLeftContourValue = occlusionLeftContourValue;
    }

    public float getOcclusionRightContourValue() {
        return occlusionRightContourValue;
    }

    public void setOcclusionRightContourValue(float occlusionRightContourValue) {
        this.occlusionRightContourValue = occlusionRightContourValue;
    }

    public float getOcclusionChinValue() {
        return occlusionChinValue;
    }

    public void setOcclusionChinValue(float occlusionChinValue) {
        this.occlusionChinValue = occlusionChinValue;
    }

    public int getHeadPitchValue() {
        return headPitchValue;
    }

    public void setHeadPitchValue(int headPitchValue) {
        this.headPitchValue = headPitchValue;
    }

    public int getHeadYawValue() {
        return headYawValue;
    }

    public void setHeadYawValue(int headYawValue) {
        this.headYawValue = headYawValue;
    }

    public int getHeadRollValue() {
        return headRollValue;
    }

    public void setHeadRollValue(int headRollValue) {
        this.headRollValue = headRollValue;
    }

    public float getEyeClosedValue() {
        return eyeClosedValue;
    }

    public float getFaceClosedRatio() {
        return faceClosedRatio;
    }

    public float getFaceFarRatio() {
        return faceFarRatio;
    }

    public long getTimeDetectModule() {
        return timeDetectModule;
    }

    public long getTimeLivenessCourse() {
        return timeLivenessCourse;
    }

    public int getCacheImageNum() {
        return cacheImageNum;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getIsMirror() {
        return isMirror;
    }

    public boolean isOpenBackCamera() {
        return openBackCamera;
    }

    public void setOpenBankCamera(boolean openBackCamera) {
        this.openBackCamera = openBackCamera;
    }

    public boolean isOpenActionLive() {
        return openActionLive;
    }

    public void setIsOpenActionLive(boolean openActionLive) {
        this.openActionLive = openActionLive;
    }

    public void setIsOpenColorLive(boolean openColorLive) {
        this.openColorLive = openColorLive;
    }

    public boolean isActiveStrict() {
        return activeStrict;
    }

    public void setActiveStrict(boolean activeStrict) {
        this.activeStrict = activeStrict;
    }

    public boolean isChangeAction() {
        return changeAction;
    }

    public List<LivenessTypeEnum> getSelectedLivenessTypeList() {
        return selectedLivenessTypeList;
    }
}
