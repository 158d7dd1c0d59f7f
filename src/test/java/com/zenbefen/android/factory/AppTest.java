/*
 * Runs the app's activities under Robolectric against local HTTP servers on 127.0.0.1. Helpers
 * point ConfigureUtils' "host" at a server and wait for background threads and posted callbacks
 * with settle. They read the title, list rows, log lines and toasts the screens produce. The tests
 * cover the news feed, the detail page's styling and sharing, comment tabs with paging, cache and
 * failure handling, and analytics calls.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.stonesun.newssdk.NewsAgent;
import com.stonesun.newssdk.fragment.NewsAFragment;
import com.sun.net.httpserver.HttpServer;
import com.zenbefen.android.api.ApiServer;
import com.zenbefen.android.factory.bean.MyCommentBean;
import com.zenbefen.android.factory.interfaces.DataListView;
import com.zenbefen.android.factory.share.MAgentShare;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.library.traffic.HGTrafficStatisticsUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.matomo.sdk.TrafficUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

// start() is the README's start.
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * init swaps in a new api_map, so this entry holds only once init has run, as it has when
     * Robolectric creates the application before the test body. The trailing "/" lets getUrl
     * append a path.
     */
    static HttpServer api(HttpServer api) {
        ConfigureUtils.api_map.put("host", "http://127.0.0.1:" + api.getAddress().getPort() + "/");
        return api;
    }

    static HttpServer serve(String path, byte[] body) throws Exception {
        // Port 0 lets the system choose a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A context matches its path as a prefix, so this body answers every path under it.
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * Real sleeps let HGLNet or image threads finish their network work. Idling the main looper
     * then runs the callbacks they posted and any delayed messages. Forty rounds give about 2 s of
     * real and 24 s of virtual time.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        }
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(android.R.id.title)).getText().toString();
    }

    /**
     * Items c1 and c2 give " [c1] [c2]"; an empty page gives "".
     */
    static String rows(ViewGroup pager, int tab) {
        DataListView list = (DataListView) pager.getChildAt(tab);
        String rows = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows += " [" + ((MyCommentBean) list.getAdapter().getItem(i)).content + "]";
        }
        return rows;
    }

    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).toString().contains(text);
    }

    /**
     * Stored under "extra", the key BaseSimpleActivity reads its bundle from.
     */
    static Intent extra(String key, String value) {
        Bundle extra = new Bundle();
        extra.putString(key, value);
        return new Intent().putExtra("extra", extra);
    }

    /**
     * Registers MAgentShare with NewsAgent, then builds the detail page with the sign in the extra
     * bundle and the article in "json".
     */
    static ActivityController<MAgentWebViewContentActivity> page(String json, String sign) {
        NewsAgent.setShowShare(new MAgentShare(), "");
        return Robolectric.buildActivity(MAgentWebViewContentActivity.class, extra("sign", sign).putExtra("json", json)).setup();
    }

    static ViewGroup myComments() throws Exception {
        Activity screen = Robolectric.buildActivity(ModUserCenterStyle1MyCommentActivity.class).setup().get();
        settle();
        return screen.findViewById(R.id.view_pager);
    }

    @Test
    public void start() throws Exception {
        api(ApiServer.start(new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/comments.json")), "UTF-8"))));
        MAgentActivity feed = Robolectric.buildActivity(MAgentActivity.class, extra("title", "Local news")).setup().get();
        settle();
        System.out.println("News feed: \"" + title(feed) + "\", fl_main: "
                + ((TextView) feed.getSupportFragmentManager().findFragmentById(R.id.fl_main).getView()).getText());
        Activity page = page("{\"title\":\"Rain tomorrow\",\"clickUrl\":\"http://127.0.0.1/rain\"}", null).get();
        System.out.println("News detail: \"" + title(page) + "\"");
        ViewGroup pager = myComments();
        System.out.println("My comments: \"" + title((Activity) pager.getContext()) + "\"");
        ViewGroup tabs = ((Activity) pager.getContext()).findViewById(R.id.column_bar);
        for (int tab = 0; tab < 2; tab++) {
            tabs.getChildAt(tab).performClick();
            settle();
            System.out.println("  " + ((TextView) tabs.getChildAt(tab)).getText() + ":" + rows(pager, tab));
        }
    }

    @Test
    public void feedShowsTitleThenRecommendationsAfter500ms() {
        MAgentActivity feed = Robolectric.buildActivity(MAgentActivity.class, extra("title", "Local news")).setup().get();
        assertEquals("Local news", title(feed));
        // Right after setup the container is still empty; the fragment arrives only after time
        // passes.
        assertEquals(0, ((ViewGroup) feed.findViewById(R.id.fl_main)).getChildCount());
        Robolectric.buildActivity(MAgentActivity.class).setup().destroy();
        // 600ms of virtual time passes the 500ms delay named in the test.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertTrue(feed.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof NewsAFragment);
    }

    static int background(Activity page) {
        // Works because setBackgroundColor installs a ColorDrawable.
        return ((ColorDrawable) page.findViewById(R.id.magent_hoge_action_bar).getBackground()).getColor();
    }

    @Test
    public void detailStylesBarFromModuleThenConfigAndBackFinishes() {
        Activity page = page("{\"title\":\"Rain tomorrow\"}", "news").get();
        assertEquals("Rain tomorrow", title(page));
        // The "news" module is expected to colour the bar itself, while the "other" sign falls
        // back to the configured colour.
        assertEquals(0xffc62828, background(page));
        assertEquals(0xff1e88e5, background(page("{}", "other").get()));
        // The back view reports id -2, which BaseSimpleActivity turns into finish().
        page.findViewById(android.R.id.home).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareSendsTitleLinkAndPictureToThePlatformOfItsType() throws Exception {
        // Serves a bundled PNG so the share has a real image to download.
        int port = serve("/", Files.readAllBytes(Paths.get("src/main/res/drawable/default_null_icon.png"))).getAddress().getPort();
        ActivityController<MAgentWebViewContentActivity> controller = page("{\"title\":\"Rain\",\"clickUrl\":\"http://news/1\",\"images\":[\"http://127.0.0.1:" + port + "/\"]}", null);
        MAgentWebViewContentActivity page = controller.get();
        page.share("QQ");
        settle();
        // After the download, the QQ log line is expected to carry an image value other than
        // image=0.
        assertTrue(logged("Tencent", "QQ app=100000000 title=Rain link=http://news/1 image=") && !logged("Tencent", "image=0"));
        // Without "images" in the JSON, the later shares are expected to log image=0.
        page.getIntent().putExtra("json", "{\"title\":\"Rain\",\"clickUrl\":\"http://news/1\"}");
        page.share("Wechat");
        assertEquals("com.tencent.mm", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
        // An unknown platform name is expected to fall back to Qzone.
        page.share("Anything");
        assertTrue(logged("Tencent", "QZone app=100000000 title=Rain link=http://news/1 image=0"));
        page.share("SinaWeibo");
        assertTrue(logged("Weibo", "share Rain http://news/1 image=0"));
        // A Weibo response code of 1 is expected to reach SinaWeibo's cancel toast.
        controller.newIntent(new Intent().putExtra("_weibo_resp_errcode", 1));
        assertEquals("Weibo: cancelled", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    /**
     * Builds comments "c0" to "c{count-1}", marking only c0 with reply_my 1.
     */
    static HttpServer comments(int count) throws Exception {
        JSONArray comments = new JSONArray();
        for (int i = 0; i < count; i++) {
            comments.put(new JSONObject().put("content", "c" + i).put("reply_my", i == 0 ? 1 : 0));
        }
        return api(ApiServer.start(comments));
    }

    @Test
    public void myCommentsLoadEachTabAndTheNextPage() throws Exception {
        // With 26 comments, tab 1 should hold only c0 and tab 0 the other 25, 20 per page: c1 to
        // c20 first.
        comments(26);
        ViewGroup pager = myComments();
        assertEquals("my comment", title((Activity) pager.getContext()));
        assertEquals(" [c0]", rows(pager, 1));
        assertTrue(rows(pager, 0).startsWith(" [c1] [c2]") && rows(pager, 0).endsWith("[c19] [c20]"));
        ((ListView) ((ViewGroup) pager.getChildAt(0)).getChildAt(1)).setSelection(19);
        settle();
        assertTrue(rows(pager, 0).endsWith("[c20] [c21] [c22] [c23] [c24] [c25]"));
        ((ViewGroup) ((Activity) pager.getContext()).findViewById(R.id.column_bar)).getChildAt(1).performClick();
        settle();
        assertEquals(" [c0]", rows(pager, 1));
    }

    @Test
    public void myCommentsShowCacheThenFailureThenEmptyViewForInvalidData() throws Exception {
        HttpServer api = comments(3);
        // This first run caches the three comments before the server stops.
        myComments();
        api.stop(0);
        // With the server down, the cached rows c1 and c2 are expected, plus a toast containing
        // "refused".
        ViewGroup pager = myComments();
        assertEquals(" [c1] [c2]", rows(pager, 0));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));
        // A body that is not a JSON array should leave no rows and show the empty view, child 2.
        api(serve("/userInfo/comment", "<html>".getBytes()));
        pager = myComments();
        assertEquals("", rows(pager, 0));
        assertEquals(View.VISIBLE, ((ViewGroup) pager.getChildAt(0)).getChildAt(2).getVisibility());
    }

    @Test
    public void analyticsReachTheirSdks() {
        Application app = RuntimeEnvironment.getApplication();
        MAgentUtils.onEventMAgent(app, "share", "Rain");
        assertTrue(logged("MAgent", "init BaseApplication []") && logged("MAgent", "onEvent BaseApplication [share, , , Rain]"));

        HGTrafficStatisticsUtil.init(app, "", "1");
        HGTrafficStatisticsUtil.trackUser("u");
        // A non-numeric site id "x" is expected to throw NumberFormatException.
        assertThrows(NumberFormatException.class, () -> HGTrafficStatisticsUtil.init(app, "http://127.0.0.1/m", "x"));
        HGTrafficStatisticsUtil.init(app, "http://127.0.0.1/m", "3");
        HGTrafficStatisticsUtil.trackEvent("news", "open");
        // The event is not logged yet; it should appear, with uid=null, only after the later user
        // and screen calls.
        assertTrue(!logged("Matomo", "event=news/open"));
        HGTrafficStatisticsUtil.trackUser("u7");
        HGTrafficStatisticsUtil.trackScreen("Home");
        assertTrue(logged("Matomo", "site=3 event=news/open uid=null") && logged("Matomo", "site=3 url=  title=Home uid=u7"));

        List<String> hits = new ArrayList<>();
        TrafficUtils.init(app, hits::add);
        // A null user id should show as an empty uid, and vid as null before the permission and
        // device ids are set.
        TrafficUtils.setUserId(null);
        TrafficUtils.event("news", "open");
        assertTrue(logged("Matomo", "site=1 download="));
        assertEquals("site=1 event=news/open uid= vid=null", hits.get(0));
        // Granting the permission and setting both slots' device ids changes the expected vid in
        // the next hit.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        for (int slot = 0; slot < 2; slot++) {
            shadowOf(app.getSystemService(TelephonyManager.class)).setImei(slot, slot + "51111111111111");
        }
        TrafficUtils.setUserId("u1");
        TrafficUtils.screen("Home", "/home");
        assertEquals("site=1 url=/home title=Home uid=u1 vid=0511111111111110", hits.get(1));
    }
}
