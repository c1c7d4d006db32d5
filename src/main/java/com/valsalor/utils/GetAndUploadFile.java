/*
 * Starts a background upload of a local file to a remote bucket by handing the path itself, not
 * its bytes, to the upload object, and forwards success, failure and progress to a Handler as
 * messages. show() must run first: it builds the service, adjusts the clock when needed, looks up
 * the bucket and then calls asyncUpload with the stored path and name.
 */
package com.valsalor.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.b_2;
import com.alibaba.sdk.android.oss.c;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.f;
import com.alibaba.sdk.android.oss.storage.h;
import com.alibaba.sdk.android.oss.storage.i;
import com.valsalor.http.AppConfig;
import com.valsalor.utils.Aliyun.AliyunUtil;

import java.io.FileNotFoundException;

public class GetAndUploadFile{

    public long tag;
    private b_2 ossService;
    private f bucket;
    private h data= null;
    private String path;
    private String dataname;

    Handler handler;
    /**
     * Held so the progress callback can cancel the running upload.
     */
    public i tHandler;

    public GetAndUploadFile(String path, String dataname, Handler handler) {
        this.path=path;
        this.dataname=dataname;
        this.handler=handler;
    }


    public void asyncUpload(String path,String dataName){
        try {
            // Depends on show() having set ossService and bucket.
            data = ossService.a(bucket, dataName);
            String extendFile = AndroidFileUtil.getExtensionName(dataName);
            // The content format is left unset when the name has no extension.
            if (!StringUtils.checkNull(extendFile))
                data.a(path, extendFile);//** 指定用于上传的数据内容的格式* **/
            else
                data.a(path, null);
        } catch (FileNotFoundException e) {
            // The exception is only logged; execution continues and the upload is still started.
            e.printStackTrace();
        }
        // 后台异步上传
        tHandler = data.b(new com.alibaba.sdk.android.oss.a.h() {
            @Override
            public void onSuccess(String url) {
                Message msg = handler.obtainMessage();
                msg.what = 1118482; // 上传成功
                msg.obj = url;
                handler.sendMessage(msg);

            }

            @Override
            public void onFailure(String dataName, OSSException arg1) {
                // Failure and progress send a Bundle in obj, while success sends the URL string.
                Message msg = handler.obtainMessage();
                msg.what = 1118483; // 上传失败
                Bundle bundle = new Bundle();
                bundle.putString("dataName", dataName);
                bundle.putString("errorMsg", arg1.toString());
                msg.obj = bundle;
                handler.sendMessage(msg);
            }

            @Override
            public void onProgress(String dataName, int byteCount, int totalSize) {
                Message msg = handler.obtainMessage();
                msg.what = 1118484; // 上传进度
                Bundle bundle = new Bundle();
                bundle.putString("dataName", dataName);
                bundle.putLong("byteCount", byteCount);
                bundle.putLong("totalSize", totalSize);
                msg.obj = bundle;
                handler.sendMessage(msg);

                // With the flag set, the task is cancelled after its first progress report.
                if (AppConfig.repeatLoginEnabled) {
                    tHandler.cancel();
                }

            }
        });
    }

    public void show(){

        ossService = c.a();

        tag =  System.currentTimeMillis();
        long nettime = NetTime.getNetTime();
        // Five-minute tolerance: a gap of 300,000 ms or less leaves the clock alone; at 300,001 ms
        // the network time in seconds is passed on.
        if (nettime>0&&(nettime-tag>300000||tag-nettime>300000)) {
            ossService.a(nettime/1000);
        }
        bucket = ossService.a(AliyunUtil.bucketName);

        Log.d("dawn", "path===="+path+"   dataname==="+dataname);
        asyncUpload(path,dataname);
    }
}
