/*
 * Pairs one video frame's payload with its parsed frame header. The key-frame, playback and
 * timestamp queries read header fields and return false or 0 while no header is set.
 */
package com.DravoMex.CameraAPI.connection;

public class VideoInfoModel
{
    /** 帧头信息 */
    private FrameHeadInfo frameHeadInfo;
    /** 视频数据 */
    private byte[] videoData;
    
    public FrameHeadInfo getFrameHeadInfo()
    {
        return frameHeadInfo;
    }
    public void setFrameHeadInfo(FrameHeadInfo frameHeadInfo)
    {
        this.frameHeadInfo = frameHeadInfo;
    }
    public byte[] getVideoData()
    {
        return videoData;
    }
    public void setVideoData(byte[] videoData)
    {
        this.videoData = videoData;
    }
    
    public boolean isIFrame()
    {
        // A frame counts as an I-frame only when the header flags equal exactly 1.
        return frameHeadInfo != null && frameHeadInfo.getFlags() == 1;
    }
    
    public boolean isPlaybackData()
    {
        // Playback data is signalled by the header's online-number field being 1.
        return frameHeadInfo != null && frameHeadInfo.getOnlineNum() == 1;
    }
    
    public int getTimestamp()
    {
        if(null != frameHeadInfo)
        {
            return frameHeadInfo.getTimestamp();
        }
        else 
        {
            return 0;
        }
    }
    
    public long getVideoDataTimestamp()
    {
        if(null != frameHeadInfo)
        {
            // The int timestamp is widened to long before multiplying, so it cannot overflow. For
            // example, timestamp 5 and reserve2 250000 give (5000000 + 250000) / 1000 = 5250.
            return (long)(frameHeadInfo.getTimestamp() * 1000l *1000l +frameHeadInfo.getReserve2() )/1000l;
        }
        else 
        {
            return 0;
        }
    }
    

}
