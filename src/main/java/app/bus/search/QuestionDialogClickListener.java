package app.bus.search;

import android.content.DialogInterface;

import app.notice.model.Notice;
import com.ixreza.chabus.ui.home.HomeAct;
import com.ixreza.chabus.ui.other.WebViewAct;
import com.umeng.analytics.MobclickAgent;

public final class QuestionDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeAct activity;
    public final String link;
    public final Notice notice;

    public QuestionDialogClickListener(HomeAct homeAct, String str, Notice notice) {
        this.activity = homeAct;
        this.link = str;
        this.notice = notice;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // With a link, the click is recorded and the page opens, and the dialog is not dismissed
        // here. Without a link, the button only dismisses.
        if (this.link != null) {
            // notice.id is read only on this path, so notice may be null only when link is null.
            MobclickAgent.onEventObject(this.activity, "click_ques_dialog",
                    a.a.a.C.a(new d.d_2[]{new d.d_2("msgId", this.notice.id), new d.d_2("link", this.link)}));
            WebViewAct.start(this.activity, this.link);
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }
}
