/*
 * Drives a full-screen popup that lets the user pick an area level by level, with four tabs
 * showing the choice made at each level and one list showing the options for the current level.
 * initData must run after the view is built: it wires the list and its click handler, then
 * setSelectCode seeds the first level and loads a starting list. Each item click sends the
 * comma-joined path through InterfaceCodeBack, then either dismisses or moves curtype down a level
 * and loads the clicked item's children. Tab clicks step back up and clear deeper choices, and
 * showview repaints the tabs from the four chosen beans and show_type.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zjjk.zjjkqbc.R;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

//居委会区域逐级选择pop
public class QBCBootom_JuweihuiListPop_gaoyang extends BasePopupWindow {
    public Context curContext;

    //------------回调
    public InterfaceCodeBack mInterfaceCodeBack = null;
    /**
     * Tab rows for levels 0 to 3; ly1 always stays visible, while showview and show_type decide
     * whether the others are visible, invisible or gone.
     */
    public AutoLinearLayout ly1, ly2, ly3, ly4;
    public TextView tv1, tv2, tv3, tv4;
    /**
     * Underlines under the tabs; showview turns on the one under the first level still showing the
     * prompt text, and tv4line also when a fourth-level bean is chosen.
     */
    public TextView tv1line, tv2line, tv3line, tv4line;
    public RecyclerView mRecyclerView;
    public JuweihuiAdapter juweihuiAdapter;
    /**
     * Created only in initData, so getdataList, setSelectCode and the tab click handlers need
     * initData to have run first.
     */
    QBCJuweihui_Presenter mQBCJuweihui_Presenter;

    public QBCBootom_JuweihuiListPop_gaoyang(Activity context) {
        super(context);
        // The popup covers the whole window instead of wrapping its content.
        setPopupWindowFullScreen(true);
    }

    //结果回传
    public interface InterfaceCodeBack {
        /**
         * fullName joins the area names from level 0 down to the chosen level with commas; the
         * other three values come from the bean chosen last.
         */
        public void mInterfaceCodeBack(String fullName, String areaName, String areaId, String areaCode);
    }

    //设置回调监听器
    public void setmXGmsgInterfacezi(InterfaceCodeBack curInterfaceCodeBack) {
        mInterfaceCodeBack = curInterfaceCodeBack;
    }


    @Override
    protected Animation initShowAnimation() {
        // Scales from 0 to full size around the view's top-right corner (pivot x 1, y 0 relative
        // to itself) while fading in, slowing toward the end.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The library is given the whole popup view as the area whose click dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.zjjkbottomjuweihuilistpop);
        // Rescales the inflated layout's sizes for the screen before the child views are looked
        // up.
        AutoUtils.auto(view);
        ly1 = (AutoLinearLayout) view.findViewById(R.id.ly1);
        ly2 = (AutoLinearLayout) view.findViewById(R.id.ly2);
        ly3 = (AutoLinearLayout) view.findViewById(R.id.ly3);
        ly4 = (AutoLinearLayout) view.findViewById(R.id.ly4);
        // Only the first tab is visible until showview decides which deeper tabs to show.
        ly2.setVisibility(View.INVISIBLE);
        ly3.setVisibility(View.INVISIBLE);
        ly4.setVisibility(View.INVISIBLE);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv3 = (TextView) view.findViewById(R.id.tv3);
        tv4 = (TextView) view.findViewById(R.id.tv4);

        tv1line = (TextView) view.findViewById(R.id.tv1line);
        tv2line = (TextView) view.findViewById(R.id.tv2line);
        tv3line = (TextView) view.findViewById(R.id.tv3line);
        tv4line = (TextView) view.findViewById(R.id.tv4line);
        tv1line.setVisibility(View.INVISIBLE);
        tv2line.setVisibility(View.INVISIBLE);
        tv3line.setVisibility(View.INVISIBLE);
        tv4line.setVisibility(View.INVISIBLE);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        showview();
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to level 0 discards every choice, so all four beans are cleared
                // before the list and tabs are refreshed.
                curtype = 0;
                shiJuweihuiAreaBean = null;
                xianJuweihuiAreaBean = null;
                zhenJuweihuiAreaBean = null;
                cunJuweihuiAreaBean = null;
                // "1306" is the root request; getdataList keeps only the "130628" entry from its
                // reply, the same code setSelectCode seeds as the first level.
                getdataList("1306");
                showview();
            }
        });
        ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curtype = 1;
                // Uses the first-level bean's code to reload its children; showview only makes ly2
                // visible once that bean exists.
                getdataList(shiJuweihuiAreaBean.getAreaCode());
                xianJuweihuiAreaBean = null;
                zhenJuweihuiAreaBean = null;
                cunJuweihuiAreaBean = null;
                showview();
            }
        });
        ly3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curtype = 2;
                // Reloads the second-level bean's children and drops the third- and fourth-level
                // choices.
                getdataList(xianJuweihuiAreaBean.getAreaCode());
                zhenJuweihuiAreaBean = null;
                cunJuweihuiAreaBean = null;
                showview();
            }
        });
        ly4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Chosen bean per level (0 to 3); null means that level is not chosen yet, and choosing or
     * reopening a level always nulls every deeper one.
     */
    public JuweihuiAreaBean shiJuweihuiAreaBean = null;
    public JuweihuiAreaBean xianJuweihuiAreaBean = null;
    public JuweihuiAreaBean zhenJuweihuiAreaBean = null;
    public JuweihuiAreaBean cunJuweihuiAreaBean = null;
    /**
     * Level whose options the list currently shows: 0 to 3, matching the four beans above.
     */
    public int curtype = 0;

    //    0市级列表 1县级列表 2镇级列表 3村级列表
    public void initData(Context mContext, String areacode) {
        curContext = mContext;

        //-----------------------------------
        mQBCJuweihui_Presenter = new QBCJuweihui_Presenter(curContext);
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with no data; setSelectCode or getdataList fills it once a reply
        // arrives.
        juweihuiAdapter = new JuweihuiAdapter(null);
        mRecyclerView.setAdapter(juweihuiAdapter);

        //点击查询
        juweihuiAdapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the branch for the current level runs, because curtype changes only after
                // these checks.
                if (curtype == 0) {
                    shiJuweihuiAreaBean = (JuweihuiAreaBean) adapter.getData().get(position);
                    xianJuweihuiAreaBean = null;
                    zhenJuweihuiAreaBean = null;
                    cunJuweihuiAreaBean = null;
                    if (mInterfaceCodeBack != null) {
                        String fullname = shiJuweihuiAreaBean.getAreaName();
                        mInterfaceCodeBack.mInterfaceCodeBack(fullname,shiJuweihuiAreaBean.getAreaName(),
                                shiJuweihuiAreaBean.getId(),shiJuweihuiAreaBean.getAreaCode());
                    }
                }
                if (curtype == 1) {
                    xianJuweihuiAreaBean = (JuweihuiAreaBean) adapter.getData().get(position);
                    zhenJuweihuiAreaBean = null;
                    cunJuweihuiAreaBean = null;
                    if (mInterfaceCodeBack != null) {//回调
                        // For example, with "A" chosen at level 0 and "B" clicked at level 1,
                        // fullName is "A,B" and areaName is "B".
                        String fullname = shiJuweihuiAreaBean.getAreaName() + "," +
                                xianJuweihuiAreaBean.getAreaName();
                        mInterfaceCodeBack.mInterfaceCodeBack(fullname,xianJuweihuiAreaBean.getAreaName(),
                                xianJuweihuiAreaBean.getId(),xianJuweihuiAreaBean.getAreaCode());
                    }
                }
                if (curtype == 2) {
                    zhenJuweihuiAreaBean = (JuweihuiAreaBean) adapter.getData().get(position);
                    cunJuweihuiAreaBean = null;
                    if (mInterfaceCodeBack != null) {//回调
                        String fullname = shiJuweihuiAreaBean.getAreaName() + "," +
                                xianJuweihuiAreaBean.getAreaName() + "," +
                                zhenJuweihuiAreaBean.getAreaName();
                        mInterfaceCodeBack.mInterfaceCodeBack(fullname,zhenJuweihuiAreaBean.getAreaName(),
                                zhenJuweihuiAreaBean.getId(),zhenJuweihuiAreaBean.getAreaCode());
                    }
                }
                // At level 3 the choice is final: the callback gets all four names and the popup
                // closes without loading another list.
                if (curtype == 3) {
                    cunJuweihuiAreaBean = (JuweihuiAreaBean) adapter.getData().get(position);
                }
                if (curtype == 3) {
                    if (mInterfaceCodeBack != null) {//回调
                        String fullname = shiJuweihuiAreaBean.getAreaName() + "," +
                                xianJuweihuiAreaBean.getAreaName() + "," +
                                zhenJuweihuiAreaBean.getAreaName() + "," +
                                cunJuweihuiAreaBean.getAreaName();
                        mInterfaceCodeBack.mInterfaceCodeBack(fullname,cunJuweihuiAreaBean.getAreaName(),
                                cunJuweihuiAreaBean.getId(),cunJuweihuiAreaBean.getAreaCode());
                    }
                    dismiss();
                } else {
                    // show_type "1" ends the selection after a level-2 pick and "2" ends it after
                    // a level-1 pick; the return skips the showview call below.
                    if (show_type.equals("1")) {
                        if (curtype == 2) {
                            dismiss();
                            return;
                        }
                    }
                    if (show_type.equals("2")) {
                        if (curtype == 1) {
                            dismiss();
                            return;
                        }
                    }
                    // Moves one level down and loads the clicked item's children, so the list
                    // shows the next level while the tabs show the new path.
                    curtype = curtype + 1;
                    getdataList(((JuweihuiAreaBean) adapter.getData().get(position)).getAreaCode());
                }
                showview();
            }
        });
        //设置默认的定位
        setSelectCode(areacode);
    }

    /**
     * Incremented for each getdataList call so that replies from older requests can be recognized.
     */
    private int dataRequestSeq = 0;

    /**
     * Replaces the list with the children of areacode. On error the list is cleared. Only the
     * latest request updates the list.
     */
    public void getdataList(final String areacode) {
        // The closure keeps this request's number; if request 1 replies after request 2 was sent,
        // 1 differs from 2 and the reply is dropped.
        final int seq = ++dataRequestSeq;
        mQBCJuweihui_Presenter.arealist(areacode, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                if (seq != dataRequestSeq) {
                    return;
                }
                String datajson = o.toString();
                List<JuweihuiAreaBean> listBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<JuweihuiAreaBean>>() {
                }.getType());
                // For the root request, the reply is parsed again and reduced to the entries whose
                // code equals "130628", so the first level offers only that area.
                if (areacode.equals("1306")) {
                    List<JuweihuiAreaBean> netbeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<JuweihuiAreaBean>>() {
                    }.getType());

                    listBean = new ArrayList<JuweihuiAreaBean>();
                    for (int i = 0; i < netbeans.size(); i++) {
                        if (netbeans.get(i).getAreaCode().equals("130628")) {
                            listBean.add(netbeans.get(i));
                        }
                    }
                }
                juweihuiAdapter.setNewData(listBean);
            }

            @Override
            public void showErrorInfo(String s) {
                // Only the latest request may clear the list; an older failure leaves the current
                // list untouched.
                if (seq == dataRequestSeq) {
                    juweihuiAdapter.setNewData(null);
                }
            }
        });
    }

    /**
     * Rebuilds all four tabs from the beans: a chosen level shows its name, the first unchosen
     * level shows the prompt with its underline, and deeper unchosen levels stay hidden.
     */
    public void showview() {
        tv1line.setVisibility(View.INVISIBLE);
        tv2line.setVisibility(View.INVISIBLE);
        tv3line.setVisibility(View.INVISIBLE);
        tv4line.setVisibility(View.INVISIBLE);

        // The first tab is always visible; it shows the prompt only when nothing is chosen yet.
        if (shiJuweihuiAreaBean == null) {
            ly1.setVisibility(View.VISIBLE);
            tv1.setText("请选择");
            tv1line.setVisibility(View.VISIBLE);
        } else {
            ly1.setVisibility(View.VISIBLE);
            tv1.setText(shiJuweihuiAreaBean.getAreaName());
        }

        if (xianJuweihuiAreaBean == null) {
            ly2.setVisibility(View.INVISIBLE);
        } else {
            ly2.setVisibility(View.VISIBLE);
            tv2.setText(xianJuweihuiAreaBean.getAreaName());
        }

        if (zhenJuweihuiAreaBean == null) {
            ly3.setVisibility(View.INVISIBLE);
        } else {
            ly3.setVisibility(View.VISIBLE);
            tv3.setText(zhenJuweihuiAreaBean.getAreaName());
        }

        if (cunJuweihuiAreaBean == null) {
            ly4.setVisibility(View.INVISIBLE);
        } else {
            ly4.setVisibility(View.VISIBLE);
            tv4.setText(cunJuweihuiAreaBean.getAreaName());
            tv4line.setVisibility(View.VISIBLE);
        }

        // Each of these checks exposes the tab right below the deepest choice, so with only a
        // level-0 choice, ly2 appears with the prompt and underline.
        if (shiJuweihuiAreaBean != null && xianJuweihuiAreaBean == null) {
            ly2.setVisibility(View.VISIBLE);
            tv2.setText("请选择");
            tv2line.setVisibility(View.VISIBLE);
        }

        if (xianJuweihuiAreaBean != null && zhenJuweihuiAreaBean == null) {
            ly3.setVisibility(View.VISIBLE);
            tv3.setText("请选择");
            tv3line.setVisibility(View.VISIBLE);
        }


        if (zhenJuweihuiAreaBean != null && cunJuweihuiAreaBean == null) {
            ly4.setVisibility(View.VISIBLE);
            tv4.setText("请选择");
            tv4line.setVisibility(View.VISIBLE);
        }
        // Applied last so it overrides the rules above: "1" removes the fourth tab, "2" removes
        // the third and fourth, and any other value forces the fourth visible.
        if (show_type.equals("1")) {
            ly4.setVisibility(View.GONE);
        } else if (show_type.equals("2")) {
            ly4.setVisibility(View.GONE);
            ly3.setVisibility(View.GONE);
        } else {
            ly4.setVisibility(View.VISIBLE);
        }


    }

    //设置数据的默认定位
    public void setSelectCode(final String areacode) {
        // A null or empty code, or one shorter than 9 characters, cannot name a second-level area,
        // so the popup opens on the list of the seeded area's children at level 1.
        if (StringUtils.isEmpty(areacode) || areacode.length() < 9) {
            curtype = 1;
            shiJuweihuiAreaBean = null;
            xianJuweihuiAreaBean = null;
            zhenJuweihuiAreaBean = null;
            cunJuweihuiAreaBean = null;
            // The first level is always seeded locally with a fixed code and name rather than
            // loaded from the root list.
            shiJuweihuiAreaBean = new JuweihuiAreaBean();
            shiJuweihuiAreaBean.setAreaCode("130628");
            shiJuweihuiAreaBean.setAreaName("高阳县");
            // This request bypasses getdataList, so dataRequestSeq is neither bumped nor checked
            // for it; on error nothing changes and showview is not called.
            mQBCJuweihui_Presenter.arealist(shiJuweihuiAreaBean.getAreaCode(), new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    List<JuweihuiAreaBean> listBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<JuweihuiAreaBean>>() {
                    }.getType());
                    juweihuiAdapter.setNewData(listBean);
                    showview();
                }

                @Override
                public void showErrorInfo(String s) {
                }
            });
        } else {
            // With a code of 9 or more characters the popup opens at level 2, once its
            // second-level bean is found and that bean's children are loaded.
            curtype = 2;
            shiJuweihuiAreaBean = null;
            xianJuweihuiAreaBean = null;
            zhenJuweihuiAreaBean = null;
            cunJuweihuiAreaBean = null;
            shiJuweihuiAreaBean = new JuweihuiAreaBean();
            shiJuweihuiAreaBean.setAreaCode("130628");
            shiJuweihuiAreaBean.setAreaName("高阳县");
            mQBCJuweihui_Presenter.arealist(shiJuweihuiAreaBean.getAreaCode(), new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    List<JuweihuiAreaBean> netbeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<JuweihuiAreaBean>>() {
                    }.getType());
                    for (int i = 0; i < netbeans.size(); i++) {
                        // The child whose code equals the first 9 characters of areacode becomes
                        // the second-level choice, so for a 12-character code only its 9-character
                        // prefix matters; if no child matches, the list and tabs are not updated.
                        if (netbeans.get(i).getAreaCode().equals(areacode.substring(0, 9))) {
                            xianJuweihuiAreaBean = netbeans.get(i);
                            mQBCJuweihui_Presenter.arealist(xianJuweihuiAreaBean.getAreaCode(), new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    String datajson = o.toString();
                                    List<JuweihuiAreaBean> listBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<JuweihuiAreaBean>>() {
                                    }.getType());
                                    juweihuiAdapter.setNewData(listBean);
                                    // showview runs only after the nested reply, so the tabs show
                                    // the seeded path and the level-2 prompt together with its
                                    // list.
                                    showview();
                                }

                                @Override
                                public void showErrorInfo(String s) {
                                }
                            });
                        }
                    }
                }

                @Override
                public void showErrorInfo(String s) {
                }
            });
        }
    }

    /**
     * Static, so every instance shares it; with the value "1" the selection stops at level 2 and
     * the fourth tab is never shown.
     */
    private static  String show_type = "1";
}
