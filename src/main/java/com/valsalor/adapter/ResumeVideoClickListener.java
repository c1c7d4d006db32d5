/*
 * Plays one row's video while halting the others. Every player in the adapter's map is left paused
 * and every play button and cover image is shown; then this row's player starts and its cover and
 * button are hidden.
 */
package com.valsalor.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;

class ResumeVideoClickListener implements View.OnClickListener {
    final TextureSurfaceListener parent;
    private final MediaPlayer player;
    private final PictureViewHolder holder;

    ResumeVideoClickListener(TextureSurfaceListener parent, MediaPlayer player, PictureViewHolder holder) {
        this.parent = parent;
        this.player = player;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        for (Map.Entry<Integer, MediaPlayer> playerEntry : parent.adapter.mediaPlayerMap.entrySet()) {
            // Calling start() before pause() brings even a player that was only prepared into the
            // paused state.
            playerEntry.getValue().start();
            playerEntry.getValue().pause();
        }
        for (Map.Entry<Integer, ImageView> buttonEntry : parent.adapter.bottonMap.entrySet()) {
            buttonEntry.getValue().setVisibility(View.VISIBLE);
        }
        for (Map.Entry<Integer, ImageView> imgEntry : parent.adapter.imgMap.entrySet()) {
            imgEntry.getValue().setVisibility(View.VISIBLE);
        }
        //播放当前的视频
        player.start();
        holder.coverImage.setVisibility(View.GONE);
        holder.playButton.setVisibility(View.GONE);
    }
}
