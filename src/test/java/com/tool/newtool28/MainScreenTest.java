/*
 * Checks how the main screen gets its data. The first launch downloads every kind from the data
 * server into the database while a progress dialog and a toast show. Later launches fill the tabs
 * from the database alone. A missing data id stops the load with the server's message. The bottom
 * radio buttons switch the pager. database and assertTabsFilled are shared helpers, and GuessTest
 * reads its expected guesses through database too.
 */
package com.tool.newtool28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.tool.newtool28.dao.DatabaseManager;
import com.tool.newtool28.entitys.GuessEntity;
import com.tool.newtool28.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import ning.zuo.yangguang.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppRobot {

    /**
     * Opened on the running test application, so it returns the database the app wrote into during
     * this test.
     */
    static DatabaseManager database() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits until the lists have items, then expects five tabs in tab_layout and three laid-out
     * items in rv01.
     */
    static void assertTabsFilled(MainActivity main) {
        idleUntilListsFilled(main.getWindow().getDecorView());
        assertEquals(5, ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv01)).getChildCount());
    }

    @Test
    public void firstRunLoadsEveryKindFromTheServer() throws Exception {
        MainActivity main = launchAndLoad();
        // The progress dialog was shown during the load. It is still the latest dialog, and it has
        // been dismissed once the load ended.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(ProgressDialog.class::isInstance));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("正在初始化数据，请稍后", toast());
        // Each of the four article kinds is expected to get exactly two rows.
        for (String kind : new String[]{"猪", "牛", "羊", "兔子"}) {
            assertEquals(2, database().getArticleEntityDao().queryByKind(kind).size());
        }
        List<GuessEntity> guesses = database().getGuessDao().queryAll();
        // There are nine guesses in all, three of them 肉牛养殖, as GuessTest assumes when it reaches
        // the last question.
        assertEquals(9, guesses.size());
        assertEquals(3, database().getGuessDao().queryByKind("肉牛养殖").size());
        for (int i = 0; i < guesses.size(); i++) {
            // Image names cycle through four values: i % 4 + 1 gives 1 for guess 0, 4 for guess 3,
            // and 1 again for guesses 4 and 8.
            assertEquals("http://resource.example/oss/img" + (i % 4 + 1) + ".png", guesses.get(i).getImage());
        }
        assertTabsFilled(main);
    }

    @Test
    public void laterLaunchesFillFromTheDatabaseWithoutTheServer() throws Exception {
        launchAndLoad();
        // With the server stopped every request fails, so filled tabs prove the data came from the
        // database.
        server.stop(0);
        // Toasts are counted before the relaunch, so no toast at all may appear on it, neither the
        // loading notice nor an error.
        int toasts = ShadowToast.shownToastCount();
        MainActivity main = next(launch(), MainActivity.class);
        assertTabsFilled(main);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void unknownDataIdShowsTheServersMessageAndStops() throws Exception {
        // Copies stubs/data into a temporary folder, leaving out every file whose name starts with
        // FVOTOTDW, so that this data id is missing on the new server.
        File folder = Files.createTempDirectory("data").toFile();
        for (File file : new File("stubs/data").listFiles()) {
            if (!file.getName().startsWith("FVOTOTDW")) {
                Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
            }
        }
        server.stop(0);
        // The field is reassigned, so later uses of server in this test refer to the new server on
        // the folder.
        server = startDataServer(folder);
        launchAndAgree();
        // The load cannot finish here, so the test waits for the server's message as a toast
        // instead of waiting for filled lists.
        idleUntil(() -> "数据不存在: FVOTOTDW1013457881183563776".equals(toast()));
        // 牛 articles saved before the failure remain, while 羊 and all guesses are empty. The load
        // stops at the missing id and keeps what it had already written.
        assertEquals(2, database().getArticleEntityDao().queryByKind("牛").size());
        assertEquals(0, database().getArticleEntityDao().queryByKind("羊").size());
        assertEquals(0, database().getGuessDao().queryAll().size());
        // The initData preference is not true after the failed load.
        assertFalse(SPUtils.getInstance().getBoolean("initData"));
    }

    @Test
    public void radioButtonsSwitchPages() throws Exception {
        MainActivity main = launchAndLoad();
        ViewPager2 pages = main.findViewById(R.id.main_page);
        // rb_two, rb_my and rb_one select pager pages 1, 2 and 0. Going back to 0 last shows that
        // switching works in both directions.
        main.findViewById(R.id.rb_two).performClick();
        assertEquals(1, pages.getCurrentItem());
        main.findViewById(R.id.rb_my).performClick();
        assertEquals(2, pages.getCurrentItem());
        main.findViewById(R.id.rb_one).performClick();
        assertEquals(0, pages.getCurrentItem());
    }
}
