/*
 * Lets a logged-in merchant complete a profile form and save it. setOthers fills the form from
 * App's cached UserInfo, finishing the screen when none is cached. Clicks routed through
 * onViewClicked open region and department pickers, launch product and qualification screens for a
 * result, or start a camera or gallery choice that uploads a license photo. The photo upload and
 * the save both go through InternetInterface with request ids 2 and 1, and onGetting tells them
 * apart by that id. Fields such as areaIds, pics, selectProducts, partsSelect and url carry these
 * choices between steps and become the body of the save request.
 */
package com.pridatec.anticorrosive.activity.user;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.AreaInfo;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.anticorrosive.bean.PartsInfo;
import com.pridatec.anticorrosive.bean.ReturnBean;
import com.pridatec.anticorrosive.bean.UserInfo;
import com.pridatec.anticorrosive.fragment.PersonFragment;
import com.pridatec.anticorrosive.views.CityPickerDialog;
import com.pridatec.mclibrary.dialog.SelectorDialog;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.StringUtils;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.mclibrary.views.pickerview.DataPickerDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 商家完善资料
 */

public class MerchantPerfectActivity extends BaseActivity implements InternetCallBack {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.ed_company_desc)
    EditText edCompanyDesc;
    @BindView(R.id.tv_company_product)
    TextView tvCompanyProduct;
    @BindView(R.id.tv_company_pic)
    TextView tvCompanyPic;
    @BindView(R.id.tv_cpmpany_other)
    TextView tvCpmpanyOther;
    @BindView(R.id.ed_zs_name)
    EditText edZsName;
    @BindView(R.id.tv_user_depart)
    TextView tvUserDepart;
    @BindView(R.id.ed_user_mobile)
    EditText edUserMobile;
    @BindView(R.id.ed_user_email)
    EditText edUserEmail;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    /**
     * Read from the "type" intent extra. "1" keeps the product row and makes a product mandatory
     * on save, while "2" and "5" hide the product row.
     */
    private String type;

    /**
     * Camera output target, set in getPicCamera and read again in onActivityResult, so it must
     * still hold the same path when the camera returns.
     */
    File file;
    /**
     * These request codes differ from 1, the code used for product selection, so onActivityResult
     * can switch on them without overlap.
     */
    private final int ACTION_CAMERA = 291;
    private final int ACTION_PICTURE = 292;
    private final int ACTION_PICLISTS = 293;


    @BindView(R.id.ed_company_name)
    EditText edCompanyName;
    @BindView(R.id.iv_license)
    ImageView ivLicense;

    //地区ids
    List<String> areaIds;

    //资质集合图片地址
    private List<String> pics;
    /**
     * Snapshot of the cached session user taken in setOthers; it is the source of the form's
     * starting values.
     */
    private UserInfo userInfo;

    //已选的产品
    List<UserInfo.UserInfoBean.ProInfoBean> selectProducts;
    //外加图片选择框
    private SelectorDialog selectorDialog;
    //上传后的营业执照图片地址
    private String url;
    //所在部门
    PartsInfo partsSelect;

    /**
     * 请求CODE
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 322;
    /**
     * Storage (index 0) and the camera (index 1) are checked before asking, and the whole array is
     * requested together.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void initView() {
        setContentView(R.layout.activity_perfect_merchant);
        // Stored for setOthers, which passes it to switchViewShow.
        type = getIntent().getStringExtra("type");
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void addActivity() {

    }

    @Override
    public void setOthers() {
        // Runs before the user data is applied, so hidden rows are already gone when the form is
        // filled.
        switchViewShow(type);
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("完善资料");
        userInfo = App.getInstance().getUserInfo();
        // With no cached user the screen closes before putDataToView could dereference it.
        if (userInfo == null) {
            finish();
        } else {
            putDataToView();
        }
    }

    /**
     * Copies the server profile into the form and seeds the shared selection fields. The nickname
     * fills both the read-only company label and the editable company name.
     */
    private void putDataToView() {
        UserInfo.UserInfoBean bean = userInfo.getUserInfo();
        tvCompanyName.setText(bean.getNickname());
        edCompanyName.setText(bean.getNickname());
        tvUserName.setText(bean.getUsername());
        tvUserPhone.setText(bean.getMobile());
        edZsName.setText(bean.getZsname());
        edUserMobile.setText(bean.getTel());
        edUserEmail.setText(bean.getEmail());
        edCompanyDesc.setText(bean.getAddress());
        // Starts as the user's saved province, city and district codes; selectArea replaces it
        // when a new region is picked.
        areaIds = userInfo.getAdrid();

        // Without company info, pics starts as an empty list. Otherwise it takes the server's
        // picture list and the license image is loaded.
        if (userInfo.getUserInfo().getCompanyinfo() == null) {
            pics = new ArrayList<>();
        } else {

            if (bean.getCompanyinfo().getLicense() != null) {
                // Stored license paths are relative and are prefixed with Constants.IMG_IP to form
                // the image address.
                App.setImage(Constants.IMG_IP + bean.getCompanyinfo().getLicense(), ivLicense);
            }
            pics = userInfo.getUserInfo().getCompanyinfo().getPiclist();
        }

        if (!TextUtils.isEmpty(userInfo.getProvince())) {
            // The three region names are joined with no separator, matching the text selectArea
            // writes.
            tvCompanyAddress.setText(userInfo.getProvince() + userInfo.getCity() + userInfo.getXian());
        }

        // An existing product list switches the label to its "view" text; otherwise an empty list
        // is stored so later size checks and getPrClassIds have a list to read.
        if (bean.getPro_info() != null && bean.getPro_info().size() > 0) {
            selectProducts = bean.getPro_info();
            tvCompanyProduct.setText("查看");
        } else {
            selectProducts = new ArrayList<>();
            tvCompanyProduct.setText("请选择");
        }

        // A saved department both preselects partsSelect and satisfies the department check in
        // saveData.
        if (bean.getPart_name() != null) {
            partsSelect = bean.getPart_name();
            tvUserDepart.setText(partsSelect.getName());
        }


    }

    /**
     * Validates the form in a fixed order, and only the first failing check shows its toast.
     * Products are required only when type is "1". The email may be left empty, but non-empty text
     * must pass Utils.isEmail. When every check passes, it posts the save request.
     */
    private void saveData() {
        if (TextUtils.isEmpty(Utils.getText(edCompanyName))) {
            toastMsg("请填写公司名称");
        } else if (TextUtils.isEmpty(Utils.getText(tvCompanyAddress))) {
            toastMsg("请选择公司所在地");
        } else if (TextUtils.isEmpty(Utils.getText(edCompanyDesc))) {
            toastMsg("请输入公司地址");
        } else if (type.equals("1") && (selectProducts == null || selectProducts.size() == 0)) {
            toastMsg("请选择主营产品");
        } else if (TextUtils.isEmpty(Utils.getText(edZsName))) {
            toastMsg("请输入联系人姓名");
        } else if (partsSelect == null) {
            toastMsg("请选择所在部门");
        } else if (TextUtils.isEmpty(Utils.getText(edUserMobile))) {
            toastMsg("请输入固定电话");
        } else if (!TextUtils.isEmpty(Utils.getText(edUserEmail)) && !Utils.isEmail(Utils.getText(edUserEmail))) {
            toastMsg("请输入正确的邮箱格式");
        } else {
            // The loading indicator is dismissed in onGetting when the response arrives.
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("memberId", App.getInstance().getMember_id());
            // Indexes 0, 1 and 2 hold the province, city and district codes in the order
            // selectArea adds them.
            params.addBodyParameter("adrid1", areaIds.get(0));
            params.addBodyParameter("adrid2", areaIds.get(1));
            params.addBodyParameter("adrid3", areaIds.get(2));
            params.addBodyParameter("address", Utils.getText(edCompanyDesc));
            // Comma-joined product ids; for example, ids 3 and 7 give "3,7", and no products give
            // an empty string.
            params.addBodyParameter("pro_id", getPrClassIds());
            params.addBodyParameter("zsname", Utils.getText(edZsName));
            // Comma-joined qualification picture paths, or null when there are none.
            params.addBodyParameter("propic", getPicUrrls());
            params.addBodyParameter("nickname", Utils.getText(edCompanyName));
            if (partsSelect != null) {
                params.addBodyParameter("part_id", partsSelect.getId() + "");
            }
            // The license is sent only after an upload in this session has returned a url;
            // otherwise the field is omitted.
            if (!TextUtils.isEmpty(url)) {
                params.addBodyParameter("license", url);
            }
            params.addBodyParameter("tel", Utils.getText(edUserMobile));
            params.addBodyParameter("email", Utils.getText(edUserEmail));
            // Request id 1 marks this as the save in onGetting.
            InternetInterface.request(Constants.URL_USERINFO_SAVE, params, 1, this);
        }

    }

    /**
     * Any type other than "2" or "5", including "1", leaves the layout unchanged.
     */
    private void switchViewShow(String type) {
        switch (type) {
            case "1":

                break;
            case "2":
            case "5":
                findView(R.id.ll_products).setVisibility(View.GONE);
                findView(R.id.ve_products).setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_save, R.id.tv_company_address, R.id.tv_company_product, R.id.tv_company_pic, R.id.tv_cpmpany_other, R.id.tv_user_depart, R.id.iv_title_back, R.id.iv_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:

                saveData();
                break;
            case R.id.tv_company_address:
                selectArea();
                break;
            case R.id.tv_company_product:
                // Sends the current selection so the product screen can show it; the reply comes
                // back under request code 1.
                Intent intent1 = new Intent(this, ProductSelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("select", (Serializable) selectProducts);
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_company_pic:
            case R.id.iv_license:
                // Runtime permissions exist only from API 23; below that, the dialog opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    PackageManager pkm = getPackageManager();
                    // Only the first two entries, write storage and camera, are checked, against
                    // the app's package name given as a literal.
                    boolean has_permission = (pkm.checkPermission(PERMISSIONS_STORAGE[0], "com.pridatec.anticorrosive") ==
                            PackageManager.PERMISSION_GRANTED && pkm.checkPermission(PERMISSIONS_STORAGE[1], "com.pridatec.anticorrosive") ==
                            PackageManager.PERMISSION_GRANTED);
                    if (!has_permission) {
                        // onRequestPermissionsResult matches REQUEST_EXTERNAL_STORAGE to reopen the
                        // dialog once access is granted.
                        requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    } else {
                        selectDialog();
                    }
                } else {
                    selectDialog();
                }

                break;
            case R.id.tv_cpmpany_other:
                // Passes the current picture list; a reply with result code 1000 replaces it in
                // onActivityResult.
                Intent intent = new Intent(this, QualificationsShowActivity.class);
                intent.putExtra("piclist", (Serializable) pics);
                startActivityForResult(intent, ACTION_PICLISTS);
                break;
            // Opens the department picker; its choice sets partsSelect, which saveData requires.
            case R.id.tv_user_depart:
                selectParts();
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * Builds a name list in the same order as parts, so the picker's index maps straight back to
     * parts.get(index). The picker always opens on the first entry, even when a department is
     * already chosen.
     */
    private void selectParts() {
        final List<PartsInfo> parts = App.getInstance().getCommonBean().getPartsInfoList();
        List<String> types = new ArrayList<String>();
        for (PartsInfo bean : parts) {
            types.add(bean.getName());
        }
        DataPickerDialog dialog = new DataPickerDialog.Builder(this)
                .setUnit("")
                .setData(types)
                .setSelection(0)
                .setTitle("选择所在部门")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(int index, String itemValue) {
                        // Stores a new PartsInfo holding just the picked id and name, which
                        // saveData sends as part_id.
                        partsSelect = new PartsInfo(parts.get(index).getId(), parts.get(index).getName());
                        tvUserDepart.setText(partsSelect.getName());
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * The area data is a three-level tree of provinces, their child cities and those cities' child
     * districts. The picker returns one index per level.
     */
    private void selectArea() {
        final AreaInfo areaInfo = App.getInstance().getCommonBean().getAreainfo();
/**
 * 地址选择器
 */
        CityPickerDialog.Builder builder = new CityPickerDialog.Builder(this);
        CityPickerDialog dialog = builder
                .setData(areaInfo.getReturnX())
                .setOnCitySelectedListener(new CityPickerDialog.OnCitySelectedListener() {
                    @Override
                    public void onCitySelected(int ProvinceIndx, int cityIndex, int AreaIndex) {
                        // Walks the tree with the three indexes to reach the chosen district.
                        final ReturnBean select = areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getChild().get(AreaIndex);
                        // A fresh list replaces the old codes, so a new pick never mixes with the
                        // previous region.
                        areaIds = new ArrayList<>();
                        areaIds.add(areaInfo.getReturnX().get(ProvinceIndx).getCode());
                        areaIds.add(areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getCode());
                        areaIds.add(select.getCode());

                        tvCompanyAddress.setText(areaInfo.getReturnX().get(ProvinceIndx).getName() + areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getName() + select.getName());
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 获取拼装后的服务器图片地址
     */
    private String getPicUrrls() {
        String s;
        if (pics == null || pics.size() == 0) {
            s = null;
        } else {
            String ss = "";
            for (String bean : pics) {

                ss += bean + ",";
            }
            s = ss.substring(0, ss.length() - 1);
        }
        return s;
    }

    /**
     * 获取主营产品 分类id
     *
     * @return 逗号分隔的产品id
     */
    private String getPrClassIds() {
        String s;
        if (selectProducts == null || selectProducts.size() == 0) {
            s = "";
        } else {
            String ss = "";
            for (UserInfo.UserInfoBean.ProInfoBean bean : selectProducts) {

                ss += bean.getId() + ",";
            }
            s = ss.substring(0, ss.length() - 1);
        }
        return s;
    }

    /**
     * 选择照相和从相册选取图片
     */
    private void selectDialog() {
        if (selectorDialog == null) {
            selectorDialog = new SelectorDialog(this);
        }
        selectorDialog.showSelectDialog(2,
                new String[]{"拍摄", "从手机相册选择"},
                new View.OnClickListener[]{
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                getPicCamera();
                                selectorDialog.dismiss();
                            }
                        }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The gallery result arrives under ACTION_PICTURE with the chosen image's
                        // Uri in the data.
                        Intent getImage = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(getImage, ACTION_PICTURE);
                        selectorDialog.dismiss();
                    }
                }
                });

    }

    /**
     * 拍照
     */
    private void getPicCamera() {
        // Named from the current time to the second; HH is the 24-hour clock hour.
        file = new File(Environment.getExternalStorageDirectory(),
                DateFormat.format("yyyyMMdd_HHmmss",
                        Calendar.getInstance(Locale.CHINA))
                        + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, ACTION_CAMERA);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.toString());
            Uri uri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, ACTION_CAMERA);
        }
    }

    /**
     * Handles the reply to the request made in onViewClicked; grantResults follows the order of
     * PERMISSIONS_STORAGE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Storage and the camera must both be granted. On denial the dialog stays closed and
                // the user is told to enable access manually.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    selectDialog();
                } else {
                    toastMsg("请手动开启摄像头和文件读取权限");
                }
                break;
        }
    }

    /**
     * The camera and gallery branches both end in getBitmap, which starts the license upload.
     * Products return with result code 1, and the qualification list with 1000.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ACTION_CAMERA:
                // A cancelled shot returns early and skips super.onActivityResult, as does an
                // empty gallery result.
                if (resultCode != RESULT_CANCELED) {
                    // Decodes the photo from the path captured before the camera started.
                    getBitmap(StringUtils.setBitMap(file.toString()));
                } else {
                    return;
                }
                break;
            case ACTION_PICTURE:
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    // Reads the picked image through its content Uri.
                    getBitmap(Utils.getBitmapFromUri(this, uri));
                } else {
                    return;
                }
                break;
            case 1:  //选择主营产品返回
                if (resultCode == 1) {
                    // Replaces the selection with the list returned by the product screen, which
                    // later feeds getPrClassIds.
                    selectProducts = (List<UserInfo.UserInfoBean.ProInfoBean>) data.getSerializableExtra("select");
                    Log.e("qyh", "selectproduct  size==" + selectProducts.size());
                    tvCompanyProduct.setText("查看");
                }
                break;
            case ACTION_PICLISTS:
                if (resultCode == 1000) {
                    // The returned list replaces pics and is what getPicUrrls sends on save.
                    pics = (List<String>) data.getSerializableExtra("piclist");
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows loading for the upload; onGetting dismisses it when the response arrives.
     */
    private void getBitmap(Bitmap photo) {
        showLoading();
        imgUpDate(Utils.bitmapToBase64(photo));
    }

    /**
     * 上传图片
     */
    private void imgUpDate(String base64) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("pic", base64);
        InternetInterface.request(Constants.URL_IMG_SUBMIT, params, 2, this);
    }

    /**
     * Receives both requests and dismisses loading first, whatever the outcome. When isSuccess is
     * false nothing else happens, and the form stays as it was.
     */
    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    BasicInfo sumbitInfo = JsonPraise.jsonToObj(result, BasicInfo.class);
                    toastMsg(sumbitInfo.getReturn_msg());
                    if (sumbitInfo.getReturn_code().equals("SUCCESS")) {
                        // Refreshing the profile screen is wrapped so that any exception it throws
                        // cannot stop finish from running.
                        try {
                            PersonFragment.getInstance().getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                    break;
                case 2: //图片上传返回
                    dismissLoading();
                    BasicInfo txInfo = JsonPraise.jsonToObj(result, BasicInfo.class);
                    if (txInfo.getReturn_code().equals("SUCCESS")) {
                        // Keeping the returned path here is what makes saveData send the license;
                        // the preview loads it with the same IMG_IP prefix used in putDataToView.
                        url = txInfo.getUrl();
                        ivLicense.setVisibility(View.VISIBLE);
                        App.setImage(Constants.IMG_IP + url, ivLicense);
                    } else {
                        toastMsg(txInfo.getReturn_msg());
                    }
                    break;
            }
        }
    }


}
