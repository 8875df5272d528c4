/*
 * Event objects that screens and the web bridge pass to each other over EventBus. A single base
 * class holds a success flag, a message, a type string and two extra string slots. Each small
 * subclass sets isSuccess to true and fills msg, and sometimes type or the bean fields, from its
 * constructor. EventBus routes events by class, so every subclass works as its own channel and the
 * strings carry its data. JavaScriptEvent adds a generic payload and the command names the web
 * bridge matches on; commands the bridge does not handle itself are posted as a JavaScriptEvent
 * whose msg is the command name.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

public class QBCEvent {

    public static class BaseEvent {

        /**
         * The false default never survives construction, because every constructor assigns it.
         * Subscribers can read the public field or call isSuccess().
         */
        public boolean isSuccess = false;
        /**
         * Holds the event's text payload. For a JavaScriptEvent built from a String, it holds the
         * bridge command name instead.
         */
        public String msg;

        /**
         * Stays null unless a two-argument subclass constructor fills it. The single-argument
         * events never set it.
         */
        public String type;

        /**
         * Only SendFanganList sets bean1 and bean2. There are no getters for them, so readers use
         * the fields directly.
         */
        public String bean1;

        public String bean2;

        /**
         * Leaves msg, type, bean1 and bean2 null. Subclasses fill them afterwards by direct field
         * assignment, because no base constructor takes a type.
         */
        public BaseEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        /**
         * Only JavaScriptEvent(String) uses this constructor.
         */
        public BaseEvent(boolean isSuccess, String msg) {
            this.isSuccess = isSuccess;
            this.msg = msg;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getMsg() {
            return msg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    // 操作视频
    public static class CaoZuoShiPing extends BaseEvent {
        /**
         * Takes type first and msg second, so CaoZuoShiPing("a", "b") gives type "a" and msg "b".
         * Most of the other two-string subclasses take msg first, so callers must check the order
         * per class.
         */
        public CaoZuoShiPing(String type, String msg) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }

    // 权限
    public static class Quanxian extends BaseEvent {
        /**
         * Takes msg first and type second, the opposite of CaoZuoShiPing.
         */
        public Quanxian(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }

    // 启动微信
    public static class StartWx extends BaseEvent {
        public StartWx(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }

    // 开启录音
    public static class StartLuyin extends BaseEvent {
        public StartLuyin(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }
    // 更新相合药品
    public static class UpdateXiangheyp extends BaseEvent {
        public UpdateXiangheyp(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }
    // 更新活动
    public static class UpdateHuodong extends BaseEvent {
        public UpdateHuodong(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }



    // 发送方案给web
    public static class SendFanganList extends BaseEvent {
        /**
         * The only subclass that fills all four strings: msg, type, bean1, bean2, in that argument
         * order.
         */
        public SendFanganList(String msg, String type, String bean1, String bean2) {
            super(true);
            this.msg = msg;
            this.type = type;
            this.bean1 = bean1;
            this.bean2 = bean2;
        }
    }

    // 发送我的患者
    public static class SendMyHuanZhe extends BaseEvent {
        public SendMyHuanZhe(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }

    // 用药相宜
    public static class FuyongXY extends BaseEvent {
        public FuyongXY(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }

    // 用药相宜可补录
    public static class FuyongBL extends BaseEvent {
        public FuyongBL(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }

    // 关闭聊天界面
    public static class Close_Chat extends BaseEvent {
        /**
         * Single-argument events like this one leave type null, so subscribers should read only
         * getMsg().
         */
        public Close_Chat(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 关闭协作
    public static class Close_Xiezuo extends BaseEvent {
        public Close_Xiezuo(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 刷新协作详情页面
    public static class Update_XiezuoDetial_Fragment extends BaseEvent {
        public Update_XiezuoDetial_Fragment(String msg) {
            super(true);
            this.msg = msg;
        }
    }


    // 刷新协作列表
    public static class Update_XiezuoList extends BaseEvent {
        public Update_XiezuoList(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 选择患者
    public static class Sel_Huanzhe extends BaseEvent {
        public Sel_Huanzhe(String msg) {
            super(true);
            this.msg = msg;
        }
    }




    // 反馈未读变已读，同时键盘消失
    public static class HideKey_Buliangfanying extends BaseEvent {
        public HideKey_Buliangfanying(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 关闭聊天，并且返回首页
    public static class finshChatandGoback extends BaseEvent {
        public finshChatandGoback(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 更新组户信息
    public static class UpdateZuhu_Info extends BaseEvent {
        public UpdateZuhu_Info(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 更新医生信息
    public static class UpdateYS_UserInfo extends BaseEvent {
        public UpdateYS_UserInfo(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    // 更新患者列表
    public static class UpdateHZ_List extends BaseEvent {
        public UpdateHZ_List(String msg) {
            super(true);
            this.msg = msg;
        }
    }


    // 添加发货记录
    public static class UpdateFaHuo extends BaseEvent {
        public UpdateFaHuo(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 添加更新下线记录
    public static class UpdateOff extends BaseEvent {
        public UpdateOff(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 修改地址
    public static class UpdateDiDian extends BaseEvent {
        public UpdateDiDian(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 更新方案
    public static class UpdateFangan extends BaseEvent {
        public UpdateFangan(String msg) {
            super(true);
            this.msg = msg;
        }
    }


    // 更新宣教
    public static class UpdateXuanJiao extends BaseEvent {
        /**
         * Takes type before msg, like CaoZuoShiPing, UpdateWenJuan and UpdateChat.
         */
        public UpdateXuanJiao(String type,String msg) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }


    // 更新问卷
    public static class UpdateWenJuan extends BaseEvent {
        /**
         * Takes type before msg.
         */
        public UpdateWenJuan(String type,String msg) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }

    // 发送本地IM过去
    public static class SendIMMSG extends BaseEvent {
        /**
         * Takes msg before type.
         */
        public SendIMMSG(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }

    // 更新聊天界面信息
    public static class UpdateChat extends BaseEvent {
        /**
         * Takes type before msg, unlike the neighbouring UpdateYaopinChufang classes.
         */
        public UpdateChat(String type, String msg) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }
    // 更新药品搜藏，常用药品
    public static class UpdateShoucangyaopin_changyongyaopin extends BaseEvent {
        public UpdateShoucangyaopin_changyongyaopin(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    // 更新药品收藏
    public static class UpdateShoucangyaopin extends BaseEvent {
        public UpdateShoucangyaopin(String msg) {
            super(true);
            this.msg = msg;
        }
    }


    // 查询中西药
    public static class UpdateYaopinChufang_Zhongyao extends BaseEvent {
        /**
         * Takes msg before type, the same order as UpdateChufangMoban and UpdateYaopinChufang.
         */
        public UpdateYaopinChufang_Zhongyao(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }

    // 更新处方模板
    public static class UpdateChufangMoban extends BaseEvent {
        public UpdateChufangMoban(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }

    // 查询药库和项目
    public static class UpdateYaopinChufang extends BaseEvent {
        public UpdateYaopinChufang(String msg, String type) {
            super(true);
            this.msg = msg;
            this.type = type;
        }
    }
    // 更新处方
    public static class UpdateChufang extends BaseEvent {
        public UpdateChufang(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    // 更新问诊
    public static class UpdateWenzhen extends BaseEvent {
        public UpdateWenzhen(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 调用扫一扫
    public static class YWQ extends BaseEvent {
        public YWQ(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 调用扫一扫返回
    public static class YWQcallback extends BaseEvent {
        public YWQcallback(String msg) {
            super(true);
            this.msg = msg;
        }
    }


    // 展示菜单按钮
    public static class UpdateMenu extends BaseEvent {
        public UpdateMenu(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // h5更新消息列表
    public static class UpdateMsg extends BaseEvent {
        public UpdateMsg(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    // h5更新角标
    public static class UpdateJiaobiao extends BaseEvent {
        public UpdateJiaobiao(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    // 更新协作消息
    public static class UpdateXiezuoMsg extends BaseEvent {
        public UpdateXiezuoMsg(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    //安卓eventbus切换im地址
    public static class ImUrl extends BaseEvent {
        public ImUrl(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 刷新健康宣教页面
    public static class getHealthArticle extends BaseEvent {
        public getHealthArticle(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 刷新h5页面
    public static class h5refh5 extends BaseEvent {
        public h5refh5(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 切换在线问诊状态
    public static class changeFenZhenListStatus extends BaseEvent {
        public changeFenZhenListStatus(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    // 添加右方功能
    public static class addRightFunction extends BaseEvent {
        public addRightFunction(String msg) {
            super(true);
            this.msg = msg;
        }
    }


    /**
     * JS交互回调
     */
    public static class JavaScriptEvent<T> extends BaseEvent {

        /**
         * Generic payload. The bridge's default branch stores the raw param string here.
         */
        private T t;

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }

        /**
         * The only constructor that lets isSuccess end up false. All the other event constructors
         * pass true.
         */
        public JavaScriptEvent(boolean isSuccess) {
            super(isSuccess);
        }

        /**
         * The bridge passes the JS command name here, so msg carries the command and t carries its
         * parameter.
         */
        public JavaScriptEvent(String msg) {
            super(true, msg);
        }

        /**
         * These strings must equal the type argument the page passes to toNativeFunction.
         * pushPatientList, nativeAutograph and pushNewPage have no case in that switch, so they
         * reach subscribers through the default EventBus branch with msg set to the constant.
         */
        public static final String TYPE_pushPatientList = "pushPatientList";
        public static final String TYPE_NATIVE_AUTOGRAPH = "nativeAutograph";
        public static final String TYPE_PUSHPHONEBROWSER = "pushPhoneBrowser";
        public static final String TYPE_gotoNativeVC = "gotoNativeVC";
        /**
         * Matched as a toNativeFunction command, which is separate from the bridge's own
         * closeSelf() method.
         */
        public static final String TYPE_closeSelf = "closeSelf";
        public static final String TYPE_openScanning  = "openScanning";
        public static final String TYPE_setKeyValue  = "setKeyValue";
        public static final String TYPE_getValueForKey  = "getValueForKey";
        public static final String TYPE_call  = "call";
        /**
         * Handled by passing the whole param string to QBCUrlH5Config.toBrowser on the UI thread.
         */
        public static final String TYPE_PUSHVIEWCONTROLLER = "pushViewController";
        public static final String TYPE_pushNewPage = "pushNewPage";


    }
}
