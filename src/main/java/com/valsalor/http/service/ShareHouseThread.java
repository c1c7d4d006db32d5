/*
 * Shares one uploaded house with one friend on a worker thread. It calls ProjectApi.shareToUser
 * with the session and username from AppConstants, and only a "true" reply also sends a share
 * message. The result is broadcast for "true" and for any other reply string.
 */
package com.valsalor.http.service;

import com.valsalor.config.AppConstants;
import com.valsalor.http.project.ProjectApi;

import org.json.JSONException;

 class ShareHouseThread extends Thread {
	
    final CommandReceiver receiver;
    
    private final String dataId;
    
    private final int friendId;
    
    private final String friendPhone;
    
    private final String friendName;
    
    private final String houseName;
    
    private final String allPrice;
    
    private final String homeType;
    
    ShareHouseThread(CommandReceiver receiver,String dataId,int friendId,String friendPhone,String friendName,String houseName,String allPrice,String homeType){
    
    	this.receiver = receiver;
    	this.dataId = dataId;
    	this.friendId = friendId;
    	this.friendPhone = friendPhone;
    	this.friendName = friendName;
    	this.houseName = houseName;
    	this.allPrice = allPrice;
    	this.homeType = homeType;
    }
    
       @Override
       public void run() {
    	   ProjectApi projectApi = new ProjectApi();
			String msg = projectApi.shareToUser(AppConstants.sessionId,
					AppConstants.username, dataId, friendId, friendPhone);
			if (msg.equals("true")) {
				try {
					// A JSONException while building the share message is logged and does not stop
					// the result broadcast below.
					receiver.service.sendShareMessage(friendName, friendPhone, dataId,
							houseName, allPrice, homeType);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The raw reply string, not a boolean, is broadcast.
			receiver.service.broadcastShareResult(msg, dataId,
					friendPhone, houseName, allPrice, homeType);
      }
}
