/*
 * Drives a sequence of liveness actions (blink, mouth, head turns and nods) for one face session.
 * The caller first supplies an ordered action list with setActionList. Each frame then goes
 * through processFrame, which runs the SDK detector for the current action, pushes progress values
 * to the UI callback and records pass/fail in a per-action map. Between frames the caller polls
 * the step and course timers, checks whether the current action or all actions have passed, and
 * advances through the list with hasNextAction and moveToNextAction. A step that times out swaps
 * the current action for one not yet used, drawn from the configured types.
 */
package com.baidu.idl.face.platform.liveness;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.model.ActionLiveInfo;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.main.facesdk.model.BDFaceActionInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活体动作追踪器 - 独立管理动作状态
 * 每个实例维护自己的动作列表、完成状态和时间追踪
 */
class LivenessActionTracker {
  // 每个实例独立维护的状态
  private volatile int actionIndex;
  /**
   * Zero means the per-step timer is not running; checkStepTimeout starts it lazily, and
   * moveToNextAction and resetStepTimer clear it.
   */
  private long stepStartTime;
  private long courseStartTime; // 整个动作过程开始时间
  private volatile LivenessTypeEnum currentType;
  private List<LivenessTypeEnum> actionList; // 当前动作列表
  /**
   * Keyed by action type, so a type listed twice shares one entry; a missing key reads as not
   * passed.
   */
  private HashMap<LivenessTypeEnum, Boolean> completedActions; // 完成状态
  /**
   * Built lazily from selectedTypes on the first step timeout and set back to null by reset, so
   * each session starts again from the full configured set.
   */
  private List<LivenessTypeEnum> remainingTypes; // 剩余可用动作类型（未使用的）
  private List<LivenessTypeEnum> selectedTypes; // 完整的可用动作列表（用于随机选择）
  private long lastFaceId; // 上一次的人脸ID

  /**
   * selectedTypes is read from the global config once, here, so later config changes do not reach
   * an existing tracker.
   */
  public LivenessActionTracker() {
    this.actionIndex = 0;
    this.stepStartTime = 0;
    this.courseStartTime = 0; // 第一次处理帧时开始计时
    this.currentType = null;
    this.completedActions = new HashMap<>();
    this.lastFaceId = -1; // 初始化为-1，表示还没有人脸ID
    
    // 从配置获取可用动作类型
    selectedTypes = FaceSDKManager.getInstance().getFaceConfig().getSelectedLivenessTypeList();
  }

