/*
 * Runs the home screen: a list of the presenter's collections, a search box with a recommendation
 * list over the history items, and dialogs, snackbars and ads driven by the presenter. onCreate
 * wires both adapters to their listeners, attaches a text watcher to the search field and sets up
 * soft-keyboard detection on the root content view. Each onResume turns the spinner on and asks
 * the presenter to load the home data. The presenter then calls back into the public show and
 * refresh methods. Each message method logs an analytics event before showing its message.
 */
package com.ixreza.chabus.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.MvpActivity;
import app.bus.search.CloseActivityListener;
import app.bus.search.DismissDialogListener;
import app.bus.search.HomeActNavListener;
import app.bus.search.HomeActRefListener;
import app.bus.search.HomeAdapter;
import app.bus.search.HomeItemRemover;
import app.bus.search.HomePresenter;
import app.bus.search.NotifyDialogClickListener;
import app.bus.search.QuestionDialogClickListener;
import app.bus.search.SearchFocusClearListener;
import app.bus.search.SearchRecommAdapter;
import app.core.client.ui.home.SearchTextWatcher;
import app.ui.keyboard.KeyboardLayoutListener;
import app.ui.keyboard.SoftKeyboardCallback;
import app.ui.keyboard.ViewKeyboardWatcher;
import app.core.notice.model.Message;
import app.remote.model.Ad;

import adservice.AdDisplay;

