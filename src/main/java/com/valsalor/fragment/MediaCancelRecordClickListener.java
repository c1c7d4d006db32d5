/*
 * Click handler for the cancel control of the media screen, which picks one of two confirmation
 * dialogs from the activity's hasCapturedPhoto flag. Both dialogs inflate the same layout and wire
 * its cancel and confirm image views to small listener classes, which reach the activity through
 * this object. When a capture is under way, the confirm side stops the recording. Otherwise the
 * title and message are rewritten to ask about abandoning the photos, and the confirm side only
 * finishes the activity and resets flags.
 */
package com.valsalor.fragment;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yipai.realestate.R;

class MediaCancelRecordClickListener implements View.OnClickListener {
    final Activity_Media activity;

    MediaCancelRecordClickListener(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // hasCapturedPhoto is set when a recording press begins, so true here means a video
        // recording may still be running.
        if (activity.hasCapturedPhoto) {
            View alertDialogView = LayoutInflater.from(activity).inflate(R.layout.pai_media_record_cancel_dialog, null);
            AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(alertDialogView).create();
            ImageView imageView1 = (ImageView) alertDialogView.findViewById(R.id.pai_personal_contacts_line_cancel);
            ImageView imageView2 = (ImageView) alertDialogView.findViewById(R.id.pai_personal_contacts_line_certain);
            imageView1.setOnClickListener(new CancelDialogDismissListener(this, alertDialog));
            imageView2.setOnClickListener(new CancelDialogConfirmListener(this));
            alertDialog.show();
        } else {
            View alertDialogView = LayoutInflater.from(activity).inflate(R.layout.pai_media_record_cancel_dialog, null);
            TextView textView1 = (TextView) alertDialogView.findViewById(R.id.pai_title);
            textView1.setText("是否放弃拍照？");
            TextView textView2 = (TextView) alertDialogView.findViewById(R.id.pai_msg);
            textView2.setText("若您现在取消，您的照片将被删除。");
            AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(alertDialogView).create();
            ImageView imageView1 = (ImageView) alertDialogView.findViewById(R.id.pai_personal_contacts_line_cancel);
            ImageView imageView2 = (ImageView) alertDialogView.findViewById(R.id.pai_personal_contacts_line_certain);
            imageView1.setOnClickListener(new DiscardDialogCancelListener(this, alertDialog));
            imageView2.setOnClickListener(new DiscardDialogConfirmListener(this, alertDialog));
            alertDialog.show();
        }
    }
}
