/*
 * Collects a scholarship goal (training organisation name, child grade, training category and
 * class location) and submits it through the presenter. initData loads the province, city and
 * district tree from a bundled JSON asset. It also asks the presenter for the grade and category
 * lists, whose results arrive later through showGrades and showTypes, and requests location
 * permission so the address can be prefilled. Each picker is built on its first tap and then
 * reused. selectorType and wantMoney come from the route; selectorType picks the poster and the
 * invoice kind sent by submitGoal, and on success an event is posted and the home screen is
 * opened.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship_goal;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.veltezo.android.JxjApplication;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.AreaBean;
import com.veltezo.android.bean.ListByTypeBean;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.util.AssetFileUtils;
import com.veltezo.android.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout comes from ContentLayout, and the Route path is the name other screens use to open
 * this activity, which is how selectorType and wantMoney get injected.
 */
@ContentLayout(value = R.layout.activity_get_sholarship_goal)
@Route(path = "/scholarship_goal/GetScholarshipGoalActivity")
public class GetScholarshipGoalActivity extends BaseActivity<ScholarshipGoalPresenterImpl, ScholarshipGoalModelImpl> implements ScholarshipGoalContract.ScholarshipGoalView {

    /**
     * Only 1 and 2 have meaning below; any other value leaves the layout's default poster in place
     * and makes submitGoal validate the form but send nothing.
     */
    @Autowired(name = "selector_type")
    int selectorType;

    /**
     * submitGoal parses this with Integer.parseInt, so it must hold a decimal integer; null or any
     * other text throws NumberFormatException there.
     */
    @Autowired(name = "want_money")
    String wantMoney;

    @BindView(R.id.et_organization_name)
    EditText etOrganizationName;//培训机构名称

    @BindView(R.id.iv_poster)
    ImageView ivPoster;

    @BindView(R.id.et_choose_address)
    TextView tvChooseAddress;//上课地点

    @BindView(R.id.tv_choose_grade)
    TextView tvChooseGrade;//孩子年级

    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;//培训类别

    /**
     * Passed to the presenter to ask for the grade list and the category list respectively.
     */
    private static final String GRADE_TAG = "GRADE";
    private static final String SUBJECT_TAG = "SUBJECT";

    /**
     * gradeNames and gradeList are parallel: showGrades appends names in list order, so the picker
     * position i maps to gradeList.get(i). typeNames and typeList work the same way.
     */
    private ArrayList<String> gradeNames = new ArrayList<>();
    private List<ListByTypeBean> gradeList;

    private ArrayList<String> typeNames = new ArrayList<>();
    private List<ListByTypeBean> typeList;

    private OptionsPickerView gradePicker;

    private OptionsPickerView typePicker;

    private OptionsPickerView addressPicker;

    /**
     * -1 means nothing has been picked yet; the picker callbacks overwrite it with the chosen
     * position, and submitGoal refuses to submit while it is still -1.
     */
    private int gradeIndex = -1;
    private int typeIndex = -1;

    /**
     * Three-level parallel data for the address picker: areaNames.get(i) is a province,
     * cityNames.get(i).get(j) is one of its cities, and districtNames.get(i).get(j).get(k) is one
     * of that city's districts.
     */
    private ArrayList<String> areaNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();

    private AMapLocation location;

