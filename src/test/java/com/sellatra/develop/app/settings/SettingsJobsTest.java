/*
 * Walks the settings area from the app's start: it signs in through the screens with fromMine,
 * opens each entry, and checks the screen that comes up, the system intent the app fired, the
 * toast or the stored preference. fromMine, systemScreen and webPage are package-level statics
 * shared with other tests; webPage uses findWeb to reach the WebView and reads what was loaded
 * into it. The debug test pairs debugScreen with switchAndRestart. There, NoExit turns the app's
 * System.exit into a recorded status, then the test stops the app, runs Application.onCreate again
 * and fires the scheduled restart alarm to act as a new process.
 */
package com.sellatra.develop.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import android.widget.EditText;
import com.sellatra.develop.app.ui.settings.AboutActivity;
import com.sellatra.develop.app.ui.settings.UserAgreementActivity;
import com.sellatra.develop.app.ui.settings.help.HelpDetailActivity;
import com.sellatra.develop.library.common.api.SPManager;
import com.sellatra.develop.library.common.common.CSPManager;
import com.sellatra.develop.app.ui.settings.PrivateAgreementActivity;
import com.sellatra.develop.app.ui.sign.SignInActivity;
import com.sellatra.develop.library.common.ui.debug.DebugActivity;
import com.vmloft.develop.library.tools.widget.VMLineView;

import cn.jpush.android.api.JPushSideDoor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.security.Permission;
import java.time.Duration;

