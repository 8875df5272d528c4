/*
 * Collects one tracking report in a lazily created, process-wide instance. Callers fill its public
 * app, device and user fields, append actions through addactions, and send toaray() as the request
 * body.
 */
package com.ak.zjjk.zjjkqbc.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点上报（report/batch，uba 主机），单例收集本次流程的操作
 */
public class ReportRequest {

    private static ReportRequest instance;

    /**
     * Synchronized on the class, the same lock addactions holds, so only one instance is ever
     * created.
     */
    public static synchronized ReportRequest getInstance() {
        if (instance == null) {
            instance = new ReportRequest();
        }
        return instance;
    }

    public String app;
    public String platform;
    public String terminal;
    public String os;
    public String osVersion;
    public String screenSize;
    public String softwareVersion;
    public String tenantId;
    public String orgCode;
    public String userId;
    public String userPhone;
    public String userGender;
    public String userType;
    public String flowCode;
    public String flowName;
    public List<ReportRequestAction> actions = new ArrayList<>();

    /**
     * 记录一个操作
     */
    public static synchronized void addactions(ReportRequestAction action) {
        // actions is public and could be reassigned to null, so it is recreated before adding.
        if (getInstance().actions == null) {
            getInstance().actions = new ArrayList<>();
        }
        getInstance().actions.add(action);
    }

    /**
     * @return 上报的请求体（数组）
     */
    public static List<ReportRequest> toaray() {
        List<ReportRequest> list = new ArrayList<>();
        // The list holds the live instance rather than a snapshot, so actions added later appear
        // in it too.
        list.add(getInstance());
        return list;
    }

    public static class ReportRequestAction {
        public String actionCode;
        public String actionName;
        public String actionType;
        public String triggerTime;
    }
}
