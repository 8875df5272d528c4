/*
 * Mutable settings for a face capture run. Each field starts at a built-in default that
 * ConsoleConfigManager keeps whenever its JSON omits the key, and callers read the values through
 * getters. Setters store what they are given without range checks, so negative or out-of-range
 * values pass through unchanged.
 */
package com.ak.zjjk.zjjkqbc.face.model;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸控制台方案配置：方案id、活体类型、动作、质量阈值
 * faceLiveType: 0 炫彩活体, 1 动作活体, 2 静默活体, 3 不做活体
 */
public class ConsoleConfig {

    private String planId = "";
    /**
     * Starts at 2 from the class comment's list. Nothing here rejects codes outside 0 to 3.
     */
    private int faceLiveType = 2;
    /**
     * This count is stored apart from actions. Nothing here ties it to the size of that list.
     */
    private int faceActionNum = 1;
    private float liveScore = 0.8f;
    /**
     * Starts as an empty list rather than null, so callers can iterate without a null check when
     * the config names no actions.
     */
    private List<LivenessTypeEnum> actions = new ArrayList<>();
    private float blur = 0.5f;
    /**
     * illumination and maxIllumination form a lower and upper pair, 40 and 220 by default. Nothing
     * enforces that the first stays below the second.
     */
    private float illumination = 40f;
    private float maxIllumination = 220f;
    /**
     * The seven occlusion values that follow are kept one per face region, with defaults between
     * 0.6 and 0.8.
     */
    private float leftEyeOcclu = 0.6f;
    private float rightEyeOcclu = 0.6f;
    private float noseOcclu = 0.7f;
    private float mouthOcclu = 0.7f;
    private float leftCheekOcclu = 0.8f;
    private float rightCheekOcclu = 0.8f;
    private float chinOcclu = 0.6f;
    /**
     * pitch, yaw and roll are whole numbers, 20, 18 and 20 by default, and are stored as given.
     */
    private int pitch = 20;
    private int yaw = 18;
    private int roll = 20;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getFaceLiveType() {
        return faceLiveType;
    }

    public void setFaceLiveType(int faceLiveType) {
        this.faceLiveType = faceLiveType;
    }

    public int getFaceActionNum() {
        return faceActionNum;
    }

    public void setFaceActionNum(int faceActionNum) {
        this.faceActionNum = faceActionNum;
    }

    public float getLiveScore() {
        return liveScore;
    }

    public void setLiveScore(float liveScore) {
        this.liveScore = liveScore;
    }

    /**
     * Returns the list held by this object, not a copy, so changes a caller makes to it alter this
     * config.
     */
    public List<LivenessTypeEnum> getActions() {
        return actions;
    }

    /**
     * Replaces the list reference outright; later changes to the passed list show up here.
     */
    public void setActions(List<LivenessTypeEnum> actions) {
        this.actions = actions;
    }

    public float getBlur() {
        return blur;
    }

    public void setBlur(float blur) {
        this.blur = blur;
    }

    public float getIllumination() {
        return illumination;
    }

    public void setIllumination(float illumination) {
        this.illumination = illumination;
    }

    public float getMaxIllumination() {
        return maxIllumination;
    }

    public void setMaxIllumination(float maxIllumination) {
        this.maxIllumination = maxIllumination;
    }

    public float getLeftEyeOcclu() {
        return leftEyeOcclu;
    }

    public void setLeftEyeOcclu(float leftEyeOcclu) {
        this.leftEyeOcclu = leftEyeOcclu;
    }

    public float getRightEyeOcclu() {
        return rightEyeOcclu;
    }

    public void setRightEyeOcclu(float rightEyeOcclu) {
        this.rightEyeOcclu = rightEyeOcclu;
    }

    public float getNoseOcclu() {
        return noseOcclu;
    }

    public void setNoseOcclu(float noseOcclu) {
        this.noseOcclu = noseOcclu;
    }

    public float getMouthOcclu() {
        return mouthOcclu;
    }

    public void setMouthOcclu(float mouthOcclu) {
        this.mouthOcclu = mouthOcclu;
    }

    public float getLeftCheekOcclu() {
        return leftCheekOcclu;
    }

    public void setLeftCheekOcclu(float leftCheekOcclu) {
        this.leftCheekOcclu = leftCheekOcclu;
    }

    public float getRightCheekOcclu() {
        return rightCheekOcclu;
    }

    public void setRightCheekOcclu(float rightCheekOcclu) {
        this.rightCheekOcclu = rightCheekOcclu;
    }

    public float getChinOcclu() {
        return chinOcclu;
    }

    public void setChinOcclu(float chinOcclu) {
        this.chinOcclu = chinOcclu;
    }

    public int getPitch() {
        return pitch;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public void setYaw(int yaw) {
        this.yaw = yaw;
    }

    public int getRoll() {
        return roll;
    }

    public void setRoll(int roll) {
        this.roll = roll;
    }
}
