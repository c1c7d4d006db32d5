/*
 * Checked exception that writes an error line to the Android log when constructed.
 */
package com.valsalor.utils;

import android.util.Log;

public class FailCreateFileException extends Exception {
    private static final long serialVersionUID = -7472835767031385437L;

    public FailCreateFileException() {
        Log.e("dawn", "error FailCreateFileException");
    }

}
