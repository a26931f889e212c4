/*
 * Drives the circle lists, the conversation screen, the circle member grid and chat push
 * notifications through Robolectric, using the AppCase helpers for backend posts, sign-in, taps
 * and settling. Assertions check rendered rows, toasts, started intents and backend request
 * counts. Private helpers build list rows straight from each adapter and find a circle row by its
 * exact title. Others walk dialog view trees to click an item by its label and read posted
 * notifications back by id. Each test gets a fresh tag in reset, and members named with it can
 * then be found by search or by notification title.
 */
package com.pridatec.anticorrosive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.pridatec.anticorrosive.activity.ConversationActivity;
import com.pridatec.anticorrosive.activity.GroupActivity;
import com.pridatec.anticorrosive.activity.GroupMemberActivity;
import com.pridatec.anticorrosive.activity.GroupNewActivity;
import com.pridatec.anticorrosive.activity.LoginActivity;
import com.pridatec.anticorrosive.activity.MemberActivity;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshBase.Mode;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.push.notification.PushMessageReceiver;

/** Circles, conversation screen, circle members, chat notifications. */
public class CircleTest extends AppCase {
    /**
     * Shared across all tests so that each tag ends in a different number, even when two nanoTime
     * readings share their last five digits.
     */
    private static int tags = 0;
    private String tag;

    @Before
    public void reset() {
        // Gives each test its own circle-member name: for example, a nanoTime ending in 12345 on
        // the third test gives 圈12345x3. The counter suffix keeps tags apart even when the modulo
        // repeats.
        tag = "圈" + System.nanoTime() % 100000 + "x" + ++tags;
    }

    /** A new member named nickname/zsname; returns the id. */
    private static String named(String nickname, String zsname) {
        // Creates a fresh member through member("3") and idOf, then saves a profile where every
        // field except nickname and zsname is empty. Notification tests can then check which of
        // the two names is shown.
        String id = idOf(member("3"));
        post(Constants.URL_USERINFO_SAVE1, "memberId", id, "adrid1", "", "adrid2", "", "adrid3", "",
                "part_id", "", "nickname", nickname, "zsname", zsname, "pro_classid", "", "email", "");
        return id;
    }

    private static List<View> rows(Activity a, int id) {
        // The pull-to-refresh widget keeps its inner list in the refreshableView field, read here
        // by reflection.
        AbsListView lv = ReflectionHelpers.getField(a.findViewById(id), "refreshableView");
        List<View> out = new ArrayList<>();
        // Each row is built fresh from the adapter with a null convertView, so rows can be read
        // and clicked even though the list was never laid out. The number of rows follows
        // adapter.getCount().
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(lv.getAdapter().getView(i, null, lv));
        return out;
    }

    private static List<String> texts(Activity a, int list, int id) {
        List<String> out = new ArrayList<>();
        // Keeps adapter order, so callers can compare against an exact List.of(...) of names.
        for (View row : rows(a, list)) out.add(text(row, id));
        return out;
    }

    private static View circle(Activity a, String title) {
        // Returns the first row whose name text matches title exactly. It throws instead of
        // returning null, so a missing circle fails at the lookup rather than later.
        for (View row : rows(a, R.id.prlv_group)) if (text(row, R.id.tv_group_name).equals(title)) return row;
        throw new AssertionError("no circle " + title);
    }

    private static int count(Activity a, String title) {
        // The member count is parsed as an int, so tests can check an exact change of plus or
        // minus one; text that is not a number throws NumberFormatException.
        return Integer.parseInt(text(circle(a, title), R.id.tv_group_num));
    }

    private static String button(Activity a, String title) {
        return text(circle(a, title), R.id.tv_group_join);
    }

    private static void press(Activity a, String title, int id) {
        // Clicks a view inside a freshly built row, so the click goes to the listener the adapter
        // set on that view. settle lets the request and list update finish before the next
        // assertion.
        circle(a, title).findViewById(id).performClick();
        settle();
    }

    /** Long-presses a grid cell, given a parent as in the grid; the press is consumed, so no tap follows. */
    private static void hold(View cell) {
        // Adding the detached adapter view to a throwaway FrameLayout gives it the parent it would
        // have in the grid.
        new FrameLayout(App.getInstance()).addView(cell);
        // Fails the test when no long-click listener takes the press.
        assertTrue(cell.performLongClick());
    }

