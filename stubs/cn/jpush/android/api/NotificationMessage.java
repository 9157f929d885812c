// Stand-in for JPush's notification message (cn.jpush.android.api), which no registry serves. No
// push service runs here, so none is ever delivered.
package cn.jpush.android.api;

public class NotificationMessage {
}
