/*
 * Checked exception that writes an error line to the Android log when constructed.
 */
package com.valsalor.utils;

import android.util.Log;

public class FailDeleteFileException extends Exception {

    private static final long serialVersionUID = 932368196377126759L;

    public FailDeleteFileException() {
        Log.e("dawn", "error FailDeleteFileException");
    }

}