    /** Runs the pane's slide to its end, as drawing frames would. */
    private static boolean slid(SlidingPaneLayout pane) {
        // Advancing the main looper by one second lets the pane's slide run its course;
        // computeScroll then applies the final offset before isOpen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pane.computeScroll();
        return pane.isOpen();
    }

    private static Mode mode(Activity a) {
        // Reads the widget's private mode field. The tests expect BOTH while more member pages can
        // be pulled up, and PULL_FROM_START once paging has ended or a search result is shown.
        return ReflectionHelpers.getField(a.findViewById(R.id.prlv_generic), "mode");
    }

    private static GroupMemberActivity members(String id) {
        // The title extra is fixed, so the list's own title text does not depend on which circle
        // id is passed.
        return open(GroupMemberActivity.class, new Intent(App.getInstance(), GroupMemberActivity.class)
                .putExtra("id", id).putExtra("title", "涂装技术爱好者"));
    }

    private static void search(GroupMemberActivity a, String keyword) {
        // Types the keyword into the search box and taps the search button; the tests then read
        // the filtered grid.
        type(a, R.id.ed_input, keyword);
        tap(a, R.id.tv_search);
    }

    /** Clicks the item labelled text in the latest dialog. */
    private static void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Requires the latest dialog to still be showing, so a dialog that has already been
        // dismissed fails here instead of being clicked.
        assertTrue(dialog.isShowing());
        View item = find(dialog.getWindow().getDecorView(), text);
        if (item == null) throw new AssertionError("no item " + text);
        item.performClick();
        settle();
    }

    /**
     * Depth-first search of the view tree that returns the first TextView whose whole text equals
     * text, or null when there is none.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static Notification push(String type, String target, String sender, String content) {
        // Sends the broadcast that the push receiver listens for, carrying the conversation type,
        // target, sender and content extras.
        App.getInstance().sendBroadcast(new Intent(PushMessageReceiver.ACTION).putExtra("conversationType", type)
                .putExtra("targetId", target).putExtra("senderId", sender).putExtra("pushContent", content));
        settle();
        // Notifications are read back by id: the target id for GROUP messages and the sender id
        // otherwise. For example, a GROUP message to 1004 is read from id 1004. The result is null
        // when nothing was posted under that id, and an id that is not a number throws.
        return shadowOf((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(Integer.parseInt(type.equals("GROUP") ? target : sender));
    }

    private static String title(Notification n) {
        // Title and body are read from the notification extras that Notification.Builder fills in.
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private static String body(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** The intent opens the conversation screen; returns it. */
    private static ConversationActivity conversation(Intent chat) {
        // Resolves the intent through the package manager first, so the test also checks that the
        // manifest routes this intent or deep link to ConversationActivity before launching it.
        assertEquals(ConversationActivity.class.getName(),
                App.getInstance().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        return open(ConversationActivity.class, chat);
    }

    @Test
    public void circlesListPerFilterJoinUpdatesTheRowAndAJoinedCircleOpensItsChat() {
        signIn(member("3"));
        GroupActivity side = open(GroupActivity.class);
        assertEquals(List.of("防腐施工交流圈"), texts(side, R.id.prlv_group, R.id.tv_group_name));
        tap(side, R.id.iv_title_next);
        tap(side, R.id.rl_area);
        assertEquals(List.of("江苏防腐圈", "浙江保温工程圈"), texts(side, R.id.prlv_group, R.id.tv_group_name));
        tap(side, R.id.rl_xq);
        assertEquals(List.of("涂装技术爱好者"), texts(side, R.id.prlv_group, R.id.tv_group_name));

        GroupNewActivity g = open(GroupNewActivity.class);
        int before = count(g, "防腐施工交流圈");
        assertEquals("加入", button(g, "防腐施工交流圈"));
        press(g, "防腐施工交流圈", R.id.ll_group);
        assertEquals("请先加入该圈子", toast());
        assertNull(next(g));
        press(g, "防腐施工交流圈", R.id.tv_group_join);
        assertEquals("退出", button(g, "防腐施工交流圈"));
        assertEquals(before + 1, count(g, "防腐施工交流圈"));
        press(g, "防腐施工交流圈", R.id.ll_group);
        ConversationActivity chat = conversation(next(g));
        assertEquals("防腐施工交流圈", text(chat.getWindow().getDecorView(), R.id.tv_title_name));
    }

    @Test
    public void joinAndLeaveNeedASignedInMemberMoveOnlyTheirCircleByOneAndRefusalsChangeNothing() {
        // A guest who presses join is sent to login without any backend request, and the row is
        // left as it was.
        GroupNewActivity guest = open(GroupNewActivity.class);
        int seen = backend.requestCount();
        press(guest, "防腐施工交流圈", R.id.tv_group_join);
        assertEquals(LoginActivity.class.getName(), next(guest).getComponent().getClassName());
        assertEquals(seen, backend.requestCount());
        assertEquals("加入", button(guest, "防腐施工交流圈"));

        String me = signIn(member("3"));
        GroupActivity g = open(GroupActivity.class);
        tap(g, R.id.rl_area);
        press(g, "江苏防腐圈", R.id.tv_group_join);
        press(g, "浙江保温工程圈", R.id.tv_group_join);
        // Counts are taken after both joins, so the leave below should remove exactly one from
        // Zhejiang and leave Jiangsu as it is.
        int jiangsu = count(g, "江苏防腐圈"), zhejiang = count(g, "浙江保温工程圈");
        press(g, "浙江保温工程圈", R.id.tv_group_join);
        assertEquals("加入", button(g, "浙江保温工程圈"));
        assertEquals(zhejiang - 1, count(g, "浙江保温工程圈"));
        // A pull-down refresh reloads from the backend, so the unchanged labels and counts show
        // that the join and the leave were stored on the server, not only in the row.
        g.onPullDownToRefresh(null);
        settle();
        assertEquals("退出", button(g, "江苏防腐圈"));
        assertEquals(jiangsu, count(g, "江苏防腐圈"));
        assertEquals("加入", button(g, "浙江保温工程圈"));
        assertEquals(zhejiang - 1, count(g, "浙江保温工程圈"));

        // Joining circle 3 directly on the backend leaves the row showing join. The press is
        // refused with a toast, and the row and count stay as they were.
        post(Constants.URL_GROUP_JOIN, "userid", me, "id", "3");
        press(g, "浙江保温工程圈", R.id.tv_group_join);
        assertEquals("您已加入该圈子", toast());
        assertEquals("加入", button(g, "浙江保温工程圈"));
        assertEquals(zhejiang - 1, count(g, "浙江保温工程圈"));

        signIn("13900000000");
        GroupNewActivity owner = open(GroupNewActivity.class);
        int all = count(owner, "防腐施工交流圈");
        // This account is the one the refusal toast calls the owner; leaving is refused and both
        // the label and the count stay the same.
        press(owner, "防腐施工交流圈", R.id.tv_group_join);
        assertEquals("圈主不能退出圈子", toast());
        assertEquals("退出", button(owner, "防腐施工交流圈"));
        assertEquals(all, count(owner, "防腐施工交流圈"));
    }

    @Test
    public void theSlidingPaneOpensAndClosesAndAFilterAlreadyShownDoesNotReload() {
        // The default hot filter is already shown, so tapping it closes the pane without a
        // request. A new filter costs exactly one request and repeating it costs none. The arrow
        // icons mark the active filter.
        GroupActivity g = open(GroupActivity.class);
        SlidingPaneLayout pane = g.findViewById(R.id.drawlayout);
        tap(g, R.id.iv_title_next);
        assertTrue(slid(pane));
        int seen = backend.requestCount();
        tap(g, R.id.rl_hot);
        assertFalse(slid(pane));
        assertEquals(seen, backend.requestCount());
        tap(g, R.id.rl_area);
        assertEquals(seen + 1, backend.requestCount());
        tap(g, R.id.rl_area);
        assertEquals(seen + 1, backend.requestCount());
        assertEquals(View.VISIBLE, g.findViewById(R.id.iv_area_jt).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.iv_hot_jt).getVisibility());

        GroupNewActivity n = open(GroupNewActivity.class);
        seen = backend.requestCount();
        tap(n, R.id.rl_hot);
        assertEquals(seen, backend.requestCount());
        tap(n, R.id.rl_xq);
        tap(n, R.id.rl_xq);
        assertEquals(seen + 1, backend.requestCount());
        assertEquals(List.of("涂装技术爱好者"), texts(n, R.id.prlv_group, R.id.tv_group_name));
    }

    @Test
    public void aGroupConversationOpensItsMembersAndAPrivateOneHasNoMembersButton() {
        // Deep links go through the conversation URI. A group link shows the title from its query
        // and a members button that passes targetId as the id extra. A private link hides that
        // button.
        Uri group = Uri.parse("rong://com.pridatec.anticorrosive/conversation/group?targetId=1004&title=涂装技术爱好者");
        ConversationActivity chat = conversation(new Intent(Intent.ACTION_VIEW, group));
        assertEquals("涂装技术爱好者", text(chat.getWindow().getDecorView(), R.id.tv_title_name));
        tap(chat, R.id.iv_title_next);
        Intent list = next(chat);
        assertEquals(GroupMemberActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1004", list.getStringExtra("id"));
        GroupMemberActivity m = open(GroupMemberActivity.class, list);
        assertEquals("涂装技术爱好者的成员列表", text(m.getWindow().getDecorView(), R.id.tv_title_name));
        assertTrue(texts(m, R.id.prlv_generic, R.id.tv_member_name).contains("防腐行业协会"));

        Uri single = Uri.parse("rong://com.pridatec.anticorrosive/conversation/private?targetId=1&title=防腐行业协会");
        ConversationActivity one = conversation(new Intent(Intent.ACTION_VIEW, single));
        assertEquals("防腐行业协会", text(one.getWindow().getDecorView(), R.id.tv_title_name));
        assertEquals(View.GONE, one.findViewById(R.id.iv_title_next).getVisibility());
    }

    @Test
    public void memberGridPagesBy48SearchesByKeywordAndATapOpensTheMember() {
        // Joins a tagged member to circle 4 and tops the circle up to at least 49 members, so the
        // grid's page size of 48 must leave a second page.
        String mine = named(tag, "");
        post(Constants.URL_GROUP_JOIN, "userid", mine, "id", "4");
        String all = post(Constants.URL_GROUP_MEMBER_LIST, "id", "4", "keyword", "", "page", "1", "listRows", "1000");
        // n starts at the current member count, found by counting "userid" keys: split length
        // minus one. For example, 45 members leads to 4 more joins.
        for (int n = all.split("\"userid\"").length - 1; n < 49; n++) {
            post(Constants.URL_GROUP_JOIN, "userid", idOf(member("3")), "id", "4");
        }
        all = post(Constants.URL_GROUP_MEMBER_LIST, "id", "4", "keyword", "", "page", "1", "listRows", "1000");
        int total = all.split("\"userid\"").length - 1;

        // The first page fills 48 rows. An offline pull-up must not advance the page, so the next
        // online pull-up still brings the grid to the full total and ends paging. A pull-down then
        // goes back to one page of 48.
        GroupMemberActivity m = members("1004");
        assertEquals(48, rows(m, R.id.prlv_generic).size());
        assertEquals(Mode.BOTH, mode(m));
        offline(true);
        m.onPullUpToRefresh(null);
        settle();
        offline(false);
        m.onPullUpToRefresh(null);
        settle();
        assertEquals(total, rows(m, R.id.prlv_generic).size());
        assertEquals(Mode.PULL_FROM_START, mode(m));
        m.onPullDownToRefresh(null);
        settle();
        assertEquals(48, rows(m, R.id.prlv_generic).size());
        assertEquals(Mode.BOTH, mode(m));

        // A keyword search narrows the grid to the tagged member and turns pull-up off; tapping
        // that row opens their member page with their id.
        search(m, tag);
        assertEquals(List.of(tag), texts(m, R.id.prlv_generic, R.id.tv_member_name));
        assertEquals(Mode.PULL_FROM_START, mode(m));
        rows(m, R.id.prlv_generic).get(0).performClick();
        Intent member = next(m);
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(mine, member.getStringExtra("id"));
    }

    @Test
    public void aLongPressOnYourselfOpensNothingAndOnAnotherMutesUnmutesAndRemoves() {
        // As 13900000000, a long press on the 防腐行业协会 row shows no dialog, while a long press on
        // another member offers the moderation actions.
        String other = named(tag, "");
        post(Constants.URL_GROUP_JOIN, "userid", other, "id", "4");
        signIn("13900000000");
        GroupMemberActivity m = members("1004");
        search(m, "防腐行业协会");
        hold(rows(m, R.id.prlv_generic).get(0));
        assertNull(ShadowDialog.getLatestDialog());

        search(m, tag);
        hold(rows(m, R.id.prlv_generic).get(0));
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "移除圈子") != null);
        // A mute chosen while offline only has to close the dialog; the same action online is then
        // checked through the toast and the jinyan value on the backend.
        offline(true);
        choose("禁止发言");
        offline(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        hold(rows(m, R.id.prlv_generic).get(0));
        choose("禁止发言");
        assertEquals("已禁止发言", toast());
        assertTrue(post(Constants.URL_GROUP_MEMBER_LIST, "id", "4", "keyword", tag, "page", "1", "listRows", "48")
                .contains("\"jinyan\":\"2\""));
        hold(rows(m, R.id.prlv_generic).get(0));
        choose("允许发言");
        assertEquals("已允许发言", toast());
        assertTrue(post(Constants.URL_GROUP_MEMBER_LIST, "id", "4", "keyword", tag, "page", "1", "listRows", "48")
                .contains("\"jinyan\":\"1\""));
        hold(rows(m, R.id.prlv_generic).get(0));
        choose("移除圈子");
        assertEquals("已移出圈子", toast());
        assertEquals(0, rows(m, R.id.prlv_generic).size());
    }

    @Test
    public void withoutAConnectionCircleListsStopRefreshingAndTheFirstMemberPageComesOnTheNextPull() {
        // Both circle lists must stop their refresh indicator when a pull fails offline. A member
        // grid whose first load failed gets page one on the next pull-up, not page two.
        offline(true);
        GroupActivity side = open(GroupActivity.class);
        pull(side, R.id.prlv_group, false);
        GroupNewActivity all = open(GroupNewActivity.class);
        pull(all, R.id.prlv_group, false);
        assertFalse(refreshing(side, R.id.prlv_group));
        assertFalse(refreshing(all, R.id.prlv_group));
        GroupMemberActivity m = members("1004");
        offline(false);
        m.onPullUpToRefresh(null);
        settle();
        assertTrue(texts(m, R.id.prlv_generic, R.id.tv_member_name).contains("防腐行业协会"));
    }

    @Test
    public void aMessageWhoseLookupsFailPostsNothing() {
        // With the lookups offline, no notification is posted under either id.
        String sender = named(tag, "");
        offline(true);
        assertNull(push("PRIVATE", "1", sender, "在吗"));
        assertNull(push("GROUP", "1004", sender, "13900000000:大家好"));
    }

    @Test
    public void aPrivateMessageIsTitledWithTheSenderAndItsTapOpensTheConversation() {
        String sender = named(tag, "");
        // A private message is titled with the sender's nickname and shows the raw content. Its
        // tap intent carries the sender as targetId and opens a conversation with the same title.
        Notification n = push("PRIVATE", "1", sender, "在吗");
        assertEquals(tag, title(n));
        assertEquals("在吗", body(n));
        Intent tapped = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(sender, tapped.getData().getQueryParameter("targetId"));
        assertEquals(tag, text(conversation(tapped).getWindow().getDecorView(), R.id.tv_title_name));
    }

    @Test
    public void aGroupMessageWaitsForBothLookupsAndNamesTheSenderAndANameFallsBackToTheRealName() {
        // A group message is titled with the circle name. The text before the colon is replaced by
        // the sender's name, here sender 1 giving 防腐行业协会:大家好. Tapping opens the group chat with
        // its members button shown.
        Notification n = push("GROUP", "1004", "1", "13900000000:大家好");
        assertEquals("涂装技术爱好者", title(n));
        assertEquals("防腐行业协会:大家好", body(n));
        Intent tapped = shadowOf(n.contentIntent).getSavedIntent();
        ConversationActivity chat = conversation(tapped);
        assertEquals("涂装技术爱好者", text(chat.getWindow().getDecorView(), R.id.tv_title_name));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_title_next).getVisibility());

        // A member with an empty nickname is shown by zsname, both as the prefix of a group body
        // and as the title of a private message.
        String real = named("", tag);
        assertEquals(tag + ":收到", body(push("GROUP", "1003", real, "138:收到")));
        assertEquals(tag, title(push("PRIVATE", "1", real, "好的")));
    }
}
