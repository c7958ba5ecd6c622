/*
 * Plays decoded PCM audio through one AudioTrack. start() builds the track from the frame header,
 * along with a fresh queue of blocks, and launches a thread that feeds the track from the queue.
 * Network code pushes data with setAudioPCMDataArray, or with setG711DataArray, which first
 * expands G.711 to 16-bit PCM. Pushes are ignored while playback is off. stop() clears the flag,
 * stops and joins the thread, then releases the track and the queue.
 */
package com.DravoMex.CameraAPI.media;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.SystemClock;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.CameraAPI.connection.FrameHeadInfo;
import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.Log;

public class AudioDataProcess
{
    private String TAG ="AudioDataProcess ";
    
    public static AudioDataProcess audioDataProcess;
    /**
     * Created by start() and cleared by stop() after it has been joined.
     */
    PlayPCMAudioData playPCMThread;
    private volatile boolean isPlayAudioData;
    /**
     * Static and replaced on every start(). The play thread and the push methods read it directly.
     */
    public static SpeakDataArray audioDataArray;
    
    //创建AudioTrack
    
    public AudioTrack mPCMAudioTrack;
    
    /**
     * Static, so the last header seen sets the rate for every caller. A start() without a header
     * does not update it.
     */
    public static int mSampleRate = 8000; // 默认的语音数据的采样率
    
    int mChannel = AudioFormat.CHANNEL_CONFIGURATION_MONO;//通道
    int mSampBit = AudioFormat.ENCODING_PCM_16BIT;
    
    /**
     * Size of the play thread's copy buffer, and the block size passed to the queue.
     */
    private int audioPcmDataLength = 1920;              //bufferSize均为1920
    
