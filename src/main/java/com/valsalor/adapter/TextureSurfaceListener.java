/*
 * Binds a row's MediaPlayer to its TextureView. When the surface appears, it loads the URL for
 * this position, prepares and rewinds the player and arms the play button; when the surface goes
 * away, it stops and resets the player.
 */
package com.valsalor.adapter;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

class TextureSurfaceListener implements TextureView.SurfaceTextureListener {

    final HomeItemDetailAdapter adapter;
    private final MediaPlayer player;
    private final int position ;
    private final PictureViewHolder holder;

    TextureSurfaceListener(HomeItemDetailAdapter adapter, MediaPlayer player, int position, PictureViewHolder holder) {
        this.adapter = adapter;
        this.player = player;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                          int height) {
        // Wraps the texture in a Surface so the player can draw video frames into it.
        Surface cover = new Surface(surface);
        try {
            // Position selects the URL, e.g. position 3 plays urlList[3].
            player.setDataSource(adapter.urlList[position]);
            Log.e("TAG","TextureView position:"+position);
            player.setSurface(cover);
            // prepare() is synchronous, so the calling thread waits until the stream is ready or
            // fails.
            player.prepare();
            player.seekTo(0);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Also runs after a caught failure, so the button is armed whether or not the player was
        // prepared.
        holder.playButton.setOnClickListener(new ResumeVideoClickListener(this, player, holder));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                            int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // reset() returns the player to idle, so setDataSource can run again on the next surface.
        // A player in its error state throws on stop(); it is still reset.
        try {
            player.stop();
            player.reset();
        } catch (Exception e) {
            player.reset();
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
