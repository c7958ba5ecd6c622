/*
 * A row model for a grouped list: itemType marks a group header (GROUP) or a child row (CHILD). A
 * child row carries a recording's start time, video type, thumbnail, local video file and download
 * progress. getImg decodes the thumbnail from imgPath on first use and caches it, and
 * getVideoTypeStr maps the type code to a localized label.
 */
package com.DravoMex.Obj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.DravoMex.R;
import com.DravoMex.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class ListViewItem {
	public static final int GROUP = 0;
	public static final int CHILD = 1;
	private int itemType;
	private long startTimeInSec;
	private int videoType;
	private Drawable img;
	private String imgPath = "";
	public boolean isCheck=false;
	private File videoFile;
	private boolean isDownloaded = false;
    private String durationStr = "";
    private static final String TAG="ListViewItem ";
    private int recordStatus;
    /**
     * -1 is the starting value before any progress has been set.
     */
    private int progress=-1;
    private int recieveLength=0;
    private int fileLength=0;

	/**
	 * The decoded drawable is cached in img, so later calls skip the disk read.
	 */
	public Drawable getImg() {
		if(img!=null)
			return img;
		// An empty path returns null, because img is still unset.
		if (imgPath.equals(""))	return img;
		try{
			FileInputStream fis = new FileInputStream(imgPath);
			// A failed decode makes createScaledBitmap throw, which the catch absorbs. img then
			// stays null, and the next call tries again.
			Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD());
			// The thumbnail is always scaled to 369 by 195 pixels, without filtering, whatever the
			// source's aspect ratio.
			bitmap=Bitmap.createScaledBitmap(bitmap, 369,195,
					false);
			img = new BitmapDrawable(null, bitmap);
			fis.close();
		}catch(Exception e){
            e.printStackTrace();
            Log.v(TAG, e.getMessage());
        }
		return img;
	}
	public void setImg(Drawable img) {
		this.img = img;
	}
	
	public int getVideoType() {
		return videoType;
	}
	
	/**
	 * Codes 1 to 4 map to labels, and any other code returns "".
	 */
	public String getVideoTypeStr(Context context){
		String typeStr = "";
		switch (videoType) {
		case 1:
			typeStr = context.getString(R.string.alarm_record);
			break;
		case 2:
			typeStr = context.getString(R.string.auto_record);
			break;
		case 3:
			typeStr = context.getString(R.string.timelapse);
			break;
		case 4:
			typeStr = context.getString(R.string.manual_record);
			break;
		}
		return typeStr;
	}
	
	public void setVideoType(int videoType) {
		this.videoType = videoType;
	}
	public long getStartTimeInSec() {
		return startTimeInSec;
	}
	public void setStartTimeInSec(long startTimeInSec) {
		this.startTimeInSec = startTimeInSec;
	}
	
	public int getItemType() {
			return itemType;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	
	public String toString(){
		String str = "";
		str = "ItemType=" + itemType
				+ " startTimeInSec=" + startTimeInSec 
				+" videoType="+videoType+" "
				+ " isCheck=" + isCheck
				;
		return str;
	}
	
	/**
	 * A null list logs nothing; otherwise each item goes to the debug log under the given tag.
	 */
	public static void listToString(String tag,ArrayList<ListViewItem> items){
		if(items==null)	return;
		for(ListViewItem item : items){
			Log.d(tag, item.toString());
		}
	}
	public String getImgPath() {
		return imgPath;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public void setVideoFile(File videoFile) {
		this.videoFile = videoFile;
	}
	public File getVideoFile() {
		return videoFile;
	}
	
	public boolean isDownloaded() {
		return isDownloaded;
	}
	public void setDownloaded(boolean isDownloaded) {
		this.isDownloaded = isDownloaded;
	}
	public String getDurationStr() {
		return durationStr;
	}
	public void setDurationStr(String durationStr) {
		this.durationStr = durationStr;
	}
	
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public int getProgress() {
		return progress;
	}
    public int getRecieveLength() {
        return recieveLength;
    }

    public void setRecieveLength(int recieveLength) {
        this.recieveLength = recieveLength;
    }

    public int getFileLength() {
        return fileLength;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }
    
}