    private void initAudioTrack(FrameHeadInfo fheadinfo)
    {
        // Any old track is released and a new 50-block queue is created before the new settings
        // are applied.
        releaseAudioTrack();
        audioDataArray = new SpeakDataArray(50, audioPcmDataLength);
        if (null != fheadinfo)
        {
            mChannel = fheadinfo.getAudio_channel_mono() == 0 ? AudioFormat.CHANNEL_CONFIGURATION_MONO : AudioFormat.CHANNEL_OUT_STEREO;//通道
            mSampBit = fheadinfo.getEncoding_pcm_bit() == 1 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
            Log.d(TAG + "initAudioTrack", "Audio_sample=" + fheadinfo.getAudio_sample());
            // Only code 0 gives 8000 Hz; code 2 and every other value give 11025 Hz.
            switch (fheadinfo.getAudio_sample())
            {
                case 0:
                    mSampleRate = 8000;
                    break;
                case 2:
                default:
                    mSampleRate = 11025;
                    break;
            }
            
            // These values are only used in the log line below.
            int channelConfig = fheadinfo.getAudio_channel_mono() == 1 ? 2 : 1;
            int samBit = fheadinfo.getEncoding_pcm_bit() == 1 ? 2 : 1;
            int frameSize = 1 * samBit * channelConfig;
            int desiredFrames = AudioTrack.getMinBufferSize(mSampleRate, mChannel, mSampBit);
            // The track buffer is twice the platform minimum for the chosen format.
            mPCMAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, mChannel, mSampBit, 2
                * desiredFrames, AudioTrack.MODE_STREAM);
            Log.e(TAG, "根据参数设置的信息1: mPCMAudioTrack.getStreamType()=" + mPCMAudioTrack.getStreamType()
                + " mFrequency=" + mSampleRate + ",mChannel=" + mChannel
                + ",mSampBit=" + mSampBit + "frameSize==" + frameSize + ",desiredFrames="
                + desiredFrames);
        }
        else
        {
            
            // Without a header, the defaults are 8000 Hz, mono, 16-bit, with a buffer of three
            // times the minimum but at least 10240 bytes.
            mPCMAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(AudioTrack.getMinBufferSize(8000,
                AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT) * 3, 1024 * 10), AudioTrack.MODE_STREAM);
        }
        try
        {
            // The volume is set to 80% of the maximum. A failure here is caught so the track is
            // still used.
            mPCMAudioTrack.setVolume(AudioTrack.getMaxVolume() * 0.8f);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
    }
    
    private void releaseAudioTrack()
    {
        if (mPCMAudioTrack != null)
        {
            
            mPCMAudioTrack.flush();
            mPCMAudioTrack.release();
            mPCMAudioTrack = null;
        }
    }
    
    public static AudioDataProcess instance()
    {
        if (audioDataProcess == null)
        {
            audioDataProcess = new AudioDataProcess();
        }
        return audioDataProcess;
    }
    
    public void start(Context context,FrameHeadInfo fheadinfo)
    {
        Log.d(TAG + "start", "begin play audio, isPlayAudioData=" + isPlayAudioData);
        // A call made while playback is already on does nothing.
        if (!isPlayAudioData)
        {
            // The flag is set before the track is built. If building fails, later start() calls do
            // nothing until stop() is called.
            isPlayAudioData = true;         //视频界面的声音播放处于开始状态
 
            try
            {
                initAudioTrack(fheadinfo);  //动态更换音频采样率以及通道参数
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e(TAG, " initAudioTrack error: " + e.getMessage());
            }
            
            try
            {
                // The play thread starts only once the track exists and play() has been called on
                // it.
                if (mPCMAudioTrack != null)
                {
                    mPCMAudioTrack.play();              //音频开始播放
                    playPCMThread = new PlayPCMAudioData();
                    playPCMThread.start();              //启动数据流进入线程
                }
                else
                {
                    Log.d(TAG, "init audioTrack failed");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e(TAG, " init audioTrack failed: " + e.getMessage());
            }
        }
    }
    
    public void stop(Context context)
    {
        Log.d(TAG + "stop", "begin stop audio,isPlayAudioData=" + isPlayAudioData);
        if (isPlayAudioData)
        {
            isPlayAudioData = false;
            // Clearing the flag lets the play loop exit. The 100 ms sleep gives it time to notice
            // before the interrupt.
            SystemClock.sleep(100);
            if (playPCMThread != null)
            {
            	playPCMThread.interrupt();
                pause(); // wakes a write blocked on a full track
                try
                {
                    // Joining before releasing the track keeps the thread from writing to a
                    // released track. An interrupt during the wait restores the caller's interrupt
                    // flag.
                    playPCMThread.join();
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                }
            }
            playPCMThread = null;
            //旧音频播放需放在线程销毁后再执行
            releaseAudioTrack();

            // The queue is freed only after the thread is gone. A later start() creates a new
            // queue.
            audioDataArray.free();
        }
    }
    
    public void pause()
    {
        Log.d(TAG, "pause");
        try
        {
            if (mPCMAudioTrack != null)
            {
                mPCMAudioTrack.pause();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "audio track pause Exception: " + e.getMessage());
        }
            
    }
    
    public synchronized void setAudioPCMDataArray(byte[] data)
    {
        if(this.isPlayAudioData){
            //若协议数据为AAC编码，则不做处理
            if (ByteOperator.byteArrayCompare(ConnectControl.AAC_HEAD, 0, data, 0, 2))
            {
                return;
            }
            // Empty arrays are skipped, and so is a call before any queue exists.
            if (audioDataArray != null && data.length > 0)
            {
                audioDataArray.push(data, data.length);
            }
            
        }
    }
    
    public synchronized byte []setG711DataArray(byte []data)
    {
        // Each G.711 byte expands to one 16-bit sample, so the output is twice the input length.
        byte []wavDatas = new byte[data.length*2];
        G711Utils.decode(data, 0, data.length, wavDatas);
        setAudioPCMDataArray(wavDatas);
        return wavDatas;
    }
    
    public class PlayPCMAudioData extends Thread
    {
        
        @Override
        public void run()
        {
            Log.d(TAG, "-----------PlayPCMAudioData Thread Start ---------");
            while (isPlayAudioData)
            {
                // Playback waits until more than 5 blocks are queued, so a short backlog builds up
                // and short gaps in arrival do not stall the sound.
                if (audioDataArray.getNumlist() > 5)   //数据收集到足够的时候再开始播放，防止卡顿
                {
                    audioByte = audioDataArray.dequeue();
                    if (audioByte != null)
                    {
                        // The copy requires every dequeued block to be no longer than
                        // pcmSpeakData, which holds 1920 bytes.
                        System.arraycopy(audioByte.self, 0, pcmSpeakData, 0, audioByte.self.length);
                        try
                        {
                            mPCMAudioTrack.write(pcmSpeakData, 0, audioByte.self.length);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                else
                {
                    try
                    {
                        // Polls every 5 ms while too few blocks are queued. An interrupt here is
                        // printed and the loop re-checks the flag.
                        Thread.sleep(5);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                
            }
            
            Log.d(TAG, "-----------PlayPCMAudioData Thread Stop ---------");
        }
        
        private AudioByte audioByte = null;
        byte[] pcmSpeakData = new byte[audioPcmDataLength];
    }
}