  /**
   * 处理人脸检测结果
   */
  public void processFrame(FaceExtInfo faceExtInfo, BDFaceImageInstance image, 
                          boolean isFront, ILivenessViewCallback rgbCallback) {
    // 如果是第一次处理，设置动作过程开始时间
    if (courseStartTime == 0) {
      courseStartTime = System.currentTimeMillis();
    }

    FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

    // Frames with no face change nothing: no detection, no callback and no completion update.
    // setActionList must have run before any frame with a face, because the switch below reads
    // currentType and the completion block reads actionList.
    if (faceExtInfo != null) {
      // 记录当前人脸ID
      long currentFaceId = faceExtInfo.getFaceId();
      if (currentFaceId != lastFaceId) {
        lastFaceId = currentFaceId;
      }

      // Only the detector for currentType runs on each frame, so actionInfo always holds the
      // result for the current action and for no other.
      BDFaceActionInfo actionInfo = null;

      // 根据当前动作类型选择对应的SDK调用
      switch (currentType) {
        case Eye:
          actionInfo = FaceSDKManager.getInstance().detectActionLive(
              BDFaceSDKCommon.BDFaceActionLiveType.BDFace_ACTION_LIVE_BLINK, image, faceExtInfo, isFront);
          sendActionInfo(currentType, actionInfo, rgbCallback);
          break;
        case Mouth:
          actionInfo = FaceSDKManager.getInstance().detectActionLive(
              BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_OPEN_MOUTH, image, faceExtInfo, isFront);
          sendActionInfo(currentType, actionInfo, rgbCallback);
          break;
        case HeadUp:
          actionInfo = FaceSDKManager.getInstance().detectActionLive(
              BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_LOOK_UP, image, faceExtInfo, isFront);
          sendActionInfo(currentType, actionInfo, rgbCallback);
          break;
        case HeadDown:
          actionInfo = FaceSDKManager.getInstance().detectActionLive(
              BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_NOD, image, faceExtInfo, isFront);
          sendActionInfo(currentType, actionInfo, rgbCallback);
          break;
        case HeadLeft:
          // The left and right detector types are swapped when the mirror flag is not 1. For
          // example, HeadLeft uses TURN_LEFT when getIsMirror() is 1 and TURN_RIGHT otherwise.
          if (config.getIsMirror() == 1) {
            actionInfo = FaceSDKManager.getInstance().detectActionLive(
                BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_TURN_LEFT, image, faceExtInfo, isFront);
            sendActionInfo(currentType, actionInfo, rgbCallback);
          } else {
            actionInfo = FaceSDKManager.getInstance().detectActionLive(
                BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_TURN_RIGHT, image, faceExtInfo, isFront);
            sendActionInfo(currentType, actionInfo, rgbCallback);
          }
          break;
        case HeadRight:
          if (config.getIsMirror() == 1) {
            actionInfo = FaceSDKManager.getInstance().detectActionLive(
                BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_TURN_RIGHT, image, faceExtInfo, isFront);
            sendActionInfo(currentType, actionInfo, rgbCallback);
          } else {
            actionInfo = FaceSDKManager.getInstance().detectActionLive(
                BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_TURN_LEFT, image, faceExtInfo, isFront);
            sendActionInfo(currentType, actionInfo, rgbCallback);
          }
          break;
        case HeadShake:
          actionInfo = FaceSDKManager.getInstance().detectActionLive(
              BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_SHAKE_HEAD, image, faceExtInfo, isFront);
          sendActionInfo(currentType, actionInfo, rgbCallback);
          break;
        case HeadUpDown:
          actionInfo = FaceSDKManager.getInstance().detectActionLive(
              BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_UP_DOWN, image, faceExtInfo, isFront);
          sendActionInfo(currentType, actionInfo, rgbCallback);
          break;
        default:
          break;
      }

      // 更新动作完成状态（使用本地actionList）
      if (actionList.contains(LivenessTypeEnum.Eye) && !completedActions.containsKey(LivenessTypeEnum.Eye)) {
        // Each block follows the same rule. A type in actionList with no map entry is seeded from
        // this frame's isExist. The current type is set to true once isExist is 1, and a later
        // frame in this block never sets it back to false. After resetCompletionMap, every listed
        // type already has a key, so the first branch only fires for a type added by
        // replaceCurrentAction.
        completedActions.put(LivenessTypeEnum.Eye, actionInfo.isExist == 1);
      } else if (currentType == LivenessTypeEnum.Eye && actionInfo.isExist == 1) {
        completedActions.put(LivenessTypeEnum.Eye, actionInfo.isExist == 1);
      }
      if (actionList.contains(LivenessTypeEnum.Mouth) && !completedActions.containsKey(LivenessTypeEnum.Mouth)) {
        completedActions.put(LivenessTypeEnum.Mouth, actionInfo.isExist == 1);
      } else if (currentType == LivenessTypeEnum.Mouth && actionInfo.isExist == 1) {
        completedActions.put(LivenessTypeEnum.Mouth, actionInfo.isExist == 1);
      }
      if (actionList.contains(LivenessTypeEnum.HeadUp) && !completedActions.containsKey(LivenessTypeEnum.HeadUp)) {
        completedActions.put(LivenessTypeEnum.HeadUp, actionInfo.isExist == 1);
      } else if (currentType == LivenessTypeEnum.HeadUp && actionInfo.isExist == 1) {
        completedActions.put(LivenessTypeEnum.HeadUp, actionInfo.isExist == 1);
      }
      if (actionList.contains(LivenessTypeEnum.HeadDown) && !completedActions.containsKey(LivenessTypeEnum.HeadDown)) {
        completedActions.put(LivenessTypeEnum.HeadDown, actionInfo.isExist == 1);
      } else if (currentType == LivenessTypeEnum.HeadDown && actionInfo.isExist == 1) {
        completedActions.put(LivenessTypeEnum.HeadDown, actionInfo.isExist == 1);
      }
      if (actionList.contains(LivenessTypeEnum.HeadLeft) && !completedActions.containsKey(LivenessTypeEnum.HeadLeft)) {
        completedActions.put(LivenessTypeEnum.HeadLeft, actionInfo.isExist == 1);
      } else if (currentType == LivenessTypeEnum.HeadLeft && actionInfo.isExist == 1) {
        completedActions.put(LivenessTypeEnum.HeadLeft, actionInfo.isExist == 1);
      }
      if (actionList.contains(LivenessTypeEnum.HeadRight) && !completedActions.containsKey(LivenessTypeEnum.HeadRight)) {
        completedActions.put(LivenessTypeEnum.HeadRight, actionInfo.isExist == 1);
      } else if (currentType == LivenessTypeEnum.HeadRight && actionInfo.isExist == 1) {
        completedActions.put(LivenessTypeEnum.HeadRight, actionInfo.isExist == 1);
      }
      if (actionList.contains(LivenessTypeEnum.HeadShake) && !completedActions.containsKey(LivenessTypeEnum.HeadShake)) {
        completedActions.put(LivenessTypeEnum.HeadShake, actionInfo.isExist == 1);
      } else if (currentType == LivenessTypeEnum.HeadShake && actionInfo.isExist == 1) {
        completedActions.put(LivenessTypeEnum.HeadShake, actionInfo.isExist == 1);
      }
      if (actionList.contains(LivenessTypeEnum.HeadUpDown) && !completedActions.containsKey(LivenessTypeEnum.HeadUpDown)) {
        completedActions.put(LivenessTypeEnum.HeadUpDown, actionInfo.isExist == 1);
      } else if (currentType == LivenessTypeEnum.HeadUpDown && actionInfo.isExist == 1) {
        completedActions.put(LivenessTypeEnum.HeadUpDown, actionInfo.isExist == 1);
      }
    }
  }

