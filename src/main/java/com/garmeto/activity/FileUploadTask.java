/*
 * Uploads one image file on a background thread, then stores the returned image URL on the main
 * tab activity and starts InfoSubmitTask. Only the first file passed to execute is read, so
 * execute must be given at least one file.
 */
package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.ImageInfo;
import com.garmeto.task.CallbackAsyncTask;

import java.io.File;

class FileUploadTask extends CallbackAsyncTask<File, Void, ImageInfo> {

    final MainTabActivity activity;

    public FileUploadTask(MainTabActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected ImageInfo runInBackground(File... params) {
        return ApiService.uploadImage(params[0]);
    }

    @Override
    protected void onResult(ImageInfo result) {
        this.activity.photoUrl = result.imageUrl;
        // The URL is stored before InfoSubmitTask starts, because that task reads photoUrl.
        new InfoSubmitTask(this.activity, this.activity).execute();
    }
}
