/*
 * Test screen for configuring OTA runs: two ROM file paths, Wi-Fi credentials, several switches
 * and a display of five counters kept by OtaTestConfig. onCreate finds the views, fills them from
 * OtaTestConfig and the ota_test_config preferences, then attaches listeners and shows the current
 * Wi-Fi name. Picking a file goes openFilePicker, then onActivityResult, then setSelectedPath, and
 * selectTarget (set by the two button handlers) decides which path receives it. RomPath1 and
 * RomPath2 hold edits in memory; onConfirm and changePath persist them, while onReset only changes
 * the screen.
 */
package com.health.yanhe.mine.ota;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.health.yanhe.doctor.R;

import d.z.d0;

import app.core.ContextProvider;
import app.dial.ota.OtaEnableSwitchListener;
import app.dial.ota.OtaSkipCheckSwitchListener;
import app.dial.ota.OtaDebugSwitchListener;
import app.dial.ota.TestOtaSwitchOneListener;
import app.dial.ota.TestOtaSwitchTwoListener;
import app.util.FileUtils;
import app.util.PreferenceUtils;
import app.util.OtaTestConfig;

public class TestOtaConfigActivity extends FragmentActivity {
    public TextView RomPath1View;
    public TextView RomPath2View;
    public EditText WifiNameEdit;
    public EditText WifiPasswordEdit;
    public Switch autoWifiSwitch;
    public Switch cancelCmdSwitch;
    public Switch reUpdateSwitch;
    public WifiManager wifiManager;
    public String wifiName;
    public TextView wifiNameText;
    public Switch UseLocalSwitch;
    public Switch UseLocalSedentaryTimeSwitch;
    public TextView otaResultText;
    /**
     * Empty until loadPaths in onCreate fills them from storage; setSelectedPath and onReset
     * replace them in memory only.
     */
    public String RomPath1 = "";
    public String RomPath2 = "";
    /**
     * 1 routes the next picked file to RomPath1, and any other value routes it to RomPath2. It is
     * set just before the picker opens.
     */
    public int selectTarget = 1;

