/*
 * Declares one no-argument onDismiss callback that implementing classes must provide.
 */
package com.valsalor.view;

public interface Dismissible {
    public abstract void onDismiss();
}
