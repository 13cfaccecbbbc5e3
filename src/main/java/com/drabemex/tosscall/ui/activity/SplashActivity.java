/*
 * Runs the app's startup checks as a chain of steps. onCreate finishes at once in airplane mode or
 * without a network; otherwise it posts the first step to handler. handleStep switches on the
 * message code, and each step does one of three things: posts the next code, opens a screen,
 * dialog or background task whose result re-enters the chain, or finishes. Screens and permission
 * prompts come back through onActivityResult and onRequestPermissionsResult. Dialogs, network and
 * contacts work come back through the listener and callback objects built with this activity.
 * Prefs flags record finished steps so later launches skip them, and onDestroy drops any step
 * still queued.
 */
package com.drabemex.tosscall.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.google.gson.Gson;
import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.ContactsLoader;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.ui.dialog.PhoneInputDialog;
import com.drabemex.tosscall.ui.dialog.PopupDialog;
import com.drabemex.tosscall.vo.network.request.ReqStart;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {

    /**
     * Checked only on API 23 and above, where just the entries not yet granted are requested.
     */
    private final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
    };

    /**
     * Request codes for ActivityCompat.requestPermissions, matched in onRequestPermissionsResult;
     * the MSG_CHECK_PERMISSIONS step uses 101.
     */
    private final int REQ_PERMISSIONS_RESULT = 100;
    private final int REQ_PHONE_PERMISSION_RESULT = 101;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; the package-private
     * ones are also visible to other classes in this package.
     */
    final int REQ_PERMISSION_CHECK = 3;
    private final int REQ_LANGUAGE_SELECT = 4;
    private final int REQ_TUTORIAL = 5;
    private final int REQ_AGREEMENT = 6;
    private final int REQ_TOSSCALL_SETTING = 7;
    final int REQ_OVERLAY_PERMISSION = 8;

    /**
     * Message codes posted to handler; each value selects one case of handleStep, and MSG_GO_MAIN
     * ends the chain.
     */
    private final int MSG_CHECK_PERMISSIONS = 10001;
    private final int MSG_CHECK_PERMISSION_RESULT = 10002;
    final int MSG_CHECK_OVERLAY = 10003;
    private final int MSG_CHECK_NATION_INFO = 10004;
    final int MSG_CHECK_MDN = 10005;
    final int MSG_CHECK_LANGUAGE = 10006;
    private final int MSG_CHECK_TUTORIAL = 10007;
    private final int MSG_CHECK_AGREEMENT = 10008;
    private final int MSG_CHECK_TESTMODE_SETUP = 10009;
    final int MSG_CHECK_TOSSCALL_SETTING = 10010;
    private final int MSG_CHECK_TEST_TYPE = 10011;
    private final int MSG_GO_MAIN = 20000;

    /**
     * Stays null when onCreate finishes early, which is why onDestroy checks it.
     */
    SplashHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Logger.info();

        // When either check fails, the activity finishes before handler exists, so no step ever
        // runs.
        if (AppUtils.isAirplaneModeOn(this)) {
            AppUtils.showShortToast(this, getString(R.string.toast_error_airplane));
            finish();
            return;
        }
        if (!AppUtils.isNetworkConnected(this)) {
            AppUtils.showShortToast(this, getString(R.string.toast_error_network));
            finish();
            return;
        }

        handler = new SplashHandler(this);
        handler.sendEmptyMessage(MSG_CHECK_PERMISSIONS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending message, so a step queued just before destruction
            // never runs against a finished activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("bbb", "onActivityResult: " + requestCode + " / " + resultCode);
        // Except for the overlay case, a result other than RESULT_OK finishes the splash, so
        // backing out of any setup screen ends startup.
        switch (requestCode) {
            // An OK result resumes at the overlay step, the same place a fully granted permission
            // request leads.
            case REQ_PERMISSION_CHECK:
                if (resultCode == RESULT_OK) {
                    handler.sendEmptyMessage(MSG_CHECK_PERMISSION_RESULT);
                } else {
                    finish();
                }
                break;
            case REQ_LANGUAGE_SELECT:
                if (resultCode == RESULT_OK) {
                    // 앱 내부 언어 설정 적용
                    AppUtils.applyLanguageSetting(this);
                    handler.sendEmptyMessage(MSG_CHECK_TUTORIAL);
                } else {
                    finish();
                }
                break;
            // Same branch as the already-seen case of MSG_CHECK_TUTORIAL: an SK SIM goes on to the
            // agreement, any other SIM goes straight to MSG_GO_MAIN.
            case REQ_TUTORIAL:
                if (resultCode == RESULT_OK) {
                    if (AppUtils.isSkSim(this)) {
                        handler.sendEmptyMessage(MSG_CHECK_AGREEMENT);
                    } else {
                        handler.sendEmptyMessage(MSG_GO_MAIN);
                    }
                } else {
                    finish();
                }
                break;
            case REQ_AGREEMENT:
                if (resultCode == RESULT_OK) {
                    routeTossCallSetup();
                } else {
                    finish();
                }
                break;
            case REQ_TOSSCALL_SETTING:
                if (resultCode == RESULT_OK) {
                    handler.sendEmptyMessage(MSG_GO_MAIN);
                } else {
                    finish();
                }
                break;
            // The result code is not read here; on API 23 and above the permission is checked
            // again, so the dialog reappears while drawing over other apps is still denied.
            case REQ_OVERLAY_PERMISSION:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkOverlayPermission();
                } else {
                    handler.sendEmptyMessage(MSG_CHECK_OVERLAY);
                }
                break;
        }
    }

    /**
     * Shared by the agreement result and MSG_CHECK_AGREEMENT. With SET_TOSSCALL already true it
     * goes to contacts processing; otherwise it goes to the setting screen, whose step checks the
     * same flag again.
     */
    private void routeTossCallSetup() {
        if (Prefs.getBoolean("SET_TOSSCALL", false)) {
            handler.sendEmptyMessage(MSG_CHECK_TESTMODE_SETUP);
        } else {
            handler.sendEmptyMessage(MSG_CHECK_TOSSCALL_SETTING);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Counts denied entries, for example two granted gives 0 and the chain continues. One
            // denial gives 1 and shows a dialog that cannot be cancelled, so the user must pick OK
            // (PermissionDialogOkListener) or cancel (SplashExitListener).
            case REQ_PHONE_PERMISSION_RESULT:
                int denied = 0;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        denied++;
                    }
                }
                if (denied == 0) {
                    handler.sendEmptyMessage(MSG_CHECK_PERMISSION_RESULT);
                } else {
                    Logger.verbose("app 권한 설정으로 이동");

                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setMessage(R.string.dialog_permission_check)
                            .setPositiveButton(R.string.dialog_ok, new PermissionDialogOkListener(this))
                            .setNegativeButton(R.string.dialog_cancel, new SplashExitListener(this));
                    builder.setCancelable(false);
                    builder.create().show();
                }
                break;

            // Gathers only the denied permissions and requests them again; the rationale check is
            // just logged, and this branch posts no step.
            case REQ_PERMISSIONS_RESULT:
                ArrayList<String> requiredRequestPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Logger.info("bbb", "check: " + ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]));
                        requiredRequestPermissions.add(permissions[i]);
                    }
                }
                if (requiredRequestPermissions.size() > 0) {
                    String[] p = new String[requiredRequestPermissions.size()];
                    ActivityCompat.requestPermissions(this, requiredRequestPermissions.toArray(p), 2);
                }
                break;
        }
    }

    /**
     * Step dispatcher keyed on msg.what; each case ends by posting another code, opening a screen,
     * dialog or task, or finishing.
     */
    final void handleStep(Message msg) {
        switch (msg.what) {
            case MSG_CHECK_PERMISSIONS:
                ArrayList<String> requiredPermissionList = new ArrayList<>();
                // Below API 23 permissions are granted at install time, so the list stays empty
                // and the chain moves on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for (String permission : requiredPermissions) {
                        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            requiredPermissionList.add(permission);
                        }
                    }
                    if (requiredPermissionList.size() > 0) {
                        String[] permissions = new String[requiredPermissionList.size()];
                        ActivityCompat.requestPermissions(this, requiredPermissionList.toArray(permissions), REQ_PHONE_PERMISSION_RESULT);
                        // Returns without posting a step; the chain resumes from
                        // onRequestPermissionsResult.
                        return;
                    }
                }
                handler.sendEmptyMessage(MSG_CHECK_PERMISSION_RESULT);
                break;

            case MSG_CHECK_PERMISSION_RESULT:
                // marshmallow 이상에서만 오버레이 퍼미션 요구함
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkOverlayPermission();
                } else {
                    Logger.verbose("다른 앱 위에 그리기 권한 획득 한 상태");
                    handler.sendEmptyMessage(MSG_CHECK_OVERLAY);
                }
                break;

            // Reached once the overlay permission is settled. The nation table is inserted only
            // while INSERT_NATION_INFO is false, and the flag is set only on success. A failed
            // insert therefore finishes the activity and is tried again on the next launch.
            case MSG_CHECK_OVERLAY:
                if (!Prefs.getBoolean("INSERT_NATION_INFO", false)) {
                    Logger.verbose("국가 정보 입력 처리");
                    boolean success = DbQueries.insertNationData();
                    if (success) {
                        Prefs.putBoolean("INSERT_NATION_INFO", true);
                        handler.sendEmptyMessage(MSG_CHECK_NATION_INFO);
                    } else {
                        AppUtils.showShortToast(this, getString(R.string.toast_error_insert_init_data));
                        finish();
                    }
                } else {
                    Logger.verbose("국가 정보 입력 된 상태");
                    handler.sendEmptyMessage(MSG_CHECK_NATION_INFO);
                }
                break;

            // An empty operator code is treated as no SIM. The stored SIM_OPERATOR is read later
            // by the start request and by the tutorial's join request.
            case MSG_CHECK_NATION_INFO:
                String simOperator = AppUtils.getNetworkOperatorCode(this);

                if (AppUtils.isNotEmpty(simOperator)) {
                    Prefs.putString("SIM_OPERATOR", simOperator);

                    String devicePhoneNumber = AppUtils.getLocalPhoneNumber(SplashActivity.this);
                    String previousPhoneNumber = Prefs.getString("USER_PHONE_NUMBER", "");

                    // A number counts as present only when its decoded form is non-empty;
                    // otherwise the user types one into the dialog below.
                    if (AppUtils.isNotEmpty(PhoneNumberFormatter.decode(devicePhoneNumber))) {
                        // 유심확인
                        // 전화번호 있음, 갈아끼웠는지 확인
                        Logger.debug("bbb", "Have phone number: " + devicePhoneNumber + "(" + PhoneNumberFormatter.decode(devicePhoneNumber) + ")");
                        Prefs.putString("DEVICE_PHONE_NUMBER", devicePhoneNumber);

                        // The check is only for a change when a previous number exists. On a first
                        // run the stored value is "", so the number counts as new and goes to
                        // MSG_CHECK_MDN. The comparison uses the raw device string, not the
                        // decoded one.
                        if (AppUtils.isNotEmpty(previousPhoneNumber) && !devicePhoneNumber.equals(previousPhoneNumber)) {
                            Logger.info("changed number");
                            // 가입자
                            if (AppUtils.isSkSim(this)) {
                                // 약관 동의 여부
                                if (Prefs.getBoolean("ALLOW_AGREEMENT", false)) {
                                    // true -> 번호변경 토스트 문구
                                    // resetting 처리
                                    AppUtils.showShortToast(this, getString(R.string.toast_error_changed_number));
                                    // After clearing, the whole chain restarts from the permission
                                    // step inside this same activity.
                                    AppUtils.clearAppData(this);
                                    handler.sendEmptyMessage(MSG_CHECK_PERMISSIONS);
                                } else {
                                    handler.sendEmptyMessage(MSG_CHECK_MDN);
                                }

                            } else {
                                // 미가입자
                                handler.sendEmptyMessage(MSG_CHECK_MDN);
                            }
                        } else {
                            Logger.info("new number or not changed number");
                            handler.sendEmptyMessage(MSG_CHECK_MDN);
                        }
                    } else {
                        // 전화번호 받기 실패 -> 사용자가 직접 번호 입력
                        PhoneInputDialog dialog = new PhoneInputDialog(SplashActivity.this, android.R.style.Theme_NoTitleBar, 3);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setListener(new SplashCallback(this));
                        dialog.show();
                    }
                } else {
                    // 유심이 없을 경우
                    AppUtils.showShortToast(this, getString(R.string.toast_error_mdn));
                    finish();
                }
                break;

            case MSG_CHECK_MDN:
                // 요금 갱신일과 통신사 정보로 시작 요청
                ReqStart body = new ReqStart();
                // Unset prefs are sent as empty strings. Nothing is posted here, so the next step
                // is left to SplashStartCallback.
                body.lastFareUpdatedDt = Prefs.getString("LAST_FARE_UPDATED_DT", "");
                // SIM_OPERATOR was just stored by MSG_CHECK_NATION_INFO on this pass.
                body.wireAgency = Prefs.getString("SIM_OPERATOR", "");
                NetTask startTask = new NetTask(this, true, new SplashStartCallback(this));
                Intent startIntent = new Intent();
                startIntent.putExtra("NET_REQ_TYPE", 1);
                // The request body travels as Gson JSON under NET_BODY, next to the NET_REQ_TYPE
                // selector.
                startIntent.putExtra("NET_BODY", new Gson().toJson(body));
                startTask.execute(startIntent);
                break;

            case MSG_CHECK_LANGUAGE:
                // An empty SELECTED_LANGUAGE opens the selection screen, whose OK result applies
                // the language just as the else branch does.
                if (!AppUtils.isNotEmpty(Prefs.getString("SELECTED_LANGUAGE", ""))) {

                    Logger.verbose("언어 설정 필요");
                    startActivityForResult(new Intent(this, LanguageSelectActivity.class), REQ_LANGUAGE_SELECT);
                } else {

                    Logger.verbose("언어 설정된 상태");
                    // 설정된 언어로 가져옴
                    AppUtils.applyLanguageSetting(this);
                    handler.sendEmptyMessage(MSG_CHECK_TUTORIAL);
                }
                break;

            case MSG_CHECK_TUTORIAL:
                // VIEW_TUTORIAL is set by TutorialActivity.finishTutorial just before it returns
                // RESULT_OK.
                if (!Prefs.getBoolean("VIEW_TUTORIAL", false)) {

                    Logger.verbose("튜토리얼 보기 필요");
                    startActivityForResult(new Intent(this, TutorialActivity.class), REQ_TUTORIAL);
                } else {

                    Logger.verbose("튜토리얼 본 상태");
                    if (AppUtils.isSkSim(this)) {
                        handler.sendEmptyMessage(MSG_CHECK_AGREEMENT);
                    } else {
                        handler.sendEmptyMessage(MSG_GO_MAIN);
                    }
                }
                break;

            case MSG_CHECK_AGREEMENT:
                // ALLOW_AGREEMENT is also read by MSG_CHECK_NATION_INFO to decide whether a
                // changed number clears the app data.
                if (!Prefs.getBoolean("ALLOW_AGREEMENT", false)) {
                    Logger.verbose("약관 동의 필요");
                    startActivityForResult(new Intent(this, AccessTermsActivity.class), REQ_AGREEMENT);
                } else {
                    Logger.verbose("약관 동의 상태");
                    routeTossCallSetup();
                }
                break;

            case MSG_CHECK_TESTMODE_SETUP:
                // 연락처 처리 중 표시
                MyApplication.isContactsProcessing = true;
                Logger.verbose("00321 변경 처리(Splash)");

                // The loader runs with CONTACT_TYPE 1 and reports to SplashContactsCallback, which
                // continues the chain.
                ContactsLoader loader = new ContactsLoader(this, new SplashContactsCallback(this));
                Intent loaderIntent = new Intent();
                loaderIntent.putExtra("CONTACT_TYPE", 1);
                loader.execute(loaderIntent);
                break;
            case MSG_CHECK_TOSSCALL_SETTING:
                if (!Prefs.getBoolean("SET_TOSSCALL", false)) {
                    Logger.verbose("토스콜 설정 필요");
                    startActivityForResult(new Intent(this, TossCallSettingActivity.class), REQ_TOSSCALL_SETTING);
                } else {
                    Logger.verbose("토스콜 설정 한 상태");
                    handler.sendEmptyMessage(MSG_GO_MAIN);
                }
                break;

            case MSG_CHECK_TEST_TYPE:
                // 0 is also the value when the key is missing, and it opens a three-button dialog
                // with one listener per button. 1 and 2 show a toast first, and any other non-zero
                // value skips the toast. Every non-zero value continues at MSG_CHECK_OVERLAY.
                int type = Prefs.getInt("TEST_TYPE", 0);
                if (type == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.test_mode_title))
                            .setMessage(getString(R.string.test_mode_msg));
                    builder.setCancelable(false);
                    builder.setPositiveButton(getString(R.string.test_mode_local), new TestLocalClickListener(this));
                    builder.setNegativeButton(getString(R.string.test_mode_foreign), new TestForeignClickListener(this));
                    builder.setNeutralButton(getString(R.string.test_mode_default), new TestClickListener(this));
                    builder.show();
                } else {
                    switch (type) {
                        case 1:
                            AppUtils.showShortToast(SplashActivity.this, getString(R.string.test_mode_toast_local));
                            break;

                        case 2:
                            AppUtils.showShortToast(SplashActivity.this, getString(R.string.test_mode_toast_foreign));
                            break;

                        default:
                            break;
                    }
                    handler.sendEmptyMessage(MSG_CHECK_OVERLAY);
                }
                break;

            case MSG_GO_MAIN:
                Logger.verbose("go main");
                // Success is reported to the starting component only through RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Called only behind an API 23 check; if the permission is granted it continues at
     * MSG_CHECK_OVERLAY, otherwise it explains the need in a dialog.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkOverlayPermission() {

        if (!Settings.canDrawOverlays(this)) {
            Logger.verbose("다른 앱 위에 그리기 권한 처리 필요");

            showOverlayPermissionDialog();
        } else {
            handler.sendEmptyMessage(MSG_CHECK_OVERLAY);
        }
    }

    private void showOverlayPermissionDialog() {

        PopupDialog dialog = new PopupDialog(SplashActivity.this, android.R.style.Theme_NoTitleBar, 3);
        dialog.setPopupTitle(getString(R.string.popup_title_alert));
        dialog.setPopupContent(getString(R.string.popup_msg_overay_permission));
        // Back and outside touches are blocked; the flow continues only through
        // SplashPermissionCallback.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new SplashPermissionCallback(this));
        dialog.show();
    }
}
