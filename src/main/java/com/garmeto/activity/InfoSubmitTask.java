/*
 * Submits a profile record for the stored user that carries the photo URL set by FileUploadTask
 * and the current date-time, then writes the server's reply back to the local store. It reads
 * photoUrl in the background, so that field must already be set when it starts.
 */
package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.ActionResult;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;
import com.garmeto.util.AppUtils;

import org.json.JSONException;

class InfoSubmitTask extends CallbackAsyncTask<Void, Void, ActionResult> {

    final MainTabActivity activity;

    public InfoSubmitTask(MainTabActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected ActionResult runInBackground(Void... params) throws JSONException {
        UserInfo user = this.activity.dataStore.getUser();
        String recordTime = AppUtils.getCurrentDateTime();

        // The record type is the fixed string "301", and two of the fields are sent as empty
        // strings.
        return ApiService.addProfileRecord(user.userId,
                user.token, "301", this.activity.photoUrl, "", "", recordTime);
    }

    @Override
    protected void onResult(ActionResult result) {
        // The local record is updated only on code 0, keyed by photoInfoId and tagged with the
        // server netId.
        if(result.resultCode == 0) {
            this.activity.dataStore.updateInfo(this.activity.photoInfoId, result.data, this.activity.photoUrl);
        }
    }
}