/** Job 35 from the app's start: every settings entry, sign out, cancel account, the debug screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Signs in through the app's screens and opens a Mine-tab entry. */
    static void fromMine(AppRun app, String phone, int entry) throws Exception {
        app.signIn(phone);
        assertEquals(MainActivity.class, app.top.getClass());
        // Switches to the Mine tab first, because the entry id only exists on that tab.
        app.top.findViewById(R.id.mineRv).performClick();
        app.settle();
        app.top.findViewById(entry).performClick();
        app.settle();
    }

    /** The intent the app started just now for a system screen (not brought up: it is no activity of the app). */
    static Intent systemScreen() {
        // Takes the intent off the queue, so successive calls return successive starts.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", i);
        return i;
    }

    static String webPage(Activity a) {
        WebView w = findWeb(a.findViewById(R.id.webContainer));
        assertNotNull(w);
        // A page may have been loaded with loadData or with loadDataWithBaseURL; plain data is
        // preferred, and the base-URL load is read only when there is none.
        String data = shadowOf(w).getLastLoadData() != null ? shadowOf(w).getLastLoadData().data : null;
        return data != null ? data : shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    private static WebView findWeb(View v) {
        // Depth-first search that returns the first WebView found, or null when the tree has none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void job35_walkEverySettingsEntryThenSignOutAndCancelAccount() throws Exception {
        fromMine(app, "13800000005", R.id.mineSettingsLV);
        Activity settings = app.top;
        assertEquals("SettingsActivity", settings.getClass().getSimpleName());

        // notification switch: the system's notification settings of this app
        settings.findViewById(R.id.settingsNotifyLV).performClick();
        Intent notify = systemScreen();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notify.getAction());
        // The intent must name this app's package, so the system screen opens on this app's
        // settings.
        assertEquals(settings.getPackageName(), notify.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // background-popup permission: explained, then the app's details page
        settings.findViewById(R.id.settingsPermissionLV).performClick();
        app.dialog().findViewById(R.id.dialogConfirmTV).performClick();
        // The details page is only started after the explanation dialog is confirmed.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, systemScreen().getAction());
        app.settle();

        settings.findViewById(R.id.settingsClearCacheLV).performClick();
        // No settle is needed, because the toast is already there right after the click.
        assertEquals("缓存清空完成", AppRun.lastToast());
        settings.findViewById(R.id.settingsVersionLV).performClick();
        app.settle();
        assertEquals("已经是最新版本", AppRun.lastToast());
        // the parts compare as numbers: 1.10.0 is newer than the installed 1.2.1
        app.backend.publishVersion("1.10.0", 1, app.backend.baseUrl() + "files/app.apk", "新的版本");
        settings.findViewById(R.id.settingsVersionLV).performClick();
        app.settle();
        assertTrue(AppRun.texts(app.screen()).contains("新的版本"));
        // The dialog is dismissed so the later app.dialog() lookups can't pick it up.
        app.dialog().dismiss();
        // An older version is published back, so later version checks in this run find no update.
        app.backend.publishVersion("1.0.0", 0, app.backend.baseUrl() + "files/app.apk", "首个版本");

        settings.findViewById(R.id.settingsAgreementLV).performClick();
        app.settle();
        assertEquals(PrivateAgreementActivity.class, app.top.getClass());
        assertTrue(webPage(app.top).contains("我们仅为提供服务收集必要的信息"));
        settings.findViewById(R.id.settingsAboutLV).performClick();
        app.settle();
        assertEquals(AboutActivity.class, app.top.getClass());
        assertTrue(((TextView) app.top.findViewById(R.id.sologanTv)).getText().toString().contains("一起旅行"));

        // sign out is local: back at sign-in, the device's push alias and tags cleared
        assertEquals("1005", JPushSideDoor.alias(settings));
        // app.top is pointed back at the settings screen, which the About page covered, so the
        // sign-out flow is tracked from there.
        app.top = settings;
        settings.findViewById(R.id.settingsSignOutTV).performClick();
        app.dialog().findViewById(R.id.dialogConfirmTV).performClick();
        app.settle();
        assertFalse(SignManager.Companion.getInstance().isSingIn());
        assertEquals(SignInActivity.class, app.top.getClass());
        assertNull(JPushSideDoor.alias(settings));
        assertTrue(JPushSideDoor.tags(settings).isEmpty());

        // cancel account: confirmed, the backend closes it, back at sign-in; the phone then opens a new account
        fromMine(app, "13800000005", R.id.mineSettingsLV);
        app.top.findViewById(R.id.settingsCancelAccountLV).performClick();
        app.dialog().findViewById(R.id.dialogConfirmTV).performClick();
        app.settle();
        assertFalse(SignManager.Companion.getInstance().isSingIn());
        assertEquals(SignInActivity.class, app.top.getClass());
        app.post("mrhs-admin/getsmscode", "mobile=13800000005");
        // The new account is created by calling the backend directly, and its id is read from
        // data.userInfo.info.id.
        String again = app.post("mrhs-auth/oauth/token", "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&loginType=1"
                + "&mobile=13800000005&verifyCode=" + app.backend.lastCode("13800000005")).getAsJsonObject("data")
                .getAsJsonObject("userInfo").getAsJsonObject("info").get("id").getAsString();
        // The cancelled account is not reused: signing up again gives a different id.
        assertFalse("1005".equals(again));
    }

    /** Refuses System.exit (the app's restart) and records its status. */
    static final class NoExit extends SecurityManager {
        /**
         * Stays null unless exit is attempted, so the status check in switchAndRestart also
         * catches an exit that never happened.
         */
        Integer status;
        /**
         * Both permission checks allow everything, so installing this manager blocks nothing but
         * exit.
         */
        @Override public void checkPermission(Permission p) { }
        @Override public void checkPermission(Permission p, Object context) { }
        @Override public void checkExit(int s) {
            status = s;
            // Throwing is what stops the exit; the exception goes up through the click into
            // switchAndRestart's catch.
            throw new SecurityException("exit " + s);
        }
    }

    /** Signs in, opens Settings from Mine and taps its title five times quickly: the debug screen, with its environment. */
    private String debugScreen() throws Exception {
        fromMine(app, "13800000006", R.id.mineSettingsLV);
        View title = app.top.findViewById(R.id.commonTopBar);
        // Four quick taps are not enough, so nothing has been started yet.
        for (int i = 0; i < 4; i++) title.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        title.performClick(); // the fifth quick tap opens it
        // Moves the clock 300 ms so the started debug screen comes up.
        app.idle(Duration.ofMillis(300));
        assertEquals(DebugActivity.class, app.top.getClass());
        // A sixth tap in the same burst must not start a second debug screen.
        title.performClick(); // a sixth quick tap opens no second one
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The caption names the current environment, which the test compares across restarts.
        return ((VMLineView) app.top.findViewById(R.id.debugEnvLV)).getCaption();
    }

    /** Confirms the environment switch: the app signs out and exits; its alarm starts it again in a new process. */
    private void switchAndRestart() throws Exception {
        app.top.findViewById(R.id.debugEnvLV).performClick();
        NoExit noExit = new NoExit();
        // Installed only around the confirm tap and always removed in finally, so code after it
        // can exit normally again.
        System.setSecurityManager(noExit);
        try {
            app.dialog().findViewById(R.id.dialogConfirmTV).performClick();
            app.idle(Duration.ofMillis(300));
        } catch (SecurityException expected) {
            // the app's System.exit(0), refused here
        } finally {
            System.setSecurityManager(null);
        }
        // Exit status 0 must have been recorded; the caught exception alone doesn't prove exit was
        // called.
        assertEquals(Integer.valueOf(0), noExit.status);
        assertFalse(SignManager.Companion.getInstance().isSingIn());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // The restart alarm must already be scheduled when the app exits.
        ShadowAlarmManager.ScheduledAlarm restart = alarms.getNextScheduledAlarm();
        assertNotNull(restart);
        app.stop(); // the process is gone: the next one starts the app afresh, its stored settings kept
        // Running onCreate again stands for the new process starting the app.
        RuntimeEnvironment.getApplication().onCreate();
        restart.operation.send(); // the alarm a second later: the app starts again, signed out
        app.idle(Duration.ofSeconds(3));
        assertEquals(SignInActivity.class, app.top.getClass());
    }

    @Test
    public void quickTitleTapsOpenDebugWhoseSwitchFlipsTheEnvironmentAcrossTheRestart() throws Exception {
        // Starts on the first environment; each switch flips it, and the choice survives the
        // restart.
        assertEquals("线上环境", debugScreen());
        switchAndRestart();
        assertEquals("测试环境", debugScreen()); // signed in again: the backend is still this machine's
        switchAndRestart();
        assertEquals("线上环境", debugScreen());
    }

    /** Taps the view showing this text on the top screen. */
    private void tap(String text) throws Exception {
        // Searches the whole window by text, and on failure lists every text shown there.
        View v = AppRun.find(app.top.getWindow().getDecorView(), text);
        assertNotNull(text + " not in " + AppRun.texts(app.top.getWindow().getDecorView()), v);
        v.performClick();
        app.settle();
    }

    @Test
    public void job34_agreementsAboutAndAHelpAnswerRendered() throws Exception {
        fromMine(app, "13800000001", R.id.mineHelpLV);
        androidx.recyclerview.widget.RecyclerView faq = app.top.findViewById(R.id.helpRecyclerView);
        // Opens the first question in the help list.
        faq.getChildAt(0).performClick();
        app.settle();
        assertEquals(HelpDetailActivity.class, app.top.getClass());
        assertTrue(webPage(app.top).contains("机票可用于解锁私信"));

        app.go("/App/SettingsAbout");
        Activity about = app.top;
        tap("用户服务协议");
        assertEquals(UserAgreementActivity.class, app.top.getClass());
        assertTrue(webPage(app.top).contains("请文明交友"));
        // app.top goes back to the About screen, so the next tap searches About and not the
        // agreement page.
        app.top = about;
        tap("隐私政策");
        assertTrue(webPage(app.top).contains("我们仅为提供服务收集必要的信息"));
        app.top = about;
        tap("关于我们");
        assertTrue(((TextView) app.top.findViewById(R.id.sologanTv)).getText().toString().contains("一起旅行"));
    }

    @Test
    public void routeScreensKeepTheirSettingsAndSaveProfileFields() throws Exception {
        app.signIn("13800000003");
        SPManager sp = SPManager.Companion.getInstance();
        app.go("/App/SettingsNotify");
        tap("新消息通知");
        tap("通知显示消息详情");
        // Each tap turned its switch off, and both choices are stored.
        assertFalse(sp.isNotifyMsgSwitch());
        assertFalse(sp.isNotifyMsgDetailSwitch());
        app.go("/App/SettingsPicture");
        tap("拍照、录像保存到相册");
        // This picture setting lives in CSPManager, not in SPManager.
        assertTrue(CSPManager.Companion.getInstance().isSaveDICM());
        app.go("/App/SettingsDebug");
        tap("调试模式");
        assertTrue(sp.isDebugStatus());

        ARouter.getInstance().build("/App/EditNickname").withString("nickname", "Luna").navigation();
        app.settle();
        EditText input = app.top.findViewById(R.id.infoInputET);
        assertEquals("Luna", input.getText().toString());
        input.setText("露娜");
        app.top.findViewById(R.id.vmTopBarEndBtn).performClick();
        app.settle();
        // The screen finishing after the top-bar button shows the nickname was saved; the stored
        // current user then has the new nickname.
        assertTrue(app.top.isFinishing());
        assertEquals("露娜", SignManager.Companion.getInstance().getCurrUser().getInfo().getNickname());
        ARouter.getInstance().build("/App/EditSignature").withString("signature", "").navigation();
        app.settle();
        ((EditText) app.top.findViewById(R.id.infoInputET)).setText("想去看极光");
        app.top.findViewById(R.id.vmTopBarEndBtn).performClick();
        app.settle();
        // The signature is checked on the backend under account 1003, the signed-in account.
        assertEquals("想去看极光", app.backend.signature("1003"));

        // dark mode: off "follow the system", the manual choice is made and applied
        app.go("/App/SettingsDark");
        View dark = AppRun.find(app.top.getWindow().getDecorView(), "深色");
        // The manual choices stay disabled while following the system is on.
        assertFalse(dark.isEnabled());
        tap("跟随系统");
        assertFalse(sp.isDarkModeSystemSwitch());
        assertTrue(dark.isEnabled());
        // Turning off follow-system enables the choices but keeps the night mode on follow-system
        // until one is picked.
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        tap("深色");
        // Choosing dark stores 2 as the manual value and applies night mode at once.
        assertEquals(2, sp.getDarkModeManual());
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
    }
}
