/*
 * Study-tour application form: the user types a destination, picks a start address (from a
 * province/city/district picker or from the last cached location), and picks a grade, then
 * submits. initData builds the three address lists from the area.json asset, asks the presenter
 * for grade options, which arrive in showList, caps the destination at 30 characters and requests
 * location permission. submitOrder validates the fields in order and sends the grade's flag code,
 * the wanted amount multiplied by 100 and the start address to the presenter. On success,
 * showBuyResult posts INVOICE_SUCCESS and opens the home screen.
 */
package com.veltezo.android.ui.home.get_scholarship.overseas_study_tour;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

@ContentLayout(value = R.layout.activity_overseas_study_tour)
@Route(path = "/overseas_study_tour/OverseasStudyTourActivity")
public class OverseasStudyTourActivity extends BaseActivity<StudyTourPresenterImpl, StudyTourModelImpl> implements StudyTourContract.StudyTourView {

    @BindView(R.id.et_organization_name)
    EditText etOrganizationName;
    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    /**
     * Built on the first grade tap and reused afterwards.
     */
    private OptionsPickerView gradePicker;
    /**
     * Grade labels kept in the same order as gradeList, so a picker index selects the matching
     * bean.
     */
    private ArrayList<String> gradeNames = new ArrayList<>();
    /**
     * Null until showList runs; while it is null, showGradePicker does nothing.
     */
    private List<ListByTypeBean> gradeList;
    private static final String GRADE_KEY = "GRADE";
    private static final String SUBJECT_KEY = "SUBJECT";
    //默认选中条目
    private int selectedGrade = -1;
    /**
     * Injected from the "want_money" extra as text; submitOrder parses it as an integer.
     */
    @Autowired(name = "want_money")
    String wantMoney;

    /**
     * Parallel lists filled by initViews: province i has its cities in cityNames.get(i), and city
     * j of that province has its districts in areaNames.get(i).get(j).
     */
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * Created on the first start-address tap, then reused.
     */
    private OptionsPickerView addressPicker;
    private AMapLocation location;


