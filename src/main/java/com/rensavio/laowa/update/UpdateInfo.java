/*
 * Holds the update mode, description, data and download link for one version check, built from a
 * JSON response by fromJson.
 */
package com.rensavio.laowa.update;

import org.json.JSONObject;

public class UpdateInfo {
	private UpdateMode mode;
	private String description;
    private String data;

	private String downloadUrl;
	
	
	/**
	 * Returns null for a null object; otherwise the mode is always USER_SELECT, the description a
	 * fixed string, and data and download link come from the "data" and "down" keys, empty when
	 * absent.
	 */
	public static UpdateInfo fromJson(JSONObject json){
		UpdateInfo updateInfo = null;
		if (json != null){
			updateInfo = new UpdateInfo();
            updateInfo.setMode(UpdateMode.USER_SELECT.ordinal());
            updateInfo.setDescription("更新说明");
            updateInfo.setData(json.optString("data"));
            updateInfo.setDownloadUrl(json.optString("down"));
		}
		return updateInfo;
	}
	
	public void setMode(int i){
		mode = UpdateMode.values()[i];
	}
	
	public UpdateMode getMode(){
		return mode;
	}
	
	public void setDescription(String description){
		this.description = description;
	}

    public String getDescription(){
        return description;
    }

    public void setData(String data){
        this.data = data;
    }

	public String getData(){
		return data;
	}

	public void setDownloadUrl(String url){
		this.downloadUrl = url;
	}
	
	public String getDownloadUrl(){
		return this.downloadUrl;
	}
}
