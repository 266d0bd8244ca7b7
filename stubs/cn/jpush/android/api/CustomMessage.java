// Stand-in for JPush (cn.jpush.android.api.CustomMessage): a custom (pass-through) message; extra holds its JSON payload.
package cn.jpush.android.api;

public class CustomMessage {
    public String extra;
}
