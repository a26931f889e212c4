/*
 * Drives the workers tab, worker search, worker and member detail screens and the follows list
 * under Robolectric, checking what each screen shows and which screen it starts next. Each test
 * seeds data with worker, member and direct posts to the backend, signs a member in, opens a
 * screen, then taps, pulls or picks as a user would. settle follows each refresh so that pending
 * responses land before rows are read. Every created name carries the per-test tag, so keyword
 * searches match only this test's workers.
 */
package com.pridatec.anticorrosive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;


import com.pridatec.anticorrosive.activity.ConversationActivity;
import com.pridatec.anticorrosive.activity.LoginActivity;
import com.pridatec.anticorrosive.activity.MainActivity;
import com.pridatec.anticorrosive.activity.MemberActivity;
import com.pridatec.anticorrosive.activity.WorkerDetailActivity;
import com.pridatec.anticorrosive.activity.WorkerSearchActivity;
import com.pridatec.anticorrosive.activity.user.ConnectionActivity;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.bean.WorkerListInfo;
import com.pridatec.anticorrosive.fragment.WorkerFragment;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.views.pickerview.LoopListener;
import com.pridatec.mclibrary.views.pickerview.LoopView;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshBase.Mode;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Workers tab and worker search, worker detail, member detail, my follows. */
public class WorkerTest extends AppCase {
    /**
     * The run counter keeps tags distinct even when the nanoTime remainder repeats, since that
     * remainder wraps every 100000 ns.
     */
    private static int tags = 0;
    private String tag;

    @Before
    public void reset() {
        // Example: a nanoTime ending in 12345 on the third test gives "工12345x3", which is then
        // the search keyword.
        tag = "工" + System.nanoTime() % 100000 + "x" + ++tags;
    }

