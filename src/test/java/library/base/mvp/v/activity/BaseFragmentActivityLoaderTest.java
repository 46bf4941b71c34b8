/*
 * Exercises two parts of the base MVP views. ListScreen builds its own root with one TextView and
 * hands that view to initLoadSerView. The first test then switches through the empty, error,
 * complete and success states. It checks the content's visibility, the page laid over it, and
 * whether tapping that page calls onRetryClick. The second test attaches two ArgumentPage
 * fragments to one host and checks that each fragment reads its own ARGUMENT string into
 * initArgument.
 */
package library.base.mvp.v.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import library.base.mvp.presenter.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentActivityLoaderTest {

    /** A screen whose content gets the empty, error and complete pages. */
    public static class ListScreen extends BaseFragmentActivity<BasePresenter> {
        TextView content;
        FrameLayout root;
        /**
         * Counts onRetryClick calls so the test can tell which placeholder pages answer a tap.
         */
        int retries;

        @Override
        protected int returnLayoutId() {
            // No layout id is given; initView builds the whole view tree in code.
            return 0;
        }

        @Override
        protected void initView() {
            root = new FrameLayout(this);
            content = new TextView(this);
            content.setText("rows");
            root.addView(content);
            setContentView(root);
            // Called after content is attached to root, since page() expects root's first child
            // afterwards to be a FrameLayout holding the content.
            initLoadSerView(content);
        }

        @Override
        protected void onRetryClick() {
            retries++;
        }

        @Override
        protected <E extends library.base.mvp.event.BaseEvent> void onHandleMessage(E eventMessage) {
        }

        @Override
        protected BasePresenter createPresenter() {
            return null;
        }
    }

    /**
     * Expects the loader to have put a FrameLayout at root's first child, with the placeholder
     * page as its second child when one is shown. It returns null when the frame holds only one
     * view, as after showSuccessView.
     */
    private static TextView page(ListScreen screen) {
        FrameLayout frame = (FrameLayout) screen.root.getChildAt(0);
        return frame.getChildCount() > 1 ? (TextView) frame.getChildAt(1) : null;
    }

    @Test
    public void placeholderPagesCoverTheContentAndRetryOnTap() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();

        screen.showEmptyView();
        // INVISIBLE rather than GONE is what the loader must set on the content behind the empty
        // page.
        assertEquals(View.INVISIBLE, screen.content.getVisibility());
        page(screen).performClick();
        assertEquals(1, screen.retries);

        screen.showErrorView("服务开小差啦");
        // The error page shows exactly the message passed to showErrorView.
        assertEquals("服务开小差啦", page(screen).getText().toString());
        page(screen).performClick();
        assertEquals(2, screen.retries);

        screen.showCompleteView();
        // The complete page must carry some text.
        assertTrue(page(screen).getText().length() > 0);
        page(screen).performClick();
        // Tapping the complete page must not retry, so the count stays at 2.
        assertEquals(2, screen.retries);

        screen.showSuccessView();
        assertEquals(View.VISIBLE, screen.content.getVisibility());
        // After success the page must be taken out of the frame, not just hidden, so page() finds
        // no second child.
        assertEquals(null, page(screen));
    }

    /** A page whose caller hands it an argument. */
    public static class ArgumentPage extends library.base.mvp.v.fragment.BaseFragment<BasePresenter> {
        /**
         * Empty overrides; the test needs only BaseFragment's handling of its argument.
         */
        @Override protected BasePresenter createPresenter() { return null; }
        @Override protected int returnLayoutId() { return 0; }
        @Override protected void initView(View parent) { }
        @Override protected <E extends library.base.mvp.event.BaseEvent> void onHandleMessage(E eventMessage) { }
    }

    /**
     * Puts the string under BaseFragment.ARGUMENT in the arguments bundle before the fragment is
     * attached, as a caller would.
     */
    private static ArgumentPage page(String argument) {
        ArgumentPage page = new ArgumentPage();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString(library.base.mvp.v.fragment.BaseFragment.ARGUMENT, argument);
        page.setArguments(arguments);
        return page;
    }

    @Test
    public void twoPagesAliveAtOnceEachKeepTheirOwnArgument() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        ArgumentPage lamps = page("lamps");
        ArgumentPage locks = page("locks");
        // commitNow runs the transaction synchronously, so both fragments have passed their
        // creation callbacks before the asserts. Both are added without a container view.
        host.getSupportFragmentManager().beginTransaction().add(lamps, "lamps").add(locks, "locks").commitNow();
        // Both values are checked only after both pages exist, so a value shared across instances
        // would show up as the last one set.
        assertEquals("lamps", lamps.initArgument);
        assertEquals("locks", locks.initArgument);
    }
}
