package com.ak.zjjk.zjjkqbc.activity.chat;

import android.view.View;
import android.widget.TextView;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.alibaba.fastjson.JSONObject;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity  {
    QBCChatAdapter QBCChatAdapter;
    String curviewType;
    QBCGetdialogueBean mQBCGetdialogueBean;
    QBCPlanuserlistbdBean mQBCPlanuserlistbdBean;
    QBCChatMenuAdapter menuAdapter;
    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<>();
    AutoLinearLayout zixuntitlely;
    AutoLinearLayout qunliaotitlely;
    AutoLinearLayout zixunjieshuly;
    AutoLinearLayout top_jiankangdanganly;
    AutoLinearLayout top_jiuzhenxinxily;
    AutoLinearLayout xkkuaisuwenzhen_ly;
    QBCTitleView titleView;
    /**
     * Used in the end button's title and in the record check before ending. The default value
     * never equals "问诊", so the record check runs only after it has been changed.
     */
    public String zixunorjiuzhen="咨询";
    TextView kuaijiehuifu_tv;
    TextView kaichufang_tv;
    TextView kaiyuanwaixiyao_tv;
    TextView xianxiayizhu_tv;
    TextView yibaoshuangtongdao_tv;
    TextView tv_buxiebingli_shouye;

    TextView kaichufangzhongyao_tv;
    TextView kaichufangzhongchengyao_tv;
    TextView yuanchengzhenmai;
    TextView tianxiebingli_tv;
    TextView ruyuanshenqing_tv;
    TextView zhuyuantongzhidan_tv;
    TextView jiancha_tv;
    TextView jianyan_tv;
    TextView zhiliao_tv;
    TextView buxiebingli_tv;
    TextView shipintonghua_tv;
    TextView yuyintonghua_tv;

    /**
     * Cleared after the first scroll to bottom, so later view-type changes keep the user's scroll
     * position.
     */
    public boolean isfirst_scroll = true;
    /**
     * A value of "1" makes the extra-free-time title action appear for the two tenants checked at
     * the end of setChatShowView.
     */
    public String showIMType="0";
    AutoLinearLayout rl_input_content;

    String shuangtongdaostr="医保双通道";
    /**
     * Read only in the "null" and "2" states to decide which supplement button is shown.
     */
    boolean canbuxie=false;
    QBCDialogueListBean oneDialogue;

    // Sets which menu items, buttons and title actions are shown for the given chat view type.
    private void setChatShowView(String tag) {
        // The callback below reads curviewType when it fires, not now. It returns early unless the
        // current view type is "0" and a dialogue is loaded. curviewType must therefore be set
        // before the callback is registered.
        curviewType = tag;
        QBCImSingleBean.getInstance().SendOkInterface(new QBCImSingleBean.SendOkInterface() {
            @Override
            public void SendOkInterface(String tag) {
                if(!curviewType.equals("0")){
                    return;
                }
                if(mQBCGetdialogueBean==null){
                    return;
                }
            }
        });

        if(QBCChatAdapter!=null){

        }

        if(tag.equals("0")){
            // Tag "0" always hides this button, whatever canbuxie is.
            buxiebingli_tv.setVisibility(View.GONE);

            goodskeywordmap();

            // The list is rebuilt from empty on every call, so repeated calls do not duplicate
            // entries. Items appear in the order added: album, camera, optional file, quick reply,
            // then service-specific entries.
            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic,"相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video,"拍摄","photophotograph"));

            if(QBCAppConfig.has_sendfile_permission()){
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_file,"文件","SENDWENJIAN"));
            }


            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu,"快捷回复","KUAIJIEHUIFU"));




            // Set from the permission first. The continuation and unknown-service branches below
            // hide it again, while the other branches keep this value.
            if(QBCAppConfig.has_Ruyuan_permission()){
                ruyuanshenqing_tv.setVisibility(View.VISIBLE);
            }else{
                ruyuanshenqing_tv.setVisibility(View.GONE);
            }
            // With no dialogue loaded, none of the per-service views are touched and they keep
            // their earlier visibility. The menu then holds only the base items.
            if(mQBCGetdialogueBean !=null){
                if(mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT")||
                        mQBCGetdialogueBean.getServiceCode().equals("ONLINE_CONSULTION")||
                        mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT")||
                        mQBCGetdialogueBean.getServiceCode().equals("NHS_CONSULT")){
                    if(QBCAppConfig.has_Xiebingli_permission()){
                        tianxiebingli_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.icon_xiebingli_black,"写病历","XIEBINGLI"));
                    }else{
                        tianxiebingli_tv.setVisibility(View.GONE);
                    }
                    // Both call views are hidden first and then shown only for the matching
                    // service and tenant. The hide must come before the checks below.
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                    if(mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT")&&QBCAppConfig.is_xiongke_zuhu){
                        shipintonghua_tv.setVisibility(View.VISIBLE);
                    }
                    if(mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT")&&QBCAppConfig.is_xiongke_zuhu){
                        shipintonghua_tv.setVisibility(View.VISIBLE);
                    }
                    if(QBCAppConfig.has_Xiyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy,"开西药","KAICHUFANG"));
                        kaichufang_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufang_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xiyaoyuanwai_permission()){
                        kaiyuanwaixiyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xianxiayizhu_permission()){
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    }else{
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhongyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy,"开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_zhongchengyao_permission()){
                        kaichufangzhongchengyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongchengyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_yuanchengzhenmai_permission()){
                        yuanchengzhenmai.setVisibility(View.VISIBLE);
                    }else{
                        yuanchengzhenmai.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Shuangtongdao_permission()){
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        // The label comes from shuangtongdaostr, so changing that field renames
                        // this menu entry in every branch.
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big,shuangtongdaostr,"SHUANGTONGDAO"));
                    }else{
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jiancha_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha,"开检查","KAIJIANCHA"));
                        jiancha_tv.setVisibility(View.VISIBLE);
                    }else{
                        jiancha_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jianyan_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan,"开检验","KAIJIANYAN"));
                        jianyan_tv.setVisibility(View.VISIBLE);
                    }else{
                        jianyan_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhiliao_permission()){
                        zhiliao_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhiliao_tv.setVisibility(View.GONE);
                    }

                    if(QBCAppConfig.has_zhuyuan_permission()){
                        zhuyuantongzhidan_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhuyuantongzhidan_tv.setVisibility(View.GONE);
                    }
                }else if(mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT")||
                        mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT") ){
                    // VIDEO_CONSULT and FAMILY_CONSULT always show the video call, whatever the
                    // tenant.
                    if(QBCAppConfig.has_Xiebingli_permission()){
                        tianxiebingli_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.icon_xiebingli_black,"写病历","XIEBINGLI"));
                    }else{
                        tianxiebingli_tv.setVisibility(View.GONE);
                    }
                    shipintonghua_tv.setVisibility(View.VISIBLE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                    if(QBCAppConfig.has_Xiyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy,"开西药","KAICHUFANG"));
                        kaichufang_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufang_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xiyaoyuanwai_permission()){
                        kaiyuanwaixiyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xianxiayizhu_permission()){
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    }else{
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Shuangtongdao_permission()){
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big,shuangtongdaostr,"SHUANGTONGDAO"));
                    }else{
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhongyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy,"开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_zhongchengyao_permission()){
                        kaichufangzhongchengyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongchengyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_yuanchengzhenmai_permission()){
                        yuanchengzhenmai.setVisibility(View.VISIBLE);
                    }else{
                        yuanchengzhenmai.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jiancha_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha,"开检查","KAIJIANCHA"));
                        jiancha_tv.setVisibility(View.VISIBLE);
                    }else{
                        jiancha_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jianyan_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan,"开检验","KAIJIANYAN"));
                        jianyan_tv.setVisibility(View.VISIBLE);
                    }else{
                        jianyan_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhiliao_permission()){
                        zhiliao_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhiliao_tv.setVisibility(View.GONE);
                    }

                    if(QBCAppConfig.has_zhuyuan_permission()){
                        zhuyuantongzhidan_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhuyuantongzhidan_tv.setVisibility(View.GONE);
                    }
                }else if(mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT")){//会诊
                    if(QBCAppConfig.has_tuanduiXiebingli_permission()){
                        tianxiebingli_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.icon_xiebingli_black,"写病历","XIEBINGLI"));
                    }else{
                        tianxiebingli_tv.setVisibility(View.GONE);
                    }
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                }else if(mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT")){
                    if(QBCAppConfig.has_Xiebingli_permission()){
                        tianxiebingli_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.icon_xiebingli_black,"写病历","XIEBINGLI"));
                    }else{
                        tianxiebingli_tv.setVisibility(View.GONE);
                    }
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.VISIBLE);
                    if(QBCAppConfig.has_Xiyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy,"开西药","KAICHUFANG"));
                        kaichufang_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufang_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xiyaoyuanwai_permission()){
                        kaiyuanwaixiyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xianxiayizhu_permission()){
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    }else{
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Shuangtongdao_permission()){
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big,shuangtongdaostr,"SHUANGTONGDAO"));
                    }else{
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhongyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy,"开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_zhongchengyao_permission()){
                        kaichufangzhongchengyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongchengyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_yuanchengzhenmai_permission()){
                        yuanchengzhenmai.setVisibility(View.VISIBLE);
                    }else{
                        yuanchengzhenmai.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jiancha_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha,"开检查","KAIJIANCHA"));
                        jiancha_tv.setVisibility(View.VISIBLE);
                    }else{
                        jiancha_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jianyan_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan,"开检验","KAIJIANYAN"));
                        jianyan_tv.setVisibility(View.VISIBLE);
                    }else{
                        jianyan_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhiliao_permission()){
                        zhiliao_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhiliao_tv.setVisibility(View.GONE);
                    }

                    if(QBCAppConfig.has_zhuyuan_permission()){
                        zhuyuantongzhidan_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhuyuantongzhidan_tv.setVisibility(View.GONE);
                    }
                }else if(mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")||
                        mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")){//续方
                    // Continuation and quick prescription hide the admission view and both calls,
                    // and may re-show only the video call below.
                    ruyuanshenqing_tv.setVisibility(View.GONE);
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                    // A missing or unreadable extension JSON throws, and the catch swallows it, so
                    // the video call view stays hidden. It becomes visible only when consultMethod
                    // is exactly "2".
                    try{
                        String ext = mQBCGetdialogueBean.getExtendJson();
                        JSONObject object = JSONObject.parseObject(ext);
                        if(object.containsKey("consultMethod")&&object.getString("consultMethod").equals("2")){
                            shipintonghua_tv.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){

                    }
                    // Only QUICK_PRESCRIPTION gets the western-medicine items.
                    // CONTINUATION_CONSULT adds nothing to the menu.
                    if(mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")){
                        if(QBCAppConfig.has_Xiyao_permission()){
                            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy,"开西药","KAICHUFANG"));
                            kaichufang_tv.setVisibility(View.VISIBLE);
                        }else{
                            kaichufang_tv.setVisibility(View.GONE);
                        }
                        if(QBCAppConfig.has_Xiyaoyuanwai_permission()){
                            kaiyuanwaixiyao_tv.setVisibility(View.VISIBLE);
                        }else{
                            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // Any service code not listed above hides every action view, including both
                    // calls.
                    ruyuanshenqing_tv.setVisibility(View.GONE);
                    xianxiayizhu_tv.setVisibility(View.GONE);
                    yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    kaichufang_tv.setVisibility(View.GONE);
                    kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                    tianxiebingli_tv.setVisibility(View.GONE);
                    ruyuanshenqing_tv.setVisibility(View.GONE);
                    zhuyuantongzhidan_tv.setVisibility(View.GONE);
                    kaichufangzhongyao_tv.setVisibility(View.GONE);
                    kaichufangzhongchengyao_tv.setVisibility(View.GONE);
                    yuanchengzhenmai.setVisibility(View.GONE);
                    jiancha_tv.setVisibility(View.GONE);
                    jianyan_tv.setVisibility(View.GONE);
                    zhiliao_tv.setVisibility(View.GONE);
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                }
            }



            zixunjieshuly.setVisibility(View.GONE);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);

            zixuntitlely.setVisibility(View.VISIBLE);


            // This only ever switches the top bar one way: it shows the quick-consult layout and
            // hides the two others. A later call with another service code does not restore them.
            if(mQBCGetdialogueBean!=null&&QBCAppConfig.showtdisanfangjiancha(mQBCGetdialogueBean.getServiceCode())){
                xkkuaisuwenzhen_ly.setVisibility(View.VISIBLE);
                top_jiankangdanganly.setVisibility(View.GONE);
                top_jiuzhenxinxily.setVisibility(View.GONE);
            }


            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.VISIBLE);
            rl_input_content.setVisibility(View.VISIBLE);

            // Pushed to the adapter only after all branch additions, so the menu reflects the
            // final list.
            menuAdapter.setNewData(QBCMenuItemBeans);

            // Scrolls to the bottom once for the whole screen, shared by tags "0", "2" and "3".
            // Once cleared, later calls of any tag do not scroll again.
            if(isfirst_scroll){
                isfirst_scroll=false;
                recyclerScrollToBottom();
            }
            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.VISIBLE);
            // With the default zixunorjiuzhen the text reads "结束咨询".
            titleView.getRightTv().setText("结束"+zixunorjiuzhen);
            titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                    if(mQBCGetdialogueBean!=null){
                        // Decides whether the medical record must be checked before ending.
                        // TEAM_CONSULT looks only at the team record permission. Any other service
                        // needs at least one of the six listed permissions.
                        boolean needtianxie=false;
                        if(mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT")){
                            needtianxie=QBCAppConfig.has_tuanduiXiebingli_permission();
                        }else if(QBCAppConfig.has_Xiebingli_permission()
                                ||QBCAppConfig.has_Zhongyao_permission()
                                ||QBCAppConfig.has_Xiyao_permission()
                                ||QBCAppConfig.has_Jiancha_permission()
                                ||QBCAppConfig.has_Jianyan_permission()
                                ||QBCAppConfig.has_Shuangtongdao_permission()
                        ){
                            needtianxie=true;
                        }
                        // These overrides run in order and can only clear the flag, so each one
                        // beats the permission check above. Any new rule that sets the flag to
                        // true has to come before them, or they will undo it.
                        if(mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")){
                            needtianxie=false;
                        }
                        if(mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")){
                            needtianxie=false;
                        }
                        if("1".equals(mQBCGetdialogueBean.continuationConsultFlag)){//是否续方
                            needtianxie=false;
                        }

                        if(QBCAppConfig.is_shengertong_zuhu){
                            needtianxie=false;
                        }
                        // The network record check runs only for "问诊" screens that need a record.
                        // Every other case ends directly through showend1().
                        if(zixunorjiuzhen.equals("问诊")&&needtianxie ){
                            showProgressDialog();
                            String inquiry_id = mQBCGetdialogueBean.getId();
                            String orderno = mQBCGetdialogueBean.getConsultNo();
                            QBCWEnzhenxiaojie_Presenter mQBCWEnzhenxiaojie_Presenter=new QBCWEnzhenxiaojie_Presenter(QBCChatActivity.this);
                            mQBCWEnzhenxiaojie_Presenter.BinLi_info(inquiry_id, orderno, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object data) throws JSONException {
                                    dismissProgressDialog();

                                    // A record counts as present only when the result is non-null,
                                    // non-blank and not the literal text "null". A JSON null that
                                    // arrives as a string is treated as missing. Present leads to
                                    // showend1(), missing to showend2().
                                    if(data!=null&& !StringUtils.isBlank(data.toString())&&!data.toString().equals("null")){
                                        showend1();
                                    }else{
                                        showend2();
                                    }
                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    // On a network error only the message is shown. Neither end
                                    // dialog opens, so the consultation stays open.
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo.toString());
                                }
                            });
                        }else{
                            showend1();
                        }
                    }else{
                        // Without a loaded dialogue the button only shows a toast and ends
                        // nothing.
                        ToastCenterUtils.toastCentershow("未获取到就诊信息");
                    }
                }
            });

            // setmenu() is skipped when no dialogue is loaded, when the service code is blank or
            // null, and for CONTINUATION_CONSULT.
            if(mQBCGetdialogueBean!=null&&!StringUtils.isBlank(mQBCGetdialogueBean.getServiceCode())&&!mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")) {
                setmenu();
            }
            // A continuation flag of "1" overrides everything the service-code branch and
            // setmenu() set above. It hides every prescription, record and order view and cuts the
            // menu back to the base items. It must stay after those steps so it wins. The video
            // and voice call views are left as the branch set them.
            if(mQBCGetdialogueBean!=null&&"1".equals(mQBCGetdialogueBean.continuationConsultFlag)){//是否续方
                try {
                    xianxiayizhu_tv.setVisibility(View.GONE);
                    yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    kaichufang_tv.setVisibility(View.GONE);
                    kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                    tianxiebingli_tv.setVisibility(View.GONE);
                    ruyuanshenqing_tv.setVisibility(View.GONE);
                    zhuyuantongzhidan_tv.setVisibility(View.GONE);
                    kaichufangzhongyao_tv.setVisibility(View.GONE);
                    kaichufangzhongchengyao_tv.setVisibility(View.GONE);
                    yuanchengzhenmai.setVisibility(View.GONE);
                    jiancha_tv.setVisibility(View.GONE);
                    jianyan_tv.setVisibility(View.GONE);
                    zhiliao_tv.setVisibility(View.GONE);

                    QBCMenuItemBeans.clear();
                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic,"相册","photo"));
                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video,"拍摄","photophotograph"));

                    if(QBCAppConfig.has_sendfile_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_file,"文件","SENDWENJIAN"));
                    }


                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu,"快捷回复","KUAIJIEHUIFU"));
                    menuAdapter.setNewData(QBCMenuItemBeans);
                }catch (Exception e){

                }
            }
        }
        // Tag "1" changes no visibility. It only calls hasChatprelationship() for the two scenes,
        // and oneDialogue must be set first.
        if(tag.equals("1")){
            if (oneDialogue.getScene().equals("GRAPHIC_CONSULT")||
                    oneDialogue.getScene().equals("QUICK_PRESCRIPTION")){
                hasChatprelationship();
            }
        }
        // This matches the literal string "null", not a null reference. It is the read-only state:
        // input area, title actions and every action view are hidden. oneDialogue must be set
        // before this tag is passed, because its scene is read here.
        if(tag.equals("null")){
            xianxiayizhu_tv.setVisibility(View.GONE);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            ruyuanshenqing_tv.setVisibility(View.GONE);
            zhuyuantongzhidan_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            kaichufangzhongchengyao_tv.setVisibility(View.GONE);
            yuanchengzhenmai.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zhiliao_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);

            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);
            rl_input_content.setVisibility(View.GONE);

            // The ended layout appears only when a dialogue is loaded and the scene is
            // GRAPHIC_CONSULT or QUICK_PRESCRIPTION. Otherwise it keeps its previous visibility.
            if (mQBCGetdialogueBean != null){
                if ((oneDialogue.getScene().equals("GRAPHIC_CONSULT")||
                        oneDialogue.getScene().equals("QUICK_PRESCRIPTION"))){
                    zixunjieshuly.setVisibility(View.VISIBLE);
                }
            }
            // canbuxie chooses which supplement button shows in this state: tv_buxiebingli_shouye
            // when true, neither when false.
            if(canbuxie){
                buxiebingli_tv.setVisibility(View.GONE);
                tv_buxiebingli_shouye.setVisibility(View.VISIBLE);
            }else{
                tv_buxiebingli_shouye.setVisibility(View.GONE);
            }

        }
        // Tag "2" keeps the input area, shows the base menu and no title actions. The supplement
        // button follows canbuxie.
        if(tag.equals("2")){
            if(canbuxie){
                buxiebingli_tv.setVisibility(View.VISIBLE);
            }else{
                buxiebingli_tv.setVisibility(View.GONE);
            }
            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic,"相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video,"拍摄","photophotograph"));
            if(QBCAppConfig.has_sendfile_permission()){
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_file,"文件","SENDWENJIAN"));
            }
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu,"快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);
            kaichufang_tv.setVisibility(View.GONE);
            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            ruyuanshenqing_tv.setVisibility(View.GONE);
            zhuyuantongzhidan_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            kaichufangzhongchengyao_tv.setVisibility(View.GONE);
            yuanchengzhenmai.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zhiliao_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);

            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);

            rl_input_content.setVisibility(View.VISIBLE);



            if(isfirst_scroll){
                isfirst_scroll=false;
                recyclerScrollToBottom();
            }
            setmenu();
        }
        // Tag "3" is the group layout. The right icon opens the member list, which needs
        // mQBCPlanuserlistbdBean to be loaded; otherwise it only shows a toast.
        if(tag.equals("3")){
            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic,"相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video,"拍摄","photophotograph"));
            if(QBCAppConfig.has_sendfile_permission()){
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_file,"文件","SENDWENJIAN"));
            }
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu,"快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);
            qunliaotitlely.setVisibility(View.VISIBLE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);
            kaichufang_tv.setVisibility(View.GONE);
            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            ruyuanshenqing_tv.setVisibility(View.GONE);
            zhuyuantongzhidan_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            kaichufangzhongchengyao_tv.setVisibility(View.GONE);
            yuanchengzhenmai.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zhiliao_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);

            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.GONE);
            titleView.getRightIv().setVisibility(View.VISIBLE);
            titleView.getRightIv().setImageResource(R.mipmap.qbc_icon_kcf_gd);

            rl_input_content.setVisibility(View.VISIBLE);


            if(isfirst_scroll){
                isfirst_scroll=false;
                recyclerScrollToBottom();
            }
            titleView.getRightIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mQBCPlanuserlistbdBean ==null){
                        ToastCenterUtils.toastCentershow("未获取到会话成员信息");
                        return;
                    }
                    QBCChatUsersActivity.toActivitywithdata(QBCChatActivity.this, mQBCPlanuserlistbdBean);
                }
            });

            setmenu();
        }
        // Like tag "3", but the input area is hidden. The menu is not rebuilt and no scroll
        // happens, so the previous menu list stays in the adapter.
        if(tag.equals("4")){
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            ruyuanshenqing_tv.setVisibility(View.GONE);
            zhuyuantongzhidan_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            kaichufangzhongchengyao_tv.setVisibility(View.GONE);
            yuanchengzhenmai.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zhiliao_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);


            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.GONE);
            titleView.getRightIv().setVisibility(View.VISIBLE);
            titleView.getRightIv().setImageResource(R.mipmap.qbc_icon_kcf_gd);

            rl_input_content.setVisibility(View.GONE);

            titleView.getRightIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mQBCPlanuserlistbdBean ==null){
                        ToastCenterUtils.toastCentershow("未获取到会话成员信息");
                        return;
                    }
                    QBCChatUsersActivity.toActivitywithdata(QBCChatActivity.this, mQBCPlanuserlistbdBean);
                }
            });
        }
        // Tag "5" keeps the input area and base menu but hides quick reply and all title actions.
        if(tag.equals("5")){
            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic,"相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video,"拍摄","photophotograph"));
            if(QBCAppConfig.has_sendfile_permission()){
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_file,"文件","SENDWENJIAN"));
            }
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu,"快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            ruyuanshenqing_tv.setVisibility(View.GONE);
            zhuyuantongzhidan_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            kaichufangzhongchengyao_tv.setVisibility(View.GONE);
            yuanchengzhenmai.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zhiliao_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);

            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);

            rl_input_content.setVisibility(View.VISIBLE);
        }

        if(QBCAppConfig.istest){

        }
        // Runs after every tag block, so for these tenants it replaces the right-hand text and
        // click listener set in tag "0". The "end" action is then no longer reachable. It also
        // shows the right-hand group again for tags that hid it. It applies when showIMType is "1"
        // or the loaded dialogue's consult status is "4".
        if(QBCAppConfig.is_shengeryuan_zuhu||QBCAppConfig.is_xiongke_zuhu){
            if(showIMType.equals("1")||(mQBCGetdialogueBean!=null&&mQBCGetdialogueBean.getConsultStatus().equals("4"))){
                titleView.getRightViewGroup().setVisibility(View.VISIBLE);
                titleView.getRightTv().setVisibility(View.VISIBLE);
                titleView.getRightTv().setText("增加免费时长");
                titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zengjiashichang();
                    }
                });
            }
        }

        // Always runs last, after the tag blocks and the tenant override, whatever tag was passed.
        // A tag that matches no block changes only what this tail sets.
        tiaoshuUi();
    }

}