    /**
     * The window's root view lets text and findViewById reach any view of the activity.
     */
    private static View v(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A labour member with a saved profile (5 years); returns the phone. */
    private static String worker(String name, String type, String... adrid) {
        // adrid needs at least three entries (province, city and district codes), with "" for
        // none, or adrid[2] throws. The tests below expect part_id "5" to show as 5年.
        String phone = member("3");
        // nickname is left empty, and the tests expect the worker name views to show the tagged
        // zsname.
        post(Constants.URL_USERINFO_SAVE1, "memberId", idOf(phone), "adrid1", adrid[0], "adrid2", adrid[1],
                "adrid3", adrid[2], "part_id", "5", "nickname", "", "zsname", name, "pro_classid", type, "email", "");
        return phone;
    }

    /**
     * The same list id exists on the tab, the search screen and the follows screen, so these
     * helpers serve all three.
     */
    private static PullToRefreshListView list(View root) {
        return root.findViewById(R.id.prlv_worker);
    }

    private static List<View> rows(View root) {
        // The pull-to-refresh wrapper holds its ListView in the field refreshableView, read here
        // by reflection.
        ListView lv = ReflectionHelpers.getField(list(root), "refreshableView");
        List<View> out = new ArrayList<>();
        // getView is called for every adapter position with no recycled view, so rows beyond the
        // screen are built too, each with the click handlers the adapter sets.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(lv.getAdapter().getView(i, null, lv));
        return out;
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // The texts come in adapter order, so comparing with List.of checks both content and
        // order.
        for (View row : rows(root)) out.add(text(row, id));
        return out;
    }

    private static Mode mode(View root) {
        // The tests treat this as the paging state: BOTH while another page can be pulled up,
        // PULL_FROM_START once the last page is shown.
        return ReflectionHelpers.getField(list(root), "mode");
    }

    /** Sets wheels of the latest picker dialog as a drag would, then confirms. */
    private static void pick(int sure, int... items) {
        // The latest dialog is used, so the tap that opens the picker must come right before this
        // call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<LoopView> wheels = new ArrayList<>();
        // The area wheels are collected in province, city, district order, so items[0] sets the
        // province.
        for (int id : new int[]{R.id.loop_province, R.id.loop_city, R.id.loop_area}) {
            if (dialog.findViewById(id) != null) wheels.add(dialog.findViewById(id));
        }
        // With no area wheels present, the single-list picker is assumed and its one wheel is the
        // first child of ml_picker_wheels.
        if (wheels.isEmpty()) wheels.add((LoopView) ((ViewGroup) dialog.findViewById(R.id.ml_picker_wheels)).getChildAt(0));
        for (int i = 0; i < items.length; i++) {
            // setCurrentItem alone does not notify the listener a drag would, so the listener is
            // read from its field and called by hand, wheel by wheel in order.
            wheels.get(i).setCurrentItem(items[i]);
            LoopListener l = ReflectionHelpers.getField(wheels.get(i), "listener");
            if (l != null) l.onItemSelect(items[i]);
        }
        // The confirm id differs per picker layout: ml_picker_sure for type, tx_finish for area.
        dialog.findViewById(sure).performClick();
        // Lets the request started by the confirm finish before the caller reads the list.
        settle();
    }

    private static <T extends Activity> T detail(Class<T> cls, String id) {
        // Detail screens take the member id as the "id" extra.
        return open(cls, new Intent(App.getInstance(), cls).putExtra("id", id));
    }

    /** The chat start just made opens the conversation screen titled with the name. */
    private static void chatOpens(Activity from, String title) {
        // The intent is checked by resolving it through the package manager, so
        // ConversationActivity must be registered for it, then it is really opened to read the
        // title.
        Intent chat = next(from);
        assertEquals(ConversationActivity.class.getName(),
                from.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertEquals(title, text(v(open(ConversationActivity.class, chat)), R.id.tv_title_name));
    }

    @Test
    public void workersTabAndSearchListWorkersAndOpenTheDetail() {
        String phone = worker(tag + "甲", "防腐施工", "320000", "320100", "320102");
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rb_main_worker);
        // get(0) relies on the newest worker leading the unfiltered tab list, as the paging test
        // also shows.
        View row = rows(WorkerFragment.getInstance().getView()).get(0);
        assertEquals(tag + "甲", text(row, R.id.tv_worker_name));
        assertEquals("5年", text(row, R.id.tv_worker_year));
        assertEquals("防腐施工", text(row, R.id.tv_worker_skill));
        assertEquals("江苏省南京市玄武区", text(row, R.id.tv_worker_area));
        row.performClick();
        Intent detail = next(main);
        assertEquals(WorkerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(idOf(phone), detail.getStringExtra("id"));

        // The keyword extra becomes both the title and the search filter, so the unique tag finds
        // exactly this worker.
        WorkerSearchActivity search = open(WorkerSearchActivity.class,
                new Intent(App.getInstance(), WorkerSearchActivity.class).putExtra("keyword", tag));
        assertEquals(tag, text(v(search), R.id.tv_title_name));
        assertEquals(List.of(tag + "甲"), texts(v(search), R.id.tv_worker_name));
        rows(v(search)).get(0).performClick();
        assertEquals(idOf(phone), next(search).getStringExtra("id"));
    }

    @Test
    public void workerDetailShowsTheWorkerFollowsAndChats() {
        String phone = worker(tag + "乙", "保温工程", "330000", "330100", "330102");
        // A different level "4" member signs in, because following or chatting with oneself is
        // refused.
        signIn(member("4"));
        Activity detail = detail(WorkerDetailActivity.class, idOf(phone));
        assertEquals(tag + "乙", text(v(detail), R.id.tv_worker_name));
        assertEquals("5年", text(v(detail), R.id.tv_worker_year));
        // The detail shows the worker's login mobile as the phone.
        assertEquals(phone, text(v(detail), R.id.tv_worker_phone));
        assertEquals("浙江省杭州市上城区", text(v(detail), R.id.tv_worker_area));
        assertEquals("保温工程", text(v(detail), R.id.tv_worker_skill));
        // Following updates the label to 已关注 in place, without reopening the screen.
        tap(detail, R.id.ll_worker_attention);
        assertEquals("关注成功", toast());
        assertEquals("已关注", text(v(detail), R.id.tv_attention));
        tap(detail, R.id.ll_worker_chat);
        chatOpens(detail, tag + "乙");
    }

    @Test
    public void memberDetailShowsTheMemberFollowsAndChats() {
        String phone = member("2");
        post(Constants.URL_USERINFO_SAVE1, "memberId", idOf(phone), "nickname", tag + "丙", "zsname", "王五",
                "email", "w@example.com");
        signIn(member("4"));
        Activity detail = detail(MemberActivity.class, idOf(phone));
        assertEquals(tag + "丙", text(v(detail), R.id.tv_member_name));
        assertEquals(phone, text(v(detail), R.id.tv_member_phone));
        // The test expects level "2" to show as identity 采购商.
        assertEquals("采购商", text(v(detail), R.id.tv_member_identity));
        assertEquals("w@example.com", text(v(detail), R.id.tv_member_email));
        assertEquals("王五", text(v(detail), R.id.tv_member_zsname));
        tap(detail, R.id.ll_worker_attention);
        assertEquals("关注成功", toast());
        assertEquals("已关注", text(v(detail), R.id.tv_attention));
        tap(detail, R.id.ll_worker_chat);
        chatOpens(detail, tag + "丙");
    }

    @Test
    public void myFollowsListFilterByPhoneAndChat() {
        String a = worker(tag + "丁", "防腐施工", "", "", ""), b = worker(tag + "戊", "防腐施工", "", "", "");
        String me = signIn(member("4"));
        // The follows are added straight through the backend, so only the list screen is under
        // test.
        post(Constants.URL_ATTENTION_ADD, "userid", me, "atid", idOf(a));
        post(Constants.URL_ATTENTION_ADD, "userid", me, "atid", idOf(b));
        ConnectionActivity follows = open(ConnectionActivity.class);
        // Follows are expected in the order they were added.
        assertEquals(List.of(tag + "丁", tag + "戊"), texts(v(follows), R.id.tv_user_name));
        type(follows, R.id.ed_input_phone, b);
        tap(follows, R.id.tv_concern_search);
        // Rows are captured after filtering, so row 0 is 戊's and its chat button opens that chat.
        List<View> rows = rows(v(follows));
        assertEquals(List.of(tag + "戊"), texts(v(follows), R.id.tv_user_name));
        rows.get(0).findViewById(R.id.tv_user_chat).performClick();
        chatOpens(follows, tag + "戊");
    }

    @Test
    public void workersPageAndFilterByTypeNameAndAreaCodes() {
        // Eleven workers fill one page of ten plus a second page of exactly one.
        for (int i = 0; i < 11; i++) worker(tag + "页" + i, "涂装工程", "", "", "");
        WorkerSearchActivity search = open(WorkerSearchActivity.class,
                new Intent(App.getInstance(), WorkerSearchActivity.class).putExtra("keyword", tag + "页"));
        assertEquals(10, rows(v(search)).size());
        assertEquals(Mode.BOTH, mode(v(search)));
        search.onPullUpToRefresh(list(v(search)));
        settle();
        assertEquals(11, rows(v(search)).size());
        // Newest first, so 页0, the first worker made, is the single row of page two at index 10.
        assertEquals(tag + "页0", texts(v(search), R.id.tv_worker_name).get(10));
        assertEquals(Mode.PULL_FROM_START, mode(v(search)));
        search.onPullDownToRefresh(list(v(search)));
        settle();
        // Pull-down reloads page one and replaces the rows, giving 10 rather than 11.
        assertEquals(10, rows(v(search)).size());
        // A pull-up that fails offline must not advance the page. If it did, the next pull-up
        // would ask for page three, get nothing and stay at 10 rows, so 11 proves page two was
        // fetched.
        offline(true);
        search.onPullUpToRefresh(list(v(search)));
        settle();
        offline(false);
        search.onPullUpToRefresh(list(v(search)));
        settle();
        assertEquals(11, rows(v(search)).size());
        offline(true);
        // Page one fails when the screen opens. The later pull-up must then load page one, giving
        // 10 rows; page two would give 1.
        WorkerSearchActivity failed = open(WorkerSearchActivity.class,
                new Intent(App.getInstance(), WorkerSearchActivity.class).putExtra("keyword", tag + "页"));
        offline(false);
        failed.onPullUpToRefresh(list(v(failed)));
        settle();
        assertEquals(10, rows(v(failed)).size());
        open(WorkerSearchActivity.class, new Intent(App.getInstance(), WorkerSearchActivity.class).putExtra("keyword", tag + "无"));
        assertEquals("搜索结果为空", toast());

        worker(tag + "苏", "防腐施工", "320000", "320100", "320102");
        worker(tag + "浙", "保温工程", "330000", "330100", "330106");
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rb_main_worker);
        View tab = WorkerFragment.getInstance().getView();
        tap(main, R.id.rb_worker_type);
        // Type index 1 is expected to be 防腐施工. Index 0, used below, removes the type filter, so
        // the newest worker, 浙, leads again.
        pick(R.id.ml_picker_sure, 1);
        assertEquals("防腐施工", text(tab, R.id.rb_worker_type));
        List<String> skills = texts(tab, R.id.tv_worker_skill), names = texts(tab, R.id.tv_worker_name);
        assertTrue(names.contains(tag + "苏") && !names.contains(tag + "浙"));
        // A worker's skill text may list several types, hence contains.
        for (String skill : skills) assertTrue(skill, skill.contains("防腐施工"));
        tap(main, R.id.rb_worker_type);
        pick(R.id.ml_picker_sure, 0);
        assertEquals(tag + "浙", texts(tab, R.id.tv_worker_name).get(0));
        // Changing the filter restarts paging, so pull-up is enabled again.
        assertEquals(Mode.BOTH, mode(tab));
        offline(true);
        WorkerFragment.getInstance().onPullUpToRefresh(list(tab));
        settle();
        offline(false);
        WorkerFragment.getInstance().onPullUpToRefresh(list(tab));
        settle();
        ListView lv = ReflectionHelpers.getField(list(tab), "refreshableView");
        // Page two is fetched directly and its first id compared with row 10, the first row after
        // page one's ten.
        WorkerListInfo second = JsonPraise.jsonToObj(post(Constants.URL_WORKER_GET, "p", "2"), WorkerListInfo.class);
        assertEquals(second.getResult().get(0).getId(), ((WorkerListInfo.ResultBean) lv.getAdapter().getItem(10)).getId());

        tap(main, R.id.rb_worker_area);
        // Wheels 1,1,1 choose province, city and district, and the label joins their names with
        // "-".
        pick(R.id.tx_finish, 1, 1, 1);
        assertEquals("江苏省-南京市-玄武区", text(tab, R.id.rb_worker_area));
        assertEquals(tag + "苏", texts(tab, R.id.tv_worker_name).get(0));
        for (String area : texts(tab, R.id.tv_worker_area)) assertEquals("江苏省南京市玄武区", area);
        tap(main, R.id.rb_worker_area);
        // Index 0 on the city wheel means no limit below the province, so only 浙江省 shows and all
        // its cities match.
        pick(R.id.tx_finish, 2, 0, 0);
        assertEquals("浙江省", text(tab, R.id.rb_worker_area));
        assertEquals(tag + "浙", texts(tab, R.id.tv_worker_name).get(0));
        for (String area : texts(tab, R.id.tv_worker_area)) assertTrue(area, area.startsWith("浙江省"));
        tap(main, R.id.rb_worker_area);
        // 1,1,0 narrows the filter to city level.
        pick(R.id.tx_finish, 1, 1, 0);
        assertEquals("江苏省-南京市", text(tab, R.id.rb_worker_area));
        assertEquals(tag + "苏", texts(tab, R.id.tv_worker_name).get(0));
        tap(main, R.id.rb_worker_area);
        // Index 0 on the province wheel clears the area filter, labelled 不限.
        pick(R.id.tx_finish, 0, 0, 0);
        assertEquals("不限", text(tab, R.id.rb_worker_area));
        assertEquals(tag + "浙", texts(tab, R.id.tv_worker_name).get(0));
        // The 21-character label becomes its first five characters, "...", and its last five. The
        // 12-character one below comes back unchanged, trailing dash included.
        assertEquals("新疆维吾尔...州-伊宁市", WorkerFragment.getInstance().resoveArea("新疆维吾尔自治区-伊犁哈萨克自治州-伊宁市"));
        assertEquals("江苏省-南京市-玄武区-", WorkerFragment.getInstance().resoveArea("江苏省-南京市-玄武区-"));
    }

    @Test
    public void workerDetailThatFailedToLoadStillFollowsAndStartsNoChat() {
        String id = idOf(worker(tag + "壬", "防腐施工", "", "", ""));
        signIn(member("4"));
        // The detail opens offline, so it holds no worker data.
        offline(true);
        Activity detail = detail(WorkerDetailActivity.class, id);
        offline(false);
        tap(detail, R.id.ll_worker_chat);
        // With nothing loaded, chat starts no screen.
        assertNull(next(detail));
        // Following still succeeds with only the id from the intent.
        tap(detail, R.id.ll_worker_attention);
        assertEquals("关注成功", toast());
    }

    @Test
    public void followIsRefusedForYourselfAndTwiceAndSignedOutGoesToLogin() {
        String phone = worker(tag + "己", "防腐施工", "", "", ""), id = idOf(phone);
        List<Class<? extends Activity>> screens = List.of(WorkerDetailActivity.class, MemberActivity.class);
        // Signed out, follow on either screen starts LoginActivity.
        for (Class<? extends Activity> cls : screens) {
            Activity detail = detail(cls, id);
            tap(detail, R.id.ll_worker_attention);
            assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        }
        // Signed in as the shown member itself, both screens refuse self-follow and self-chat with
        // toasts.
        signIn(phone);
        for (Class<? extends Activity> cls : screens) {
            Activity detail = detail(cls, id);
            tap(detail, R.id.ll_worker_attention);
            assertEquals("不能关注自己", toast());
            tap(detail, R.id.ll_worker_chat);
            assertEquals("不能和自己发起会话", toast());
        }
        String me = signIn(member("4"));
        post(Constants.URL_ATTENTION_ADD, "userid", me, "atid", id);
        for (Class<? extends Activity> cls : screens) {
            Activity detail = detail(cls, id);
            assertEquals("已关注", text(v(detail), R.id.tv_attention));
            // After an earlier follow, the screen shows 已关注 on load, and a second tap is refused
            // without any backend request.
            int requests = backend.requestCount();
            tap(detail, R.id.ll_worker_attention);
            assertEquals("该会员已在您关注列表", toast());
            assertEquals(requests, backend.requestCount());
        }
        // An id with no member makes follow report that the user is no longer valid.
        Activity gone = detail(MemberActivity.class, "999999");
        tap(gone, R.id.ll_worker_attention);
        assertEquals("该用户已无效", toast());
        // me is a level "4" member, not a worker, so the worker detail closes itself.
        assertTrue(detail(WorkerDetailActivity.class, me).isFinishing());
    }

    @Test
    public void followsListRefusesAnEmptyFilterSaysWhyItIsEmptyAndReloadsOnCancel() {
        String a = worker(tag + "庚", "防腐施工", "", "", ""), b = worker(tag + "辛", "防腐施工", "", "", "");
        String me = signIn(member("4"));
        ConnectionActivity follows = open(ConnectionActivity.class);
        // With no follows yet, opening the list explains the empty list in a toast.
        assertEquals("您还没有关注任何人", toast());
        post(Constants.URL_ATTENTION_ADD, "userid", me, "atid", idOf(a));
        post(Constants.URL_ATTENTION_ADD, "userid", me, "atid", idOf(b));
        int requests = backend.requestCount();
        // An empty phone box is refused before any request is made.
        tap(follows, R.id.tv_concern_search);
        assertEquals("请输入手机号", toast());
        assertEquals(requests, backend.requestCount());
        type(follows, R.id.ed_input_phone, a);
        tap(follows, R.id.tv_concern_search);
        // An offline cancel keeps the filtered row; the online retry then removes it.
        offline(true);
        rows(v(follows)).get(0).findViewById(R.id.tv_user_cancel).performClick();
        settle();
        offline(false);
        assertEquals(1, rows(v(follows)).size());
        rows(v(follows)).get(0).findViewById(R.id.tv_user_cancel).performClick();
        settle();
        assertTrue(rows(v(follows)).isEmpty());
        // A filter that leaves nothing gets its own message, different from the no-follows one.
        assertEquals("暂未查找到符合的用户", toast());
        // Clearing the box and pulling down reloads the full list, and with a unfollowed only 辛
        // remains.
        type(follows, R.id.ed_input_phone, "");
        follows.onPullDownToRefresh(list(v(follows)));
        settle();
        assertEquals(List.of(tag + "辛"), texts(v(follows), R.id.tv_user_name));
    }
}
