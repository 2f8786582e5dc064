/*
 * Checks the 我的 tab: the cache size it shows, clearing the cache behind a confirm dialog, the
 * notification switch keeping its state over a relaunch, and the rows that open feedback, terms,
 * privacy and about. openMyTab switches to the tab and returns the view of the fragment tagged f2,
 * which each test searches.
 */
package com.tool.newtool28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import com.tool.newtool28.common.App;
import com.tool.newtool28.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import ning.zuo.yangguang.R;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends AppRobot {
    /**
     * A file in the app's cache folder. It is written before launching, so the size the tab reads
     * includes it.
     */
    private final File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages/page.bin");

    private static View openMyTab(MainActivity main) {
        // Clicking 我的 creates the f2 fragment's view, which requireView needs.
        click(main.getWindow().getDecorView(), "我的");
        return main.getSupportFragmentManager().findFragmentByTag("f2").requireView();
    }

    @Test
    public void showsTheCacheSizeAndClearsItAfterConfirming() throws Exception {
        cached.getParentFile().mkdirs();
        // 3 × 1024 × 1024 = 3,145,728 zero bytes, expected to read as 3MB. This holds only if the
        // rest of the cache adds too little to change that label.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        View my = openMyTab(launchAndLoad());
        assertTrue(texts(my).contains("3MB"));
        click(my, "清除缓存");
        // Cancelling the confirm dialog leaves the file in place.
        click(ShadowDialog.getLatestDialog(), "取消");
        assertTrue(cached.exists());
        click(my, "清除缓存");
        click(ShadowDialog.getLatestDialog(), "确定");
        assertFalse(cached.exists());
        assertEquals("已清除缓存", toast());
        // The same view now reads 0KB, so the tab updates its label without being reopened.
        assertTrue(texts(my).contains("0KB"));
    }

    @Test
    public void notificationSwitchKeepsItsState() {
        Switch notification = openMyTab(launchAndLoad()).findViewById(R.id.st_gxh);
        // The switch starts checked on a fresh install.
        assertTrue(notification.isChecked());
        notification.performClick();
        // A second launch builds a new main screen, so the switch being unchecked there shows the
        // click was stored and not only kept by the old view.
        Switch again = openMyTab(next(launch(), MainActivity.class)).findViewById(R.id.st_gxh);
        assertFalse(again.isChecked());
    }

    @Test
    public void rowsOpenFeedbackTermsPrivacyAndAbout() {
        MainActivity main = launchAndLoad();
        View my = openMyTab(main);
        click(my, "意见反馈");
        assertTrue(texts(next(main, FeedbackActivity.class).getWindow().getDecorView()).contains("意见反馈"));
        click(my, "用户协议");
        assertEquals(App.TERMS_URL, LauncherTest.loadedUrl(next(main, UserPrivacyOrAgreementActivity.class)));
        click(my, "隐私政策");
        assertEquals(App.PRIVACY_URL, LauncherTest.loadedUrl(next(main, UserPrivacyOrAgreementActivity.class)));
        click(my, "关于我们");
        View about = next(main, AboutActivity.class).getWindow().getDecorView();
        // The about page must show its title, the app name and the version text together.
        assertTrue(texts(about).containsAll(java.util.List.of("关于我们", "阳光养猪场", "版本 1.0")));
    }
}
