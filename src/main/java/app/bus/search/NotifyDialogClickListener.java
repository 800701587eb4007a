/*
 * Click handler for the notification dialog that records an analytics event carrying the notice's
 * msgId and the link, then opens the link in the in-app web view activity.
 */
package app.bus.search;

import android.view.View;

import app.core.notice.model.Message;
import com.ixreza.chabus.ui.home.HomeAct;
import com.ixreza.chabus.ui.other.WebViewAct;
import com.umeng.analytics.MobclickAgent;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class NotifyDialogClickListener implements View.OnClickListener {
    public final HomeAct activity;
    public final Message notice;
    public final String link;

    public NotifyDialogClickListener(HomeAct homeAct, Message notice, String str) {
        this.activity = homeAct;
        this.notice = notice;
        this.link = str;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEventObject(this.activity, "click_notify_dialog",
                MapsKt.mapOf(new Pair[]{new Pair("msgId", this.notice.msgId), new Pair("link", this.link)}));
        // The dialog itself is not dismissed here.
        WebViewAct.start(this.activity, this.link);
    }
}
