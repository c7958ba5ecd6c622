package com.DravoMex.CameraAPI.media;

/**
 * Fixed-size byte block filled by successive pushes.
 */
public class AudioByte
{
    public byte []self;
    int Audiolen = 0;
    boolean isActivef = false;
    public int size = 0;
    public AudioByte(int buflen)
    {
        isActivef = false;
        self = new byte[buflen];
        size = buflen;
    }
    
    /**
     * Returns false once the block fills. Any overflow past the end is dropped: Audiolen is set to
     * 0, so the next push starts a new block from the beginning.
     */
    public boolean pushbuf(byte []indata,int in_off,int in_len)
    {
        if(Audiolen + in_len <= self.length)
        {
            System.arraycopy(indata, in_off,self,Audiolen,in_len);
            Audiolen += in_len;
            
            if(Audiolen < self.length)
            {
                isActivef = false; 
            }
            else
            {
                isActivef = true;            
                Audiolen = 0;  
                return false;
            }
            
        }
        else
        {
            int len = self.length-Audiolen;
            System.arraycopy(indata, in_off,self,Audiolen, len);             
            Audiolen = 0;
            isActivef = true;
            return false;
        } 
        return true;
    }
    
    public void reset()
    {
        for(int i = 0; i < self.length; i ++)
        {
            self[i] = (byte) 0;
        }
    }
    
    public void free()
    {
        self = null;
    }
}
