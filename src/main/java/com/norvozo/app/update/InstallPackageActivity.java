/*
 * Installs a downloaded APK from a path passed in the launching intent, asking first for
 * permission to install apps when the platform needs it. start puts the path into the intent,
 * onCreate stores it in apkPath, and every later callback reuses that field. On Android O and
 * above without that permission, the activity requests REQUEST_INSTALL_PACKAGES. A denial sends
 * the user to the unknown-sources settings page, whose result either retries or ends with a toast.
 * The install itself hands the file's URI to the system package installer and then finishes the
 * activity.
 */
package com.norvozo.app.update;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.BuildCompat;

import com.norvozo.app.R;
import com.norvozo.app.business.router.clipboard.UnSupportCommand;
import com.tool.common.base.BaseActivity;
import com.tool.common.ui.statusbar.BatteryFitUtil;
import com.tool.common.ui.statusbar.FitBatterySelf;
import com.tool.common.util.ContextCompat;
import com.tool.common.util.ToastUtils;

import java.io.File;

@UnSupportCommand
@FitBatterySelf
public class InstallPackageActivity extends BaseActivity {
    private static final String KEY_APK_PATH = "KEY_APK_PATH";
    private static final int REQUEST_INSTALL_PERMISSION_CODE = 1000; //申请安装权限回调码
    private static final int REQUEST_UNKNOWN_SOURCES_CODE = 66; //跳转到允许安装来源未知应用设置页的回调码
    private String apkPath;

    private void installApk(Context context, String filePath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(filePath));
            } else {
                apkUri = Uri.fromFile(new File(filePath));
            }
            // addFlags, not setFlags, so the read-URI grant set above on newer versions is kept.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            ContextCompat.startActivity(context, intent);
            // The activity closes only once the installer has been started; if anything above
            // throws, the trace is printed and the activity stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkInstallPermissionAndInstall(String path) {
        // On Android R and above, InstallCompat first copies the APK to internal storage and the
        // copy's path is installed from the callback; older versions install straight from the
        // given path.
        if (BuildCompat.isAtLeastR()) {
            InstallCompat.INSTANCE.copyToInternalStorage(path, copiedPath -> installApkAfterCopy(copiedPath));
        } else {
            installApk(InstallPackageActivity.this, path);
        }
    }

    private void installApkAfterCopy(String path) throws Exception {
        installApk(InstallPackageActivity.this, path);
    }


    /**
     * 安装App
     */
    public static void start(Context context, String apkPath) {
        Intent intent = new Intent(context, InstallPackageActivity.class);
        intent.putExtra(KEY_APK_PATH, apkPath);
        ContextCompat.startActivity(context, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings-page request is handled here; any other request code is ignored.
        if (requestCode == REQUEST_UNKNOWN_SOURCES_CODE) {
            if (resultCode == RESULT_OK) {
                //申请安装权限成功
                checkInstallPermissionAndInstall(apkPath);
            } else {
                ToastUtils.show("请授予安装权限再进行安装");
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_package);
        BatteryFitUtil.setStatusBarLightMode(this);
        apkPath = getIntent().getStringExtra(KEY_APK_PATH);
        // Below O there is no per-app install permission to check, so installing starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先判断是否有安装未知来源应用的权限
            if (getPackageManager().canRequestPackageInstalls()) {
                checkInstallPermissionAndInstall(apkPath);
            } else {
                //申请安装未知来源应用的权限弹框
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                        REQUEST_INSTALL_PERMISSION_CODE);
            }
        } else {
            checkInstallPermissionAndInstall(apkPath);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_INSTALL_PERMISSION_CODE) {
            // An empty result array, as when the request is interrupted, counts as a denial and
            // leads to the settings page.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //申请安装权限成功
                checkInstallPermissionAndInstall(apkPath);
            } else {
                //跳转到允许安装来源未知应用设置页
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getPackageName())), REQUEST_UNKNOWN_SOURCES_CODE);
            }
        }
    }

}
