/*
 * Runs one NetRequestManager request on an AsyncTask and reports the outcome to a NetCallback on
 * the main thread. An optional LoadingDialog is shown in onPreExecute and dismissed before
 * dispatch. Only a resultCode of 0000 counts as success.
 */
package com.drabemex.tosscall.network;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.ui.dialog.LoadingDialog;
import com.drabemex.tosscall.vo.network.response.NetResult;

public class NetTask extends AsyncTask<Intent, Integer, NetResult> {

    private String tag = getClass().getSimpleName();

    private Context context;
    private LoadingDialog progressDialog;
    private NetCallback callback;
    /**
     * A label such as TC6, set in the background step and read in dispatchResult, used only for
     * logging.
     */
    private String requestType;

    @Override
    protected NetResult doInBackground(Intent... params) {
        return runRequest(params);
    }

    @Override
    protected void onPostExecute(NetResult result) {
        dispatchResult(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        publishProgressUpdate(values);
    }

    public NetTask(Context context, boolean isProgress, NetCallback callback) {
        this.context = context;
        this.callback = callback;

        // Without progress the dialog stays null, and the null checks skip both show and dismiss.
        if (isProgress) {
            this.progressDialog = new LoadingDialog(context);
        }
    }

    protected NetResult runRequest(Intent... params) {
        // Only the first Intent is used; any others are ignored.
        requestType = "TC" + params[0].getIntExtra("NET_REQ_TYPE", 0);

        NetRequestManager requestManager = new NetRequestManager(context, params[0]);
        return requestManager.execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (progressDialog != null) progressDialog.show();
    }

    protected void dispatchResult(NetResult result) {
        super.onPostExecute(result);

        // The dialog is dismissed before the callback runs, so any UI the callback opens appears
        // after the dialog is gone.
        if (progressDialog != null) progressDialog.dismiss();

        if (result != null) {
            if ("0000".equals(result.resultCode)) { // 성공 케이스

                Logger.debug(tag, "NetTask onComplete: " + requestType);
                callback.onSuccess(result);

            } else {

                Logger.debug(tag, "NetTask onFailure: " + requestType);
                callback.onFailure(result);
            }

        } else {
            Logger.debug(tag, "NetTask onFailure2: " + requestType);
            // A null result still reaches onFailure, with an empty NetResult, so callers never go
            // without a callback; callback must therefore be non-null.
            callback.onFailure(new NetResult());
        }
    }

    protected void publishProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
