package com.alibaba.android.arouter.core;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Starts the router with the route tables of com.alibaba.android.arouter.routes handed over by
 * name, the way the register build plugin does, so that no dex file has to be scanned for them
 * (there is none on the JVM). Warehouse is package-private, hence this package.
 */
public final class RouteTables {

    private static final String TAG = "RouteTables";
    private static final String PREFIX = "com.alibaba.android.arouter.routes.ARouter$$";

    /** The router's own tables (interceptor and autowired services), then the app's modules. */
    private static final String[] TABLES = {
            "Root$$arouterapi", "Providers$$arouterapi",
            "Root$$common", "Providers$$common", "Interceptors$$common",
            "Root$$guopin", "Providers$$guopin",
            "Root$$modulecommunity", "Providers$$modulecommunity",
            "Root$$modulejob", "Providers$$modulejob",
            "Root$$modulelive", "Providers$$modulelive",
            "Root$$modulemine",
            "Root$$moduletalent",
            "Root$$tuicore", "Providers$$tuicore",
    };

    /**
     * The groups that the app's root tables name. A group table in the build whose root table is not
     * is indexed under its group name (the first segment of its paths), so its routes are reached.
     */
    private static final String[] GROUPS = {
            "AccountSwitchActivity", "CareerLabelActivity", "ClockInActivity",
            "ClockInAddressSelectActivity", "ClockInDetailActivity", "ClockInListActivity",
            "CompanyActivity", "CreateLiveListActivity", "DualInfoActivity", "DynamicAddActivity",
            "DynamicCollectionActivity", "DynamicDetailActivity", "DynamicDraftActivity",
            "DynamicSearchActivity", "DynamicTopListActivity", "DynamicTopicActivity",
            "DynamicTopicCollectionActivity", "EmptyActivity", "ExpressLetterCollectActivity",
            "FollowActivity", "FriendAccountActivity", "FriendAccountEditActivity",
            "FriendAccountPromptActivity", "FriendAccountSelectActivity", "GPVideoPlayActivity",
            "HomeEventPlanActivity", "ImageCollectActivity", "InterviewEntryActivity",
            "JobDetailActivity", "LiveCalendarActivity", "LiveCenterActivity", "LiveEndActivity",
            "LiveInfoActivity", "LiveInfoEditActivity", "LivePlaybackListActivity", "MainActivity",
            "MajorDetailActivity", "MajorFilterActivity", "MessageSettingActivity",
            "MyDynamicActivity", "OrganizationAuthActivity", "OrganizationAuthModifyActivity",
            "OuterShareToGpActivity", "PersonProfileEditActivity", "PersonalActivity",
            "PersonalHomePageActivity", "RecruitPersonPageActivity", "ResumeCollectActivity",
            "SealActivity", "SealListActivity", "SealResultPreviewActivity",
            "SessionGroupEditActivity", "SetAnnotationLabelActivity", "TalentScoutAuthActivity",
            "VerificationActivity", "VerificationConfirmActivity", "VerificationEntryActivity",
            "dynamic_module", "guopinapp", "live_module", "monitor_module", "tui_core_module",
    };

    private static boolean registered;

    private RouteTables() {
    }

    /** Loads every table into the warehouse once, then initialises the router. */
    public static synchronized void init(Application application) {
        if (!registered) {
            register();
            registered = true;
        }
        ARouter.init(application);
    }

    /** Loads each table's index into the warehouse; a table that is not in the build is skipped. */
    static void register() {
        for (String table : TABLES) {
            Object index;
            try {
                index = Class.forName(PREFIX + table).getConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                Log.w(TAG, "route table " + table + " not loaded: " + e);
                continue;
            }
            if (index instanceof IRouteRoot) {
                ((IRouteRoot) index).loadInto(Warehouse.groupsIndex);
            } else if (index instanceof IProviderGroup) {
                ((IProviderGroup) index).loadInto(Warehouse.providersIndex);
            } else if (index instanceof IInterceptorGroup) {
                ((IInterceptorGroup) index).loadInto(Warehouse.interceptorsIndex);
            }
        }
        for (String group : GROUPS) {
            if (Warehouse.groupsIndex.containsKey(group)) {
                continue;
            }
            try {
                Warehouse.groupsIndex.put(group, Class.forName(PREFIX + "Group$$" + group).asSubclass(IRouteGroup.class));
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "route group " + group + " not loaded: " + e);
            }
        }
    }
}
