/*
 * Drives a newly signed-in phone number through every guided profile screen in order under
 * Robolectric, then checks the profile held in SignManager once Main is on top. The helpers share
 * the AppRun field: until polls app.top for a screen class, next presses the current step's next
 * button, and pick opens a country or city picker, chooses its first row, and hands its result
 * back to the step by hand before restoring app.top. The avatar and question screens fill in
 * asynchronously, so the test polls a private field and the question text before acting on them.
 */
package com.sellatra.develop.app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.User;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.ui.guide.*;
import com.sellatra.develop.app.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Job 5: a new user walks the guided profile, step by step, and lands on Main with the profile stored. */
@RunWith(RobolectricTestRunner.class)
public class GuideProfileTest {
    /**
     * Fresh for each test and stopped in tearDown. Its top field is the screen every helper reads
     * and clicks on, and pick and the question walk assign it directly after closing a screen by
     * hand.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Runs the app until the given screen is on top, at most 10 s. */
    private void until(Class<?> screen) throws Exception {
        // The comparison is by exact class, so a subclass of the wanted screen never ends the
        // polling. On timeout the assertion reports the class that was on top instead.
        for (int i = 0; i < 20 && app.top.getClass() != screen; i++) app.idle(Duration.ofMillis(500));
        assertEquals(screen, app.top.getClass());
    }

