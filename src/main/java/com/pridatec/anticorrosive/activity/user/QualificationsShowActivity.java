/*
 * Lets the user build a list of qualification image URLs. It starts from a list passed in the
 * intent, adds photos taken with the camera or picked from the gallery, and returns the list to
 * the caller on confirm. Adding a picture runs through a permission check, a chooser dialog, the
 * camera or picker result, a background thread that scales and Base64-encodes the bitmap, and an
 * upload whose reply reaches a Handler that refreshes the grid. The adapter, the upload callback
 * and the result intent all share one list.
 */
package com.pridatec.anticorrosive.activity.user;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.adapter.PicAdapter;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.dialog.SelectorDialog;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.StringUtils;
import com.pridatec.mclibrary.utils.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class QualificationsShowActivity extends BaseActivity implements InternetCallBack, PicAdapter.PicChanegeListener {

    //动态申请权限
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_next)
    TextView tvTitleNext;
    @BindView(R.id.gv_pic)
    GridView gvPic;
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery pick.
     */
    private final int ACTION_CAMERA = 0x123;//拍照
    private final int ACTION_PICTURE = 0x124;//从相册选择
    private SelectorDialog selectorDialog;
    PicAdapter adapter;
    List<String> lists;
    /**
     * Target file of the latest camera shot. It is set before the camera starts and read when the
     * camera's result comes back, so it must stay assigned across that round trip.
     */
    File file;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_qualifications);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        // A caller may pass an earlier list under "piclist" so editing continues from it; a
        // missing or empty list is replaced by a new ArrayList, so lists is never null afterwards.
        lists = (List<String>) getIntent().getSerializableExtra("piclist");
        if (lists == null || lists.size() < 1) {
            lists = new ArrayList<>();
        }
        adapter = new PicAdapter(lists, this, this);
    }

    @Override
    public void setListener() {
        // Uses the adapter built in initView, so initView must already have run.
        gvPic.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("其他资质");
        tvTitleNext.setText("确定");
        tvTitleNext.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_next:
                Intent intent = new Intent();
                intent.putExtra("piclist", (Serializable) lists);
                // The caller gets the list, grown by any uploads, with result code 1000 under the
                // same "piclist" key the activity reads on start. Back, above, finishes with no
                // result.
                setResult(1000, intent);
                finish();
                break;
        }
    }

    /**
     * Below API 23, permissions are granted at install time, so the chooser opens straight away.
     */
    @Override
    public void addPic() {
        //兼容6.0以上权限
        if (Build.VERSION.SDK_INT >= 23) {
            //判断是否已获取存储权限
            PackageManager pkm = getPackageManager();
            // The write storage and camera entries are checked, against this package name.
            boolean has_permission = (pkm.checkPermission(PERMISSIONS_STORAGE[0], "com.pridatec.anticorrosive") == PackageManager.PERMISSION_GRANTED
                    && pkm.checkPermission(PERMISSIONS_STORAGE[1], "com.pridatec.anticorrosive") == PackageManager.PERMISSION_GRANTED);
            if (!has_permission) {
                // The dialog is not shown here. It opens from onRequestPermissionsResult once
                // request 322 is answered.
                requestPermissions(PERMISSIONS_STORAGE, 322);
                return;
            }
        }
        selectDialog();
    }

    private void selectDialog() {
        // The dialog is built once and reused; each call passes both options and their listeners
        // again.
        if (selectorDialog == null) {
            selectorDialog = new SelectorDialog(this);
        }
        // The item count of 2 matches the two labels and the two listeners; the first option opens
        // the camera, the second the gallery picker.
        selectorDialog.showSelectDialog(2, new String[]{"拍摄", "从手机相册选择"},
                new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPicCamera();
                        selectorDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(getImage, ACTION_PICTURE);
                        selectorDialog.dismiss();
                    }
                }});
    }

    private void getPicCamera() {
        // The name follows the pattern yyyyMMdd_HHmmss plus ".jpg", so two shots taken within the
        // same second get the same name.
        file = new File(Environment.getExternalStorageDirectory(), DateFormat.format("yyyyMMdd_HHmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // From API 24, handing a file Uri to another app throws FileUriExposedException, so a
        // MediaStore entry is inserted for the same path and its content Uri is passed instead.
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, ACTION_CAMERA);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.toString());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, ACTION_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 322:
                // The first two results decide. They belong to write storage and the camera.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    selectDialog();
                } else {
                    // On denial only a toast appears; calling addPic again checks the permissions
                    // again and can ask once more.
                    toastMsg("请手动开启摄像头和文件读取权限");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ACTION_CAMERA:
                // Any result other than a cancel counts as a shot. The image is read back from
                // file, because EXTRA_OUTPUT made the camera write there and not into data.
                if (resultCode != RESULT_CANCELED) {
                    getBitmap(StringUtils.setBitMap(file.toString()));
                } else {
                    // A cancelled shot returns early and skips super.onActivityResult.
                    return;
                }
                break;
            case ACTION_PICTURE:
                // With no data or no Uri, nothing was picked and nothing is uploaded.
                if (data == null)
                    return;
                if (data.getData() == null)
                    return;
                getBitmap(Utils.getBitmapFromUri(this, data.getData()));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scaling and encoding run off the main thread. The loading indicator shown here is dismissed
     * later through the handler once the upload answers.
     */
    private void getBitmap(final Bitmap photo) {
        showLoading();
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (photo.getWidth() < 480) {
                    imgUpDate(Utils.bitmapToBase64(photo));
                } else {
                    // Keeps the aspect ratio at a width of 480. For example, a 960x1280 photo gets
                    // 1280*480/960 = 640, so it is scaled to 480x640. Integer division drops any
                    // fraction, and narrower photos are sent unscaled.
                    int height = photo.getHeight() * 480 / photo.getWidth();
                    Bitmap bitmap = Bitmap.createScaledBitmap(photo, 480, height, true);
                    imgUpDate(Utils.bitmapToBase64(bitmap));
                    // Both bitmaps are recycled once encoding is done, because the Base64 string
                    // already holds the image data.
                    bitmap.recycle();
                }
                photo.recycle();
            }
        }.start();
    }

    private void imgUpDate(String base64) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("pic", base64);
        // Request id 2 comes back as requstId. The outcome is not applied to views here; a Message
        // carries it to handler so the grid is updated on the thread that owns that Handler.
        InternetInterface.request(Constants.URL_IMG_SUBMIT, params, 2, new InternetCallBack() {
            @Override
            public void onGetting(Boolean isSuccess, String result, int requstId) {
                Message msg = new Message();
                // A failed request is an upload error too.
                msg.what = -1;
                if (isSuccess) {
                    switch (requstId) {
                        case 2:
                            dismissLoading();
                            BasicInfo txInfo = JsonPraise.jsonToObj(result, BasicInfo.class);
                            // Any return_code other than "SUCCESS" counts as a failure. A success
                            // with an empty url still reports 1 but adds nothing to the list.
                            if (txInfo.getReturn_code().equals("SUCCESS")) {
                                String url = txInfo.getUrl();
                                if (!TextUtils.isEmpty(url))
                                    lists.add(url);
                                msg.what = 1;
                            } else {
                                msg.what = -1;
                            }
                            break;
                    }
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * handleMessage can safely touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dismissLoading();
                    // The new URL is already in lists, and a fresh adapter is built over that same
                    // list and attached to the grid again.
                    adapter = new PicAdapter(lists, QualificationsShowActivity.this, QualificationsShowActivity.this);
                    gvPic.setAdapter(adapter);
                    break;
                case -1:
                    dismissLoading();
                    toastMsg("上传错误,请重新上传");
                    break;
            }
        }
    };

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 2:
                    dismissLoading();
                    BasicInfo txInfo = JsonPraise.jsonToObj(result, BasicInfo.class);
                    if (txInfo.getReturn_code().equals("SUCCESS")) {
                        String url = txInfo.getUrl();
                        if (!TextUtils.isEmpty(url))
                            lists.add(url);
                        adapter = new PicAdapter(lists, this, this);
                        gvPic.setAdapter(adapter);
                    } else {
                        toastMsg(txInfo.getReturn_msg());
                    }
                    break;
            }
        }
    }
}
