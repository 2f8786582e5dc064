/*
 * Checks the guess tab of the main screen against the guesses stored in the database. Each of the
 * three rows lists the questions of one kind, and a clicked item opens the guess screen at that
 * position. The guess screen reveals the answer and steps forward, and the more link opens a
 * three-column grid of one kind. Expected texts are always read back from the guess DAO by kind,
 * so the tests follow whatever the loaded data holds instead of fixed questions. load runs before
 * every test and leaves the second tab shown, so each test starts from its view in two.
 */
package com.tool.newtool28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.newtool28.entitys.GuessEntity;
import com.tool.newtool28.ui.guess.GuessActivity;
import com.tool.newtool28.ui.guess.GuessListActivity;
import com.tool.newtool28.ui.mime.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import ning.zuo.yangguang.R;

/** A wide screen, so that a row's guesses are all on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1000dp")
public class GuessTest extends AppRobot {
    /**
     * Every screen a test opens from the tab is started from this activity, so next is asked to
     * look here.
     */
    private MainActivity main;
    /**
     * Root view of the fragment tagged f1. Lookups for rows and links go through it and not the
     * whole window, so they only find views of this tab.
     */
    private View two;

    @Before
    public void load() throws Exception {
        main = launchAndLoad();
        // The tab label must be clicked first: requireView throws while the fragment tagged f1 has
        // no view.
        click(main.getWindow().getDecorView(), "养殖竞猜");
        two = main.getSupportFragmentManager().findFragmentByTag("f1").requireView();
    }

    /**
     * The tests index this list with the same positions they click, so they rely on the screens
     * keeping the DAO's order.
     */
    private static List<GuessEntity> guesses(String kind) {
        return MainScreenTest.database().getGuessDao().queryByKind(kind);
    }

    private static List<String> questions(String kind) {
        // Question texts of one kind in the same order, so a whole row can be compared in one
        // assertion.
        return guesses(kind).stream().map(GuessEntity::getQuestion).toList();
    }

    /** Opens the guess screen from a click and checks that it shows that guess of kind. */
    private static GuessActivity assertOpensGuess(Activity from, View item, String kind, int position) {
        // The click must come before next, which then takes the guess screen that this click
        // started from the given activity.
        item.performClick();
        GuessActivity guess = next(from, GuessActivity.class);
        View screen = guess.getWindow().getDecorView();
        // The guess screen fills in after it opens, so this waits until more than four texts are
        // present, which is the five the next line compares.
        idleUntil(() -> texts(screen).size() > 4);
        // The expected order is the screen's text order: back label, the kind as title, the
        // question at position, then the two buttons. The answer is not among them until it is
        // revealed.
        assertEquals(List.of("返回", kind, questions(kind).get(position), "查看答案", "下一题"), texts(screen));
        return guess;
    }

    @Test
    public void rowsShowTheirKindAndOpenTheClickedGuess() {
        // rows[i] pairs with kinds[i]: rv01 holds 畜禽养殖, rv02 holds 肉牛养殖 and rv03 holds 畜牧基础.
        int[] rows = {R.id.rv01, R.id.rv02, R.id.rv03};
        String[] kinds = {"畜禽养殖", "肉牛养殖", "畜牧基础"};
        for (int i = 0; i < rows.length; i++) {
            RecyclerView row = two.findViewById(rows[i]);
            // The whole row must match. This relies on the wide screen set above, so that every
            // item is laid out as a child of the row.
            assertEquals(questions(kinds[i]), texts(row));
            // getChildAt(1) is the second laid-out item, so the guess screen must open at position
            // 1 of that kind and not at its first question.
            assertOpensGuess(main, row.getChildAt(1), kinds[i], 1);
        }
    }

    @Test
    public void guessScreenShowsTheAnswerAndMovesOnUntilTheLast() {
        RecyclerView row = two.findViewById(R.id.rv02);
        GuessActivity guess = assertOpensGuess(main, row.getChildAt(1), "肉牛养殖", 1);
        View screen = guess.getWindow().getDecorView();
        // Before 查看答案 is clicked, the answer to the open guess is not among the screen's texts.
        assertFalse(texts(screen).contains(guesses("肉牛养殖").get(1).getAnswer()));
        click(screen, "查看答案");
        assertTrue(texts(screen).contains(guesses("肉牛养殖").get(1).getAnswer()));
        click(screen, "下一题");
        // After 下一题 the question, which is the third text, moves from position 1 to position 2,
        // and the new answer is hidden again.
        assertEquals(questions("肉牛养殖").get(2), texts(screen).get(2));
        assertFalse(texts(screen).contains(guesses("肉牛养殖").get(2).getAnswer()));
        click(screen, "下一题");
        // 肉牛养殖 has three guesses, so position 2 is the last. Clicking 下一题 again keeps it there
        // instead of wrapping around or failing.
        assertEquals(questions("肉牛养殖").get(2), texts(screen).get(2));
        click(screen, "返回");
        assertTrue(guess.isFinishing());
    }

    @Test
    public void moreOpensTheGridOfThatKind() {
        // tv_more_03 is the more link of the third row, whose kind is 畜牧基础.
        two.findViewById(R.id.tv_more_03).performClick();
        GuessListActivity list = next(main, GuessListActivity.class);
        RecyclerView grid = list.findViewById(R.id.rv);
        // The grid fills after the list screen starts, so its items are waited for before anything
        // is read.
        idleUntilListsFilled(grid);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The list screen's second text is the kind, shown as its title.
        assertEquals("畜牧基础", texts(list.getWindow().getDecorView()).get(1));
        assertEquals(questions("畜牧基础"), texts(grid));
        // The third grid item opens position 2. This time the guess screen is started from the
        // list screen, so next looks there.
        assertOpensGuess(list, grid.getChildAt(2), "畜牧基础", 2);
    }
}
