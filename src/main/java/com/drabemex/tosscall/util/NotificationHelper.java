package com.drabemex.tosscall.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.drabemex.tosscall.R;

/**
 * Process-wide single instance that keeps the first Context passed to it. Both ringtone methods
 * share one MediaPlayer.
 */
public class NotificationHelper {
	
	private static NotificationHelper instance = null;
	private Context context = null;
	private MediaPlayer mediaPlayer;
	
	public NotificationHelper(Context context) {
		this.context = context;
		mediaPlayer = new MediaPlayer();
	}

	public static NotificationHelper getInstance(Context context) {
		if(instance == null) {
			instance = new NotificationHelper(context);
		}
		return instance;
	}
	
	/**
	 * setDataSource only works on an idle player. stop() resets the player to that state, also
	 * after a failed start, so stop() must run before playing again. Otherwise the call throws
	 * and only prints the trace.
	 */
	public void startDefaultRingtone() {
		try {
			Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			mediaPlayer.setDataSource(context, uri);
			// The stream type must be set before prepare() to take effect.
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
			mediaPlayer.setLooping(true);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void startRawRingtone() {
		try {
            Uri uri = Uri.parse("android.resource://"
                    + context.getResources().getResourcePackageName(R.raw.hangouts_video_call)
                    + "/" + context.getResources().getResourceTypeName(R.raw.hangouts_video_call)
                    + "/" + context.getResources().getResourceEntryName(R.raw.hangouts_video_call) );
            
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void stop() {
		// A player that is not playing (nothing started, or a start that failed) is only reset.
		if(mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) mediaPlayer.stop();
			mediaPlayer.reset();
		}
	}

}
