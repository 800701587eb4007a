/*
 * Plain mutable holder for a home-screen notice: identifier, title, body and an optional link.
 */
package app.core.notice.model;

/**
 * A message shown on the home screen (fatal, notify or question dialog); link, when set, opens in
 * WebViewAct.
 */
public final class Message {
    public String msgId;
    public String content;
    public String title;
    public String link;
}
