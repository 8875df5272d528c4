/*
 * Shows a list of operation tutorial videos and opens a player for the one the user taps. initData
 * builds a fixed list of QBCShiPingBean entries, each with a title, a cover image URL and a video
 * URL, and picks one of two sets by QBCAppConfig.is_xiongke_zuhu. It hands the list to
 * QBCShiPingAdapter inside a vertical RecyclerView. On a child click it copies the chosen entry
 * into a QBCVideoBean and starts QBCShipinVideoActivity. initData relies on initView having
 * already found the RecyclerView.
 */
package com.ak.zjjk.zjjkqbc.activity.shiping;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCShipinVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCVideoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class QBCShiPingActivity extends QBCCommonAppCompatActivity{


    /**
     * Looked up in initView and filled in initData; it stays null until initView has run, so
     * initData must come after it.
     */
    RecyclerView shiping_RecyclerView;
    QBCShiPingAdapter qbcShiPingAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout first gives findViewById in initView a view hierarchy to search;
        // without it the lookup returns null.
        setContentView(R.layout.activity_qbcshi_ping);

        initCreate();

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

        shiping_RecyclerView = findViewById(R.id.shiping_RecyclerView);


    }

    @Override
    protected void initData() {

        List<QBCShiPingBean> list = new ArrayList<>();

        // The flag picks the set: true yields three entries (prescribing, medical technology
        // orders and inpatient admission notices), false yields five.
        if (QBCAppConfig.is_xiongke_zuhu){
            QBCShiPingBean qbcShiPingBean = new QBCShiPingBean();
            qbcShiPingBean.setName("开处方操作流程");
            // setUrl takes the cover image and setShiping_url the video file; the click handler
            // later maps them to pic_url and url respectively.
            qbcShiPingBean.setUrl("https://media.example/video/disease/xkcfcover.png");
            qbcShiPingBean.setShiping_url("https://media.example/video/disease/xkcf.mp4");
            list.add(qbcShiPingBean);

            qbcShiPingBean = new QBCShiPingBean();
            qbcShiPingBean.setName("开医技操作流程");
            qbcShiPingBean.setUrl("https://media.example/video/disease/xkyjcover.png");
            qbcShiPingBean.setShiping_url("https://media.example/video/disease/xkyj.mp4");
            list.add(qbcShiPingBean);


            qbcShiPingBean = new QBCShiPingBean();
            qbcShiPingBean.setName("开住院通知单操作流程");
            qbcShiPingBean.setUrl("https://media.example/video/disease/xkzytzcover.png");
            qbcShiPingBean.setShiping_url("https://media.example/video/disease/xkzy.mp4");
            list.add(qbcShiPingBean);
        }else{
            QBCShiPingBean qbcShiPingBean = new QBCShiPingBean();
            qbcShiPingBean.setName("手机端操作流程");
            qbcShiPingBean.setUrl("https://media.example/video/disease/appcover001.jpg");
            qbcShiPingBean.setShiping_url("https://media.example/video/disease/applogins.mp4");
            list.add(qbcShiPingBean);

            qbcShiPingBean = new QBCShiPingBean();
            qbcShiPingBean.setName("电脑端操作流程");
            qbcShiPingBean.setUrl("https://media.example/video/disease/pccover001.jpg");
            qbcShiPingBean.setShiping_url("https://media.example/video/disease/pclogins.mp4");
            list.add(qbcShiPingBean);

            qbcShiPingBean = new QBCShiPingBean();
            qbcShiPingBean.setName("管理路径库制作");
            qbcShiPingBean.setUrl("https://media.example/video/disease/pccover002.jpg");
            qbcShiPingBean.setShiping_url("https://media.example/video/disease/pcplans.mp4");
            list.add(qbcShiPingBean);


            // These last two entries repeat the titles of the first two with different videos and
            // share one cover image, so titles alone do not tell entries apart.
            qbcShiPingBean = new QBCShiPingBean();
            qbcShiPingBean.setName("手机端操作流程");
            qbcShiPingBean.setUrl("https://media.example/video/disease/appcover003.png");
            qbcShiPingBean.setShiping_url("https://media.example/video/disease/app_yunzhenshi_new.mp4");
            list.add(qbcShiPingBean);


            qbcShiPingBean = new QBCShiPingBean();
            qbcShiPingBean.setName("电脑端操作流程");
            qbcShiPingBean.setUrl("https://media.example/video/disease/appcover003.png");
            qbcShiPingBean.setShiping_url("https://media.example/video/disease/pc_yunzhenshi.mp4");
            list.add(qbcShiPingBean);
        }




        qbcShiPingAdapter = new QBCShiPingAdapter(list);



        // BaseQuickAdapter calls this only for child views the adapter has registered for clicks,
        // not for a tap on the row as a whole.
        qbcShiPingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is the list built above in the same
                // order, so the bean matches the tapped row.
                QBCShiPingBean bean = qbcShiPingAdapter.getData().get(position);

                QBCVideoBean qbcVideoBean = new QBCVideoBean();
                qbcVideoBean.setName(bean.getName());
                // The names swap here: the entry's video URL becomes the player's url and its
                // cover URL becomes pic_url.
                qbcVideoBean.setUrl(bean.getShiping_url());
                qbcVideoBean.setPic_url(bean.getUrl());
                QBCShipinVideoActivity.toActivitywithinfo(QBCShiPingActivity.this,qbcVideoBean);

            }
        });

        // A LinearLayoutManager lays the entries out as a single vertical list; without a layout
        // manager the RecyclerView shows nothing.
        shiping_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shiping_RecyclerView.setAdapter(qbcShiPingAdapter);

    }

    @Override
    protected void initListener() {

    }




}
