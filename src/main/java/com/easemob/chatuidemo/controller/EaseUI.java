/*
 * A process-wide singleton that sets up the Hyphenate chat client once, and only in the app's main
 * process. It also holds the user-profile, notification-settings and emoji providers and a list of
 * activities. init must run first. It stores the context, finds the current process name through
 * getAppName, applies the chat options and creates the notifier, so getContext and getNotifier
 * return null before a successful init. When no settings provider has been set, init installs a
 * default that allows everything.
 */
package com.easemob.chatuidemo.controller;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.easemob.chatuidemo.domain.EaseEmojicon;
import com.easemob.chatuidemo.model.EaseNotifier;
import com.easemob.easeui.domain.EaseUser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 环信UI 管理类
 *
 */
public final class EaseUI {
    private static final String TAG = "EaseUI";
    /**
     * application context
     */
    private Context appContext = null;

    /**
     * 是否已初始化环信sdk
     */
    private boolean sdkInited = false;

    private EaseNotifier notifier = null;
    
    /**
     * Activities are added at index 0, so the most recently pushed one comes first.
     * hasForegroundActivies only checks that this list is non-empty.
     */
    private List<AppCompatActivity> activityList = new ArrayList<AppCompatActivity>();
    
    private static EaseUI instance;
    
    private EaseUserProfileProvider userProvider;
    private EaseSettingsProvider settingsProvider;
    private EaseEmojiconInfoProvider emojiconInfoProvider;
    
    private EaseUI(){
    }
    
    
    /**
     * 单例
     */
    public synchronized static EaseUI getInstance() {
        // The lazy creation is guarded by the synchronized method, so threads share one instance.
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }
    
    /**
     * 环信UI库初始化，只在主进程中生效
     */
    public synchronized boolean init(Context context){
        // After one successful init, later calls return true without setting up the client again.
        if(sdkInited){
            return true;
        }
        // getAppName reads system services through appContext, so the context must be stored
        // before it is called.
        appContext = context;

        //demo默认只在主进程中初始化，只在主进程的application中调用
        String processAppName = getAppName(android.os.Process.myPid());
        String processLog = "process app name : " + processAppName;

        // The process name must equal the package name, ignoring case, so secondary processes
        // return false. sdkInited stays false, and a later call checks again.
        if (processAppName == null || !processAppName.equalsIgnoreCase(appContext.getPackageName())) {
            return false;
        }else{

            initChatOptions();

        }
        //添加默认的设置属性提供者
        if(settingsProvider == null){
            // A provider set before init is kept, and only a missing one is replaced by the
            // allow-all default.
            settingsProvider = new DefaultSettingsProvider();
        }
        sdkInited = true;
        return true;
    }

    protected void initChatOptions(){
        EMOptions options = new EMOptions();


        // 设置开启自动接受邀请
        options.setAcceptInvitationAlways(true);
        // 设置开启已读回执
        options.setRequireAck(true);
        // 设置关闭送达回执
        options.setRequireDeliveryAck(false);
        
        // The client is set up first, then the notifier is created through the overridable factory
        // and given the same context.
        EMClient.getInstance().init(appContext, options);
        notifier = createNotifier();
        notifier.init(appContext);
    }
    /**
     * 获取消息通知类
     */
    public EaseNotifier getNotifier(){
        return notifier;
    }

    /**
     * Subclasses can override this to supply a different notifier. It is called only from
     * initChatOptions.
     */
    protected EaseNotifier createNotifier(){
        return new EaseNotifier();
    }

    /**
     * 获取指定进程id对应的进程名称，找不到时返回null
     */
    private String getAppName(int pID) {
        // The method walks the running processes and returns the name of the one whose pid
        // matches. It returns null when there is no match.
        String processName = null;
        ActivityManager am = (ActivityManager) this.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.appContext.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    // The label lookup treats the process name as a package name. When that fails,
                    // the exception is swallowed and the process is skipped even if its pid
                    // matches, which leads to null.
                    CharSequence c = pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * 获取Context
     */
    public Context getContext(){
        return appContext;
    }

    /**
     * 是否存在前台Activity
     * @return 存在返回true
     */
    public boolean hasForegroundActivies(){
        // The result is only accurate if every pushActivity is matched by a popActivity.
        return activityList.size() != 0;
    }
    
    public void pushActivity(AppCompatActivity activity){
        // Duplicates are ignored, so each activity appears at most once.
        if(!activityList.contains(activity)){
            activityList.add(0,activity);
        }
    }
    
    public void popActivity(AppCompatActivity activity){
        // Removing an activity that is not in the list does nothing.
        activityList.remove(activity);
    }
    
    /**
     * 设置用户属性提供者
     */
    public void setUserProfileProvider(EaseUserProfileProvider provider){
        // No default is set here, so getUserProfileProvider returns null until this is called.
        userProvider = provider;
    }
    
    /**
     * 用户属性提供者
     *
     */
    public interface EaseUserProfileProvider {
        /**
         * 获取用户信息
         */
    	EaseUser getUser(String username);
    }
    
    /**
     * 获取用户属性提供者
     */
    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
    
    /**
     * 设置设置属性提供者
     */
    public void setSettingsProvider(EaseSettingsProvider settingsProvider){
        this.settingsProvider = settingsProvider;
    }
    
    /**
     * 获取设置属性提供者
     */
    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }
  
    /**
     * 新消息提示设置属性提供者
     *
     */
    public interface EaseSettingsProvider {
        /**
         * Each check receives the incoming message, so an implementation can decide per message
         * whether to notify, play a sound or vibrate.
         */
        boolean isMsgNotifyAllowed(EMMessage message);
        boolean isMsgSoundAllowed(EMMessage message);
    	boolean isMsgVibrateAllowed(EMMessage message);
    	boolean isSpeakerOpened();
    }
    
	/**
	 * 表情信息提供者
     *
	 */
	public interface EaseEmojiconInfoProvider{
	    /**
	     * 根据表情Id获取表情对象
	     */
		EaseEmojicon getEmojiconInfo(String emojiconId);
		
		/**
		 * 获取文本表情映射
		 */
		Map<String, Object> getTextEmojiconMapping();
	}
	
    /**
     * 设置表情对象提供类
     */
    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider emojiconInfoProvider){
        // No default exists for this provider, so it stays null until set.
        this.emojiconInfoProvider = emojiconInfoProvider; 
    }
    
	/**
	 * 获取表情对象提供类
	 */
	public EaseEmojiconInfoProvider getEmojiconInfoProvider(){
	    return emojiconInfoProvider;
	}
	
	/**
	 * 默认实现设置属性提供者
	 *
	 */
    protected class DefaultSettingsProvider implements EaseSettingsProvider {
        /**
         * Every check returns true, so with this default every message notifies, plays a sound and
         * vibrates, and the speaker is reported as on.
         */
        @Override
        public boolean isMsgNotifyAllowed(EMMessage message) {
            return true;
        }  
        @Override
        public boolean isMsgSoundAllowed(EMMessage message) {
            return true;
        }
        @Override
        public boolean isMsgVibrateAllowed(EMMessage message) {
            return true;
        }
        @Override
        public boolean isSpeakerOpened() {
            return true;
        }
    }
}
