package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaotiandx;
import com.ak.zjjk.zjjkqbc.pop.QBCCenter_ListPop;
import com.ak.zjjk.zjjkqbc.pop.QBCHeliyongyaoAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Fragment side of issuing a prescription. The flow is: optional drug-use check, then submit the
 * prescription, then an optional pharmacist-review confirmation, then CA signing, then updateCa.
 */
public class QBCTianjiayaopinFragment extends QBCCommonFragment {
    QBCCancel_listBean mantebing;
    /**
     * Drug rows that are sent to both the check and the submit call, and reused to build the
     * preview pages.
     */
    List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;
    //添加药品相关
    public String recipeClass = "A";

    /*===================================开方逻辑开始=========================================*/
    private void gokaifang(String finalContinueFlag, String finalContinueRecipeId, String finalContinueSourceId, String finalcontinueApplyRecId, String finalapplicationIdCardNo, String[] array) {
            // HELIYONGYAO_Type "0" runs engineasyncengine before prescriptionadd. Any other value
            // skips the check and submits directly.
            if (QBCAppConfig.HELIYONGYAO_Type.equals("0")){

                showProgressDialog();
                ((QBCKaichufangActivity)getActivity()).shenfang_heliyongyao = false;
                ((QBCKaichufangActivity)getActivity()).qbcKaichufang_presenter.engineasyncengine(finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, "1", null, array, prescriptionRecipeDetailReqs, recipeClass, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        //开发处方
                        dismissProgressDialog();
                        String datajson = result.toString();
                        // An empty string or "[]" means the check returned no warnings, so the
                        // else branch submits at once and passes "" as the check result.
                        if (datajson != null && !datajson.equals("") && !datajson.equals("[]")) {
                            ((QBCKaichufangActivity)getActivity()).shenfang_heliyongyao = true;
                            // The response is a JSON array of strings, and each string is itself
                            // JSON. So it is parsed twice: once into strings, then each string
                            // into a QBCEngineasyncengineBean.
                            List<String> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<String>>() {
                            }.getType());
                            List<QBCEngineasyncengineBean> QBCEngineasyncengineBeans = new ArrayList<>();
                            for (int i = 0; i < listBeans.size(); i++) {
                                QBCEngineasyncengineBean mQBCEngineasyncengineBean = GsonUtils.getGson().fromJson(listBeans.get(i), QBCEngineasyncengineBean.class);
                                QBCEngineasyncengineBeans.add(mQBCEngineasyncengineBean);
                            }
                            QBCHeliyongyaoAdapter mQBCHeliyongyaoAdapter = new QBCHeliyongyaoAdapter(null);
                            final QBCCenter_ListPop mQBCCenter_ListPop = new QBCCenter_ListPop(getActivity());
                            // The layout manager is set before the adapter so the list can lay out
                            // its rows when the data arrives.
                            mQBCCenter_ListPop.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mQBCCenter_ListPop.mRecyclerView.setAdapter(mQBCHeliyongyaoAdapter);
                            mQBCHeliyongyaoAdapter.setNewData(QBCEngineasyncengineBeans);
                            mQBCCenter_ListPop.showPopupWindow();
                            // 忽略合理用药提示，继续提交处方
                            mQBCCenter_ListPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mQBCCenter_ListPop.dismiss();
                                    showProgressDialog();
                                    ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prescriptionadd(mantebing, finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, "1", null, array, prescriptionRecipeDetailReqs, recipeClass, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object result) throws JSONException {
                                            //开发处方
                                            dismissProgressDialog();
                                            String datajson = result.toString();
                                            //开方返回并提交成功（会返回一串id）
                                            QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                                            // Submission succeeded, and the returned ids go on to
                                            // signing.
                                            caSign(mQBCPrescriptionaddBean);
                                        }

                                        @Override
                                        public void showErrorInfo(String strErrorInfo) {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow("" + strErrorInfo);
                                        }
                                    }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList,
                                            datajson,
                                            ((QBCKaichufangActivity)getActivity()).fuzhuzhenduan);
                                }
                            });
                            // A single warning with severity "9" hides the confirm button and its
                            // divider. The popup then offers no way to submit, and the
                            // prescription must be changed and checked again.
                            boolean showqueding = true;
                            for (int i = 0; i < QBCEngineasyncengineBeans.size(); i++) {
                                String issuccess = QBCEngineasyncengineBeans.get(i).severity;
                                if (issuccess.equals("9")) {
                                    //审核不通过
                                    showqueding = false;
                                }
                            }
                            if (showqueding) {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.VISIBLE);
                                mQBCCenter_ListPop.queding.setVisibility(View.VISIBLE);
                            } else {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.GONE);
                                mQBCCenter_ListPop.queding.setVisibility(View.GONE);
                            }

                            // The label and colour are set whatever the visibility. They only show
                            // when no severity "9" warning was found.
                            mQBCCenter_ListPop.queding.setText("继续发送审核");
                            mQBCCenter_ListPop.queding.setTextColor(getResources().getColor(R.color.qbc_main));
                        } else {
                            showProgressDialog();
                            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prescriptionadd(mantebing, finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, "1", null, array, prescriptionRecipeDetailReqs, recipeClass, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    //开发处方
                                    dismissProgressDialog();
                                    String datajson = result.toString();
                                    //开方返回并提交成功（会返回一串id）
                                    QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                                    caSign(mQBCPrescriptionaddBean);
                                }

                                @Override
                                public void showErrorInfo(String strErrorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("" + strErrorInfo);
                                }
                            }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, "",
                                    ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                        }


                    }

                    @Override
                    public void showErrorInfo(String strErrorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("" + strErrorInfo);
                    }
                }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);

            }else {
                //直接开发处方不做审方
                showProgressDialog();
                ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prescriptionadd(mantebing, finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, "1", null, array, prescriptionRecipeDetailReqs, recipeClass, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        //开发处方
                        dismissProgressDialog();
                        String datajson = result.toString();
                        //开方返回并提交成功（会返回一串id）
                        QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                        caSign(mQBCPrescriptionaddBean);
                    }

                    @Override
                    public void showErrorInfo(String strErrorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("" + strErrorInfo);
                    }
                }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, "", ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
            }


    }

    /**
     * When is_shengeryuan_zuhu is set and the activity is not in xiezuo mode, the doctor must
     * confirm sending to pharmacist review before signing. Otherwise signing starts straight away.
     */
    private void caSign(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {

        if (QBCAppConfig.is_shengeryuan_zuhu && !((QBCKaichufangActivity) getActivity()).isxiezuo()) {
            // 先确认发送药师审核，也可预览处方
            final QBCBasePop_biaotiandx mQBCBasePop_biaotiandx = new QBCBasePop_biaotiandx(getActivity());
            mQBCBasePop_biaotiandx.showPopupWindow();
            mQBCBasePop_biaotiandx.neirong.setText("确定发送药师审核?发送后将无法修改");
            mQBCBasePop_biaotiandx.queding.setText("确定");
            mQBCBasePop_biaotiandx.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQBCBasePop_biaotiandx.dismiss();
                    // The progress dialog is opened here, and caSign_true opens it again on the
                    // CANSHUFENFA_CA "0" path.
                    showProgressDialog();
                    caSign_true(mQBCPrescriptionaddBean);
                }
            });
            // The close button is reused as "preview". It opens the preview without dismissing
            // this popup, so the doctor can come back and confirm.
            mQBCBasePop_biaotiandx.close.setText("预览处方");
            mQBCBasePop_biaotiandx.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<CfdataGetBean> list = new ArrayList<>();
                    // The request rows are converted to the response bean type by a JSON round
                    // trip. Fields are matched by their JSON names, and any field the target type
                    // lacks is dropped.
                    List<CfdataGetBean.PrescriptionDetailRecRespsBean> curprescriptionDetailRecResps = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(prescriptionRecipeDetailReqs), new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>() {
                    }.getType());
                    // 每五条药品分成一张预览处方
                    List<CfdataGetBean.PrescriptionDetailRecRespsBean> fiveprescriptionDetailRecResps = new ArrayList<>();
                    // Rows are grouped five per preview page. Example: 12 rows give pages of 5, 5
                    // and 2. Exactly 10 rows give two pages, because the final row fills a batch
                    // and the else-if branch is not reached. No rows give an empty list.
                    for (int i = 0; i < curprescriptionDetailRecResps.size(); i++) {
                        fiveprescriptionDetailRecResps.add(curprescriptionDetailRecResps.get(i));
                        if (fiveprescriptionDetailRecResps.size() == 5) {
                            CfdataGetBean mCfdataGetBean = new CfdataGetBean();
                            // If the record list is empty or missing, the diagnosis name falls
                            // back to "" and the page is still built.
                            try {
                                mCfdataGetBean.setIcdName(((QBCKaichufangActivity)getActivity()).mQBCTianxiebingliBeanList.get(0).content);
                            } catch (Exception e) {
                                mCfdataGetBean.setIcdName("");
                            }
                            mCfdataGetBean.setPatientName(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientName());
                            mCfdataGetBean.setPatientAge(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientAge());
                            mCfdataGetBean.setPatientGender(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientGender());
                            mCfdataGetBean.setVisitDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());
                            mCfdataGetBean.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgName());
                            mCfdataGetBean.prescriptionDetailRecResps = new ArrayList<CfdataGetBean.PrescriptionDetailRecRespsBean>();
                            for (int j = 0; j < fiveprescriptionDetailRecResps.size(); j++) {
                                mCfdataGetBean.prescriptionDetailRecResps.add(fiveprescriptionDetailRecResps.get(j));
                            }
                            mCfdataGetBean.setPrescribeClass(recipeClass);
                            list.add(mCfdataGetBean);
                            // The batch is cleared only after its rows have been copied into the
                            // page's own list, so earlier pages keep their rows.
                            fiveprescriptionDetailRecResps.clear();
                        } else if (i == curprescriptionDetailRecResps.size() - 1) {
                            CfdataGetBean mCfdataGetBean = new CfdataGetBean();
                            try {
                                mCfdataGetBean.setIcdName(((QBCKaichufangActivity)getActivity()).mQBCTianxiebingliBeanList.get(0).content);
                            } catch (Exception e) {
                                mCfdataGetBean.setIcdName("");
                            }
                            mCfdataGetBean.setPatientName(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientName());
                            mCfdataGetBean.setPatientAge(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientAge());
                            mCfdataGetBean.setPatientGender(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientGender());
                            mCfdataGetBean.setVisitDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());
                            mCfdataGetBean.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgName());
                            mCfdataGetBean.prescriptionDetailRecResps = new ArrayList<CfdataGetBean.PrescriptionDetailRecRespsBean>();
                            for (int j = 0; j < fiveprescriptionDetailRecResps.size(); j++) {
                                mCfdataGetBean.prescriptionDetailRecResps.add(fiveprescriptionDetailRecResps.get(j));
                            }
                            mCfdataGetBean.setPrescribeClass(recipeClass);
                            list.add(mCfdataGetBean);
                        }
                    }
                    QBCPrescriptionDetailsActivity.toActivityYulanbingli(getContext(), QBCPrescriptionDetailsActivity.class, "100", list);
                }
            });
        } else {
            caSign_true(mQBCPrescriptionaddBean);
        }
    }

    private void caSign_true(final QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        // CANSHUFENFA_CA "0" uses the QBCNewYwqUtils flow: look up the certificate, then sign with
        // caCert. Any other value uses YwqUtils.certsigns with the unique ids.
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    // Only fail shows msg. On ok, msg is the certificate JSON. Any other code just
                    // closes the progress dialog.
                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);

                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        // The sign body combines the certificate subject with the ids returned
                        // when the prescription was submitted.
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        mQBCCasignBody.diagnosisId = mQBCPrescriptionaddBean.diagnosisId;
                        mQBCCasignBody.recipeMasterIds = mQBCPrescriptionaddBean.getRecipeMasterIds();
                        mQBCCasignBody.prescriptionMasterIds = mQBCPrescriptionaddBean.getPrescriptionMasterIds();
                        mQBCCasignBody.type = "2";
                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                // Success here is the literal code 0, not QBCNewYwqUtils.ok.
                                if (code == 0) {
                                    updateCa(mQBCPrescriptionaddBean);
                                } else {
                                    ToastCenterUtils.toastCentershow("" + msg);
                                }
                            }
                        });

                    } else {
                        dismissProgressDialog();
                    }

                }
            });

        } else {
            // If no certificate is found, nothing more happens here and no message is shown.
            Boolean existsCert = YwqUtils.existsCertWithDown(getActivity());
            if (existsCert) {
                // 获取待签章和验签结果的业务内容编号
                ArrayList<String> uniqueIds = (ArrayList<String>) mQBCPrescriptionaddBean.getUniqueIds();
                YwqUtils.certsigns(getActivity(), uniqueIds, new YwqUtils.QBCCaCallBack() {

                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            updateCa(mQBCPrescriptionaddBean);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                            // A failed signature goes back through caSign. On the confirmation
                            // path the popup shows again. Otherwise signing is retried at once,
                            // and this repeats for as long as signing keeps failing.
                            caSign(mQBCPrescriptionaddBean);
                        }

                    }
                });

            }

        }

    }

}