    @Override
    public void initData() {
        // Runs first and synchronously, so the address tree is complete before any tap can open
        // the address picker.
        loadAreaData();

        //沉浸式状态栏实现
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();

        // The shared toolbar is hidden; this screen relies on the layout's own iv_title_back view
        // to go back.
        getToolbar().setVisibility(View.GONE);

        // Both requests are asynchronous. Until their results land in showGrades and showTypes,
        // the grade and type pickers simply return without opening.
        presenter.loadGradeList(GRADE_TAG);

        presenter.loadTypeList(SUBJECT_TAG);

        //输入框限制
        etOrganizationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, pasting 35 characters keeps the first 30, moves the cursor to the
                // end and shows a toast. The setText call fires this callback again, but the
                // length is then 30, so it does not repeat.
                if (s.length() > 30) {
                    etOrganizationName.setText(s.toString().substring(0, 30));
                    etOrganizationName.setSelection(30);
                    Toast.makeText(GetScholarshipGoalActivity.this, "机构名称长度仅限30个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The field is prefilled only when permission is granted. On denial the address stays
        // empty for the user to pick manually, and quick being true (a permanent refusal) adds a
        // toast asking the user to grant it in settings.
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        initViews();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtils.showShort("定位被永久拒绝授权，请手动授予权限");
                        }
                    }
                });

        // Any other selectorType leaves ivPoster as the layout defines it.
        switch (selectorType) {
            case 1:
                ivPoster.setImageResource(R.mipmap.goal_a);
                break;
            case 2:
                ivPoster.setImageResource(R.mipmap.goal_b);
                break;
        }
    }

    /**
     * 用当前定位填充上课地点
     */
    private void initViews() {
        // Reads the application's last cached fix instead of requesting a new one, so nothing is
        // filled when no fix has been stored yet.
        location = JxjApplication.getInstance().lastLocation;

        if (location != null) {
            // The parts are joined with no separator, in the same form the address picker
            // produces, for example province, city and district run together.
            tvChooseAddress.setText(location.getProvince() + location.getCity() + location.getDistrict());
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_choose_grade, R.id.tv_choose_type, R.id.btn_get_now, R.id.et_choose_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_choose_grade:
                showGradePicker();
                break;
            case R.id.tv_choose_type:
                showTypePicker();
                break;
            case R.id.et_choose_address:
                // Built once on the first tap and kept, so later taps reopen the same picker with
                // its previous position.
                if (addressPicker == null) {
                    addressPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String tx = areaNames.get(options1)
                                    + cityNames.get(options1).get(option2)
                                    + districtNames.get(options1).get(option2).get(options3);
                            tvChooseAddress.setText(tx);
                        }
                    })
                            .setCancelColor(getResources().getColor(R.color.transparent))
                            .setSubmitText("确认")
                            .setSubmitColor(getResources().getColor(R.color.color_97c8d3))
                            .setTitleText("请选择上课地点")
                            .setTitleBgColor(getResources().getColor(R.color.white))
                            .setTitleColor(getResources().getColor(R.color.color_999999))
                            .build();
                    addressPicker.setPicker(areaNames, cityNames, districtNames);
                }
                addressPicker.show();
                // Hides the keyboard, since the organisation name field may still hold focus while
                // the picker is showing.
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.btn_get_now:
                submitGoal();
                break;
        }
    }

    private void loadAreaData() {
        // Parses the bundled area.json into AreaBean objects, each holding a province name and a
        // list of cities, where each city has a name and a list of district names.
        String result = AssetFileUtils.readAsset(this, "area.json");
        ArrayList<AreaBean> arrayList = GsonUtils.fromJson(result, new TypeToken<ArrayList<AreaBean>>() {
        }.getType());

        for (int i = 0; i < arrayList.size(); i++) {
            //当前省份的所有城市
            ArrayList<String> cityList = new ArrayList<>();

            //当前省份所有城市所有区县
            ArrayList<ArrayList<String>> districtList = new ArrayList<>();

            for (int j = 0; j < arrayList.get(i).getCityList().size(); j++) {
                cityList.add(arrayList.get(i).getCityList().get(j).getName());

                // Each city's districts are copied into a fresh list, so the picker data does not
                // share the bean's list.
                ArrayList<String> areaList = new ArrayList<>();
                areaList.addAll(arrayList.get(i).getCityList().get(j).getArea());

                districtList.add(areaList);
            }

            // All three lists are appended once per province in the same order, which keeps their
            // indexes aligned for the address picker.
            cityNames.add(cityList);
            districtNames.add(districtList);
            areaNames.add(arrayList.get(i).getName());
        }
    }

    /**
     * 提交目标设定
     */
    private void submitGoal() {
        // The fields are checked in order (name, grade, type, address); the first one that fails
        // shows a toast and stops the submission.
        String organizationName = etOrganizationName.getText().toString().trim();
        if (TextUtils.isEmpty(organizationName)) {
            showToast("请输入培训机构名称");
            return;
        }

        if (gradeIndex == -1) {
            showToast("请选择孩子年级");
            return;
        }

        if (typeIndex == -1) {
            showToast("请选择培训类别");
            return;
        }

        String address = tvChooseAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("请选择上课地点");
            return;
        }

        // The amount is wantMoney times 100; for example "50" gives 5000.
        int totalAmount = Integer.parseInt(wantMoney) * 10 * 10;

        // Both cases send the same values and differ only in the kind string, "TRAIN" for 1 and
        // "BUY_SUBJECT" for 2.
        switch (selectorType) {
            case 1:
                presenter.submitInvoice(address,
                        null,
                        gradeList.get(gradeIndex).getFlagCode(),
                        null,
                        "TRAIN",
                        totalAmount,
                        organizationName,
                        null,
                        typeList.get(typeIndex).getFlagCode());
                break;
            case 2:
                presenter.submitInvoice(address,
                        null,
                        gradeList.get(gradeIndex).getFlagCode(),
                        null,
                        "BUY_SUBJECT",
                        totalAmount,
                        organizationName,
                        null,
                        typeList.get(typeIndex).getFlagCode());
                break;
        }
    }

    private void showTypePicker() {
        // A null typeList means the category list has not arrived yet, so the tap is ignored.
        if (typeList == null) {
            return;
        }

        // By the time typeList is set, showTypes has already filled typeNames, so the
        // single-column picker is built with the complete list.
        if (typePicker == null) {
            typePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    tvChooseType.setText(typeNames.get(options1));
                    tvChooseType.setTextColor(getResources().getColor(R.color.color_3d3a3b));
                    // Stores the picker position, which indexes typeList because the names are
                    // parallel to it.
                    typeIndex = options1;
                }
            })
                    .setCancelColor(getResources().getColor(R.color.transparent))
                    .setSubmitText("确认")
                    .setSubmitColor(getResources().getColor(R.color.color_97c8d3))
                    .setTitleText("请选择培训类别")
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setTitleColor(getResources().getColor(R.color.color_999999))
                    .build();
            typePicker.setNPicker(typeNames, null, null);
        }
        typePicker.show();
        KeyboardUtils.hideSoftInput(this);

    }

    private void showGradePicker() {
        // A null gradeList means the grade list has not arrived yet, so the tap is ignored.
        if (gradeList == null) {
            return;
        }

        if (gradePicker == null) {
            gradePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    tvChooseGrade.setText(gradeNames.get(options1));
                    tvChooseGrade.setTextColor(getResources().getColor(R.color.color_3d3a3b));
                    // Stores the picker position, which submitGoal uses to read the flag code from
                    // gradeList.
                    gradeIndex = options1;
                }
            })
                    .setCancelColor(getResources().getColor(R.color.transparent))
                    .setSubmitText("确认")
                    .setSubmitColor(getResources().getColor(R.color.color_97c8d3))
                    .setTitleText("请选择孩子年级")
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setTitleColor(getResources().getColor(R.color.color_999999))
                    .build();
            gradePicker.setNPicker(gradeNames, null, null);
        }
        gradePicker.show();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void showGrades(List<ListByTypeBean> listByTypeBeans) {
        // The list reference is kept so submitGoal can read flag codes, and each description is
        // appended to gradeNames in the same order.
        gradeList = listByTypeBeans;
        for (ListByTypeBean listByTypeBean : listByTypeBeans) {
            gradeNames.add(listByTypeBean.getDescription());
        }
    }

    @Override
    public void showTypes(List<ListByTypeBean> listByTypeBeans) {
        // Same pairing as showGrades: typeList is kept and its descriptions are appended to
        // typeNames in order.
        typeList = listByTypeBeans;
        for (ListByTypeBean listByTypeBean : listByTypeBeans) {
            typeNames.add(listByTypeBean.getDescription());
        }
    }

    @Override
    public void onSubmitSuccess(String msg) {
        // Posts the INVOICE_SUCCESS status before moving to the home route, so any registered
        // subscriber can react to the new goal.
        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.INVOICE_SUCCESS));
        ARouter.getInstance().build("/home/HomeActivity").navigation();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onUnauthorized() {
        // Token expiry is handed to LoginUtils rather than handled on this screen.
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String msg) {
        // Request errors from the presenter are shown as a toast.
        showToast(msg);
    }


}
