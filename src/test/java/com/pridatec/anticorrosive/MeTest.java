/*
 * Robolectric UI tests for the personal tab and the screens reached from it: labour posts and
 * sign-ups, publishing a demand, labour and merchant profiles, settings, leaving a message, the
 * wallet, and picture uploads. Setup data such as posts and sign-ups goes straight to the backend
 * through post(), while the checks read the real activities (toasts, view texts, visibility and
 * the intents they start) and then the backend's JSON replies. The helpers at the end drive the
 * UI. click returns the started intent, answer hands a child screen's result back, pick turns
 * picker wheels, and refuses walks a form's validation order. pick, choose, confirm and upload act
 * on the latest dialog, so a tap that opens that dialog must come first.
 */
package com.pridatec.anticorrosive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridatec.anticorrosive.activity.GroupNewActivity;
import com.pridatec.anticorrosive.activity.LabourDetailActivity;
import com.pridatec.anticorrosive.activity.MainActivity;
import com.pridatec.anticorrosive.activity.RegisterActivity;
import com.pridatec.anticorrosive.activity.WebViewActivity;
import com.pridatec.anticorrosive.activity.user.*;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.bean.LabourSignListInfo;
import com.pridatec.anticorrosive.bean.UserInfo;
import com.pridatec.anticorrosive.fragment.PersonFragment;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.views.pickerview.LoopListener;
import com.pridatec.mclibrary.views.pickerview.LoopView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Me tab, my labour posts and sign-ups, publishing, profiles, settings, message, wallet. */
@Config(qualifiers = "w360dp-h1000dp")
public class MeTest extends AppCase {
    /**
     * Seconds in a day. publish sends Unix seconds, so it adds DAY as is, while day() multiplies
     * it by 1000 to move in milliseconds.
     */
    private static final long DAY = 86400;
    /**
     * Zero-padded date pattern of the backend list replies, unlike the "yyyy-MM-d" text the form's
     * date fields show.
     */
    private static final String YMD = "yyyy-MM-dd";

    // ---- main flows ----

    @Test
    public void meTabShowsLabourMemberAndEntriesOpenTheirScreens() {
        // member's result is the phone used to sign in, which the tab then shows next to the
        // level-3 type label.
        String phone = member("3");
        signIn(phone);
        View me = me();
        assertEquals("劳务人员", text(me, R.id.tv_person_type));
        assertEquals(phone, text(me, R.id.tv_person_phone));
        int[] ids = {R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_5, R.id.tv_tab_6, R.id.tv_tab_7, R.id.tv_title_next, R.id.tv_labour_release};
        Class<?>[] screens = {LabourManagerActivity.class, SignUpManagerActivity.class, LabourPerfectActivity.class, GroupNewActivity.class,
                ConnectionActivity.class, SettingActivity.class, SettingActivity.class, RequireReleaseActivity.class};
        // Each id is paired with the screen at the same index; tab 6 and the title button both
        // lead to SettingActivity.
        for (int i = 0; i < ids.length; i++) opens(screens[i], click(me, ids[i]));
    }

    @Test
    public void myLabourPostsListAndSignUpSelection() {
        // The worker is created without signing in, so the owner who signs in next stays the
        // current user.
        String worker = idOf(member("3"));
        String post = publish(signIn(member("2")), "3");
        signUp(worker, post, "张三");
        LabourManagerActivity mine = open(LabourManagerActivity.class);
        View row = row(mine, 0);
        assertEquals(post, text(row, R.id.tv_labour_id));
        // One sign-up makes the count show 1; publish recruits from yesterday to ten days on, so
        // the post is in progress.
        assertEquals("1", text(row, R.id.tv_labour_num1));
        assertEquals("进行中", text(row, R.id.tv_labour_sta));
        opens(RequireReleaseActivity.class, click(mine, R.id.tv_title_next));
        // The intent from the detail link is kept and reused at 89 and 94 to open the selection
        // screen.
        Intent people = opens(PersonSelectActivity.class, click(row, R.id.tv_labour_detail));
        PersonSelectActivity select = open(PersonSelectActivity.class, people);
        assertEquals("张三", text(row(select, 0), R.id.tv_person_name));
        row(select, 0).findViewById(R.id.cb_person).performClick();
        tap(select, R.id.tv_select_submit);
        assertEquals("已选中1人", toast());
        // Reopening with the same intent rebuilds the list, so the chosen status comes from what
        // the submit saved, not from the old row view.
        assertEquals("已选中", text(row(open(PersonSelectActivity.class, people), 0), R.id.tv_person_sta));
    }

