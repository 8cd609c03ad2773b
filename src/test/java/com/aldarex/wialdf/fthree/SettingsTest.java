package com.aldarex.wialdf.fthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.aldarex.wialdf.fthree.activity.FeedbackActivity;
import com.aldarex.wialdf.fthree.activity.PrivacyActivity;
import com.aldarex.wialdf.fthree.ad.TTAdManagerHolder;
import com.aldarex.wialdf.fthree.fragment.SettingFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String BUNDLED_POLICY = "file:///android_asset/privacy_policy.html";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Starts the server stand-in on the port of R.string.server_url with this policy text. */
    private File startServer(String policy) throws Exception {
        File policyFile = new File(tmp.getRoot(), "policy.html");
        Files.write(policyFile.toPath(), policy.getBytes(StandardCharsets.UTF_8));
        File feedback = new File(tmp.getRoot(), "feedback.txt");
        server = AppServer.start(8899, policyFile.toPath(), feedback.toPath());
        return feedback;
    }

    /** Runs the main looper until the answer from the OkHttp thread has been handled (at most ~10 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ShadowWebView showRule(int type) throws InterruptedException {
        Intent intent = new Intent().putExtra("type", type);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        await(() -> web.getLastLoadedUrl() != null || web.getLastLoadDataWithBaseURL() != null);
        return web;
    }

    @Test
    public void policyFromServerIsShown() throws Exception {
        startServer("<h3>服务器上的政策</h3><p>第一条</p>");
        ShadowWebView web = showRule(PrivacyActivity.ShowPolicy);
        assertNull(web.getLastLoadedUrl());
        String shown = web.getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("<h3>服务器上的政策</h3><p>第一条</p>"));
    }

    @Test
    public void bundledPagesWhenServerFailsAndForAgreement() throws Exception {
        // Server down, code other than 200 with content, empty content.
        assertEquals(BUNDLED_POLICY, showRule(PrivacyActivity.ShowPolicy).getLastLoadedUrl());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8899), 0);
        server.createContext("/", ex -> {
            byte[] body = "{\"code\":500,\"obj\":{\"privContent\":\"<p>old</p>\"}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        assertEquals(BUNDLED_POLICY, showRule(PrivacyActivity.ShowPolicy).getLastLoadedUrl());
        server.stop(0);
        startServer("");
        ShadowWebView web = showRule(PrivacyActivity.ShowPolicy);
        assertEquals(BUNDLED_POLICY, web.getLastLoadedUrl());
        assertNull(web.getLastLoadDataWithBaseURL());

        assertEquals("file:///android_asset/user_agreement.html",
                showRule(PrivacyActivity.ShowUserAgreement).getLastLoadedUrl());
    }

    private static AppCompatActivity hostSettings() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
        return host;
    }

    private static int icon(boolean on) {
        return on ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close;
    }

    @Test
    public void noticeSwitchFlipsIconAndStoredState() {
        boolean state = TTAdManagerHolder.getNoticeState();
        for (int launch = 0; launch < 2; launch++) {
            ImageView notice = hostSettings().findViewById(R.id.qib_user_notice);
            // Each new page starts from the stored state.
            assertEquals(icon(state), shadowOf(notice.getDrawable()).getCreatedFromResId());
            notice.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            state = !state;
            assertEquals(state, TTAdManagerHolder.getNoticeState());
            assertEquals(icon(state), shadowOf(notice.getDrawable()).getCreatedFromResId());
            assertEquals(state ? "个性化推荐已开启" : "个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void settingRowsOpenFeedbackAndRulePages() {
        AppCompatActivity host = hostSettings();
        int[][] rows = {{R.id.feedback, -1}, {R.id.layoutPrivacy, PrivacyActivity.ShowPolicy}, {R.id.policy, PrivacyActivity.ShowUserAgreement}};
        for (int[] row : rows) {
            host.findViewById(row[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(host).getNextStartedActivity();
            Class<?> screen = row[1] < 0 ? FeedbackActivity.class : PrivacyActivity.class;
            assertEquals(screen.getName(), started.getComponent().getClassName());
            assertEquals(row[1], started.getIntExtra("type", -1));
        }
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsText() throws Exception {
        File stored = startServer("");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.feedback_content);
        content.setText("  ");
        activity.findViewById(R.id.feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        content.setText("希望多一些动漫头像");
        activity.findViewById(R.id.feedback_submit).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // One entry only: the empty text was not sent.
        List<String> lines = Files.readAllLines(stored.toPath(), StandardCharsets.UTF_8);
        assertEquals(List.of("com.biaoqing.dzxc.fthree\t希望多一些动漫头像"), lines);
    }
}
