/*
 * Receives broadcast intents and forwards the renderer's media duration, position or playing state
 * to the native layer through PlatinumJniProxy.responseGenaEvent. The integer command extra picks
 * which value is sent, and only one fixed action string is handled.
 */
package com.brireren.mediarender.center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brireren.mediarender.jni.PlatinumJniProxy;

public class DLNAGenaEventBroadcastReceiver extends BroadcastReceiver{

	
	@Override
	public void onReceive(final Context context, Intent intent) {

		String action = intent.getAction();
		if (action == null || action.trim().length() == 0){
			return ;
		}
		
		if ("com.brireren.platinum.tocontrolpointer.cmd.intent".equalsIgnoreCase(action)){
			onTransdelGenaEvent(intent);
		}
	}
	
	private void onTransdelGenaEvent(Intent intent){
		int cmd = intent.getIntExtra("get_dlna_renderer_tocontrolpointer.cmd", 0);
		// A missing command extra defaults to 0, which matches no case, so nothing is forwarded.
		switch(cmd){
			case 256:
				String duration = intent.getStringExtra("get_param_media_duration");
				PlatinumJniProxy.responseGenaEvent(256, duration, null);
				break;
			case 257:
				String position = intent.getStringExtra("get_param_media_position");
				PlatinumJniProxy.responseGenaEvent(257, position, null);
				break;
			case 258:
				String status = intent.getStringExtra("get_param_media_playingstate");
				PlatinumJniProxy.responseGenaEvent(258, status,null);
				// A STOPPED state also sends position 00:00:00 under command 257, so the position
				// is reset along with the state.
				if ("STOPPED".equalsIgnoreCase(status)){
					PlatinumJniProxy.responseGenaEvent(257, "00:00:00", null);
				}
				break;
		}
	}
	

}