  /**
   * 发送动作信息到UI
   */
  private void sendActionInfo(LivenessTypeEnum currentType,
                              BDFaceActionInfo actionInfo, ILivenessViewCallback rgbCallback) {
    // Without a detection result or a UI callback there is nothing to report, so the method
    // returns before building the info object.
    if (actionInfo == null || rgbCallback == null) {
      return;
    }

    ActionLiveInfo actionLiveInfo = new ActionLiveInfo();
    actionLiveInfo.setLivenessType(currentType);
    actionLiveInfo.setExist(actionInfo.isExist);
    // 默认设置基准值
    actionLiveInfo.setMaxValue(0.0F);
    actionLiveInfo.setMinValue(0.0F);

    // Eye and Mouth report only the exist flag; all their numeric fields stay 0.
    if (currentType == LivenessTypeEnum.Eye || currentType == LivenessTypeEnum.Mouth) {
      actionLiveInfo.setOriginValue(0.0F);
      actionLiveInfo.setCurrentValue(0.0F);
      actionLiveInfo.setTargetValue(0.0F);

      rgbCallback.setActionInfo(actionLiveInfo);
    }

    // Yaw actions report originYaw and currentYaw. HeadLeft aims for 15.0 and HeadRight for -15.0,
    // whichever detector the mirror flag chose.
    if (currentType == LivenessTypeEnum.HeadLeft) {
      actionLiveInfo.setOriginValue(actionInfo.originYaw);
      actionLiveInfo.setCurrentValue(actionInfo.currentYaw);
      actionLiveInfo.setTargetValue(15.0F);
      rgbCallback.setActionInfo(actionLiveInfo);
    }
    if (currentType == LivenessTypeEnum.HeadRight) {
      actionLiveInfo.setOriginValue(actionInfo.originYaw);
      actionLiveInfo.setCurrentValue(actionInfo.currentYaw);
      actionLiveInfo.setTargetValue(-15.0F);
      rgbCallback.setActionInfo(actionLiveInfo);
    }

    // HeadShake is the only type that sets a band: min -8.0, max 8.0 around a target of 0.0.
    if (currentType == LivenessTypeEnum.HeadShake) {
      actionLiveInfo.setOriginValue(actionInfo.originYaw);
      actionLiveInfo.setCurrentValue(actionInfo.currentYaw);
      actionLiveInfo.setTargetValue(0.0F);
      actionLiveInfo.setMaxValue(8.0F);
      actionLiveInfo.setMinValue(-8.0F);
      rgbCallback.setActionInfo(actionLiveInfo);
    }

    // Pitch actions report originPitch and currentPitch, with targets of 8.0 for HeadUp, -8.0 for
    // HeadDown and -4.0 for HeadUpDown.
    if (currentType == LivenessTypeEnum.HeadUp) {
      actionLiveInfo.setOriginValue(actionInfo.originPitch);
      actionLiveInfo.setCurrentValue(actionInfo.currentPitch);
      actionLiveInfo.setTargetValue(8.0F);
      rgbCallback.setActionInfo(actionLiveInfo);
    }
    if (currentType == LivenessTypeEnum.HeadDown) {
      actionLiveInfo.setOriginValue(actionInfo.originPitch);
      actionLiveInfo.setCurrentValue(actionInfo.currentPitch);
      actionLiveInfo.setTargetValue(-8.0F);
      rgbCallback.setActionInfo(actionLiveInfo);
    }
    if (currentType == LivenessTypeEnum.HeadUpDown) {
      actionLiveInfo.setOriginValue(actionInfo.originPitch);
      actionLiveInfo.setCurrentValue(actionInfo.currentPitch);
      actionLiveInfo.setTargetValue(-4.0F);
      rgbCallback.setActionInfo(actionLiveInfo);
    }
  }

