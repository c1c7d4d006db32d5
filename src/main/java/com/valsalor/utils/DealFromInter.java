/*
 * Keeps one shared instance that downloads a picture by name and records its local path in the
 * personal_message table. getInstance hands out the instance built once by the holder class, and
 * readResolve returns that same instance when an object is deserialized.
 */
package com.valsalor.utils;

import com.valsalor.bean.EntityPersonMessage;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.AppConfig;
import com.valsalor.http.HttpPoster;

import java.io.Serializable;
import java.util.List;

public class DealFromInter implements Serializable {
    public static DealFromInter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    DealFromInter() {
    }

    private Object readResolve() {
        return DealFromInter.getInstance();
    }

    // 下载头像并存入数据库
    public long insertDBPhoto(String picName, DatabaseHelper database) {
        // Stays -1 when the download fails, so the database is left untouched.
        long result = -1;
        String strUrl = "http://www.photos.example/RealEstate/upload/icon/" + picName;
        boolean success = HttpPoster.downLoadPicture(strUrl, AppConfig.photoDir,
                AppConfig.photoFileName);
        if (success) {
            List<Object> list = database.queryAll("personal_message");
            // Only the first row is updated, matched by its id; with no rows, a new record is
            // inserted holding just the photo path and empty or zero fields.
            if (null != list && list.size() > 0) {
                ((EntityPersonMessage) list.get(0)).setPersonal_message_photo(AppConfig.photoDir
                        + AppConfig.photoFileName);
                result = database.update("personal_message", (EntityPersonMessage) list.get(0), "personal_message_id=?",
                        new String[]{((EntityPersonMessage) list.get(0))
                                .getPersonal_message_id() + ""});
            } else {
                result = database.insert("personal_message", new EntityPersonMessage(
                        AppConfig.photoDir + AppConfig.photoFileName, "", 0, "", ""));
            }
        }
        return result;
    }

    static class SingletonHolder {
        static final DealFromInter INSTANCE = new DealFromInter();

        private SingletonHolder() {
        }
    }
}
