/*
 * Loads the face console settings once per process. getInstance hands out one shared manager bound
 * to the application context. The first getConfig call reads the asset text through readAsset,
 * lays each JSON key over a ConsoleConfig that starts with that class's own values, and caches the
 * result for every later call. A missing asset, a failed read or malformed JSON each end in a
 * ConsoleConfig with its initial values, so callers never get null.
 */
package com.ak.zjjk.zjjkqbc.face.manager;

import android.content.Context;

import com.ak.zjjk.zjjkqbc.face.model.ConsoleConfig;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 人脸控制台配置管理：读取 assets/face_console_config.json（控制台导出的方案配置），
 * 没有该文件或解析失败时使用默认配置。读取一次后缓存。
 */
public class ConsoleConfigManager {

    private static final String CONFIG_FILE = "face_console_config.json";

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built manager
     * to other threads.
     */
    private static volatile ConsoleConfigManager instance;

    private final Context context;
    private ConsoleConfig config;

    private ConsoleConfigManager(Context context) {
        // Keeping the application context stops the singleton from holding an Activity. The
        // fallback covers a context whose getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the context from the first call is used; later calls ignore their argument.
     */
    public static ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConsoleConfigManager.class) {
                if (instance == null) {
                    instance = new ConsoleConfigManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * synchronized so two threads asking at once cannot both parse the asset. The cached object
     * itself is returned, so a change one caller makes to it is seen by every later caller.
     */
    public synchronized ConsoleConfig getConfig() {
        if (config == null) {
            config = loadConfig();
        }
        return config;
    }

    private ConsoleConfig loadConfig() {
        ConsoleConfig consoleConfig = new ConsoleConfig();
        String text = readAsset();
        // No asset text means no parsing; the defaults go straight back.
        if (text == null) {
            return consoleConfig;
        }
        try {
            JSONObject json = new JSONObject(text);
            // Each opt call falls back to the current default when the key is absent or has the
            // wrong type, so a file may list only the keys it changes. For example, a file holding
            // just {"live_score":0.9} yields liveScore 0.9 and every other field at its initial
            // value.
            consoleConfig.setPlanId(json.optString("plan_id", consoleConfig.getPlanId()));
            consoleConfig.setFaceLiveType(json.optInt("face_live_type", consoleConfig.getFaceLiveType()));
            consoleConfig.setFaceActionNum(json.optInt("face_action_num", consoleConfig.getFaceActionNum()));
            consoleConfig.setLiveScore((float) json.optDouble("live_score", consoleConfig.getLiveScore()));
            consoleConfig.setBlur((float) json.optDouble("blur", consoleConfig.getBlur()));
            consoleConfig.setIllumination((float) json.optDouble("illumination", consoleConfig.getIllumination()));
            consoleConfig.setMaxIllumination((float) json.optDouble("max_illumination", consoleConfig.getMaxIllumination()));
            consoleConfig.setLeftEyeOcclu((float) json.optDouble("left_eye_occlu", consoleConfig.getLeftEyeOcclu()));
            consoleConfig.setRightEyeOcclu((float) json.optDouble("right_eye_occlu", consoleConfig.getRightEyeOcclu()));
            consoleConfig.setNoseOcclu((float) json.optDouble("nose_occlu", consoleConfig.getNoseOcclu()));
            consoleConfig.setMouthOcclu((float) json.optDouble("mouth_occlu", consoleConfig.getMouthOcclu()));
            consoleConfig.setLeftCheekOcclu((float) json.optDouble("left_cheek_occlu", consoleConfig.getLeftCheekOcclu()));
            consoleConfig.setRightCheekOcclu((float) json.optDouble("right_cheek_occlu", consoleConfig.getRightCheekOcclu()));
            consoleConfig.setChinOcclu((float) json.optDouble("chin_occlu", consoleConfig.getChinOcclu()));
            consoleConfig.setPitch(json.optInt("pitch", consoleConfig.getPitch()));
            consoleConfig.setYaw(json.optInt("yaw", consoleConfig.getYaw()));
            consoleConfig.setRoll(json.optInt("roll", consoleConfig.getRoll()));
            JSONArray actions = json.optJSONArray("actions");
            // Without an actions array the default empty list stays. With one, the new list
            // replaces it even when no entry is recognised, which leaves it empty.
            if (actions != null) {
                List<LivenessTypeEnum> list = new ArrayList<>();
                for (int i = 0; i < actions.length(); i++) {
                    try {
                        // Each name must match an enum constant exactly, case included. An unknown
                        // or blank entry is logged and skipped rather than failing the whole list.
                        list.add(LivenessTypeEnum.valueOf(actions.optString(i)));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                consoleConfig.setActions(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return consoleConfig;
    }

    private String readAsset() {
        InputStream in = null;
        try {
            in = context.getAssets().open(CONFIG_FILE);
            // The stream is copied into memory in 4096-byte chunks and then decoded as UTF-8 in
            // one go, so a multi-byte character split across chunks is still decoded whole.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, including an absent file, maps to null, which loadConfig treats as "use
            // defaults".
            return null;
        } finally {
            // The stream is closed on every path. A failure to close is ignored because by then
            // the text is already read or the read has already failed.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
