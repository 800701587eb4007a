/*
 * Dialog button handler for a question notice: with a link it records an analytics event and opens
 * the link in the web view activity, and without one it only dismisses the dialog.
 */
package app.bus.search;

import android.content.DialogInterface;

import app.core.notice.model.Message;
import com.ixreza.chabus.ui.home.HomeAct;
import com.ixreza.chabus.ui.other.WebViewAct;
import com.umeng.analytics.MobclickAgent;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class QuestionDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeAct activity;
    public final String link;
    public final Message notice;

    public QuestionDialogClickListener(HomeAct homeAct, String str, Message notice) {
        this.activity = homeAct;
        this.link = str;
        this.notice = notice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The link alone picks the path; the which argument, and so the button pressed, does not
        // matter.
        if (this.link != null) {
            // notice.msgId is read only on this path, so notice may be null only when link is null.
            MobclickAgent.onEventObject(this.activity, "click_ques_dialog",
                    MapsKt.mapOf(new Pair[]{new Pair("msgId", this.notice.msgId), new Pair("link", this.link)}));
            // This path leaves the dialog open.
            WebViewAct.start(this.activity, this.link);
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }
}