    @Override
    public void initData() {
        // Parses the area asset synchronously, so the address lists are filled before any click
        // can open the address picker.
        initViews();

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();

        getToolbar().setVisibility(View.GONE);

        // Grade options arrive later through showList; until then, grade taps are ignored.
        presenter.loadGrades(GRADE_KEY);

        etOrganizationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: pasting 35 characters keeps the first 30, moves the cursor to the end
                // and shows a toast. The setText call fires this watcher again with length 30,
                // which passes the check.
                if (s.length() > 30) {
                    etOrganizationName.setText(s.toString().substring(0, 30));
                    etOrganizationName.setSelection(30);
                    Toast.makeText(OverseasStudyTourActivity.this, "目的地长度仅限30个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //开始定位
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Reads the location already cached on the application object rather than
                        // requesting a new fix.
                        fillLocation();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // A plain denial shows nothing; only a permanent denial asks the user to
                        // grant the permission by hand.
                        if (never) {
                            ToastUtils.showShort("定位被永久拒绝授权，请手动授予权限");
                        }
                    }
                });

    }

    /**
     * 初始化省市区选择器的数据
     */
    private void initViews() {
        //解析省市区json文件
        ArrayList<AreaBean> mAreaList = GsonUtils.fromJson(AssetFileUtils.readFile(this, "area.json"), new TypeToken<ArrayList<AreaBean>>() {
        }.getType());
        //1.封装有第二层所有市的第一层list
        for (int i = 0; i < mAreaList.size(); i++) {
            // One city list per province, kept in the same order as provinceNames.
            ArrayList<String> cities = new ArrayList<>();
            //2.用来存放有第三层所有区的第二层list
            ArrayList<ArrayList<String>> districts = new ArrayList<>();
            for (int j = 0; j < mAreaList.get(i).getCityList().size(); j++) {
                cities.add(mAreaList.get(i).getCityList().get(j).getName());
                //3.用来存放市内所有区的第三层list
                ArrayList<String> cities_area = new ArrayList<>();
                // Each city's districts are copied into their own list, giving the picker one
                // nested list per city.
                cities_area.addAll(mAreaList.get(i).getCityList().get(j).getArea());
                districts.add(cities_area);
            }

            //添加城市数据
            cityNames.add(cities);
            //添加地区数据
            areaNames.add(districts);

            //添加省份数据
            provinceNames.add(mAreaList.get(i).getName());
        }
    }

    /**
     * 填入定位信息
     */
    private void fillLocation() {
        location = JxjApplication.getInstance().lastLocation;
        // Without a cached location, the start address text is left unchanged.
        if (location != null) {
            // Joins province, city and district with no separator, the same format the address
            // picker writes.
            tvStartAddress.setText(location.getProvince() + location.getCity() + location.getDistrict());
        }
    }

    @OnClick({R.id.et_organization_name, R.id.tv_choose_type, R.id.iv_title_back, R.id.btn_get_now, R.id.tv_start_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_type:
                showGradePicker();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_get_now:
                submitOrder();
                break;
            case R.id.tv_start_address:
                if (addressPicker == null) {
                    // The callback indexes the three parallel lists with the chosen positions:
                    // positions 0, 1 and 2 give province 0, its city 1 and that city's district 2.
                    addressPicker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                        tvStartAddress.setText(provinceNames.get(options1) + cityNames.get(options1).get(option2) +
                                areaNames.get(options1).get(option2).get(options3));
                    })
                            .setCancelColor(getResources().getColor(R.color.transparent))
                            .setSubmitText("确认")
                            .setSubmitColor(getResources().getColor(R.color.color_97c8d3))
                            .setTitleText("请选择上课地点")
                            .setTitleBgColor(getResources().getColor(R.color.white))
                            .setTitleColor(getResources().getColor(R.color.color_999999))
                            .build();
                    addressPicker.setPicker(provinceNames, cityNames, areaNames);
                    addressPicker.show();

                } else {
                    addressPicker.show();
                }
                // Hides any keyboard the destination field left open, so the picker is not
                // covered.
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }

    /**
     * 提交申请
     */
    private void submitOrder() {
        String organization = etOrganizationName.getText().toString().trim();
        String startAddress = tvStartAddress.getText().toString().trim();

        // The checks run in order and stop at the first failure, so only one toast appears.
        if (TextUtils.isEmpty(organization)) {
            showToast("请输入目的地地址");
            return;
        }

        if (TextUtils.isEmpty(startAddress)) {
            showToast("请输入出发地址");
            return;
        }

        if (selectedGrade == -1) {
            showToast("请选择孩子年级");
            return;
        }

        // Example: wantMoney "5" gives 5 * 10 * 10 = 500; a null or non-numeric wantMoney throws
        // NumberFormatException.
        int realMoney = ((Integer.valueOf(wantMoney)) * 10) * 10;
        // selectedGrade is the picker index into gradeList, and its bean supplies the flag code
        // sent with the "STUDY_TOUR" type.
        presenter.submitApplication(organization, null, gradeList.get(selectedGrade).getFlagCode(), null,
                "STUDY_TOUR", realMoney, null, startAddress, null);
    }

    /**
     * 学生年级选择器
     */
    private void showGradePicker() {
        // If grades have not loaded yet, the tap is ignored.
        if (gradeList == null) return;

        if (gradePicker == null) {
            // Records the chosen index so that submitOrder can look up the grade bean, and
            // switches the label to the chosen-text colour.
            gradePicker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                tvChooseType.setText(gradeNames.get(options1));
                tvChooseType.setTextColor(getResources().getColor(R.color.color_3d3a3b));
                selectedGrade = options1;
            })
                    .setCancelColor(getResources().getColor(R.color.transparent))
                    .setSubmitText("确认")
                    .setSubmitColor(getResources().getColor(R.color.color_97c8d3))
                    .setTitleText("请选择孩子年级")
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setTitleColor(getResources().getColor(R.color.color_999999))
                    .build();
            // Single-column picker: only the first list is supplied.
            gradePicker.setNPicker(gradeNames, null, null);
        }
        gradePicker.show();

        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void showList(List<ListByTypeBean> mList) {
        this.gradeList = mList;
        // Appends each description in list order, keeping gradeNames index-aligned with gradeList.
        for (ListByTypeBean bean : mList) {
            gradeNames.add(bean.getDescription());
        }
    }

    @Override
    public void showBuyResult(String result) {
        // Every result string leads to the same event and home navigation.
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
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }


}
