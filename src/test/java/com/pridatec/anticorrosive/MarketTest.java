/*
 * Covers the start screen, the main tabs, the home page, the labour post list, search, labour
 * detail and the sign-up form with Robolectric, on a fixed 360x1000dp screen so layouts are the
 * same on every run. Tests publish labour posts to the backend under a fresh tag so keyword
 * queries find only their own posts. They then assert on views, toasts, started intents and
 * backend request counts. Helpers read data items from the pull-to-refresh list's adapter and
 * build single rows with the header offset taken into account. Others set picker dialog wheels and
 * call their listeners by reflection before tapping finish.
 */
package com.pridatec.anticorrosive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.pridatec.anticorrosive.activity.GroupNewActivity;
import com.pridatec.anticorrosive.activity.LabourDetailActivity;
import com.pridatec.anticorrosive.activity.LabourServerActivity;
import com.pridatec.anticorrosive.activity.LoginActivity;
import com.pridatec.anticorrosive.activity.MainActivity;
import com.pridatec.anticorrosive.activity.SearchActivity;
import com.pridatec.anticorrosive.activity.SignUpActivity;
import com.pridatec.anticorrosive.activity.WebViewActivity;
import com.pridatec.anticorrosive.activity.WorkerSearchActivity;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.CommonBean;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.bean.LabourInfo;
import com.pridatec.anticorrosive.fragment.HomeFragment;
import com.pridatec.anticorrosive.fragment.PersonFragment;
import com.pridatec.anticorrosive.fragment.WorkerFragment;
import com.pridatec.anticorrosive.utils.SharedPreferencesUtils;
import com.pridatec.mclibrary.views.FlowGroupView;
import com.pridatec.mclibrary.views.pickerview.LoopView;
import com.pridatec.mclibrary.views.pickerview.LoopListener;

import io.rong.imkit.fragment.ConversationListFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Start, tabs, home, labour list, search, labour detail, sign-up. */
@Config(qualifiers = "w360dp-h1000dp")
public class MarketTest extends AppCase {
    /**
     * Seconds in a day, because publish sends Unix timestamps in seconds.
     */
    private static final long DAY = 86400;
    /**
     * Shared across tests so each tag() result is different, even when the nanoTime modulo
     * repeats.
     */
    private static int tags;

    // ---- main flows ----

