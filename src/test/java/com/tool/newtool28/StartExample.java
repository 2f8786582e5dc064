package com.tool.newtool28;

import static com.tool.newtool28.AppRobot.texts;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.tool.newtool28.ui.mime.launcher.LauncherActivity;
import com.tool.newtool28.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import ning.zuo.yangguang.R;

/**
 * The README's start: serves stubs/data, launches the app as the launcher does, presses 同意 and
 * prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        HttpServer server = AppRobot.startDataServer(new File("stubs/data"));
        LauncherActivity launcher = AppRobot.launch();
        print("Launch: the consent dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        AppRobot.click(ShadowDialog.getLatestDialog(), "同意");
        MainActivity main = AppRobot.next(launcher, MainActivity.class);
        AppRobot.idleUntil(() -> SPUtils.getInstance().getBoolean("initData"));
        AppRobot.idleFor(500);
        print("Main screen, tab 1 (articles), once the first-run load has filled it", main);
        AppRobot.click(main.getWindow().getDecorView(), "养殖竞猜");
        print("Main screen, tab 2 (guesses)", main);
        AppRobot.click(main.getWindow().getDecorView(), "我的");
        print("Main screen, tab 3 (my)", main);
        server.stop(0);
    }

    private static void print(String title, Activity activity) {
        print(title, activity.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + "\n" + String.join("\n", texts(root)) + "\n");
    }
}
