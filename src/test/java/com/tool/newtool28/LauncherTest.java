/*
 * Drives the consent dialog that the launcher shows. Agreeing closes it, starts the main screen
 * and finishes the launcher, and a second launch goes straight on. Declining finishes the launcher
 * with nothing started. The two links open the terms page and the privacy page at the app's URLs.
 * MyTabTest reuses loadedUrl for the same page check.
 */
package com.tool.newtool28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.view.ViewGroup;

import com.tool.newtool28.common.App;
import com.tool.newtool28.ui.mime.launcher.LauncherActivity;
import com.tool.newtool28.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends AppRobot {

    @Test
    public void agreeOpensMainAndIsRemembered() {
        LauncherActivity launcher = launch();
        // Right after launch, the latest dialog is the consent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog, "同意");
        assertFalse(dialog.isShowing());
        next(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());

        LauncherActivity again = launch();
        // getShownDialogs covers the whole test. A count of one means the second launch showed no
        // new PermissionsDialog, so the agreement was kept.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(PermissionsDialog.class::isInstance).count());
        next(again, MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void declineExits() {
        LauncherActivity launcher = launch();
        click(ShadowDialog.getLatestDialog(), "不同意");
        assertTrue(launcher.isFinishing());
        // Declining starts nothing: the launcher has no next started activity.
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void linksOpenTermsAndPrivacy() {
        LauncherActivity launcher = launch();
        click(ShadowDialog.getLatestDialog(), "《用户协议》");
        assertEquals(App.TERMS_URL, loadedUrl(next(launcher, UserPrivacyOrAgreementActivity.class)));
        // After the terms page opens, the consent dialog is still the latest dialog, so the
        // privacy link is clicked on it without launching again.
        click(ShadowDialog.getLatestDialog(), "《隐私政策》");
        assertEquals(App.PRIVACY_URL, loadedUrl(next(launcher, UserPrivacyOrAgreementActivity.class)));
    }

    /**
     * Finds the WebView by position, as the second child of the first view under the content
     * frame. A change to that page's layout breaks this lookup with a cast or null error. The URL
     * comes from Robolectric's shadow, which records the last loadUrl.
     */
    static String loadedUrl(UserPrivacyOrAgreementActivity page) {
        ViewGroup content = page.findViewById(android.R.id.content);
        WebView webView = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        return shadowOf(webView).getLastLoadedUrl();
    }
}
