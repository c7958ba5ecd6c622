/*
 * Parses a server reply into advertisement URL entries and holds them as plain mutable records.
 * getAdUrlList reads the "url_list" array and fills the scalar fields of one AdUrl per element
 * through its setters. It hands each element's "info" array to getAdInfoList, which builds
 * AdUrlInfo objects through AdUrlInfo.getAdUrlInfo. JSON errors are printed rather than thrown, so
 * callers always get a list back, possibly shorter than the reply.
 */
package com.DravoMex.Obj;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdUrl {

    /**
     * The two type constants are meant to be compared with urlType, which getAdUrlList copies from
     * the raw "url_type" integer without checking it against them.
     */
    public static final int URL_START_PAGE_TYPE = 1;
    public static final int URL_BINNER_IMG = 2;

    private int urlId;
    private int versionCode;
    private int urlType;
    private int duration;
    private long expireTime;

    private ArrayList<String> listArea;
    private ArrayList<String> listLanguage;
    private ArrayList<AdUrlInfo> listInfo;

    public AdUrl() {
        urlId = 0;
        versionCode = 0;
        urlType = 0;
        duration = 0;
        expireTime = 0;

        listArea = new ArrayList<>();
        listLanguage = new ArrayList<>();
        listInfo = new ArrayList<>();
    }

    /**
     * A single try wraps the whole loop, so the first malformed element (for example one missing
     * "duration") stops parsing. Elements before it are returned, and it and the rest are dropped.
     * An unparsable rsp or a missing "url_list" yields an empty list.
     */
    public static ArrayList<AdUrl> getAdUrlList(String rsp) {
        ArrayList<AdUrl> infoList = new ArrayList<>();

        try {
            JSONObject jsonObj = new JSONObject(rsp);
            JSONArray jsonArr = jsonObj.getJSONArray("url_list");

            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject objInfo = jsonArr.getJSONObject(i);

                AdUrl adUrl = new AdUrl();
                adUrl.setUrlId(objInfo.getInt("url_id"));
                adUrl.setVersionCode(objInfo.getInt("version_code"));
                adUrl.setUrlType(objInfo.getInt("url_type"));
                adUrl.setExpireTime(objInfo.getLong("expire_time"));
                adUrl.setDuration(objInfo.getInt("duration"));

                // Assigns the field directly, replacing the empty list made by the constructor.
                adUrl.listInfo = getAdInfoList(objInfo.getJSONArray("info"));

                infoList.add(adUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return infoList;
    }

    /**
     * Unlike getAdUrlList, errors are caught per element, so a non-object entry is skipped and
     * later entries still load; a null array gives an empty list.
     */
    private static ArrayList<AdUrlInfo> getAdInfoList(JSONArray jsonArr) {
        ArrayList<AdUrlInfo> infoList = new ArrayList<>();

        if (jsonArr != null) {
            for (int i = 0; i < jsonArr.length(); i++) {

                try {
                    infoList.add(AdUrlInfo.getAdUrlInfo(jsonArr.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return infoList;
    }

    public int getUrlId() {
        return urlId;
    }

    public void setUrlId(int urlId) {
        this.urlId = urlId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public ArrayList<String> getListArea() {
        return listArea;
    }

    public void setListArea(ArrayList<String> listArea) {
        this.listArea = listArea;
    }

    public ArrayList<String> getListLanguage() {
        return listLanguage;
    }

    public void setListLanguage(ArrayList<String> listLanguage) {
        this.listLanguage = listLanguage;
    }

    public ArrayList<AdUrlInfo> getListInfo() {
        return listInfo;
    }

    public void setListInfo(ArrayList<AdUrlInfo> listInfo) {
        this.listInfo = listInfo;
    }
}