import com.google.android.material.snackbar.Snackbar;
import com.ixreza.chabus.R;
import com.ixreza.chabus.widget.MaxHeightRecyclerView;
import com.ixreza.chabus.widget.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HomeAct extends MvpActivity<HomePresenter> {
    public final HomePresenter presenter = new HomePresenter(this);
    public SearchRecommAdapter searchAdapter;
    public HomeAdapter adapter;
    /**
     * Attached to the home adapter in onCreate as its listener.
     */
    public final HomeItemRemover itemRemover = new HomeItemRemover(this);
    /**
     * Given to the keyboard layout listener in onCreate.
     */
    public final SoftKeyboardCallback keyboardListener = new HomeActRefListener(this);
    public final SearchTextWatcher textWatcher = new SearchTextWatcher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar homeToolbar = (Toolbar) findViewCached(R.id.toolbar);
        setSupportActionBar(homeToolbar);
        setTitle("");
        RefreshLayout refreshLayout = (RefreshLayout) findViewCached(R.id.refresh_layout);
        refreshLayout.setEnabled(false);
        RecyclerView contentRecyclerView = (RecyclerView) findViewCached(R.id.content_rv);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The adapter is built over the presenter's collections, and the same items are later
        // sorted in refreshEmptyView.
        adapter = new HomeAdapter(this, getPresenter().collections);
        HomeAdapter homeAdapter = adapter;
        if (homeAdapter != null) {
            homeAdapter.listener = itemRemover;
        }

        contentRecyclerView = (RecyclerView) findViewCached(R.id.content_rv);
        contentRecyclerView.setAdapter(adapter);
        RecyclerView recommendRecyclerView = (MaxHeightRecyclerView) findViewCached(R.id.search_recommend_rv);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // Recommendations are built over the presenter's historyItems; refreshSearchAdapter
        // redraws them after that list changes.
        searchAdapter = new SearchRecommAdapter(this, getPresenter().historyItems);
        SearchRecommAdapter recommAdapter = searchAdapter;
        if (recommAdapter != null) {
            recommAdapter.listener = new HomeActNavListener(this);
        }

        recommendRecyclerView = (MaxHeightRecyclerView) findViewCached(R.id.search_recommend_rv);
        recommendRecyclerView.setAdapter(searchAdapter);
        View shadowView = findViewCached(R.id.shadow);
        // Tapping the shadow overlay triggers SearchFocusClearListener.
        shadowView.setOnClickListener(new SearchFocusClearListener(this));
        SoftKeyboardCallback softKeyboardCallback = keyboardListener;
        if (softKeyboardCallback == null) {
            // Rejects a missing keyboard callback before any layout listener is registered.
            throw new NullPointerException("Parameter:listener must not be null");
        }
        // Watch layout changes of the content view to detect the soft keyboard
        View contentView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        // The layout listener watches the first child of android.R.id.content, whose layout
        // changes are used to detect the soft keyboard, and reports to keyboardListener.
        KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(this, contentView, softKeyboardCallback);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The watcher is registered with the whole application and holds the same view and layout
        // listener as the observer above.
        this.getApplication().registerActivityLifecycleCallbacks(new ViewKeyboardWatcher(this, contentView, layoutListener));
        EditText searchEditText = (EditText) this.findViewCached(R.id.search_et);
        searchEditText.addTextChangedListener(this.textWatcher);

    }

    public final void setLoading(boolean loading) {
        RefreshLayout refreshLayout = (RefreshLayout) this.findViewCached(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(loading);
        }

    }

    @Override
    public HomePresenter getPresenter() {
        return presenter;
    }
    @Override
    public void onResume() {
        super.onResume();
        this.setLoading(true);
        // Runs on every resume, not just the first start, so the home data is reloaded each time
        // the screen returns to the foreground; the spinner is turned on first.
        this.getPresenter().loadHomeData();
    }
    public final void showFatalDialog(Message message){
        // The event is logged with a null msgId even when the message itself is null, before any
        // check on its fields.
        Map data = Collections.singletonMap("msgId", message != null ? message.msgId : null);
        MobclickAgent.onEventObject(this, "show_fatal_dialog", data);
        // Nothing is shown unless the message, its content and its title are all non-null.
        if (message != null) {
            String content = message.content;
            if (content != null) {
                String title = message.title;
                if (title != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(title);
                    builder.setMessage(content);
                    // A non-cancelable dialog can only be closed through its single OK button,
                    // which is handled by CloseActivityListener.
                    builder.setCancelable(false);
                    CloseActivityListener closeListener = new CloseActivityListener(this);
                    builder.setPositiveButton(R.string.ok, closeListener);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }

    }
    public final void showNotifyDialog(Message message){
        Map data = Collections.singletonMap("msgId", message != null ? message.msgId : null);
        MobclickAgent.onEventObject(this, "show_notify_dialog", data);
        if (message != null) {
            String content = message.content;
            if (content != null) {
                String link = message.link;
                // The snackbar is anchored to the root_view layout and stays for the long
                // duration.
                Snackbar snackbar = Snackbar.make((ConstraintLayout) this.findViewCached(R.id.root_view), content, Snackbar.LENGTH_LONG);
                // The "have a look" action is added only when the message has a link; otherwise
                // the snackbar is text only.
                if (link != null) {
                    NotifyDialogClickListener clickListener = new NotifyDialogClickListener(this, message, link);
                    snackbar.setAction(R.string.have_a_look, clickListener);
                }
                snackbar.show();
            }
        }

    }
    public final void showQuesDialog(Message message){
        Map data = Collections.singletonMap("msgId", message != null ? message.msgId : null);
        MobclickAgent.onEventObject(this, "show_ques_dialog", data);
        if (message != null) {
            String content = message.content;
            if (content != null) {
                String title = message.title;
                if (title != null) {
                    // Unlike the snackbar, a missing link does not block this dialog, and the link
                    // is passed on to the confirm listener even when null.
                    String link = message.link;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(title);
                    builder.setMessage(content);
                    builder.setCancelable(false);
                    QuestionDialogClickListener confirmListener = new QuestionDialogClickListener(this, link, message);
                    builder.setPositiveButton(R.string.ok, confirmListener);
                    // Every question dialog uses the same shared dismiss listener for its cancel
                    // button.
                    DismissDialogListener dismissListener = DismissDialogListener.instance;
                    builder.setNegativeButton(R.string.cancel, dismissListener);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }

    }
    public final void refreshEmptyView(){
        HomeAdapter homeAdapter = adapter;
        if (homeAdapter != null) {
            // The items are re-sorted with the adapter's own comparator before redrawing, so newly
            // added collections appear in sorted order.
            Collections.sort(homeAdapter.items, homeAdapter.comparator);
            homeAdapter.notifyDataSetChanged();
        }
        HomeAdapter countAdapter = adapter;
        // The empty view is shown when there are no items or no adapter.
        int visibility = View.VISIBLE;
        LinearLayout noContentEP;
        // For example, three items give GONE and hide the empty view, while zero items or a null
        // adapter give the default VISIBLE.
        if ((countAdapter != null ? countAdapter.items.size() : 0) > 0) {
            noContentEP = (LinearLayout) this.findViewCached(R.id.no_content);
            if (noContentEP == null) {
                // Without a no_content view in the layout, the method leaves quietly in both
                // branches.
                return;
            }
            visibility = View.GONE;
        } else {
            noContentEP = (LinearLayout) this.findViewCached(R.id.no_content);
            if (noContentEP == null) {
                return;
            }
        }
        noContentEP.setVisibility(visibility);

    }
    public final void refreshSearchAdapter(){
        SearchRecommAdapter recommAdapter = this.searchAdapter;
        if (recommAdapter != null) {
            recommAdapter.notifyDataSetChanged();
        }

    }

    // Looks up a view by id and caches it
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        }
        View searchCached = (View) viewCache.get(viewId);//取出View
        if (searchCached == null) {
            searchCached = findViewById(viewId);
            viewCache.put(viewId, searchCached);
        }
        return searchCached;
    }

    public HashMap viewCache;

    /**
     * The third argument of AdDisplay.show is false here and true in showAlternateAd, which is all
     * that separates the two methods.
     */
    public final void showAd(Ad ad) {
        AdDisplay.show(this, ad, false);
    }

    public final void showAlternateAd(Ad ad) {
        AdDisplay.show(this, ad, true);
    }

    public final void onAdDisabled(Ad ad) {
        // The ad argument is not used; AdDisplay.hide is called with this activity only.
        AdDisplay.hide(this);
    }
}