    @Test
    public void publishedDemandShowsInLabourListAndMyPostsWithItsDates() {
        String owner = signIn(member("2"));
        // The nanoTime suffix makes the trade name unique, so the list search by tag at 118
        // returns this post and not one from an earlier run.
        String tag = "喷涂工" + System.nanoTime() % 100000;
        RequireReleaseActivity form = open(RequireReleaseActivity.class);
        tap(form, R.id.tv_area);
        // Second province, second city, first area give the region text checked next.
        pick(1, 1, 0);
        assertEquals("浙江省宁波市海曙区", text(form, R.id.tv_area));
        tap(form, R.id.tv_type);
        pick(2);
        type(form, R.id.ed_gongzhong, tag);
        type(form, R.id.ed_gnum, "3");
        // Offsets count days from today: work starts in 2 days, recruitment runs from today to day
        // 5.
        date(form, R.id.tv_time_start, 2);
        type(form, R.id.ed_duration, "20天");
        type(form, R.id.ed_price, "500元/天");
        date(form, R.id.tv_time_zhao, 0);
        date(form, R.id.tv_time_end, 5);
        type(form, R.id.ed_phone, "13812345678");
        tap(form, R.id.tv_submit);
        assertEquals("发布成功", toast());
        assertTrue(form.isFinishing());
        String list = post(Constants.URL_LABOUR_LIST_GET, "page", "1", "tit", tag);
        // The backend reply holds city and area names and the type name picked at wheel index 2.
        assertTrue(list, list.contains("\"city\":\"宁波市\",\"area\":\"海曙区\",\"pro_classid\":\"涂装工程\",\"gongzhong\":\"" + tag + "\""));
        assertTrue(list, list.contains("\"yonggongshijian\":\"" + day(2, YMD) + "\""));
        assertTrue(list, list.contains("\"startime\":\"" + day(0, YMD) + "\",\"endtime\":\"" + day(5, YMD) + "\""));
        View row = row(open(LabourManagerActivity.class), 0);
        assertEquals("浙江省宁波市海曙区", text(row, R.id.tv_labour_area));
        // The row shows the recruitment start date in the backend's padded format.
        assertEquals(day(0, YMD), text(row, R.id.tv_labour_time));
        assertTrue(list.contains("\"id\":\"" + text(row, R.id.tv_labour_id) + "\""));
    }

    @Test
    public void mySignUpsListOpenDetailAndCancelAfterConfirm() {
        // Published as member id 1 without signing in, so the worker who signs in next sees
        // another member's post.
        String post = publish("1", "5");
        String worker = signIn(member("3"));
        signUp(worker, post, "李四");
        SignUpManagerActivity mine = open(SignUpManagerActivity.class);
        View row = row(mine, 0);
        assertEquals(post, text(row, R.id.tv_sign_id));
        // The company name shown is the one the backend holds for member id 1.
        assertEquals("防腐行业协会", text(row, R.id.tv_sign_company));
        assertEquals("未选中", text(row, R.id.tv_sign_sta));
        assertEquals(post, opens(LabourDetailActivity.class, click(row, R.id.tv_sign_details)).getStringExtra("id"));
        row.findViewById(R.id.tv_sign_cancel).performClick();
        confirm(true);
        // After confirming, the row leaves the local list and the backend's sign-up list for the
        // worker no longer holds the post.
        assertEquals(0, list(mine).getAdapter().getCount());
        assertFalse(post(Constants.URL_SIGNUP_LIST_GET, "memberId", worker).contains(post));
    }

    @Test
    public void labourProfileSavedAndShownInProfileAndWorkersList() {
        // Appending the member id that signIn returns makes the real name unique for the worker
        // search at 166.
        String name = "王五" + signIn(member("3"));
        View me = me();
        // The form is opened with the intent the tab started, so it gets the tab's extras.
        LabourPerfectActivity form = open(LabourPerfectActivity.class, click(me, R.id.tv_tab_3));
        assertEquals("无经验", text(form, R.id.tv_user_year));
        tap(form, R.id.tv_user_year);
        // The year wheel index equals the years: index 5 shows "5年" and is saved as part_id "5".
        pick(5);
        type(form, R.id.ed_user_nickname, "老王");
        type(form, R.id.ed_user_zsname, name);
        tap(form, R.id.tv_user_area);
        pick(0, 1, 1);
        // Industry index 1 is saved as pro_classid 保温工程, as the worker list reply shows.
        industry(form, 1);
        tap(form, R.id.tv_save);
        assertEquals("保存成功", toast());
        assertTrue(form.isFinishing());
        // The me tab view captured before the form was opened is updated after the save without
        // being reopened.
        assertEquals("老王", text(me, R.id.tv_person_nick));
        form = open(LabourPerfectActivity.class);
        assertEquals("5年", text(form, R.id.tv_user_year));
        assertEquals("江苏省苏州市姑苏区", text(form, R.id.tv_user_area));
        assertEquals("查看", text(form, R.id.tv_user_industy));
        String workers = post(Constants.URL_WORKER_GET, "p", "1", "keys", name);
        assertTrue(workers, workers.contains("\"part_id\":\"5\",\"pro_classid\":\"保温工程\",\"dizhi\":\"江苏省苏州市姑苏区\""));
    }

