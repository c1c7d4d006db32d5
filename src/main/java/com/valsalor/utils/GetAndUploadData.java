/*
 * Uploads a local file's bytes to a remote bucket in the background and reports the outcome to a
 * Handler. The constructor only stores the path, object name and handler. show() must run first
 * because it creates the service and bucket that asyncUpload reads, and then it starts the upload.
 * Success posts the returned URL, while failure and progress post a Bundle, each under its own
 * what code, so the handler must check what before casting obj.
 */
package com.valsalor.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.a.h;
import com.alibaba.sdk.android.oss.b_2;
import com.alibaba.sdk.android.oss.c;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.f;
import com.alibaba.sdk.android.oss.storage.g;
import com.alibaba.sdk.android.oss.storage.i;
import com.valsalor.http.AppConfig;
import com.valsalor.utils.Aliyun.AliyunUtil;
import com.lidroid.xutils.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GetAndUploadData{

    /**
     * Both are assigned only in show(), so asyncUpload depends on show() having run.
     */
    private b_2 ossService;
    private f bucket;
    private g data= null;
    private String path;
    private String dataname;
    public long tag;
    Handler handler;
    public i tHandler;


    public GetAndUploadData(String path, String dataname, Handler handler) {
        this.path=path;
        this.dataname=dataname;
        this.handler=handler;
    }

    public void asyncUpload(String path,String dataName){
        File file = new File(path);
        FileInputStream io;
        ByteArrayOutputStream byteStream = null;
        try {
            io = new FileInputStream(file);
            byteStream = new ByteArrayOutputStream();
            try {
                int l;
                int readLen = io.available();
                Log.e("tags", "len--" + readLen);
                byte[] b = new byte[readLen];
                while ((l = io.read(b)) > 0) {
                    byteStream.write(b,0,l);
                }
                io.close();
                // The content format is left unset when the name has no extension.
                data = ossService.b(bucket, dataName);
                String extendFile = AndroidFileUtil.getExtensionName(dataName);
                if (!StringUtils.checkNull(extendFile))
                    data.a(b, extendFile);
                else
                    data.a(b, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Each failed read returns before the upload starts, so the handler gets no
                // message at all.
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }finally {
            // Runs on every path, including the early returns, so the byte stream is always
            // closed.
            IOUtils.closeQuietly(byteStream);
        }

        // 后台异步上传
        tHandler = data.b(new h() {
            @Override
            public void onSuccess(String url) {
                Message msg = handler.obtainMessage();
                msg.what = 1118482; // 上传成功
                msg.obj = url;
                handler.sendMessage(msg);

            }

            @Override
            public void onFailure(String dataName, OSSException arg1) {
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
                // Counts arrive as int and are stored as long, so the handler must read them with
                // getLong.
                bundle.putLong("byteCount", byteCount);
                bundle.putLong("totalSize", totalSize);
                msg.obj = bundle;
                handler.sendMessage(msg);

                // When the flag is set, the upload is cancelled after its first progress report.
                if (AppConfig.repeatLoginEnabled) {
                    tHandler.cancel();
                }


            }
        });
    }

    /**
     * Order matters: the service, the clock check and the bucket must be ready before asyncUpload
     * uses them.
     */
    public void show(){

        ossService = c.a();

        tag =  System.currentTimeMillis();
        long nettime = NetTime.getNetTime();
        // Applies only when the network time is known and differs from the device clock by more
        // than five minutes either way; for a device at 1,000,000 ms and a network time of
        // 1,400,000 ms the gap is 400,000, so 1400 seconds are passed on.
        if (nettime>0&&(nettime-tag>300000||tag-nettime>300000)) {
            ossService.a(nettime/1000);
        }
        bucket = ossService.a(AliyunUtil.bucketName);

        Log.d("dawn", "path===="+path+"   dataname==="+dataname);
        asyncUpload(path,dataname);

    }
}