  /**
   * 设置动作列表
   */
  public void setActionList(List<LivenessTypeEnum> actionList) {
    // A null or empty list is ignored and leaves the previous list in place. The list is kept by
    // reference, not copied, so replaceCurrentAction later edits the caller's list object.
    // actionIndex is not reset here.
    if (actionList != null && actionList.size() > 0) {
      this.actionList = actionList;
      this.currentType = this.actionList.get(0);
      resetCompletionMap();
    }
  }

  /**
   * 替换当前动作为未使用的动作
   * 单步动作超时时调用此方法
   */
  private void replaceCurrentAction() {
    // Does nothing before setActionList has supplied a list.
    if (actionList == null) {
      return;
    }

    // 初始化剩余可用动作类型（如果还没初始化）
    if (remainingTypes == null) {
      remainingTypes = new ArrayList<>(selectedTypes);
    }

    // 移除已经使用过的动作类型
    remainingTypes.removeAll(actionList);

    // 如果还有未使用的动作类型，替换当前动作
    if (!remainingTypes.isEmpty()) {
      // 移除旧动作
      completedActions.remove(getCurrentAction());
      // Removing at actionIndex and appending at the end shifts the later actions forward. For
      // example, [Eye, Mouth, HeadUp] at index 0 becomes [Mouth, HeadUp, X]. currentType keeps the
      // old value until moveToNextAction reloads it from the same slot.
      actionList.remove(actionIndex);
      // 随机选择一个新动作
      List<LivenessTypeEnum> newAction = FaceConfig.getRandomList(remainingTypes, 1);
      // The new type gets no map entry here; processFrame seeds it on the next frame with a face.
      actionList.add(newAction.get(0));
    }
  }

  /**
   * 重置完成状态
   */
  private void resetCompletionMap() {
    // Every listed type starts as false. Duplicate types collapse to one key, so the map can hold
    // fewer entries than the list.
    completedActions.clear();
    for (int i = 0; i < actionList.size(); i++) {
      completedActions.put(actionList.get(i), false);
    }
  }

  /**
   * 获取当前步骤序号（从1开始）
   */
  protected int getCurrentStep() {
    // actionIndex is 0-based, so the first action reports step 1.
    return actionIndex + 1;
  }

  /**
   * 检查整个动作是否超时
   */
  public boolean isCourseTimeout(FaceConfig config) {
    // This measures from courseStartTime, which processFrame normally starts on the first frame.
    // If it is not started yet, this call starts it and measures zero elapsed time. The window
    // restarts whenever courseStartTime is cleared.
    if (courseStartTime == 0) {
      courseStartTime = System.currentTimeMillis();
    }
    // Strictly greater than: a run that equals getTimeLivenessCourse() exactly is not yet a
    // timeout. Both values are compared in milliseconds.
    return System.currentTimeMillis() - courseStartTime > config.getTimeLivenessCourse();
  }

  /**
   * 检查是否还有下一个动作
   */
  protected boolean hasNextAction(boolean isFinishNow) {
    // With a list of size 3 and actionIndex 2, isFinishNow true returns true (2 < 3) and false
    // returns false (3 < 3). This matches moveToNextAction, which only increments the index when
    // isFinishNow is false.
    if (isFinishNow) {
      // 当前动作完成，检查是否还有更多动作
      return actionIndex < actionList.size();
    } else {
      // 当前动作未完成，检查是否有下一个动作
      return actionIndex + 1 < actionList.size();
    }
  }

