/*
 * Detects the soft keyboard on each global layout pass by comparing the root view's height with
 * the window's visible frame, and reacts only when the open or closed state flips. On opening, it
 * fades in a shadow, shows the search recommendation list, runs a search with the current text and
 * caps the list at the refresh layout's measured height. On closing, it cancels the fade and hides
 * both views. The callback is cast to the home screen listener to reach its activity, cached views
 * and presenter.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Editable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import app.log.DebugLog;
import app.view.ids.ViewIds;
import app.bus.search.HomeActRefListener;
import app.bus.search.HomePresenter;

import com.ixreza.chabus.ui.home.HomeAct;
import com.ixreza.chabus.widget.MaxHeightRecyclerView;
import com.ixreza.chabus.widget.RefreshLayout;

/** 键盘监听布局监听器 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Activity activity;
    public final View rootView;
    /**
     * Reused on every layout pass so no new Rect is allocated each time.
     */
    public final Rect visibleFrame;
    public final SoftKeyboardCallback listener;
    /**
     * Minimum hidden height, in pixels, that counts as an open keyboard.
     */
    public final int keyboardThreshold;
    /**
     * Last reported state, so work runs only on transitions; it starts false, treating the
     * keyboard as closed.
     */
    public boolean keyboardVisible;

    public KeyboardLayoutListener(Activity activity, View rootView, SoftKeyboardCallback listener) {
        this.activity = activity;
        this.rootView = rootView;
        this.listener = listener;
        this.visibleFrame = new Rect();
        // Converts 100 dp to pixels: a densityDpi of 480 gives 480 / 160 * 100 = 300 px.
        keyboardThreshold = Math.round(this.activity.getResources().getDisplayMetrics().densityDpi / 160.0F * 100.0F);
        keyboardVisible = false;
    }

    @Override
    public void onGlobalLayout() {
        /* 根视图高度与可见区域高度之差超过阈值时，认为软键盘处于开启状态 */
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // With a 1920 px root and a 1100 px visible frame, the gap is 820, which is above 300, so
        // the keyboard counts as shown.
        boolean isKeyboardShowing = rootView.getRootView().getHeight() - visibleFrame.height() > keyboardThreshold;
        // Repeated layouts in the same state return here without touching any views.
        if (isKeyboardShowing != keyboardVisible) {
            keyboardVisible = isKeyboardShowing;
            HomeActRefListener callback = (HomeActRefListener) listener;
            if (isKeyboardShowing) {
                // 键盘打开：淡入遮罩，显示搜索推荐列表
                View shadow = callback.activity.findViewCached(ViewIds.shadow);
                if (shadow != null) {
                    // Alpha is reset to zero before the shadow is shown, so the animation always
                    // fades up from transparent to 0.72.
                    shadow.setAlpha(0.0F);
                }
                View shadowView = callback.activity.findViewCached(ViewIds.shadow);
                if (shadowView != null) {
                    shadowView.setVisibility(View.VISIBLE);
                }
                View animatedShadow = callback.activity.findViewCached(ViewIds.shadow);
                if (animatedShadow != null) {
                    ViewPropertyAnimator animator = animatedShadow.animate();
                    if (animator != null) {
                        ViewPropertyAnimator alphaAnimator = animator.alpha(0.72F);
                        if (alphaAnimator != null) {
                            ViewPropertyAnimator timedAnimator = alphaAnimator.setDuration(200L);
                            if (timedAnimator != null) {
                                // Each builder step is null-checked. If the animator is missing,
                                // the fade is skipped and the shadow stays visible at alpha zero.
                                timedAnimator.start();
                            }
                        }
                    }
                }
                MaxHeightRecyclerView recommendList = (MaxHeightRecyclerView) callback.activity.findViewCached(ViewIds.search_recommend_rv);
                if (recommendList != null) {
                    recommendList.setVisibility(View.VISIBLE);
                }
                HomePresenter presenter = callback.activity.getPresenter();
                EditText searchEt = (EditText) callback.activity.findViewCached(ViewIds.search_et);
                Editable text;
                String keyword;
                // Any missing link in the view, text or string chain falls back to an empty
                // keyword, so search is still called.
                if (searchEt == null || (text = searchEt.getText()) == null || (keyword = text.toString()) == null) {
                    keyword = "";
                }
                // The presenter is used without a null check, so it must exist whenever the
                // keyboard opens.
                presenter.search(keyword);
                HomeAct home = callback.activity;
                StringBuilder message = new StringBuilder("refresh_layout.height=");
                RefreshLayout refreshLayout = (RefreshLayout) callback.activity.findViewCached(ViewIds.refresh_layout);
                // Logs the refresh layout's measured height, or the text null when the layout is
                // missing.
                DebugLog.debug(home,
                        message.append(refreshLayout != null ? Integer.valueOf(refreshLayout.getMeasuredHeight()) : null).toString());
                // 推荐列表最高不超过刷新布局的高度
                MaxHeightRecyclerView limitedList = (MaxHeightRecyclerView) callback.activity.findViewCached(ViewIds.search_recommend_rv);
                if (limitedList != null) {
                    RefreshLayout layout = (RefreshLayout) callback.activity.findViewCached(ViewIds.refresh_layout);
                    // When the refresh layout is missing, the maximum passed is 0.
                    limitedList.setMaximumHeight(layout != null ? layout.getMeasuredHeight() : 0);
                }
            } else {
                // 键盘关闭：隐藏遮罩与搜索推荐列表
                View shadow = callback.activity.findViewCached(ViewIds.shadow);
                if (shadow != null) {
                    ViewPropertyAnimator animator = shadow.animate();
                    if (animator != null) {
                        // Cancelling stops an unfinished fade-in so it does not keep animating the
                        // shadow that is about to be hidden.
                        animator.cancel();
                    }
                }
                View shadowView = callback.activity.findViewCached(ViewIds.shadow);
                if (shadowView != null) {
                    shadowView.setVisibility(View.GONE);
                }
                MaxHeightRecyclerView recommendList = (MaxHeightRecyclerView) callback.activity.findViewCached(ViewIds.search_recommend_rv);
                if (recommendList != null) {
                    recommendList.setVisibility(View.GONE);
                }
            }
        }
    }
}