    private void next() throws Exception {
        // Every guide step advances through the same button id, so this works on whichever step
        // app.top holds. It throws if that screen has no such button.
        app.top.findViewById(R.id.infoNextBtn).performClick();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string; contentEquals compares against the CharSequence, so styled text still matches.
     * Children are visited in index order, and null comes back when nothing matches, which makes a
     * caller's performClick throw.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Picks the first item of a country/city picker and hands its answer back to the step. */
    private void pick(Activity step, int row, Class<?> picker) throws Exception {
        step.findViewById(row).performClick();
        until(picker);
        Activity p = app.top;
        RecyclerView list = p.findViewById(R.id.stateRecyclerView);
        // Waits up to 20 × 500 ms until the adapter has rows and the list has child views. Measure
        // and layout are forced each round because without a layout pass the RecyclerView creates
        // no children, and getChildAt(0) would be null.
        for (int i = 0; i < 20 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            app.idle(Duration.ofMillis(500));
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
        }
        // Selects the first listed item, then presses the picker's confirm label found by byText.
        list.getChildAt(0).performClick();
        byText(p.getWindow().getDecorView(), "确定").performClick();
        // The picker must close itself on confirm, and its result data is read right after.
        assertTrue(p.isFinishing());
        // receiveResult finds the request that was started with the picker's intent and calls the
        // step's onActivityResult with RESULT_OK and the picker's result data.
        shadowOf(step).receiveResult(p.getIntent(), Activity.RESULT_OK, shadowOf(p).getResultIntent());
        // The finishing picker is still the tracked top, so the step is put back for the next()
        // that follows.
        app.top = step;
    }

    /** Signs a new phone in through the app's sign-in and code screens (a later launch), waiting for each screen. */
    private void signIn(String phone) throws Exception {
        // a signed-out start: the session another test of this run left in SignManager's memory is dropped
        com.sellatra.develop.app.common.SignManager.Companion.getInstance().setToken(null);
        com.sellatra.develop.app.common.SignManager.Companion.getInstance().setCurrUser(null);
        // app.signIn drives the sign-in and code screens, and a number without a profile is
        // expected to land on the guide's first step.
        app.signIn(phone);
        until(GuideInfoActivity.class);
    }

    @Test
    public void newUserWalksEveryStepToMain() throws Exception {
        String phone = "13912345005";
        signIn(phone);
        until(GuideInfoActivity.class);

        next();
        until(GuideInfoNicknameActivity.class);
        // The nanoTime suffix changes the nickname between runs, so the final nickname assertion
        // cannot pass on a value left by an earlier run.
        String nickname = "旅人" + (System.nanoTime() % 100000);
        ((EditText) app.top.findViewById(R.id.infoNicknameET)).setText(nickname);
        next();
        until(GuideInfoSexActivity.class);
        // The woman option is chosen here, and the stored sex is checked as 2 at the end.
        app.top.findViewById(R.id.infoSexWomanLV).performClick();
        next();
        until(GuideInfoAgeActivity.class);
        app.top.findViewById(R.id.infoAgeLV).performClick();
        app.top.findViewById(R.id.infoPickerOKTV).performClick(); // the wheel's first age, 18
        next();
        until(GuideInfoStateActivity.class);
        // pick returns with app.top set back to the state step, so next() presses that step's
        // button.
        pick(app.top, R.id.infoStateLV, GuideInfoStateSelectActivity.class);
        next();
        until(GuideInfoCityActivity.class);
        pick(app.top, R.id.infoCityLV, GuideInfoCitySelectActivity.class);
        next();
        until(GuideInfoPayActivity.class);
        // AA pay mode, checked at the end as pay type "1".
        app.top.findViewById(R.id.infoPayModeAALV).performClick();
        next();
        until(GuideInfoAvatarActivity.class);

        // the avatar: storage allowed, the device picker answers an image, uploaded before "next"
        Activity avatarStep = app.top;
        // Storage permission is granted before the tap so that the step can go straight to the
        // content picker checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // An 8×8 PNG written to the cache gives the picker's answer a real file Uri that can be
        // decoded.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        avatarStep.findViewById(R.id.infoAvatarAddContainer).performClick();
        // getNextStartedActivity returns the intent the tap started. It must be a GET_CONTENT
        // picker, and it is answered with the file Uri as its data.
        Intent pickIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pickIntent.getAction());
        shadowOf(avatarStep).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The private avatar field is read by reflection and polled for up to 10 s, because it is
        // set only after the upload answers.
        java.lang.reflect.Field avatar = GuideInfoAvatarActivity.class.getDeclaredField("avatar");
        avatar.setAccessible(true);
        for (int i = 0; i < 20 && avatar.get(avatarStep) == null; i++) app.idle(Duration.ofMillis(500));
        assertTrue(String.valueOf(avatar.get(avatarStep)).startsWith("http")); // the "upload" result reached the step
        next();

        // the first question answered, back from the second, then answered again below: one answer a question
        until(GuideInfoQuestionActivity.class);
        Activity first = app.top;
        // The question text arrives after the screen opens, so answering before it shows would
        // race the load.
        for (int i = 0; i < 20 && ((TextView) first.findViewById(R.id.infoQuestionTV)).getText().length() == 0; i++) app.idle(Duration.ofMillis(500));
        ((EditText) first.findViewById(R.id.infoAnswerET)).setText("答案0");
        next();
        // Waits until next() has opened the second question, then backs out of it. app.top is then
        // set to the first screen by hand for the loop below.
        for (int i = 0; i < 20 && app.top == first; i++) app.idle(Duration.ofMillis(500));
        app.top.onBackPressed();
        app.idle(Duration.ofMillis(300));
        app.top = first;

        // the questions, one screen each, the last one saving the whole profile
        for (int q = 0; q < 3; q++) {
            until(GuideInfoQuestionActivity.class);
            Activity step = app.top;
            for (int i = 0; i < 20 && ((TextView) step.findViewById(R.id.infoQuestionTV)).getText().length() == 0; i++) app.idle(Duration.ofMillis(500));
            ((EditText) step.findViewById(R.id.infoAnswerET)).setText("答案" + q);
            next();
            app.idle(Duration.ofSeconds(1));
            if (app.top == step) break;
        }
        // Main on top means the last answer was accepted and the profile saved.
        until(MainActivity.class);
        app.idle(Duration.ofSeconds(2)); // Main reloads the user from the backend (getuserinfo)

        // The user is read from SignManager after Main's reload, so these checks cover what came
        // back from the backend, not what the screens held.
        User u = SignManager.Companion.getInstance().getCurrUser();
        assertEquals(nickname, u.getInfo().getNickname());
        assertEquals(2, u.getInfo().getSex());
        assertEquals(18, u.getInfo().getAge());
        assertFalse(u.getCountries().isEmpty());
        assertFalse(u.getCities().isEmpty());
        assertEquals("1", u.getPayType());
        assertTrue(u.getInfo().getAvatar().startsWith("http"));
        // List equality checks the order of the answers as well as their count.
        assertEquals(java.util.List.of("答案0", "答案1", "答案2"), u.getQuestions().stream().map(User.Question::getAnswer).collect(java.util.stream.Collectors.toList()));
    }
}
