package com.drabemex.tosscall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.BoomerangUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.service.CallScreenService;
import com.drabemex.tosscall.ui.view.CallOverlay;

/**
 * Reacts to phone state broadcasts. Which path runs depends on the SIM operator code stored in
 * Prefs under SIM_OPERATOR.
 */
public class CallBroadcastReceiver extends BroadcastReceiver {
    public final String logTag = "PHONE STATE";
    /**
     * Static, so it survives between broadcasts. The receiver may be a new instance each time, and
     * both operator paths share this value.
     */
    private static String lastState;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The incoming number extra can be null, so every prefix check below tests for null first.
        String incomingNumber = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
        String sim_operator = Prefs.getString("SIM_OPERATOR", "");
        // A number starting with "010" is ignored whatever the operator code.
        if (incomingNumber != null && incomingNumber.startsWith("010")) {
            // 010 번호로 착신된 경우 처리하지 않음
        } else {
            // The three listed codes drive the overlay through CallScreenService. An empty code
            // only logs, and any other code uses the tosscall request path.
            if ("45005".equals(sim_operator) || "45008".equals(sim_operator) || "45006".equals(sim_operator)) {
                // 기존 유심 처리
                if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                    // A repeat of the last state returns early, so each transition is handled
                    // once.
                    if (state.equals(lastState)) {
                        return;
                    } else {
                        lastState = state;
                        Logger.debug(logTag, "mLastState " + lastState + " / state: " + state);
                    }

                    if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                        // 인바운드시
                        if (1 == Prefs.getInt("TEST_TYPE", 0) && incomingNumber != null && incomingNumber.startsWith("010")) {
                            // For example "01012345678" becomes "+821012345678".
                            incomingNumber = incomingNumber.replace("010", "+8210");
                        }
                        Logger.verbose("[" + incomingNumber + "]");

                        // The overlay is shown only for numbers found in the contacts table.
                        // RECEIVED_BOOMERANG records that this call started the service, so
                        // OFFHOOK and IDLE know to stop it.
                        SkContacts contacts = AppUtils.findContact(context, AppUtils.digitsOnly(incomingNumber));
                        if (contacts != null) {
                            Logger.debug(logTag, "number: " + contacts.getPhoneNumber() + " / tosscall state: " + contacts.getState());
                            Prefs.putBoolean("RECEIVED_BOOMERANG", true);
                            Intent service = new Intent(context, CallScreenService.class);
                            service.putExtra("TOSSCALL_TYPE", "TYPE_10");
                            service.putExtra("INCOMING_NUMBER", AppUtils.digitsOnly(incomingNumber));
                            context.startService(service);
                        } else {
                            Logger.debug(logTag, "no contact");
                        }
                    } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                        // 인바운드, 아웃바운드 공통 init
                        if (MyApplication.callScreenActive) {
                            Intent service = new Intent(context, CallScreenService.class);
                            service.putExtra("TOSSCALL_TYPE", "TYPE_11");
                            context.startService(service);
                        } else {
                            if (Prefs.getBoolean("RECEIVED_BOOMERANG", false)) {
                                Prefs.putBoolean("RECEIVED_BOOMERANG", false);
                                context.stopService(new Intent(context, CallScreenService.class));
                            }
                        }
                    } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                        Logger.debug(logTag, Prefs.getBoolean("RECEIVED_BOOMERANG", false) + " / " + MyApplication.keepCallScreen);
                        // Stops the service unless the call was flagged and keepCallScreen is set.
                        // The flag is not cleared here.
                        if (Prefs.getBoolean("RECEIVED_BOOMERANG", false) == false || Prefs.getBoolean("RECEIVED_BOOMERANG", false) && MyApplication.keepCallScreen == false) {
                            context.stopService(new Intent(context, CallScreenService.class));
                        }
                    }
                }
            } else if ("".equals(sim_operator)) {
                // 유심 없는 경우
                Logger.debug(logTag, "not found usim");
            } else {
                // NON-SK 유심
                if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                    if (state.equals(lastState)) {
                        return;
                    } else {
                        lastState = state;
                        Logger.debug(logTag, "mLastState " + lastState + " / state: " + state);
                    }

                    if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                        // 인바운드시
                        Logger.debug(logTag, "incomingNumber: " + incomingNumber + " / " + PhoneNumberFormatter.decode(Prefs.getString("TOSSCALL_TARGET_NUM", "NONE")));

                        // REQ_TOSSCALL is one-shot. The first ringing after a request clears it,
                        // whether or not the number matches.
                        if (Prefs.getBoolean("REQ_TOSSCALL", false)) {
                            Prefs.putBoolean("REQ_TOSSCALL", false);
                            CallOverlay.getInstance(context).updateState("RECEIVE_TOSS_RESP");
                            // With TEST_TYPE 2 the target is also compared with "+82" replaced by
                            // "0", so "+821012345678" compares as "01012345678".
                            if (PhoneNumberFormatter.decode(Prefs.getString("TOSSCALL_TARGET_NUM", "NONE")).equals(incomingNumber) || (2 == Prefs.getInt("TEST_TYPE", 0)
                                    && PhoneNumberFormatter.decode(Prefs.getString("TOSSCALL_TARGET_NUM", "NONE")).replace("+82", "0").equals(incomingNumber))) {
                                BoomerangUtils.startBoomerang(context);
                                // While set, contact-change handling is skipped and OFFHOOK resets
                                // the overlay.
                                MyApplication.tosscallInProgress = true;
                            }
                        }
                    } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                        if (MyApplication.tosscallInProgress) {
                            CallOverlay overlay = CallOverlay.getInstance(context);
                            if (MyApplication.callScreenActive) {
                                overlay.setCallType("TYPE_11");
                                overlay.reset();
                            }
                        }
                    } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                        // Every IDLE clears both stored numbers, hides the overlay and ends the
                        // tosscall, even if none ran.
                        Prefs.putString("TOSSCALL_TARGET_NUM", "");
                        Prefs.putString("TOSSCALL_RECEIVE_NUM", "");
                        CallOverlay.getInstance(context).hide("QUICK");
                        MyApplication.tosscallInProgress = false;
                    }
                }

            }

        }
    }
}