    /**
     * Updates only the field and its label; nothing is stored until onConfirm or changePath runs.
     * The label gets a prefix through String.format, unlike loadPaths, which shows the bare path.
     */
    public final void setSelectedPath(String path) {
        int i = this.selectTarget;
        if (i == 1) {
            this.RomPath1 = path;
            this.RomPath1View.setText(String.format("文件路径:%s", path));
        } else {
            this.RomPath2 = path;
            this.RomPath2View.setText(String.format("文件路径:%s", path));
        }
        Log.i("TestOtaConfigActivity", "select file " + path);
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_ota_config);
        this.RomPath1View = (TextView) findViewById(R.id.tv_rom_path_1);
        this.RomPath2View = (TextView) findViewById(R.id.tv_rom_path_2);
        this.WifiNameEdit = (EditText) findViewById(R.id.et_wifi_name);
        this.WifiPasswordEdit = (EditText) findViewById(R.id.et_wifi_password);
        this.wifiNameText = (TextView) findViewById(R.id.tv_wifi_name);
        this.autoWifiSwitch = (Switch) findViewById(R.id.switch_auto_wifi);
        this.UseLocalSwitch = (Switch) findViewById(R.id.switch_ota_use_local);
        this.reUpdateSwitch = (Switch) findViewById(R.id.switch_ota_re_update);
        this.cancelCmdSwitch = (Switch) findViewById(R.id.switch_ota_cancel_cmd);
        this.UseLocalSedentaryTimeSwitch = (Switch) findViewById(R.id.switch_use_local_sedentary_time);
        this.otaResultText = (TextView) findViewById(R.id.tv_ota_result);
        TextView gpsResultText = (TextView) findViewById(R.id.tv_gps_result);
        // Must follow the findViewById calls above, since it writes into RomPath1View and
        // RomPath2View.
        loadPaths();
        this.WifiNameEdit.setText(PreferenceUtils.getString3(d0.b(), "ota_test_config", "wifi_name"));
        this.WifiPasswordEdit.setText(PreferenceUtils.getString3(d0.b(), "ota_test_config", "wifi_password"));
        // auto_wifi falls back to off when unset, while ota_cancel_cmd below falls back to on.
        this.autoWifiSwitch.setChecked(PreferenceUtils.getBoolean2(d0.b(), "ota_test_config", "auto_wifi", false));
        this.UseLocalSwitch.setChecked(OtaTestConfig.isUseLocal());
        this.reUpdateSwitch.setChecked(OtaTestConfig.isReUpdate());
        this.cancelCmdSwitch.setChecked(PreferenceUtils.getBoolean2(d0.b(), "ota_test_config", "ota_cancel_cmd", true));
        this.UseLocalSedentaryTimeSwitch.setChecked(PreferenceUtils.getBoolean2(d0.b(), "ota_test_config", "use_custom_sedentary_time", false));
        updateResultText();
        // Listeners are attached only after the initial setChecked calls, so restoring the stored
        // states does not trigger them.
        this.autoWifiSwitch.setOnCheckedChangeListener(new OtaEnableSwitchListener(this));
        this.UseLocalSwitch.setOnCheckedChangeListener(new OtaSkipCheckSwitchListener(this));
        this.reUpdateSwitch.setOnCheckedChangeListener(new OtaDebugSwitchListener(this));
        this.cancelCmdSwitch.setOnCheckedChangeListener(new TestOtaSwitchOneListener(this));
        this.UseLocalSedentaryTimeSwitch.setOnCheckedChangeListener(new TestOtaSwitchTwoListener(this));
        this.wifiManager = (WifiManager) getApplicationContext().getSystemService("wifi");
        String ssid = this.wifiManager.getConnectionInfo().getSSID();
        // WifiManager reports a UTF-8 SSID wrapped in double quotes; for example "\"Lab\"" becomes
        // Lab, and an unquoted name is kept as it is.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        this.wifiName = ssid;
        this.wifiNameText.setText("wifi 名字: " + this.wifiName);
    }

    /**
     * Restores both paths to OtaTestConfig's defaults on screen and in the fields only; they are
     * stored only if onConfirm or changePath runs afterward.
     */
    public void onReset(View view) {
        this.RomPath1View.setText(OtaTestConfig.otaTestPath);
        this.RomPath1 = OtaTestConfig.otaTestPath;
        this.RomPath2View.setText(OtaTestConfig.otaTestPath2);
        this.RomPath2 = OtaTestConfig.otaTestPath2;
    }

    public void onConfirm(View view) {
        String wifiPassword = this.WifiPasswordEdit.getText().toString();
        Log.d("TestOtaConfigActivity", "mRomPath1 :" + this.RomPath1);
        Log.d("TestOtaConfigActivity", "mRomPath2 :" + this.RomPath2);
        Log.d("TestOtaConfigActivity", "wifiName :" + this.wifiName);
        // Only whether a password was entered is logged, never its text.
        Log.d("TestOtaConfigActivity", "wifiPassword :" + (wifiPassword.isEmpty() ? "" : "***"));
        // RomPath1 is stored through OtaTestConfig, while path 2 and the Wi-Fi fields go to the
        // ota_test_config preferences, the same places loadPaths and onCreate read them back from.
        OtaTestConfig.setRomPath(this.RomPath1);
        PreferenceUtils.putString2(d0.b(), "ota_test_config", "rom_path_2", this.RomPath2).commit();
        // Saves the text in WifiNameEdit.
        PreferenceUtils.putString2(d0.b(), "ota_test_config", "wifi_name", this.WifiNameEdit.getText().toString()).commit();
        PreferenceUtils.putString2(d0.b(), "ota_test_config", "wifi_password", wifiPassword).commit();
        Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
    }

    public void onResetResult(View view) {
        // Zeroes all five counters that updateResultText shows, then redraws the text so the
        // screen matches.
        OtaTestConfig.setTimes(3, 0);
        OtaTestConfig.setTimes(4, 0);
        OtaTestConfig.setTimes(1, 0);
        OtaTestConfig.setTimes(2, 0);
        OtaTestConfig.setTimes(5, 0);
        updateResultText();
    }

    public final void updateResultText() {
        // Counters 1 to 5 fill placeholders %1$d to %5$d in that order, so each counter index
        // stays paired with its label position.
        this.otaResultText.setText(String.format("ota 开始传输文件次数(包含wifi 和ble,ble切wifi会增加一次) :%1$d \n文件传输完成次数 : %2$d \n升级成功次数 : %3$d \n升级失败次数 : %4$d\n传输失败次数: %5$d", Integer.valueOf(OtaTestConfig.getTimes(1)), Integer.valueOf(OtaTestConfig.getTimes(2)), Integer.valueOf(OtaTestConfig.getTimes(3)), Integer.valueOf(OtaTestConfig.getTimes(4)), Integer.valueOf(OtaTestConfig.getTimes(5))));
    }

    public void changePath(View view) {
        // Swap: path 2 becomes the active ROM path, path 1 is stored as the alternate
        OtaTestConfig.setRomPath(this.RomPath2);
        PreferenceUtils.putString2(d0.b(), "ota_test_config", "rom_path_2", this.RomPath1).commit();
        // Reloads from storage so fields and labels show the swapped values; for example, with A
        // active and B alternate, RomPath1 becomes B and RomPath2 becomes A. Unsaved picks are
        // swapped too, because the current fields are what gets written.
        loadPaths();
    }

    public void onFirstButtonClick(View view) {
        this.selectTarget = 1;
        openFilePicker();
    }

    public void onSecondButtonClick(View view) {
        this.selectTarget = 2;
        openFilePicker();
    }

    public void startFileTransferTest(View view) {
    }

    public final void openFilePicker() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        intent.addCategory("android.intent.category.OPENABLE");
        try {
            // Request code 1 is the value onActivityResult checks for.
            startActivityForResult(Intent.createChooser(intent, "请选择一个文件"), 1);
        } catch (ActivityNotFoundException e) {
            // If no app can handle the chooser intent, the exception is caught and a toast is
            // shown instead.
            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadPaths() {
        this.RomPath1 = OtaTestConfig.getRomPath();
        // otaTestPath2 is passed as the fallback for when rom_path_2 has not been stored.
        this.RomPath2 = PreferenceUtils.getString2(d0.b(), "ota_test_config", "rom_path_2", OtaTestConfig.otaTestPath2);
        this.RomPath1View.setText(this.RomPath1);
        this.RomPath2View.setText(this.RomPath2);
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker or a different request leaves the paths
        // unchanged.
        if (requestCode == 1 && resultCode == -1) {
            Uri uri = data.getData();
            String filePath = null;
            // A plain file URI already carries the path, so it is applied directly and the method
            // returns.
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                String path = uri.getPath();
                setSelectedPath(path);
                Toast.makeText(this, path + "11111", Toast.LENGTH_SHORT).show();
                return;
            }
            if (DocumentsContract.isDocumentUri(this, uri)) {
                String authority = uri.getAuthority();
                Uri contentUri = null;
                if ("com.android.externalstorage.documents".equals(authority)) {
                    // External-storage document IDs look like "primary:Download/rom.bin"; the part
                    // after the colon is joined to the external storage root, giving
                    // <root>/Download/rom.bin. Only the primary volume is mapped.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(split[0])) {
                        filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(authority)) {
                    // The document ID is parsed as a numeric row id and appended to the public
                    // downloads URI. A non-numeric ID is resolved through the document URI itself.
                    try {
                        filePath = FileUtils.getFilePathFromUri(this, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
                    } catch (NumberFormatException e) {
                        filePath = FileUtils.getFilePathFromUri(this, uri, null, null);
                    }
                } else if ("com.android.providers.media.documents".equals(authority)) {
                    // Media document IDs have the form "type:id"; for example "image:42" selects
                    // the images table and queries it with _id=? bound to 42.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    String type = split[0];
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    filePath = FileUtils.getFilePathFromUri(this, contentUri, "_id=?", new String[]{split[1]});
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // Other content URIs are resolved by FileUtils against the URI itself, with no
                // selection.
                filePath = FileUtils.getFilePathFromUri(this, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                filePath = uri.getPath();
            }
            Toast.makeText(this, filePath, Toast.LENGTH_SHORT).show();
            // Whichever branch produced filePath, it goes to the slot that selectTarget chooses.
            setSelectedPath(filePath);
        }
    }
}
