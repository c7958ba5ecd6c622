/*
 * Holds one picture/web URL pair built from a JSON object; both default to "" so a missing key
 * never leaves a null.
 */
package com.DravoMex.Obj;

import org.json.JSONException;
import org.json.JSONObject;

public class AdUrlInfo {
    private String picUrl;
    private String webUrl;

    public AdUrlInfo() {
        picUrl = "";
        webUrl = "";
    }

    /**
     * pic_url is read only when the object's text contains that key. A missing "web_url" throws
     * inside the try, leaving webUrl as "" while any pic_url already read stays. Null json returns
     * the defaults.
     */
    public static AdUrlInfo getAdUrlInfo(JSONObject json) {
        AdUrlInfo adUrlInfo = new AdUrlInfo();

        if (json != null) {
            try {

                if (json.toString().contains("pic_url")) {
                    adUrlInfo.setPicUrl(json.getString("pic_url"));
                }

                adUrlInfo.setWebUrl(json.getString("web_url"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return adUrlInfo;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
