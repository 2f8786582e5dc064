/*
 * Checks the article screens of main's first tab with the stub data loaded: each kind tab shows
 * only that kind's titles, the banner moves on and opens the article it shows, and the two lists
 * and the more link open the matching article pages. Expected titles and contents are read from
 * the database the app filled, not written into the test.
 */
package com.tool.newtool28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tool.newtool28.entitys.ArticleEntity;
import com.tool.newtool28.ui.article.ArticleDetailActivity;
import com.tool.newtool28.ui.article.ArticleListActivity;
import com.tool.newtool28.ui.mime.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ning.zuo.yangguang.R;

/** A tall screen, so that a kind's whole grid is on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ArticlesTest extends AppRobot {
    /**
     * These are both the tab texts clicked and the kinds queried, so they must equal the stored
     * kind values.
     */
    private static final String[] KINDS = {"猪", "牛", "羊", "兔子"};
    private MainActivity main;
    /**
     * Maps title to content for the 羊 articles, filled before each test so the detail page can be
     * checked.
     */
    private final Map<String, String> contents = new HashMap<>();

    @Before
    public void load() throws Exception {
        main = launchAndLoad();
        for (ArticleEntity article : MainScreenTest.database().getArticleEntityDao().queryByKind("羊")) {
            contents.put(article.getTitle(), article.getContent());
        }
    }

    private static Set<String> titles(String... kinds) {
        Set<String> titles = new HashSet<>();
        for (String kind : kinds) {
            for (ArticleEntity article : MainScreenTest.database().getArticleEntityDao().queryByKind(kind)) {
                titles.add(article.getTitle());
            }
        }
        return titles;
    }

    private static Set<String> titlesShown(View root) {
        Set<String> shown = new HashSet<>(texts(root));
        // Keeping only known titles drops tab texts and other labels from what is on screen.
        shown.retainAll(titles(KINDS));
        return shown;
    }

    /** The article page of the kind tab selected now. */
    private View page() {
        // FragmentStateAdapter tags its fragments f plus the item id, which by default is the
        // position. So f0 is main's first tab, and the inner tag names the kind page selected.
        Fragment one = main.getSupportFragmentManager().findFragmentByTag("f0");
        ViewPager2 pager = one.requireView().findViewById(R.id.view_pager);
        return one.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).requireView();
    }

    /** Opens the article page from a click, checks that it shows the article, then goes back. */
    private void assertOpensArticle(Activity from, View item, String title) {
        item.performClick();
        ArticleDetailActivity detail = next(from, ArticleDetailActivity.class);
        // The detail page must show exactly 返回, the title twice, then the content, in view order;
        // any other visible text fails the check.
        assertEquals(List.of("返回", title, title, contents.get(title)), texts(detail.getWindow().getDecorView()));
        click(detail.getWindow().getDecorView(), "返回");
        // isFinishing becomes true once finish is called, which shows the 返回 click closed the
        // page.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void eachKindTabShowsItsOwnArticlesAndAllShowsEveryKind() {
        // Before any kind is clicked, the selected page shows the titles of all four kinds.
        assertEquals(titles(KINDS), titlesShown(page()));
        for (String kind : KINDS) {
            click(main.getWindow().getDecorView(), kind);
            // The kind is the failure message, naming the tab that failed; the second check limits
            // the titles to the rv list.
            assertEquals(kind, titles(kind), titlesShown(page()));
            assertEquals(titles(kind), titlesShown(page().findViewById(R.id.rv)));
        }
    }

    @Test
    public void bannerMovesOnByItselfAndOpensTheArticleShown() {
        click(main.getWindow().getDecorView(), "羊");
        ViewGroup banner = page().findViewById(R.id.banner_view);
        CharSequence first = banner.getChildAt(0).getContentDescription();
        // Three seconds of looper time is the banner's auto-play delay, so one step is due and the
        // page shown changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        CharSequence second = banner.getChildAt(0).getContentDescription();
        assertNotEquals(first, second);
        assertOpensArticle(main, banner, second.toString());
    }

    @Test
    public void rowGridAndMoreOpenTheArticlePage() {
        click(main.getWindow().getDecorView(), "羊");
        for (int id : new int[]{R.id.rv, R.id.rv02}) {
            // Child 1, the second item laid out, checks that a click opens that item's own article
            // and not the first one.
            View item = ((RecyclerView) page().findViewById(id)).getChildAt(1);
            assertOpensArticle(main, item, texts(item).get(0));
        }
        page().findViewById(R.id.tv_more_01).performClick();
        ArticleListActivity more = next(main, ArticleListActivity.class);
        RecyclerView grid = more.findViewById(R.id.rv);
        idleUntilListsFilled(grid);
        // The more page lays its grid out two columns wide.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(titles("羊"), titlesShown(grid));
        assertOpensArticle(more, grid.getChildAt(0), texts(grid.getChildAt(0)).get(0));
        // The detail page is already closed, so this 返回 belongs to the more page itself.
        click(more.getWindow().getDecorView(), "返回");
        assertTrue(more.isFinishing());
    }
}
