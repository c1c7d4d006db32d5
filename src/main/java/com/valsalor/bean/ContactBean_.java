/*
 * ContactBean subclass that holds an Android Context. getInstance_ builds a new object on every
 * call and rebind swaps the stored context; both then run init_, whose body is empty.
 */
package com.valsalor.bean;

import android.content.Context;

public final class ContactBean_ extends ContactBean {

  private Context context_;

  private ContactBean_(Context context) {
    context_ = context;
    init_();
  }

  public static ContactBean_ getInstance_(Context context) {
    return new ContactBean_(context);
  }

  private void init_() {
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
