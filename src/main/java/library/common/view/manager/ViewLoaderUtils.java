package library.common.view.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Switches a content view between itself and the empty, error and complete pages. start() puts
 * the content view into a frame in its place; each page is laid over it in that frame. A tap on
 * the empty or error page asks the listener to retry.
 */
public class ViewLoaderUtils {

    private final Context context;
    private final View contentView;
    private final ViewLoader emptyView;
    private final ViewLoader errorView;
    private final ViewLoader completeView;
    private FrameLayout container;
    private View shownPage;
    private OnLayoutClickListener onLayoutClickListener;

    private ViewLoaderUtils(Builder builder) {
        context = builder.context;
        contentView = builder.contentView;
        emptyView = builder.emptyView;
        errorView = builder.errorView;
        completeView = builder.completeView;
    }

    /**
     * Wraps the content view, keeping its place and layout params in its parent. A content view
     * without a parent has nowhere to show the pages, so the show calls then do nothing.
     */
    public void start() {
        if (contentView == null || !(contentView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeView(contentView);
        container = new FrameLayout(context);
        container.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, params);
    }

    public void setOnLayoutClickListener(OnLayoutClickListener listener) {
        this.onLayoutClickListener = listener;
    }

    public void showContentView() {
        removePage();
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void showEmptyView() {
        showPage(emptyView, true, null);
    }

    public void showErrorView() {
        showPage(errorView, true, null);
    }

    /**
     * Shows the error page with msg as its text when the page is a text view.
     */
    public void showErrorView(String msg) {
        showPage(errorView, true, msg);
    }

    public void showCompleteView() {
        showPage(completeView, false, null);
    }

    private void showPage(ViewLoader loader, boolean retry, String msg) {
        if (container == null || loader == null) {
            return;
        }
        removePage();
        shownPage = loader.getView();
        if (msg != null && shownPage instanceof TextView) {
            ((TextView) shownPage).setText(msg);
        }
        if (retry) {
            shownPage.setOnClickListener(v -> {
                if (onLayoutClickListener != null) {
                    onLayoutClickListener.onRetryViewClick();
                }
            });
        }
        contentView.setVisibility(View.INVISIBLE);
        container.addView(shownPage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void removePage() {
        if (container != null && shownPage != null) {
            container.removeView(shownPage);
            shownPage = null;
        }
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private ViewLoader emptyView;
        private ViewLoader errorView;
        private ViewLoader completeView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setEmptyView(ViewLoader emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder setErrorView(ViewLoader errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder setCompleteView(ViewLoader completeView) {
            this.completeView = completeView;
            return this;
        }

        public ViewLoaderUtils build() {
            return new ViewLoaderUtils(this);
        }
    }
}
