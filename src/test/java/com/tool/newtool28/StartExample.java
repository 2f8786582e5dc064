/*
 * Runs the app's first start the way a user would and prints the texts of each screen: the consent
 * dialog, then each of the three main tabs after 同意. It makes no assertions, and its use is the
 * printed output.
 */
package com.tool.newtool28;

import android.app.Activity;
import android.view.View;

import com.tool.newtool28.ui.mime.launcher.LauncherActivity;
import com.tool.newtool28.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: serves stubs/data, launches the app as the launcher does, presses 同意 and
 * prints what each screen shows, on a tall screen that holds a whole tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StartExample extends AppRobot {
    @Test
    public void start() throws Exception {
        LauncherActivity launcher = launch();
        print("Launch: the consent dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        click(ShadowDialog.getLatestDialog(), "同意");
        // awaitFirstLoad gets the main screen that the consent click started and returns it once
        // the first load is done, so tab 1 is printed filled.
        MainActivity main = awaitFirstLoad(next(launcher, MainActivity.class));
        print("Main screen, tab 1 (articles), once the first-run load has filled it", main);
        // Tabs are switched by clicking their labels in the main window, and each print reads the
        // whole window again.
        click(main.getWindow().getDecorView(), "养殖竞猜");
        print("Main screen, tab 2 (guesses)", main);
        click(main.getWindow().getDecorView(), "我的");
        print("Main screen, tab 3 (my)", main);
    }

    private static void print(String title, Activity activity) {
        print(title, activity.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        // Each block is a line starting with == and the title, then the texts one per line, then a
        // blank line.
        System.out.println("== " + title + "\n" + String.join("\n", texts(root)) + "\n");
    }
}