    @Test
    public void merchantProfileWithProductsLicenceQualificationsAndDepartment() throws Exception {
        String id = signIn(member("1"));
        View me = me();
        Intent open = click(me, R.id.tv_tab_3);
        // For a level-1 member the profile tab passes the level as the "type" extra.
        assertEquals("1", open.getStringExtra("type"));
        MerchantPerfectActivity form = open(MerchantPerfectActivity.class, open);
        type(form, R.id.ed_company_name, "华东防腐材料");
        tap(form, R.id.tv_company_address);
        pick(2, 0, 0);
        type(form, R.id.ed_company_desc, "经十路1号");
        Intent request = click(form, R.id.tv_company_product);
        ProductSelectActivity products = open(ProductSelectActivity.class, request);
        ListView lv = products.findViewById(R.id.lv_product);
        ((ViewGroup) lv.getAdapter().getView(1, null, lv).findViewById(R.id.flow_view_group)).getChildAt(1).performClick();
        tap(products, R.id.tv_title_next);
        // The product result only reaches the form through answer, after which the field reads
        // "查看".
        answer(form, request, products);
        assertEquals("查看", text(form, R.id.tv_company_product));
        tap(form, R.id.iv_license);
        // The licence tap opened the picture dialog; upload picks a blue picture from the gallery
        // and the form shows the licence image.
        upload(form, Color.BLUE);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_license).getVisibility());
        request = click(form, R.id.tv_cpmpany_other);
        QualificationsShowActivity pics = open(QualificationsShowActivity.class, request);
        AdapterView<?> grid = pics.findViewById(R.id.gv_pic);
        // The first grid tile is the add tile, so one upload raises the count from 1 to 2.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_pic_add).performClick();
        upload(pics, Color.GREEN);
        assertEquals(2, grid.getAdapter().getCount());
        tap(pics, R.id.tv_title_next);
        answer(form, request, pics);
        tap(form, R.id.tv_user_depart);
        pick(1);
        assertEquals("技术部", text(form, R.id.tv_user_depart));
        type(form, R.id.ed_zs_name, "赵六");
        type(form, R.id.ed_user_mobile, "025-12345678");
        tap(form, R.id.tv_save);
        assertEquals("保存成功", toast());
        assertTrue(form.isFinishing());
        UserInfo.UserInfoBean saved = user(id).getUserInfo();
        String licence = saved.getCompanyinfo().getLicense(), other = saved.getCompanyinfo().getPiclist().get(0);
        // Both pictures are stored under up<digits>.jpg names, and each upload gets its own name.
        assertTrue(licence + " " + other, licence.matches("up\\d+\\.jpg") && other.matches("up\\d+\\.jpg") && !licence.equals(other));
        assertEquals("22", saved.getPro_info().get(0).getId());
        assertEquals("技术部", saved.getPart_name().getName());
        assertEquals("经十路1号", saved.getAddress());
        assertEquals("华东防腐材料", text(me, R.id.tv_person_company));
    }

    @Test
    public void settingsPagesCacheDialAndForgotPassword() {
        signIn(member("2"));
        // Clicking on the settings decor view makes click return the intent each entry starts.
        View set = open(SettingActivity.class).getWindow().getDecorView();
        Intent web = opens(WebViewActivity.class, click(set, R.id.tv_setting_register));
        assertEquals(Constants.URL_REGISTER_INFO + " 注册流程", web.getStringExtra("url") + " " + web.getStringExtra("title"));
        web = opens(WebViewActivity.class, click(set, R.id.tv_setting_about));
        assertEquals(Constants.URL_ABOUT_US + " 关于APP", web.getStringExtra("url") + " " + web.getStringExtra("title"));
        Intent dial = click(set, R.id.tv_setting_custom);
        // The dial intent carries no component, so it is checked by action and data rather than
        // with opens.
        assertEquals(Intent.ACTION_DIAL + " tel:010-55500000", dial.getAction() + " " + dial.getData());
        assertEquals("forget", opens(RegisterActivity.class, click(set, R.id.tv_setting_forget)).getAction());
        opens(MessageOnlineActivity.class, click(set, R.id.tv_setting_online));
        // Clearing the cache starts no screen but shows a confirmation, which is accepted before
        // the toast.
        click(set, R.id.tv_setting_clear);
        confirm(true);
        assertEquals("缓存清除成功", toast());
    }

    @Test
    public void leaveMessageIsStoredAndCloses() {
        signIn(member("4"));
        MessageOnlineActivity form = open(MessageOnlineActivity.class);
        type(form, R.id.ed_message_title, "咨询");
        type(form, R.id.ed_message_phone, "13812345678");
        type(form, R.id.ed_message_desc, "如何发布劳务");
        tap(form, R.id.tv_nessage_submit);
        assertEquals("您的留言已提交成功", toast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void walletSaysItIsNotAvailable() {
        signIn(member("2"));
        // The wallet tab starts no screen, so click returns null and only the toast shows.
        assertNull(click(me(), R.id.tv_tab_4));
        assertEquals("钱包服务暂不可用", toast());
    }

    // ---- rules ----

    @Test
    public void meTabTypeCompanyRowTab2AndProfileScreenFollowTheLevel() throws Exception {
        // Each row gives the level, its type label, and "v" where the company row is visible or
        // "g" where it is gone.
        String[][] levels = {{"1", "供应商", "v"}, {"2", "采购商", "v"}, {"4", "普通会员", "g"}, {"5", "原材料供应商", "v"}};
        for (String[] l : levels) {
            // Singletons are reset for each level so the tab and the app's user reflect this
            // sign-in, not the previous one.
            resetSingletons();
            signIn(member(l[0]));
            View me = me();
            assertEquals(l[1], text(me, R.id.tv_person_type));
            assertEquals(l[2].equals("v") ? View.VISIBLE : View.GONE, me.findViewById(R.id.ll_company).getVisibility());
            // Tab 2 stays hidden for all four of these levels; the labour level 3 shows it.
            assertEquals(View.GONE, me.findViewById(R.id.tv_tab_2).getVisibility());
            // For each of these levels the profile tab opens the merchant form with the level as
            // its type.
            assertEquals(l[0], opens(MerchantPerfectActivity.class, click(me, R.id.tv_tab_3)).getStringExtra("type"));
        }
    }

    @Test
    public void publishChecksInOrderAndRefusesPastDaysAndCrossedDates() {
        signIn(member("2"));
        RequireReleaseActivity form = open(RequireReleaseActivity.class);
        // There are twelve refusals and eleven steps. Step k answers refusal k and may set up the
        // next: gnum "0" gives the wrong-number refusal and "2" clears it, and the short phone
        // stays as the final refusal.
        refuses(form, R.id.tv_submit, new String[]{"请选择施工地点", "请选择施工类型", "请输入工种", "请输入共需求人数", "请输入正确的需求人数",
                        "请选择用工时间", "请输入工期", "请输入价格", "请选择招募开始时间", "请选择招募结束时间", "请输入联系方式", "请输入正确的联系方式"},
                () -> {
                    tap(form, R.id.tv_area);
                    pick(0, 0, 0);
                }, () -> {
                    tap(form, R.id.tv_type);
                    pick(0);
                }, () -> type(form, R.id.ed_gongzhong, "焊工"), () -> type(form, R.id.ed_gnum, "0"), () -> type(form, R.id.ed_gnum, "2"),
                () -> date(form, R.id.tv_time_start, 10), () -> type(form, R.id.ed_duration, "10天"), () -> type(form, R.id.ed_price, "面议"),
                () -> date(form, R.id.tv_time_zhao, 3), () -> date(form, R.id.tv_time_end, 6), () -> type(form, R.id.ed_phone, "1381234"));
        // A recruitment start of yesterday is refused.
        date(form, R.id.tv_time_zhao, -1);
        assertEquals("不得小于当前日期", toast());
        // Day 7 is after the end date of day 6, so it is refused and the field keeps day 3.
        date(form, R.id.tv_time_zhao, 7);
        assertEquals("开始时间不得大于结束时间", toast());
        // The field shows a zero-padded month but an unpadded day.
        assertEquals(day(3, "yyyy-MM-d"), text(form, R.id.tv_time_zhao));
        date(form, R.id.tv_time_end, 2);
        assertEquals("结束时间不得小于开始时间", toast());
        assertEquals(day(6, "yyyy-MM-d"), text(form, R.id.tv_time_end));
        // On a fresh form with no end date, a recruitment start on day 7 after a work start on day
        // 5 is accepted.
        RequireReleaseActivity other = open(RequireReleaseActivity.class);
        date(other, R.id.tv_time_start, 5);
        date(other, R.id.tv_time_zhao, 7);
        assertEquals(day(7, "yyyy-MM-d"), text(other, R.id.tv_time_zhao));
    }

    @Test
    public void deleteAndCancelSendNothingUntilConfirmed() {
        String worker = idOf(member("3"));
        String owner = signIn(member("2"));
        String post = publish(owner, "2");
        signUp(worker, post, "王五");
        LabourManagerActivity mine = open(LabourManagerActivity.class);
        // The request count taken before the dialog proves that cancelling sends nothing.
        int before = backend.requestCount();
        row(mine, 0).findViewById(R.id.tv_labour_dele).performClick();
        confirm(false);
        assertEquals(before, backend.requestCount());
        row(mine, 0).findViewById(R.id.tv_labour_dele).performClick();
        confirm(true);
        assertEquals(0, list(mine).getAdapter().getCount());
        // The owner's own list endpoint no longer returns the deleted id.
        assertFalse(post(Constants.URL_LABOUR_LISTS_GET, "memberId", owner).contains("\"id\":\"" + post + "\""));

        // A new level-3 worker signs in and signs up to a post that member id 1 publishes for 2
        // people.
        signUp(signIn(member("3")), publish("1", "2"), "王五");
        SignUpManagerActivity signUps = open(SignUpManagerActivity.class);
        before = backend.requestCount();
        row(signUps, 0).findViewById(R.id.tv_sign_cancel).performClick();
        confirm(false);
        assertEquals(before, backend.requestCount());
        // Cancelling leaves the sign-up row in the list.
        assertEquals(1, list(signUps).getAdapter().getCount());
    }

    @Test
    public void selectionSendsOnlyChangeableSelectedIdsKeepsLockedOnesAndRefusesNone() {
        // b is created first and kept, so that its sign-up (乙, the second of three) can be checked
        // after signing in as b.
        String b = member("3"), owner = signIn(member("2")), post = publish(owner, "3");
        signUp(idOf(member("3")), post, "甲");
        signUp(idOf(b), post, "乙");
        signUp(idOf(member("3")), post, "丙");
        String listed = post(Constants.URL_LABOUR_SIGN_LIST, "id", post, "memberId", owner);
        List<LabourSignListInfo.DataBean> rows = JsonPraise.jsonToObj(listed, LabourSignListInfo.class).getData();
        // Selecting the first sign-up on the backend locks it before the screen opens.
        post(Constants.URL_SIGN_SELECT, "memberId", owner, "id", post, "selectIds", rows.get(0).getId());
        PersonSelectActivity select = open(PersonSelectActivity.class, new Intent(App.getInstance(), PersonSelectActivity.class).putExtra("id", post));
        row(select, 0).findViewById(R.id.cb_person).performClick();
        // Clicking the locked row's checkbox leaves its status as 已选中.
        assertEquals("已选中", text(row(select, 0), R.id.tv_person_sta));
        // With only the locked row ticked, there is nothing changeable to send, so submit is
        // refused.
        refuses(select, R.id.tv_select_submit, new String[]{"请至少选择一个报名人员"});
        // Row 1 is ticked once and row 2 twice (on, then off), so getSelectIds yields only row 1's
        // id.
        for (int i : new int[]{1, 2, 2}) row(select, i).findViewById(R.id.cb_person).performClick();
        assertEquals(rows.get(1).getId(), select.getSelectIds());
        tap(select, R.id.tv_select_submit);
        assertEquals("已选中1人", toast());
        // An unknown post id gives the no-sign-ups toast, and submit is still refused.
        PersonSelectActivity none = open(PersonSelectActivity.class, new Intent(App.getInstance(), PersonSelectActivity.class).putExtra("id", "999999"));
        assertEquals("暂无劳务人员报名", toast());
        refuses(none, R.id.tv_select_submit, new String[]{"请至少选择一个报名人员"});

        signIn(b);
        View row = row(open(SignUpManagerActivity.class), 0);
        assertEquals("选中", text(row, R.id.tv_sign_sta));
        // b's selected sign-up reads 选中 and can no longer be cancelled.
        assertEquals(View.GONE, row.findViewById(R.id.tv_sign_cancel).getVisibility());
    }

    @Test
    public void labourProfileChecksInOrderAndYearsFollowThePickerIndex() {
        String phone = member("3"), id = idOf(phone);
        // part_id 7 is saved before signing in so the form loads showing "7年".
        post(Constants.URL_USERINFO_SAVE1, "memberId", id, "part_id", "7");
        signIn(phone);
        LabourPerfectActivity form = open(LabourPerfectActivity.class);
        assertEquals("7年", text(form, R.id.tv_user_year));
        // Five refusals and four steps. The last step picks an industry and types a malformed
        // email, which leaves the email refusal unanswered.
        refuses(form, R.id.tv_save, new String[]{"请输入昵称", "请输入真实姓名", "请选择所在地区", "请选择所属行业", "请输入正确的邮箱格式"},
                () -> type(form, R.id.ed_user_nickname, "小李"), () -> type(form, R.id.ed_user_zsname, "李雷"), () -> {
                    tap(form, R.id.tv_user_area);
                    pick(1, 0, 1);
                }, () -> {
                    industry(form, 0);
                    type(form, R.id.ed_user_email, "li@example");
                });
        // Wheel index 0 maps to 无经验 and is saved as part_id "0".
        tap(form, R.id.tv_user_year);
        pick(0);
        assertEquals("无经验", text(form, R.id.tv_user_year));
        type(form, R.id.ed_user_email, "li@example.com");
        tap(form, R.id.tv_save);
        assertEquals("保存成功", toast());
        UserInfo saved = user(id);
        assertEquals("0", saved.getUserInfo().getPart_id());
        // The area picked as (1, 0, 1) is saved as three region ids in adrid.
        assertEquals(List.of("330000", "330100", "330106"), saved.getAdrid());
        assertEquals(List.of("防腐施工"), saved.getUserInfo().getPro_classid());
    }

    @Test
    public void merchantChecksFollowTheTypeProductsNeededForOneHiddenForTwoAndFive() {
        signIn(member("1"));
        MerchantPerfectActivity one = merchant("1");
        // A type-1 merchant form shows the product row.
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_products).getVisibility());
        Runnable[] fill = {() -> type(one, R.id.ed_company_name, "华北防腐"), () -> {
            tap(one, R.id.tv_company_address);
            pick(0, 0, 0);
        }, () -> type(one, R.id.ed_company_desc, "中山路1号")};
        // With name, location and address filled, the empty product choice stays as the final
        // refusal.
        refuses(one, R.id.tv_save, new String[]{"请填写公司名称", "请选择公司所在地", "请输入公司地址", "请选择主营产品"}, fill);
        // Forms of types 5 and 2 are opened directly while member 1 is still signed in.
        MerchantPerfectActivity five = merchant("5"), two = merchant("2");
        for (Activity form : new Activity[]{five, two})
            for (int id : new int[]{R.id.ll_products, R.id.ve_products}) assertEquals(View.GONE, form.findViewById(id).getVisibility());
        type(two, R.id.ed_company_name, "华北防腐");
        tap(two, R.id.tv_company_address);
        pick(0, 0, 0);
        type(two, R.id.ed_company_desc, "中山路1号");
        // Type 2 skips the product check and asks for contact fields. Its third step gives a valid
        // phone with a bad email, and the fourth fixes the email.
        refuses(two, R.id.tv_save, new String[]{"请输入联系人姓名", "请选择所在部门", "请输入固定电话", "请输入正确的邮箱格式"},
                () -> type(two, R.id.ed_zs_name, "钱七"), () -> {
                    tap(two, R.id.tv_user_depart);
                    pick(2);
                }, () -> {
                    type(two, R.id.ed_user_mobile, "025-88888888");
                    type(two, R.id.ed_user_email, "qian@");
                }, () -> type(two, R.id.ed_user_email, "qian@example.com"));
        tap(two, R.id.tv_save);
        assertEquals("保存成功", toast());
    }

    @Test
    public void avatarIsUploadedThenSavedThenShownOnTheMeTab() throws Exception {
        String id = signIn(member("3"));
        View me = me();
        // Tab 7 opens settings, where the avatar row opens the picture dialog.
        SettingActivity set = open(SettingActivity.class, click(me, R.id.tv_tab_7));
        tap(set, R.id.ll_setting_tx);
        choose("从手机相册选择");
        Intent gallery = next(set);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.fromFile(picture(Color.RED));
        shadowOf(set).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = next(set);
        // The gallery result starts a crop of the same picked uri.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());
        // The 100x100 crop differs from the 64x48 picked picture, so the width check at 430 shows
        // that the crop result was used.
        Bitmap cropped = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        shadowOf(set).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        settle();
        String avatar = user(id).getUserInfo().getAvatar();
        assertTrue(avatar, avatar.matches("up\\d+\\.jpg"));
        assertEquals(avatar, App.getInstance().getUserInfo().getUserInfo().getAvatar());
        ImageView shown = me.findViewById(R.id.iv_person_tx);
        Bitmap b = null;
        // The loop polls for up to 5 seconds, settling each round, until the me tab image holds a
        // bitmap 100 pixels wide.
        for (long end = System.currentTimeMillis() + 5000; (b == null || b.getWidth() != 100) && System.currentTimeMillis() < end; settle())
            b = shown.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) shown.getDrawable()).getBitmap() : null;
        assertEquals(100, b.getWidth());
        // Checks that the centre pixel is strongly red rather than equal to an exact value.
        assertTrue(Color.red(b.getPixel(50, 50)) > 240);
    }

    @Test
    public void aFailedUploadSaysSoAndAPictureWantsStorageAndCameraAccess() throws Exception {
        // The grid starts with one tile, the add tile.
        QualificationsShowActivity pics = open(QualificationsShowActivity.class);
        AdapterView<?> grid = pics.findViewById(R.id.gv_pic);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_pic_add).performClick();
        // The network is off only around the upload, so the upload request fails.
        offline(true);
        upload(pics, Color.RED);
        offline(false);
        assertEquals("上传错误,请重新上传", toast());
        // After the failure the picture dialog is closed and the grid keeps only its add tile.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, grid.getAdapter().getCount());

        // The package info of the app under test is edited in place in Robolectric's package
        // manager.
        PackageInfo info = shadowOf(App.getInstance().getPackageManager()).getInternalMutablePackageInfo(App.getInstance().getPackageName());
        // The camera is not granted (Robolectric grants the app each permission it requests).
        info.requestedPermissions = Arrays.stream(info.requestedPermissions).filter(p -> !p.equals(Manifest.permission.CAMERA)).toArray(String[]::new);
        // After the edit, tapping the licence asks for permissions that include the camera.
        MerchantPerfectActivity form = merchant("1");
        tap(form, R.id.iv_license);
        ShadowActivity.PermissionsRequest ask = shadowOf(form).getLastRequestedPermission();
        assertTrue(Arrays.asList(ask.requestedPermissions).contains(Manifest.permission.CAMERA));
        // The second of the three results is denied, which brings up the manual-permission toast.
        form.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("请手动开启摄像头和文件读取权限", toast());
    }

    @Test
    public void leaveMessageChecksInOrder() {
        signIn(member("4"));
        MessageOnlineActivity form = open(MessageOnlineActivity.class);
        refuses(form, R.id.tv_nessage_submit, new String[]{"请输入标题", "请输入手机号", "请输入正确的手机格式", "请输入描述"},
                () -> type(form, R.id.ed_message_title, "标题"), () -> type(form, R.id.ed_message_phone, "1381234"),
                () -> type(form, R.id.ed_message_phone, "13812345678"));
        // A form whose last submit was refused stays open.
        assertFalse(form.isFinishing());
    }

    // ---- helpers ----

    /** Taps submit once per refusal, expects that toast, then runs the step answering it; nothing may be sent. */
    private static void refuses(Activity form, int submit, String[] refusals, Runnable... steps) {
        // Backend requests are counted before and after the loop, so no refused submit may send
        // anything.
        int before = backend.requestCount();
        for (int i = 0; i < refusals.length; i++) {
            tap(form, submit);
            assertEquals(refusals[i], toast());
            // With fewer steps than refusals, the last refusal is left unanswered.
            if (i < steps.length) steps[i].run();
        }
        assertEquals(before, backend.requestCount());
    }

    /** Opens the main screen on the me tab and returns the tab's view. */
    private static View me() {
        // Taps the person radio button, then reads the view of the fragment's shared instance.
        tap(open(MainActivity.class), R.id.rb_main_person);
        return PersonFragment.getInstance().getView();
    }

    private static Intent opens(Class<?> screen, Intent started) {
        // Returns the intent so that callers can read its extras or open the screen with it.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Clicks a view and returns the screen it started, if any. */
    private static Intent click(View root, int id) {
        root.findViewById(id).performClick();
        // Settling first lets queued work run. The app's next started activity is then taken from
        // its queue, or null if nothing started.
        settle();
        return shadowOf(App.getInstance()).getNextStartedActivity();
    }

    private static Intent click(Activity a, int id) {
        // Uses the decor view so that an id anywhere in the window is found.
        return click(a.getWindow().getDecorView(), id);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static ListView list(Activity a) {
        ViewGroup prlv = a.findViewById(R.id.prlv_generic);
        // Returns the first ListView child inside the prlv_generic container.
        for (int i = 0; ; i++) if (prlv.getChildAt(i) instanceof ListView) return (ListView) prlv.getChildAt(i);
    }

    private static View row(Activity a, int i) {
        // The adapter builds a fresh, detached row for position i with no view to reuse. The row
        // is a snapshot, so later state needs another call.
        return list(a).getAdapter().getView(i, null, list(a));
    }

    private static UserInfo user(String id) {
        // Parses the backend's user reply for that member id.
        return JsonPraise.jsonToObj(post(Constants.URL_USERINFO_GET, "memberId", id), UserInfo.class);
    }

    /** Publishes a post of the owner recruiting from yesterday until ten days from now; returns its id. */
    private static String publish(String owner, String gnum) {
        // Sends Unix seconds: recruitment runs from now−86400 to now+864000, so the post is open
        // at once, with a fixed region and type.
        long now = System.currentTimeMillis() / 1000;
        post(Constants.URL_LABOUR_SUBMIT, "memberId", owner, "province", "320000", "city", "320100", "area", "320102", "pro_classid", "1",
                "gongzhong", "油漆工", "gnum", gnum, "yonggongshijian", "" + now, "startime", "" + (now - DAY), "endtime", "" + (now + 10 * DAY),
                "gongqi", "30天", "jiage", "300元/天", "shisu", "包食宿", "tel", "13800000000", "content", "");
        // The reluctant match with DOTALL keeps the first "id":"digits" in the owner's list reply.
        // With no match, replaceFirst returns the reply unchanged.
        return post(Constants.URL_LABOUR_LISTS_GET, "memberId", owner).replaceFirst("(?s).*?\"id\":\"(\\d+)\".*", "$1");
    }

    private static void signUp(String worker, String post, String name) {
        // Signs the worker up straight on the backend with fixed contact details.
        post(Constants.URL_LABOUR_SIGN_UP, "memberId", worker, "cid", post, "name", name, "tel", "13812345678", "content", "有经验");
    }

    private static MerchantPerfectActivity merchant(String type) {
        // Sets the type extra directly instead of going through the me tab.
        return open(MerchantPerfectActivity.class, new Intent(App.getInstance(), MerchantPerfectActivity.class).putExtra("type", type));
    }

    /** Ticks the industry at the index in IndustySelectActivity and returns it to the form. */
    private static void industry(LabourPerfectActivity form, int index) {
        // The request intent is kept so that answer can match the result to it.
        Intent request = click(form, R.id.tv_user_industy);
        IndustySelectActivity pick = open(IndustySelectActivity.class, request);
        ((ViewGroup) pick.findViewById(R.id.flow_view_group)).getChildAt(index).performClick();
        tap(pick, R.id.tv_title_next);
        answer(form, request, pick);
    }

    /** Hands the finished child's result back to the screen that started it. */
    private static void answer(Activity parent, Intent request, Activity child) {
        // Robolectric does not pass results on by itself, so the child's result code and data are
        // given to the parent's result handler.
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Chooses the gallery in the open picture dialog and answers with a new picture, which is uploaded. */
    private static void upload(Activity a, int color) throws Exception {
        // Needs the picture dialog to be open already, shown by a tap before the call.
        choose("从手机相册选择");
        Intent gallery = next(a);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(color))));
        settle();
    }

    private static File picture(int color) throws Exception {
        // A solid 64x48 picture is written as a quality-90 JPEG to a temp file that is deleted
        // when the JVM exits.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = File.createTempFile("pic", ".jpg");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private static void choose(String label) {
        // Clicks every TextView in the latest dialog whose text equals the label.
        for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView()))
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) v.performClick();
        settle();
    }

    private static void confirm(boolean sure) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog is not showing, so the confirmation must already be open.
        assertTrue(d.isShowing());
        d.findViewById(sure ? R.id.ml_prompt_sure : R.id.ml_prompt_cancel).performClick();
        settle();
    }

    private static String day(int days, String pattern) {
        // days * DAY is a long, so the product cannot overflow. For example, 2 days adds 172800000
        // ms, and negative days go back in time.
        return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis() + days * DAY * 1000));
    }

    /** Taps a date field and picks the day that many days from today on the year, month and day wheels. */
    private static void date(Activity a, int id, int days) {
        tap(a, id);
        // The unpadded pattern gives plain numbers. Year Y maps to wheel index Y−1970; month 3 and
        // day 7 map to indices 2 and 6.
        String[] ymd = day(days, "yyyy-M-d").split("-");
        pick(Integer.parseInt(ymd[0]) - 1970, Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]) - 1);
    }

    /** Sets the wheels of the latest picker dialog to the indices (as a finger would) and taps its finish button. */
    private static void pick(int... indices) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int w = 0;
        try {
            // The private listener field is read by reflection so it can be called with the same
            // index, standing in for the callback a scroll would trigger.
            Field listener = LoopView.class.getDeclaredField("listener");
            listener.setAccessible(true);
            // Wheels take the indices in the tree order that views gives; wheels beyond the
            // indices are left as they are.
            for (View v : views(dialog.getWindow().getDecorView()))
                if (v instanceof LoopView && w < indices.length) {
                    ((LoopView) v).setCurrentItem(indices[w]);
                    // Wheels without a listener are only set.
                    if (listener.get(v) != null) ((LoopListener) listener.get(v)).onItemSelect(indices[w]);
                    w++;
                }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // Picker dialogs use one of two finish buttons, tx_finish or ml_picker_sure.
        View sure = dialog.findViewById(R.id.tx_finish);
        (sure != null ? sure : dialog.findViewById(R.id.ml_picker_sure)).performClick();
        settle();
    }

    private static List<View> views(View v) {
        // Depth-first pre-order list, with the root first and then each child's subtree in child
        // order.
        List<View> out = new ArrayList<>(List.of(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