  /**
   * 获取当前人脸状态
   */
  protected FaceStatusNewEnum getFaceStatus() {
    // Returns null when no current type is set, or for any type not listed below.
    FaceStatusNewEnum currentStatus = null;
    
    if (currentType != null) {
      switch (currentType) {
        case Eye:
          currentStatus = FaceStatusNewEnum.FaceLivenessActionTypeLiveEye;
          break;
        case Mouth:
          currentStatus = FaceStatusNewEnum.FaceLivenessActionTypeLiveMouth;
          break;
        case HeadUp:
          currentStatus = FaceStatusNewEnum.FaceLivenessActionTypeLivePitchUp;
          break;
        case HeadDown:
          currentStatus = FaceStatusNewEnum.FaceLivenessActionTypeLivePitchDown;
          break;
        case HeadLeft:
          currentStatus = FaceStatusNewEnum.FaceLivenessActionTypeLiveYawLeft;
          break;
        case HeadRight:
          currentStatus = FaceStatusNewEnum.FaceLivenessActionTypeLiveYawRight;
          break;
        case HeadShake:
          currentStatus = FaceStatusNewEnum.FaceLivenessActionTypeLiveYaw;
          break;
        case HeadUpDown:
          currentStatus = FaceStatusNewEnum.FaceLivenessActionTypeLivePitch;
          break;
        default:
          break;
      }
    }
    
    return currentStatus;
  }

  /**
   * 移动到下一个动作
   */
  protected void moveToNextAction(boolean isFinishNow) {
    // With isFinishNow true the index stays put, and currentType is only reloaded from the same
    // slot, which picks up an action that replaceCurrentAction moved there. Incrementing past the
    // end of the list makes get throw, so callers check hasNextAction first. Clearing
    // stepStartTime gives the new action a fresh 6-second window.
    if (!isFinishNow) {
      // 当前动作未完成，移动到下一个
      actionIndex++;
    }
    // 无论当前动作是否完成，都更新当前动作类型
    currentType = actionList.get(actionIndex);
    // 重置步骤计时器
    stepStartTime = 0;
  }

  /**
   * 获取当前动作
   */
  public LivenessTypeEnum getCurrentAction() {
    // Returns the cached currentType, not actionList.get(actionIndex); the two can differ after a
    // replacement.
    return currentType;
  }

  /**
   * 检查单步动作超时
   */
  public boolean checkStepTimeout() {
    // 如果步骤计时器未初始化，初始化它
    if (stepStartTime == 0) {
      // The first poll starts the clock, so the window runs from the first check, not from when
      // the action was assigned.
      stepStartTime = System.currentTimeMillis();
    }
    // 超过6秒视为超时
    if ((System.currentTimeMillis() - stepStartTime) > 6 * 1000) {
      // 替换当前未通过的动作为未使用的动作
      replaceCurrentAction();
      // stepStartTime is not cleared here, so each later call keeps returning true and replacing
      // another action until moveToNextAction or resetStepTimer restarts the timer.
      return true;
    }
    return false;
  }

  /**
   * 检查当前动作是否通过
   */
  protected boolean isCurrentActionPassed() {
    // A type with no map entry, such as one just added by replaceCurrentAction, counts as not
    // passed.
    boolean currentActionState = false;
    if (completedActions.containsKey(currentType)) {
      currentActionState = completedActions.get(currentType);
    }

    return currentActionState;
  }

  /**
   * 检查所有动作是否全部完成
   */
  protected boolean isAllActionsPassed() {
    // An empty map counts as all passed. One false entry makes the result false, whatever the list
    // order.
    boolean allPassed = true;
    for (Map.Entry<LivenessTypeEnum, Boolean> entry : completedActions.entrySet()) {
      if (!entry.getValue()) {
        allPassed = false;
        break;
      }
    }

    // 如果所有动作都完成，重置总时间
    if (allPassed) {
      // A true result also clears the course timer, so the next isCourseTimeout or processFrame
      // call starts a new course window.
      courseStartTime = 0; // 已经完成了，下次需要时重新开始
    }

    return allPassed;
  }

  /**
   * 重置所有状态
   */
  public void reset() {
    // Calls resetCompletionMap, which reads actionList, so setActionList must have supplied a list
    // before reset is called. The rewind to the first action and the cleared timers let a session
    // restart with the same list.
    actionIndex = 0;
    resetCompletionMap();
    if (actionList != null && actionIndex < actionList.size()) {
      currentType = actionList.get(actionIndex);
    }
    stepStartTime = 0;
    courseStartTime = 0;
    // 清空使用过的动作列表，下次重新开始时可以重新随机选择
    if (remainingTypes != null) {
      // Setting remainingTypes to null makes the next timeout rebuild the pool from selectedTypes,
      // so types used up in the previous run can be picked again.
      remainingTypes.clear();
      remainingTypes = null;
    }
  }

  /**
   * 重置单步计时
   */
  protected void resetStepTimer() {
    // Only restarts the step window; the action index, the current type and the completion map
    // stay as they are.
    stepStartTime = 0;
  }
}
