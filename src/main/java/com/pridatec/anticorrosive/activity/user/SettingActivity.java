/*
 * Runs the user settings screen: it shows the avatar and app version, opens help, password and
 * message screens, clears caches and logs the user out, all dispatched from one click handler.
 * Changing the avatar is a chain of steps, each started from the previous step's callback:
 * permission check, choice dialog, camera or gallery pick, square crop, Base64 upload with request
 * id 1, then an avatar update with request id 2. The file field carries the camera photo path from
 * getPicCamera to onActivityResult. The url field carries the uploaded image address from the
 * first response to the second.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.activity.RegisterActivity;
import com.pridatec.anticorrosive.activity.WebViewActivity;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.anticorrosive.fragment.PersonFragment;
import com.pridatec.anticorrosive.utils.SharedPreferencesUtils;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.dialog.PromptDialog;
import com.pridatec.mclibrary.dialog.SelectorDialog;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.ClearCacheUtil;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.mclibrary.views.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * Implements InternetCallBack so the network helper reports both avatar requests back to
 * onGetting, told apart by request id.
 */
public class SettingActivity extends BaseActivity implements InternetCallBack{

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_setting_tx)
    CircleImageView ivSettingTx;
    @BindView(R.id.ll_setting_tx)
    LinearLayout llSettingTx;
    @BindView(R.id.tv_setting_register)
    TextView tvSettingRegister;
    @BindView(R.id.tv_setting_clear)
    TextView tvSettingClear;
    @BindView(R.id.tv_setting_version)
    TextView tvSettingVersion;
    @BindView(R.id.tv_setting_forget)
    TextView tvSettingForget;
    @BindView(R.id.tv_setting_online)
    TextView tvSettingOnline;
    @BindView(R.id.tv_setting_custom)
    TextView tvSettingCustom;
    @BindView(R.id.tv_setting_about)
    TextView tvSettingAbout;
    @BindView(R.id.tv_setting_change)
    TextView tvSettingChange;
    @BindView(R.id.cb_setting_switch)
    CheckBox cbSettingSwitch;
    @BindView(R.id.tv_setting_logout)
    TextView tvSettingLogout;
    /**
     * Created on first use and reused, so repeated taps reshow the same dialog.
     */
    private SelectorDialog selectorDialog;

    /**
     * ACTION_CAMERA, ACTION_PICTURE and ACTION_CUT are request codes matched in onActivityResult
     * to tell the camera, gallery and crop results apart.
     */
    private final int ACTION_CAMERA = 291;
    /**
     * The whole array is requested together; storage and the camera (the first two entries) are
     * checked beforehand and in the callback.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private final int ACTION_PICTURE = 292;
    private final int ACTION_CUT = 293;
    /**
     * Set by getPicCamera before the camera starts and read back when its result arrives; it stays
     * null until a photo is requested.
     */
    File file;
    /**
     * Image address from the upload response, kept so the avatar-update response can show and
     * store it.
     */
    private String url;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("设置");

        // The avatar path is relative: it is loaded only when non-empty, prefixed with
        // Constants.IMG_IP.
        if (!TextUtils.isEmpty(App.getInstance().getUserInfo().getUserInfo().getAvatar())){
            App.setImage(Constants.IMG_IP + App.getInstance().getUserInfo().getUserInfo().getAvatar(),ivSettingTx);
        }
        // Prefixes the version with V, so a version 1.2 shows as V1.2.
        tvSettingVersion.setText("V"+Utils.getVersion(this));
    }

    @OnClick({R.id.iv_title_back, R.id.tv_setting_register, R.id.tv_setting_clear, R.id.tv_setting_forget, R.id.tv_setting_online, R.id.tv_setting_custom, R.id.tv_setting_about, R.id.tv_setting_change, R.id.cb_setting_switch, R.id.tv_setting_logout, R.id.ll_setting_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_setting_register:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", Constants.URL_REGISTER_INFO).putExtra("title","注册流程"));
                break;
            case R.id.tv_setting_clear:

                PromptDialog clearDialog = new PromptDialog(this, "确定要清除缓存吗？", new PromptDialog.PromptClickSureListener() {
                    @Override
                    public void onSure() {


                        // Deletes a directory named after the package at the root of external
                        // storage, then clears the chat and app caches.
                        File cacheDir = new File(Environment.getExternalStorageDirectory(), getPackageName());
                        deleteFile(cacheDir);

                        clearCath();
                        
                    }
                });
                clearDialog.show();


                break;
            case R.id.tv_setting_forget:
                startActivity(new Intent(this, RegisterActivity.class).setAction("forget"));
                break;
            case R.id.tv_setting_online:
                startActivity(new Intent(this, MessageOnlineActivity.class));
                break;
            case R.id.tv_setting_custom:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "010-55500000");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_setting_about:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url",Constants.URL_ABOUT_US).putExtra("title","关于APP"));
                break;
            case R.id.tv_setting_change:
                startActivity(new Intent(this, PasswordChangeActivity.class));
                break;
            case R.id.cb_setting_switch:
                break;
            case R.id.tv_setting_logout:
                // Logout drops the in-memory login info and the stored token. It then broadcasts a
                // home-page change carrying index 0 and destory set to true, before closing this
                // screen.
                App.getInstance().setLoginInfo(null);
                SharedPreferencesUtils.saveCustomString(this, "config", "token", null);

                Intent intent_send = new Intent(Constants.ACTION_HOME_PAGE_CHANGE);
                intent_send.putExtra("index", 0);
                intent_send.putExtra("destory", true);
                sendBroadcast(intent_send);

                finish();

                break;
            case R.id.ll_setting_tx:
                // Runtime permissions exist only from API 23; below that the dialog opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    PackageManager pkm = getPackageManager();
                    // Only the first two entries, storage write and camera, are checked. If either
                    // is missing, all three are requested with code 322, and
                    // onRequestPermissionsResult opens the dialog once both are granted.
                    boolean has_permission = (pkm.checkPermission(PERMISSIONS_STORAGE[0], "com.pridatec.anticorrosive") == PackageManager.PERMISSION_GRANTED
                            && pkm.checkPermission(PERMISSIONS_STORAGE[1], "com.pridatec.anticorrosive") == PackageManager.PERMISSION_GRANTED);
                    if (!has_permission) {
                        //主动请求权限
                        requestPermissions(PERMISSIONS_STORAGE, 322);
                    } else {
                        selectDialog();
                    }
                } else {
                    selectDialog();
                }
                break;
        }
    }

    /**
     * Recursively deletes a file or directory tree, children first, because a directory must be
     * empty to delete. Example: a folder holding a.jpg and an empty folder sub deletes a.jpg, then
     * sub through the empty-listing branch, then the folder itself. A path that is neither file
     * nor directory, such as a missing one, is left alone. This overloads the platform deleteFile
     * by parameter type, so a String argument still reaches the platform method.
     */
    public void deleteFile(File file) {

        if (file.isFile()) {

            file.delete();
            return;

        }

        if (file.isDirectory()) {

            File[] childFile = file.listFiles();

            // A null listing, which listFiles returns on an I/O error, is treated like an empty
            // directory.
            if (childFile == null || childFile.length == 0) {

                file.delete();

                return;

            }

            for (File f : childFile) {

                deleteFile(f);

            }

            file.delete();

        }

    }

    private void clearCath() {
        try {
            // Removes group and private conversations. The result arrives later in this callback
            // and is only logged, so the success toast below does not wait for it.
            RongIM.getInstance().clearConversations(new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    Log.e("SettingActivity", "clear success");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("SettingActivity", "clear fail");
                }
            }, Conversation.ConversationType.GROUP,Conversation.ConversationType.PRIVATE);

            // Clears the app caches; an exception from this or the chat call skips the toast and
            // is only printed.
            ClearCacheUtil.clearAllCache(this);

            toastMsg("缓存清除成功");
        }catch (Exception e){
            e.printStackTrace();
        }
        
    }

    private void selectDialog() {
        if (selectorDialog == null) {
            selectorDialog = new SelectorDialog(this);
        }
        // Two options, each paired with the listener at the same index: take a photo or pick from
        // the gallery. Both dismiss the dialog after starting their action.
        selectorDialog.showSelectDialog(2, new String[]{"拍摄", "从手机相册选择"}, new View.OnClickListener[]{
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPicCamera();
                        selectorDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery returns the picked image's content Uri in the result data,
                        // handled under ACTION_PICTURE.
                        Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(getImage, ACTION_PICTURE);
                        selectorDialog.dismiss();
                    }
                }
        });
    }

    /**
     * 打开拍照
     */
    private void getPicCamera() {
        // Names the photo after the current time as yyyyMMdd_HHmmss.jpg in the external storage
        // root and keeps the path in file for onActivityResult.
        file = new File(Environment.getExternalStorageDirectory(), DateFormat.format("yyyyMMdd_HHmmss",
                Calendar.getInstance(Locale.CHINA))
                + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 判断版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before Android 7.0 a plain file Uri can be handed to the camera app.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, ACTION_CAMERA);
        } else {    // Android7.0以上,通过ContentResolver插入媒体库获取Uri
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.toString());
            // From 7.0 a file Uri may not be shared with another app. A MediaStore entry pointing
            // to the same path is created instead, and its content Uri is passed to the camera.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, ACTION_CAMERA);
        }
    }

    /**
     * 裁剪
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // Lets the crop app read a content Uri passed from this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例,这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // Asks for the cropped bitmap inside the result extras under data rather than in a file;
        // setPicToView reads it from there.
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, ACTION_CUT);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent picdata) {
        // When the crop app returns no extras, nothing is uploaded and no loading indicator
        // appears.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            showLoading();
            // Shows the loading indicator before the upload; onGetting dismisses it on each
            // response.
            imgUpDate(Utils.bitmapToBase64(photo));
        }
    }
    /**
     * 单图
     */
    private void imgUpDate(String bitmapToBase64) {
        RequestParams params = new RequestParams();
        // The image goes up as a Base64 string in the pic field, and request id 1 routes the reply
        // to the upload branch of onGetting.
        params.addBodyParameter("pic", bitmapToBase64);
        InternetInterface.request(Constants.URL_IMG_SUBMIT, params, 1, this);
    }
    /**
     * 更新头像地址
     */
    private void txUpDate(String s) {
        RequestParams params = new RequestParams();
        // Sends the uploaded image address with the member id; id 2 routes the reply to the avatar
        // branch.
        params.addBodyParameter("tx", s);
        params.addBodyParameter("memberId", App.getInstance().getMember_id());
        InternetInterface.request(Constants.URL_TX_SUBMIT, params, 2, this);
    }

    /**
     * 申请权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 322: {
                // Only the first two results are checked, matching the order of
                // PERMISSIONS_STORAGE. Example: write and camera granted with read denied still
                // opens the dialog, while a denied camera shows the hint toast instead.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    selectDialog();
                } else {
                    toastMsg("请手动开启摄像头和文件读取权限");
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //相机
            case ACTION_CAMERA:
                // Any result other than cancel goes to the crop step using the path saved in
                // getPicCamera, since the camera delivers the image by writing to that path.
                if (resultCode != RESULT_CANCELED) {
                    startPhotoZoom(Uri.fromFile(file));
                    break;
                }
                // A cancelled capture returns without passing the result to the superclass.
                return;
            //相册
            case ACTION_PICTURE:
                // Only a result that carries a picked Uri goes on to cropping; otherwise the
                // method returns early.
                if (data != null) {
                    if (data.getData() != null) {
                      startPhotoZoom(data.getData());
                      break;
                    }
                }
                return;
            case ACTION_CUT:
                if (data != null) {
                    setPicToView(data);
                }
                break;
        }
        // Reached for a crop result or an unmatched request code, which the base activity then
        // also receives.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Dismissed on every response, so a failed request also ends the loading indicator; when
        // isSuccess is false nothing else happens.
        dismissLoading();
        if (isSuccess){

            switch (requstId) {
                //提交照片
                case 1:
                    BasicInfo update = JsonPraise.jsonToObj(result, BasicInfo.class);
                    // A successful upload stores the returned address and immediately starts the
                    // avatar update. A failure shows the server message and ends the chain.
                    if (update.getReturn_code().equals("SUCCESS")){
                        url = update.getUrl();
                        txUpDate(update.getUrl());
                    }else {
                        toastMsg(update.getReturn_msg());
                        dismissLoading();
                    }
                    break;
                //更新头像
                case 2:
                    dismissLoading();
                    BasicInfo txInfo = JsonPraise.jsonToObj(result, BasicInfo.class);
                    if (txInfo.getReturn_code().equals("SUCCESS")){
                        // The screen, the cached user info and the person fragment switch to the
                        // new address only after the server accepts it.
                        App.setImage(Constants.IMG_IP + url,ivSettingTx);
                        App.getInstance().getUserInfo().getUserInfo().setAvatar(url);
                        // Passes the user info back through setUserInfo after its avatar was
                        // changed in place on the line above.
                        App.getInstance().setUserInfo(App.getInstance().getUserInfo());
                        PersonFragment.getInstance().setImage();
                    }else {
                        toastMsg(txInfo.getReturn_msg());
                    }
                    break;
            }
        }
    }


}
