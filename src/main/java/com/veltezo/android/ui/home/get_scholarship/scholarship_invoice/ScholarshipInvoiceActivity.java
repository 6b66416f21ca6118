/*
 * Screen where the user enters an organization name, picks a grade, a training type and a
 * location, photographs an invoice and submits it, using the scholarship goal presenter and model.
 * initData parses area.json into nested name lists, starts both dictionary loads, caps the name
 * length and requests location permission. Picker selections record indices into the lists that
 * showGrades and showTypes deliver. submitForm checks the fields in order, encodes the photo as
 * Base64 and calls presenter.submitInvoice. On success the screen posts an event and navigates
 * home.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship_invoice;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.veltezo.android.ui.home.get_scholarship.scholarship_goal.ScholarshipGoalContract.ScholarshipGoalView;
import com.veltezo.android.ui.home.get_scholarship.scholarship_goal.ScholarshipGoalModelImpl;
import com.veltezo.android.ui.home.get_scholarship.scholarship_goal.ScholarshipGoalPresenterImpl;
import com.veltezo.android.util.AssetFileUtils;
import com.veltezo.android.util.AvatarLoader;
import com.veltezo.android.util.ImageEncoder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/scholarship_invoice/ScholarshipInvoiceActivity")
@ContentLayout(value = R.layout.activity_scholarship_invoice)
public class ScholarshipInvoiceActivity extends BaseActivity<ScholarshipGoalPresenterImpl, ScholarshipGoalModelImpl> implements ScholarshipGoalView {
    /**
     * Filled by autowiring from the intent extra; submitForm parses it with Integer.parseInt, so
     * it must be a decimal integer string or submission throws.
     */
    @Autowired(name = "want_money")
    String wantMoney;

    @BindView(R.id.iv_invoice)
    RoundedImageView ivInvoice;
    @BindView(R.id.cl_have_photo)
    ConstraintLayout clHavePhoto;
    @BindView(R.id.et_organization_name)
    EditText etOrganizationName;
    @BindView(R.id.tv_choose_grade)
    TextView tvChooseGrade;
    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.cl_no_photo)
    ConstraintLayout clNoPhoto;

    /**
     * These keys are sent as parentFlagCode to choose which dictionary list the server returns.
     */
    private static final String GRADE_KEY = "GRADE";
    private static final String SUBJECT_KEY = "SUBJECT";


    /**
     * These stay null until the presenter delivers data, and the grade and type pickers refuse to
     * open while they are null.
     */
    private List<ListByTypeBean> typeBeans;
    private List<ListByTypeBean> gradeBeans;

    /**
     * Parallel to the bean lists: entry i holds the description of bean i, so the index a picker
     * returns also selects the bean.
     */
    private ArrayList<String> gradeNames = new ArrayList<>();
    private ArrayList<String> typeNames = new ArrayList<>();

    /**
     * -1 means nothing has been chosen yet, and submitForm rejects -1.
     */
    private int selectedGradeIndex = -1;
    private int selectedTypeIndex = -1;

    /**
     * Linked levels for the address picker: cityNames.get(p) holds the cities of province p, and
     * areaNames.get(p).get(c) holds the districts of city c in that province.
     */
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    /**
     * Path of the compressed camera photo; it stays null until a capture succeeds, and submitForm
     * requires it.
     */
    private String photoPath;

    @Override
    public void initData() {
        initViews();
        ImmersionBar.with(this).fitsSystemWindows(false)
                .statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        // The base toolbar is hidden; this layout provides its own back view, iv_scholarship_back.
        getToolbar().setVisibility(View.GONE);
        // Both requests start at once and complete independently; each one fills its own list
        // through showGrades or showTypes.
        presenter.loadGradeList(GRADE_KEY);
        presenter.loadTypeList(SUBJECT_KEY);
        etOrganizationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // For example, pasting 35 characters cuts the text to the first 30 and shows a
                // toast. The setText call fires this listener again with 30 characters, which
                // passes the check, so the loop ends.
                if (p0.length() > 30) {
                    etOrganizationName.setText(p0.toString().substring(0, 30));
                    // Index 30 is valid here because the text is now exactly 30 characters long.
                    etOrganizationName.setSelection(30);
                    Toast.makeText(ScholarshipInvoiceActivity.this, "机构名称长度仅限30个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        });
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Runs whenever the permission is granted and fills the address from the
                        // cached location.
                        locateUser();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // Only a permanent denial shows a toast; any other denial leaves the
                        // address empty until the user picks one.
                        if (never) {
                            ToastUtils.showShort("定位被永久拒绝授权，请手动授予权限");
                        }
                    }
                });
    }

    private void initViews() {
        // The asset is parsed as a list of provinces, each with cities, and each city with a list
        // of district names.
        ArrayList<AreaBean> areas = GsonUtils.fromJson(AssetFileUtils.readAsset(this, "area.json"), new TypeToken<ArrayList<AreaBean>>() {
        }.getType());

        // For example, a province with 2 cities adds a 2-entry list to cityNames and a 2-entry
        // list of district lists to areaNames, so the picker indices line up.
        for (int i = 0; i < areas.size(); i++) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> areaOfCities = new ArrayList<>();
            for (int j = 0; j < areas.get(i).getCityList().size(); j++) {
                cities.add(areas.get(i).getCityList().get(j).getName());
                // This local list shadows the field areaNames inside the loop; the field itself is
                // updated after the inner loop finishes.
                ArrayList<String> areaNames = new ArrayList<>();
                areaNames.addAll(areas.get(i).getCityList().get(j).getArea());
                areaOfCities.add(areaNames);
            }
            cityNames.add(cities);
            areaNames.add(areaOfCities);
            provinceNames.add(areas.get(i).getName());
        }
    }

    private AMapLocation location;

    private void locateUser() {
        // Reads the location the application last cached and requests no new fix; a null value
        // leaves the address text unchanged.
        location = JxjApplication.getInstance().lastLocation;
        if (location != null) {
            // Province, city and district are joined with no separator, the same format the
            // address picker produces.
            tvChooseAddress.setText(location.getProvince() + location.getCity() + location.getDistrict());
        }
    }

    @OnClick({R.id.iv_scholarship_back, R.id.tv_choose_grade, R.id.tv_choose_type,
            R.id.tv_choose_address, R.id.btn_get_now, R.id.iv_take_a_picture
            , R.id.iv_take_a_picture_again, R.id.iv_check_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_check_photo:
                ARouter.getInstance()
                        .build("/photo_detail/PhotoDetailActivity")
                        .withString("photo_path", photoPath)
                        .navigation();
                break;
            case R.id.iv_take_a_picture_again:
            case R.id.iv_take_a_picture:
                // The photo comes back through onActivityResult with request code 188, which must
                // match the case there.
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                        .compress(true).forResult(188);
                break;
            case R.id.btn_get_now:
                submitForm();
                break;
            case R.id.tv_choose_address:
                // The picker is built once, on first use, and reused afterwards; setPicker links
                // the three levels so each column follows the one before it.
                if (addressPicker == null) {
                    addressPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int p1, int p2, int p3, View p4) {
                            // p1, p2 and p3 are the province, city and district indices into the
                            // parallel name lists.
                            tvChooseAddress.setText(provinceNames.get(p1) + cityNames.get(p1).get(p2) + areaNames.get(p1).get(p2).get(p3));
                        }
                    }).setCancelColor(getResources().getColor(R.color.transparent)).setSubmitText("确认")
                            .setSubmitColor(getResources().getColor(R.color.color_97c8d3))
                            .setTitleText("请选择上课地点").setTitleBgColor(getResources().getColor(R.color.white))
                            .setTitleColor(getResources().getColor(R.color.color_999999))
                            .build();
                    addressPicker.setPicker(provinceNames, cityNames, areaNames);
                }
                addressPicker.show();
                // Hides the soft keyboard, which the organization field may have opened, so it
                // does not cover the picker.
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_choose_type:
                showTypePicker();
                break;
            case R.id.iv_scholarship_back:
                finish();
                break;
            case R.id.tv_choose_grade:
                showGradePicker();
                break;
        }
    }

    private void submitForm() {
        // The checks run in this order, and the first one that fails shows its toast and stops the
        // submission.
        String organization = etOrganizationName.getText().toString().trim();
        if (TextUtils.isEmpty(organization)) {
            showToast("请输入培训机构名称");
            return;
        }
        if (selectedGradeIndex == -1) {
            showToast("请选择孩子年级");
            return;
        }
        if (selectedTypeIndex == -1) {
            showToast("请选择培训类别");
            return;
        }
        // Any non-blank text passes this check, whether it came from the cached location or from
        // the picker.
        String address = tvChooseAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("请选择上课地点");
            return;
        }
        if (TextUtils.isEmpty(photoPath)) {
            showToast("请上传你的发票照片");
            return;
        }
        String photo = ImageEncoder.encodeBase64(photoPath);
        // For example, a want_money value of "12" gives 12 * 10 * 10 = 1200.
        int money = Integer.parseInt(wantMoney) * 10 * 10;
        // The grade and subject codes come from the beans at the selected indices; areaCode and
        // resourceAddress are sent as null, and the invoice type is the fixed string "INVOICE".
        presenter.submitInvoice(address, null, gradeBeans.get(selectedGradeIndex).getFlagCode(), photo, "INVOICE", money, organization, null, typeBeans.get(selectedTypeIndex).getFlagCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture changes nothing, so any earlier photo stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // Only the first result is read, and only a compressed one is accepted;
                    // otherwise photoPath and the photo panels stay as they were.
                    if (result.get(0).isCompressed()) {
                        photoPath = result.get(0).getCompressPath();
                        AvatarLoader.load(this, new File(result.get(0).getCompressPath()), ivInvoice);
                        // Swaps the empty placeholder for the preview panel once a photo exists.
                        clHavePhoto.setVisibility(View.VISIBLE);
                        clNoPhoto.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    }

    @Override
    public void showGrades(List<ListByTypeBean> gradeBeans) {
        // Keeps the beans so the selected index can be mapped back to a flag code when the form is
        // submitted.
        this.gradeBeans = gradeBeans;
        for (ListByTypeBean gradeBean : gradeBeans) {
            gradeNames.add(gradeBean.getDescription());
        }
    }

    @Override
    public void showTypes(List<ListByTypeBean> typeBeans) {
        this.typeBeans = typeBeans;
        for (ListByTypeBean typeBean : typeBeans) {
            typeNames.add(typeBean.getDescription());
        }
    }

    private OptionsPickerView typePicker;

    private void showTypePicker() {
        // Returns without showing anything if the type list has not arrived yet.
        if (typeBeans == null) return;
        if (typePicker == null) {
            typePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int p1, int p2, int p3, View p4) {
                    tvChooseType.setText(typeNames.get(p1));
                    tvChooseType.setTextColor(getResources().getColor(R.color.color_3d3a3b));
                    // Stores the index into typeBeans that submitForm later uses to read the flag
                    // code.
                    selectedTypeIndex = p1;
                }
            }).setCancelColor(getResources().getColor(R.color.transparent))
                    .setSubmitText("确认")
                    .setSubmitColor(getResources().getColor(R.color.color_97c8d3))
                    .setTitleText("请选择培训类别")
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setTitleColor(getResources().getColor(R.color.color_999999))
                    .build();
            // A single column with no linked levels.
            typePicker.setNPicker(typeNames, null, null);
        }
        typePicker.show();
        KeyboardUtils.hideSoftInput(this);
    }

    private OptionsPickerView gradePicker;
    private OptionsPickerView addressPicker;

    private void showGradePicker() {
        // Returns without showing anything if the grade list has not arrived yet.
        if (gradeBeans == null) return;
        if (gradePicker == null) {
            gradePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int p1, int p2, int p3, View p4) {
                    tvChooseGrade.setText(gradeNames.get(p1));
                    tvChooseGrade.setTextColor(getResources().getColor(R.color.color_3d3a3b));
                    // Stores the index into gradeBeans that submitForm later uses.
                    selectedGradeIndex = p1;
                }
            }).setCancelColor(getResources().getColor(R.color.transparent))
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
    public void onSubmitSuccess(String msg) {
        // Notifies EventBus subscribers with INVOICE_SUCCESS before navigating home; this activity
        // does not call finish here.
        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.INVOICE_SUCCESS));
        ARouter.getInstance()
                .build("/home/HomeActivity")
                .navigation();
    }

    /**
     * These view callbacks are empty, so the presenter's loading, error and authorization calls
     * have no visible effect on this screen.
     */
    @Override
    public void onUnauthorized() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
