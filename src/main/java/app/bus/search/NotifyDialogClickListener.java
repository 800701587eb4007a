package app.bus.search;

import android.view.View;

import app.notice.model.Notice;
import com.ixreza.chabus.ui.home.HomeAct;
import com.ixreza.chabus.ui.other.WebViewAct;
import com.umeng.analytics.MobclickAgent;

public final class NotifyDialogClickListener implements View.OnClickListener {
    public final HomeAct activity;
    public final Notice notice;
    public final String link;

    public NotifyDialogClickListener(HomeAct homeAct, Notice notice, String str) {
        this.activity = homeAct;
        this.notice = notice;
        this.link = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The analytics event is sent before the page opens and is tagged with the notice id and
        // the link. notice must not be null here.
        MobclickAgent.onEventObject(this.activity, "click_notify_dialog",
                a.a.a.C.a(new d.d_2[]{new d.d_2("msgId", this.notice.id), new d.d_2("link", this.link)}));
        // The link is passed on as given; it is not checked here.
        WebViewAct.start(this.activity, this.link);
    }
}