    @Test
    public void startShowsHomeTabWithCommonDataAndChecksToken() {
        // The launcher intent is first resolved by the package manager, so the test checks the
        // manifest's launcher entry as well as the screen itself.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(App.getInstance().getPackageName());
        ResolveInfo ri = App.getInstance().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), ri.activityInfo.name);
        MainActivity main = open(MainActivity.class, launcher.setComponent(new ComponentName(App.getInstance(), MainActivity.class)));
        // The shared common data must already be loaded once MainActivity opens: types, areas, and
        // the product and parts lists with three and four entries.
        CommonBean common = App.getInstance().getCommonBean();
        assertEquals("防腐施工", common.getTypeinfo().getResult().get(0).getClassNmame());
        assertEquals("江苏省", common.getAreainfo().getReturnX().get(0).getName());
        assertEquals(3, common.getProductInfoList().size());
        assertEquals(4, common.getPartsInfoList().size());
        assertEquals(R.id.rb_main_home, tab(main));
        assertTrue(HomeFragment.getInstance().isVisible());
        assertEquals("劳务市场", text(main, R.id.tv_title_name));

        signIn(member("3"));
        open(MainActivity.class);
        // After sign-in, the token stored under config must be one the backend's verify endpoint
        // accepts, with sta 1.
        String token = SharedPreferencesUtils.getCustomString(App.getInstance(), "config", "token");
        assertTrue(post(Constants.TOKEN_VERIF, "access_token", token).contains("\"sta\":1"));
    }

    @Test
    public void tabsShowTheirFragments() {
        signIn(member("3"));
        MainActivity main = open(MainActivity.class);
        // Each tab swaps in its own fragment. The message tab shows the IM library's conversation
        // list, and no tab switch starts an activity.
        tap(main, R.id.rb_main_worker);
        assertTrue(WorkerFragment.getInstance().isVisible());
        assertFalse(HomeFragment.getInstance().isVisible());
        tap(main, R.id.rb_main_message);
        assertEquals(R.id.rb_main_message, tab(main));
        assertTrue(shown(main) instanceof ConversationListFragment);
        tap(main, R.id.rb_main_person);
        assertTrue(PersonFragment.getInstance().isVisible());
        assertNull(next(main));
    }

    @Test
    public void homeBannerAdvertAndShortcuts() {
        MainActivity main = open(MainActivity.class);
        // The banner's first child is its pager, and its first page carries the advert that opens
        // the web view with its title and url extras.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent web = next(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("防腐施工安全须知", web.getStringExtra("title"));
        assertEquals("http://portal.backend.example/index.php/index/index/news", web.getStringExtra("url"));
        tap(main, R.id.iv_banner_bottom);
        web = next(main);
        assertEquals("关于我们", web.getStringExtra("title"));
        assertEquals(Constants.URL_ABOUT_US, web.getStringExtra("url"));
        // Each home shortcut opens its screen, except the worker shortcut, which switches to the
        // worker tab inside MainActivity; the person shortcut opens login because no one is signed
        // in.
        tap(main, R.id.tv_home_labour);
        assertEquals(LabourServerActivity.class.getName(), next(main).getComponent().getClassName());
        tap(main, R.id.tv_home_circle);
        assertEquals(GroupNewActivity.class.getName(), next(main).getComponent().getClassName());
        tap(main, R.id.iv_title_next);
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
        tap(main, R.id.tv_home_person);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        tap(main, R.id.tv_home_worker);
        assertEquals(R.id.rb_main_worker, tab(main));
        assertTrue(WorkerFragment.getInstance().isVisible());
    }

    @Test
    public void labourListShowsNewestPostsAndOpensDetail() {
        // A post published just now with a start one day back is first in the list and is shown as
        // in progress. Its three area codes are shown as one joined province, city and district
        // string.
        String tag = tag();
        String id = publish("1", "320000", "320100", "320102", tag, -1, 10);
        LabourServerActivity list = open(LabourServerActivity.class);
        assertEquals("招工信息", text(list, R.id.tv_title_name));
        LabourInfo.ResultBean first = rows(list).get(0);
        assertEquals(id, first.getId());
        View row = row(list, 0);
        assertEquals("江苏省南京市玄武区", text(row, R.id.tv_labour_area));
        assertEquals("正在进行", text(row, R.id.tv_labour_sta));
        row.findViewById(R.id.tv_labour_detail).performClick();
        Intent detail = next(list);
        assertEquals(LabourDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
    }

    @Test
    public void searchOpensLabourListOrWorkerSearch() {
        String tag = tag();
        String id = publish("2", "330000", "330100", "330102", tag, -1, 10);
        // Search type 1 opens the labour list with the keyword as its title, the worker filter bar
        // hidden and only the matching post.
        SearchActivity search = open(SearchActivity.class, new Intent(App.getInstance(), SearchActivity.class).putExtra("type", 1));
        type(search, R.id.ed_search, tag);
        tap(search, R.id.iv_search);
        Intent found = next(search);
        assertEquals(LabourServerActivity.class.getName(), found.getComponent().getClassName());
        LabourServerActivity list = open(LabourServerActivity.class, found);
        assertEquals(tag, text(list, R.id.tv_title_name));
        assertEquals(View.GONE, list.findViewById(R.id.rg_worker).getVisibility());
        assertEquals(1, rows(list).size());
        assertEquals(id, rows(list).get(0).getId());

        search = open(SearchActivity.class, new Intent(App.getInstance(), SearchActivity.class).putExtra("type", 2));
        FlowGroupView hot = search.findViewById(R.id.flow_view_group);
        // With type 2, the fourth hot keyword opens worker search and passes its text as the
        // keyword extra.
        hot.getChildAt(3).performClick();
        found = next(search);
        assertEquals(WorkerSearchActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("防腐工程", found.getStringExtra("keyword"));
    }

    @Test
    public void labourDetailShowsAllFields() {
        String tag = tag();
        String id = publish("3", "370000", "370200", "370202", tag, -1, 10);
        LabourDetailActivity detail = open(LabourDetailActivity.class, detailIntent(id));
        assertEquals("山东省青岛市市南区", text(detail, R.id.tv_labour_area));
        assertEquals("涂装工程", text(detail, R.id.tv_labour_type));
        assertEquals(tag, text(detail, R.id.tv_labour_type1));
        assertEquals("5", text(detail, R.id.tv_num_all));
        assertEquals("0", text(detail, R.id.tv_num_now));
        assertEquals("30天", text(detail, R.id.tv_labour_duration));
        assertEquals("300元/天", text(detail, R.id.tv_labour_price));
        assertEquals("包食宿", text(detail, R.id.tv_shisu));
        assertEquals("13800000000", text(detail, R.id.tv_labour_phone));
        assertEquals("防腐行业协会", text(detail, R.id.tv_labour_nickname));
        // The HTML content is shown as plain text with the &amp; entity decoded; trim drops
        // surrounding whitespace.
        assertEquals("需要 5 人 & 自带工具", text(detail, R.id.tv_labour_content).trim());
        assertFalse(text(detail, R.id.tv_labour_time).isEmpty());
        assertEquals("立即报名", text(detail, R.id.tv_labour_signup));

        // A post starting three days ahead shows the not-started label instead of the sign-up
        // button.
        detail = open(LabourDetailActivity.class, detailIntent(publish("3", "370000", "370200", "370202", tag, 3, 10)));
        assertEquals("未开始", text(detail, R.id.tv_labour_signup));
    }

    @Test
    public void labourMemberSignsUp() {
        String id = publish("1", "320000", "320100", "320102", tag(), -1, 10);
        signIn(member("3"));
        LabourDetailActivity detail = open(LabourDetailActivity.class, detailIntent(id));
        tap(detail, R.id.tv_labour_signup);
        Intent form = next(detail);
        assertEquals(SignUpActivity.class.getName(), form.getComponent().getClassName());
        SignUpActivity signUp = open(SignUpActivity.class, form);
        type(signUp, R.id.ed_sign_name, "张三");
        type(signUp, R.id.ed_sign_phone, "13812345678");
        type(signUp, R.id.ed_sign_desc, "五年经验");
        // A successful sign-up closes both the form and the detail screen. Opening the detail
        // again shows the signed-up label, and the count goes from 0 to 1.
        tap(signUp, R.id.tv_sign_now);
        assertEquals("报名成功", toast());
        assertTrue(signUp.isFinishing());
        assertTrue(detail.isFinishing());
        detail = open(LabourDetailActivity.class, detailIntent(id));
        assertEquals("已报名", text(detail, R.id.tv_labour_signup));
        assertEquals("1", text(detail, R.id.tv_num_now));
    }

    // ---- rules ----

    @Test
    public void homePageChangeBroadcastSwitchesTabsAndMeTabNeedsLogin() {
        MainActivity main = open(MainActivity.class);
        // Index 1 of the page-change broadcast switches to the worker tab. Index 3 and the message
        // tab both need a login: they open LoginActivity and leave the worker tab checked.
        App.getInstance().sendBroadcast(new Intent(Constants.ACTION_HOME_PAGE_CHANGE).putExtra("index", 1));
        settle();
        assertEquals(R.id.rb_main_worker, tab(main));
        assertTrue(WorkerFragment.getInstance().isVisible());
        App.getInstance().sendBroadcast(new Intent(Constants.ACTION_HOME_PAGE_CHANGE).putExtra("index", 3));
        settle();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals(R.id.rb_main_worker, tab(main));
        assertTrue(WorkerFragment.getInstance().isVisible());
        tap(main, R.id.rb_main_message);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals(R.id.rb_main_worker, tab(main));
        App.getInstance().sendBroadcast(new Intent(Constants.ACTION_HOME_PAGE_CHANGE).putExtra("index", 0));
        settle();
        assertEquals(R.id.rb_main_home, tab(main));
        assertTrue(HomeFragment.getInstance().isVisible());
    }

    @Test
    public void listPagesReplaceAndAppendAndLastPageStopsPullUp() {
        String tag = tag();
        // Twelve posts under one tag with a page size of 10 give a first page of 10, a pull-up
        // that appends the other 2, and a further pull-up that sends no request.
        for (int i = 0; i < 12; i++) publish("4", "320000", "320500", "320506", tag, -1, 10);
        LabourServerActivity list = open(LabourServerActivity.class, new Intent(App.getInstance(), LabourServerActivity.class).putExtra("keyword", tag));
        assertEquals(10, rows(list).size());
        pull(list, true);
        assertEquals(12, rows(list).size());
        int requests = backend.requestCount();
        pull(list, true);
        assertEquals(requests, backend.requestCount());
        // A pull-down replaces the list with the first page again. A failed offline pull-up must
        // not advance the page, so the next online pull-up still appends up to 12.
        pull(list, false);
        assertEquals(10, rows(list).size());
        offline(true);
        pull(list, true);
        offline(false);
        pull(list, true);
        assertEquals(12, rows(list).size());
        offline(true);
        // A list whose first load failed offline still gets only the first ten rows from its next
        // pull-up, so the failed load did not advance the page.
        LabourServerActivity failed = open(LabourServerActivity.class, new Intent(App.getInstance(), LabourServerActivity.class).putExtra("keyword", tag));
        offline(false);
        failed.onPullUpToRefresh(null);
        settle();
        assertEquals(10, rows(failed).size());
    }

    @Test
    public void typeAndAreaFiltersReachTheRequestAndUnlimitedClearsThem() {
        // Posts are published in this order, so the Jiangsu post is newest and first in the
        // unfiltered list.
        String zhejiang = publish("2", "330000", "330200", "330203", tag(), -1, 10);
        String jiangsu = publish("1", "320000", "320100", "320104", tag(), -1, 10);
        LabourServerActivity list = open(LabourServerActivity.class);
        assertEquals(jiangsu, rows(list).get(0).getId());

        tap(list, R.id.rb_worker_type);
        // Type index 2 filters to one type and shows its name on the button; index 0 clears the
        // filter and the newest post comes back.
        pick(2);
        assertEquals("保温工程", text(list, R.id.rb_worker_type));
        assertEquals(zhejiang, rows(list).get(0).getId());
        for (LabourInfo.ResultBean b : rows(list)) assertEquals("保温工程", b.getPro_classid());
        tap(list, R.id.rb_worker_type);
        pick(0);
        assertEquals(jiangsu, rows(list).get(0).getId());

        tap(list, R.id.rb_worker_area);
        // Picking only a province shows the province name. A full pick shows province, city and
        // district joined with dashes, and all-zero indices clear the area filter.
        pick(2, 0, 0);
        assertEquals("浙江省", text(list, R.id.rb_worker_area));
        assertEquals(zhejiang, rows(list).get(0).getId());
        for (LabourInfo.ResultBean b : rows(list)) assertEquals("浙江省", b.getProvince());
        tap(list, R.id.rb_worker_area);
        pick(2, 2, 1);
        assertEquals("浙江省-宁波市-海曙区", text(list, R.id.rb_worker_area));
        assertEquals(zhejiang, rows(list).get(0).getId());
        tap(list, R.id.rb_worker_area);
        pick(0, 0, 0);
        assertEquals(jiangsu, rows(list).get(0).getId());
    }

    @Test
    public void searchRefusesEmptyKeyword() {
        // An empty keyword shows a toast and starts nothing.
        SearchActivity search = open(SearchActivity.class);
        tap(search, R.id.iv_search);
        assertEquals("请输入关键词", toast());
        assertNull(next(search));
    }

    @Test
    public void signUpRefusedSignedOutOtherLevelOrTwice() {
        String id = publish("1", "320000", "320100", "320102", tag(), -1, 10);
        LabourDetailActivity detail = open(LabourDetailActivity.class, detailIntent(id));
        // Refusals come in order: signed out, then a member of another type, then a worker who is
        // already signed up. Each shows its own toast and starts nothing.
        tap(detail, R.id.tv_labour_signup);
        assertEquals("请先登录", toast());
        assertNull(next(detail));

        signIn(member("2"));
        detail = open(LabourDetailActivity.class, detailIntent(id));
        tap(detail, R.id.tv_labour_signup);
        assertEquals("只有劳务人员才能报名", toast());
        assertNull(next(detail));

        String worker = signIn(member("3"));
        post(Constants.URL_LABOUR_SIGN_UP, "memberId", worker, "cid", id, "name", "李四", "tel", "13812345678", "content", "");
        detail = open(LabourDetailActivity.class, detailIntent(id));
        assertEquals("已报名", text(detail, R.id.tv_labour_signup));
        tap(detail, R.id.tv_labour_signup);
        assertEquals("您已报名过该劳务", toast());
        assertNull(next(detail));
    }

    @Test
    public void signUpFormChecksNamePhoneAndFormat() {
        String id = publish("1", "320000", "320100", "320102", tag(), -1, 10);
        String worker = signIn(member("3"));
        SignUpActivity form = open(SignUpActivity.class, new Intent(App.getInstance(), SignUpActivity.class).putExtra("id", id));
        int before = backend.requestCount();
        // Checks run in order: name, then phone, then phone format, and no request is sent until
        // all of them pass.
        tap(form, R.id.tv_sign_now);
        assertEquals("请输入联系人姓名", toast());
        type(form, R.id.ed_sign_name, "张三");
        tap(form, R.id.tv_sign_now);
        assertEquals("请输入联系人电话", toast());
        type(form, R.id.ed_sign_phone, "1381234");
        tap(form, R.id.tv_sign_now);
        assertEquals("请输入正确的手机格式", toast());
        assertEquals(before, backend.requestCount());

        // Signing up on the backend behind the form makes the next submit fail with the
        // already-signed-up toast, and the form stays open.
        post(Constants.URL_LABOUR_SIGN_UP, "memberId", worker, "cid", id, "name", "张三", "tel", "13812345678", "content", "");
        type(form, R.id.ed_sign_phone, "13812345678");
        tap(form, R.id.tv_sign_now);
        assertEquals("您已报名过该劳务", toast());
        assertFalse(form.isFinishing());
    }

    // ---- helpers ----

    private static String tag() {
        // Built like the circle tags, for example 工种12345x2, so keyword queries find only this
        // test's posts.
        return "工种" + System.nanoTime() % 100000 + "x" + ++tags;
    }

    /** Publishes a post of the seed member (id 1) starting/ending days from today; returns its id. */
    private static String publish(String type, String p, String c, String a, String tag, int startDays, int endDays) {
        // Timestamps are in seconds. startDays is added to both yonggongshijian and startime, so
        // -1 gives a post that began a day ago and 3 gives one that has not started yet.
        long now = System.currentTimeMillis() / 1000;
        post(Constants.URL_LABOUR_SUBMIT, "memberId", "1", "province", p, "city", c, "area", a, "pro_classid", type,
                "gongzhong", tag, "gnum", "5", "yonggongshijian", "" + (now + startDays * DAY), "startime", "" + (now + startDays * DAY),
                "endtime", "" + (now + endDays * DAY), "gongqi", "30天", "jiage", "300元/天", "shisu", "包食宿",
                "tel", "13800000000", "content", "<p>需要 5 人 &amp; 自带工具</p>");
        // Reads back page one of the list filtered by the tag. The first "id":"digits" match is
        // taken as the new post's id; (?s) lets .*? run across line breaks.
        String list = post(Constants.URL_LABOUR_LIST_GET, "page", "1", "tit", tag);
        // When nothing matches, replaceFirst returns the whole response unchanged.
        return list.replaceFirst("(?s).*?\"id\":\"(\\d+)\".*", "$1");
    }

    private static String text(Activity a, int id) {
        // Looks the view up from the decor view, so title bar text outside the content layout can
        // be read as well.
        return text(a.getWindow().getDecorView(), id);
    }

    private static Intent detailIntent(String id) {
        return new Intent(App.getInstance(), LabourDetailActivity.class).putExtra("id", id);
    }

    private static int tab(MainActivity main) {
        // Returns the checked RadioButton id of the tab bar, or -1 when none is checked.
        return ((RadioGroup) main.findViewById(R.id.rg_main)).getCheckedRadioButtonId();
    }

    private static android.app.Fragment shown(Activity main) {
        // Returns the first visible framework fragment, or null when none is visible.
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    private static ListView listView(Activity list) {
        ViewGroup prlv = list.findViewById(R.id.prlv_worker);
        // Returns the first child of the pull-to-refresh container that is a ListView; other
        // children such as its header layout are skipped.
        for (int i = 0; ; i++) if (prlv.getChildAt(i) instanceof ListView) return (ListView) prlv.getChildAt(i);
    }

    private static void pull(Activity list, boolean up) {
        pull(list, R.id.prlv_worker, up);
    }

    private static List<LabourInfo.ResultBean> rows(Activity list) {
        // Only LabourInfo.ResultBean items are kept, so header or other item types in the adapter
        // do not count as posts.
        ListAdapter adapter = listView(list).getAdapter();
        List<LabourInfo.ResultBean> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItem(i) instanceof LabourInfo.ResultBean) out.add((LabourInfo.ResultBean) adapter.getItem(i));
        return out;
    }

    private static View row(Activity list, int i) {
        ListView lv = listView(list);
        // Adapter positions include header views, so data row i is built at i plus the header
        // count.
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    /** Sets the wheels of the latest picker dialog to the indices and taps its finish button. */
    private static void pick(int... indices) {
        // Wheels are matched to indices in the order collect finds them; passing fewer indices
        // than wheels leaves the rest as they are.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<LoopView> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < indices.length; i++) {
            wheels.get(i).setCurrentItem(indices[i]);
            // Besides setting the wheel, the listener stored in the wheel is called by hand with
            // the same index, in wheel order, so every selection is reported before the next wheel
            // is set.
            LoopListener listener = field(wheels.get(i), LoopListener.class);
            if (listener != null) listener.onItemSelect(indices[i]);
        }
        // Tries the app's tx_finish button first and falls back to the library's ml_picker_sure
        // when the dialog has no tx_finish.
        View sure = dialog.findViewById(R.id.tx_finish);
        (sure != null ? sure : dialog.findViewById(com.pridatec.mclibrary.R.id.ml_picker_sure)).performClick();
        settle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, Class<T> type) {
        try {
            // Looks only at fields declared on the object's runtime class, not its superclasses,
            // and returns the value of the first field whose type is exactly type, or null when
            // there is none.
            for (Field f : o.getClass().getDeclaredFields())
                if (f.getType() == type) {
                    f.setAccessible(true);
                    return (T) f.get(o);
                }
            return null;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void collect(View v, List<LoopView> out) {
        // Pre-order walk, so a parent wheel comes before any nested in it, and sibling wheels keep
        // their child order.
        if (v instanceof LoopView) out.add((LoopView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
